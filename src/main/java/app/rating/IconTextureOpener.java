package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Opens the rating overlay's "Rate" icon (the confirm and the review buttons). */
final class IconTextureOpener implements IInputStreamOpener {

	final RatingScene scene;

	IconTextureOpener(RatingScene scene) {
		this.scene = scene;
	}

	@Override
	public InputStream open() throws IOException {
		// The same file serves both buttons and SpareTextureOpener; each call opens a new stream.
		return scene.activity.getAssets().open("gfx/rate.png");
	}
}
