package dorvelio;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the award banner's image for the bubble scene.
 */
final class AwardImageSource implements IInputStreamOpener {

	final DorveLioScene scene;

	AwardImageSource(DorveLioScene scene) {
		this.scene = scene;
	}

	@Override
	public final InputStream open() throws IOException {
		// Each call opens a fresh stream; a missing file throws IOException.
		return scene.activity.getAssets().open("gfx/awardboard.png");
	}

}
