/*
 * Supplies a texture loader with a fresh asset stream chosen by kind. A kind of 0 reads the
 * mini-game icon through a MainActivity source. Any other kind reads the spiral image through a
 * RotatingTilesBackground source's activity, picking the 2048 file when use2048Textures is set.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AssetStreamOpener implements IInputStreamOpener {

	public final int kind;
	final Object source;
    
    public AssetStreamOpener(final Object source, int kind) {
    this.kind = kind;
	this.source = source;
    }
	
	@Override
	public InputStream open() throws IOException {
		
		// The cast must match kind: a source of the other type throws ClassCastException when
		// open() runs.
		switch (kind) {
			case 0:       
				MainActivity activity = (MainActivity) source;

	            return activity.getAssets().open("gfx/minigameicon.png");
	        default:
	        	RotatingTilesBackground background = (RotatingTilesBackground) source;
	        	MainActivity backgroundActivity = background.activity;
	        	if (!backgroundActivity.use2048Textures) {
					return backgroundActivity.getAssets().open("illusion_4/spiralfivesecond4.png");	        	
	        	} else {
	        		return backgroundActivity.getAssets().open("illusion_4/spiralfivesecond4_2048.png");
	        	}
		}
		
	}
	
}
