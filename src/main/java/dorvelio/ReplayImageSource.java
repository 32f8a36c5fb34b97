package dorvelio;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the replay button's image for the bubble scene.
 */
final class ReplayImageSource implements IInputStreamOpener {

	final DorveLioScene scene;

	ReplayImageSource(DorveLioScene scene) {
		this.scene = scene;
	}

	@Override
	public final InputStream open() throws IOException {
		// Each call opens a fresh stream; a missing file throws IOException.
		return scene.activity.getAssets().open("gfx/reset.png");
	}

}
