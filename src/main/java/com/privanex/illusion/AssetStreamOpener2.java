/*
 * Opens image asset streams for AndEngine textures, picking the file by kind. Kinds 0 and 1 read
 * fixed images through source as a MainActivity. Every other kind reads a beams image through the
 * activity of source as a ClockwiseRotatingScene.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AssetStreamOpener2 implements IInputStreamOpener
{
	public final int kind;
	final Object source;
	
	public AssetStreamOpener2(final Object source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
	
	@Override
	public final InputStream open() throws IOException
	{
		switch (this.kind) {
		case 0:
			return ((MainActivity) source).getAssets().open("gfx/info.png");
		case 1:
			return ((MainActivity) source).getAssets().open("gfx/fblogo.png");
		default:
			// For kinds other than 0 and 1, source must be a ClockwiseRotatingScene, or this cast
			// throws ClassCastException.
			ClockwiseRotatingScene clockwiseRotatingScene = ((ClockwiseRotatingScene) source);
			MainActivity activity = clockwiseRotatingScene.activity;
			// The 2048 image is used only when use2048Textures is set.
			if (!activity.use2048Textures)
				return activity.getAssets().open("illusion_9/beams.png");
			return activity.getAssets().open("illusion_9/beams_2048.png");
		}
	}
}
