package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Opens the rating overlay's spare texture (its region is not kept). */
final class SpareTextureOpener implements IInputStreamOpener {

	final RatingScene scene;

	SpareTextureOpener(RatingScene scene) {
		this.scene = scene;
	}

	@Override
	public InputStream open() throws IOException {
		// The same image as IconTextureOpener, opened as a separate stream on each call.
		return scene.activity.getAssets().open("gfx/rate.png");
	}
}
