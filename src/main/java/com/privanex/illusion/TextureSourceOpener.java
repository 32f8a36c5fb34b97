/*
 * Opens the image asset for a texture, choosing the owner's class and the file by tag. When the
 * activity's use2048Textures flag is set, it picks the 2048 variant.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class TextureSourceOpener implements IInputStreamOpener
{
	public final int tag;
	final MenuScene2 owner;
	
	public TextureSourceOpener(MenuScene2 layer, int kind)
	{
		tag = kind;
		owner = layer;
		
	}
	
	public final InputStream open() throws IOException
	{
		switch(tag)
		{
			// Tag 0 needs a RotatingLogoLayer owner, and any other tag needs a SpiralBackground
			// owner; a mismatch throws ClassCastException.
			case 0:
				MainActivity ma = ((RotatingLogoLayer)owner).activity;
				return (!ma.use2048Textures)?ma.getAssets().open("illusion_14/twirl.png"):ma.getAssets().open("illusion_14/twirl_2048.png");
			default:
				MainActivity ma2 = ((SpiralBackground)owner).activity;
				return (!ma2.use2048Textures)?ma2.getAssets().open("illusion_21/spiral.png"):ma2.getAssets().open("illusion_21/spiral_2048.png");
		}
	}
	
}
