/*
 * Per-frame AndEngine handler that, while timerMode is positive, counts owner.selectedValue down
 * by the elapsed seconds and shows it with no decimals. At zero or below it refreshes ads and
 * switches the engine to lookAwayScene. If max brightness is on, it also starts a BrightnessThread
 * with false.
 */
package com.privanex.illusion;

import org.andengine.engine.handler.IUpdateHandler;

final class CountdownUpdateHandler implements IUpdateHandler
{
	final MenuScene2 owner;
	
	CountdownUpdateHandler(final MenuScene2 menuScene2) {
        super();
        this.owner = menuScene2;
    }
	
	@Override
    public final void onUpdate(final float pSecondsElapsed)
    {
    	// A timerMode of 0 or less leaves both the value and the label unchanged.
    	if (owner.activity.timerMode > 0)
    	{
	    	owner.selectedValue -= pSecondsElapsed;
	    	// "%.0f" rounds to a whole number, for example 4.984 shows as "5".
	    	owner.valueLabel.setAlignedText(1, String.format("%.0f",owner.selectedValue));
	    	if (owner.selectedValue <= 0.0f)
	    	{
	    		owner.activity.refreshAds();     	
	    		owner.activity.mEngine.setScene(owner.activity.lookAwayScene);
	    		owner.activity.currentSceneName = "lookAwayScene";
	    		if (owner.activity.maxBrightnessEnabled)
				{
					BrightnessThread thread = new BrightnessThread(owner.activity, false);
					thread.start();
				}
	    	}
    	}
    }
	
	@Override
    public final void restart() {}
}
