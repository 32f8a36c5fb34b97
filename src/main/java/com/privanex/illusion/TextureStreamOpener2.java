/*
 * Serves two callbacks for different owners: as a rating listener it records the user's choice on
 * the activity reached through a StartupTimerCallback owner, and as an input stream opener it
 * picks a spiral or circle asset by type, taking the 2048 variant when the owner's activity has
 * use2048Textures set.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import app.rating.RatingListener;
import org.andengine.util.adt.io.in.IInputStreamOpener;

final class TextureStreamOpener2 implements RatingListener, IInputStreamOpener{
	public final int type;
	final Object owner;
	 public TextureStreamOpener2(Object invoker, int type) {
		 
		 this.type = type;
		 
		 this.owner = invoker;
	   } 

	  @Override
		public final void onRatingChosen(int pUserChoice) {
		   // Choices 0 and 1 mark feedback as shown and save; 2 saves without marking; any other
		   // value saves nothing. Every choice then refreshes ads and sets the scene name.
		   if (pUserChoice == 0)
		   { 
			   ((StartupTimerCallback)owner).activity.feedbackShown = true;
			   ((StartupTimerCallback)owner).activity.savePreferences();
		   }
		   else if (pUserChoice == 1)
		   { 
			   ((StartupTimerCallback)owner).activity.feedbackShown = true;
			   ((StartupTimerCallback)owner).activity.savePreferences();
		   }
		   else if (pUserChoice == 2)
		   { 
			   ((StartupTimerCallback)owner).activity.savePreferences();
		   }
		   ((StartupTimerCallback)owner).activity.refreshAds();
		   ((StartupTimerCallback)owner).activity.currentSceneName = "startScene";
		}

@Override
public final InputStream open() throws IOException {
	Object invoker =  owner;
	// Type 1 expects a MovingSprite owner and type 2 a SpiralBackground. Any other value
	// expects a PulsingSpriteBatch.
	switch (this.type) {
	case 1:
	// For example, type 2 with use2048Textures set opens illusion_21/spiral_2048.png.
	return !((MovingSprite)invoker).activity.use2048Textures ? 
			((MovingSprite)invoker).activity.getAssets().open("illusion_11/spiral.png") :
		((MovingSprite)invoker).activity.getAssets().open("illusion_11/spiral_2048.png");
	case 2:
		return !((SpiralBackground)invoker).activity.use2048Textures ? 
				((SpiralBackground)invoker).activity.getAssets().open("illusion_21/spiral.png") :
		((SpiralBackground)invoker).activity.getAssets().open("illusion_21/spiral_2048.png");
	default:
		return !((PulsingSpriteBatch)invoker).activity.use2048Textures ? 
				((PulsingSpriteBatch)invoker).activity.getAssets().open("illusion_3/circle.png") :
		((PulsingSpriteBatch)invoker).activity.getAssets().open("illusion_3/circle_2048.png");
	}
}
}
