package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Kind 0 opens the arrow image from a MainActivity. Any other kind opens the spiral for a
 * CounterRotatingScene, using the 2048 file when use2048Textures is set.
 */
final class ArrowImageOpener implements IInputStreamOpener{
	
	final Object source;
	public final int kind;
	
	public ArrowImageOpener(Object source, int kind){
		this.kind=kind;
		this.source=source;
	}
	
	@Override
	public final InputStream open() throws IOException {
		switch(kind){
		case 0: return ((MainActivity)source).getAssets().open("gfx/arrow.png");
		default:{
			MainActivity activity=((CounterRotatingScene)source).activity;
			return !activity.use2048Textures ? activity.getAssets().open("illusion_8/spiral_1.png") : activity.getAssets().open("illusion_8/spiral_1_2048.png");
		}
		}
	
	}

}
