/*
 * Opens one of three image assets by kind. Kinds 0 and 1 read through a MainActivity source; every
 * other kind reads through an AwardScene source.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MenuImageOpener implements IInputStreamOpener{
	
	final Object source;
	public final int kind;

	public MenuImageOpener(Object source, int kind){
		this.kind=kind;
		this.source=source;
	}

	@Override
	public final InputStream open() throws IOException {
		switch(kind){
		case 0: return ((MainActivity)source).getAssets().open("gfx/home.png");
		case 1: return ((MainActivity)source).getAssets().open("gfx/adsign.png");
		// Any kind other than 0 or 1 lands here, so the source must be an AwardScene or the cast
		// fails.
		default: return ((AwardScene)source).activity.getAssets().open("gfx/awardboard.png");

		}
	}

}
