/*
 * Opens one of three image assets chosen by selector, and each selector expects a different target
 * type: 0 a MainActivity, 1 a SpriteBatchBackground, and any other value an AwardScene. A
 * mismatched target fails in open() with a ClassCastException.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MultiAssetOpener implements IInputStreamOpener {

	public final int selector;
	final Object target;

	public MultiAssetOpener(Object target, int selector) {
		this.selector= selector;
		this.target= target;
	}

	@Override
	public final InputStream open() throws IOException {
		switch (this.selector) {
		case 0:
			return (((MainActivity) this.target).getAssets()).open("gfx/bestapps2.png");
		case 1:
			MainActivity theActivity = ((SpriteBatchBackground) this.target).activity;
			// Takes the 2048 variant when use2048Textures is set.
			return theActivity.use2048Textures ?  (theActivity.getAssets()).open("illusion_20/pentagon_2048.png") : (theActivity.getAssets()).open("illusion_20/pentagon.png");
		// Every selector other than 0 and 1, including negatives, lands here.
		default:
			return (((AwardScene) this.target).activity.getAssets()).open("gfx/reset.png");
		}
	}

}
