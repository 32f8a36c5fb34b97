package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens a spiral image chosen by kind. Each kind expects its own source type in the cast:
 * MainActivity, SpinningSprite2, any MenuScene2, then RotatingSprites.
 */
final class SpiralImageOpener implements IInputStreamOpener{

	final Object source;
	public final int kind;

	public SpiralImageOpener(Object source, int kind){
		this.kind=kind;
		this.source=source;
	}

	@Override
	public final InputStream open() throws IOException {
		switch(kind){
		case 0: return ((MainActivity)source).getAssets().open("gfx/hint.png");
		case 1:{
			MainActivity activity=((SpinningSprite2)source).activity;
			// The 2048 file is used only when use2048Textures is set.
			return !activity.use2048Textures ? activity.getAssets().open("illusion_1/spiral_1.png"):activity.getAssets().open("illusion_1/spiral_1_2048.png");
		}
		case 2:{
			MainActivity activity=((MenuScene2)source).activity;
			return !activity.use2048Textures ? activity.getAssets().open("illusion_11/spiral.png"):activity.getAssets().open("illusion_11/spiral_2048.png");
		}
		default:{
			MainActivity activity=((RotatingSprites)source).activity;
			// This kind always loads the 2048 file, whatever use2048Textures says.
			return activity.getAssets().open("illusion_30/spiral_1_2048.png");
		}
		}
	}

}
