package dorvelio;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens the turn arrow (the side panel's image) for the bubble scene.
 */
final class ArrowImageSource implements IInputStreamOpener {

	final DorveLioScene scene;

	ArrowImageSource(DorveLioScene scene) {
		this.scene = scene;
	}

	@Override
	public final InputStream open() throws IOException {
		// Each call opens a fresh stream from the assets folder; a missing file throws
		// IOException.
		return scene.activity.getAssets().open("gfx/arrow.png");
	}

}
