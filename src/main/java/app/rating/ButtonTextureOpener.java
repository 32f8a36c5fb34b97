/*
 * Gives a texture loader a fresh asset stream on each open call, read through the scene's
 * activity; a missing file throws IOException.
 */
package app.rating;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Opens the rating overlay's "No" button image. */
final class ButtonTextureOpener implements IInputStreamOpener {

	final RatingScene scene;

	ButtonTextureOpener(RatingScene scene) {
		this.scene = scene;
	}

	@Override
	public InputStream open() throws IOException {
		return scene.activity.getAssets().open("gfx/rating_no.png");
	}
}
