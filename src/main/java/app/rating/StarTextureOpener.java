/*
 * Hands out a new asset stream for the star texture on every open call, through the scene's
 * activity; a missing file throws IOException.
 */
package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Opens the rating overlay's star image. */
final class StarTextureOpener implements IInputStreamOpener {

	final RatingScene scene;

	StarTextureOpener(RatingScene scene) {
		this.scene = scene;
	}

	@Override
	public InputStream open() throws IOException {
		return scene.activity.getAssets().open("gfx/star.png");
	}
}
