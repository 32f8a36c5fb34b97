/*
 * Hands a DelayedStartTask to the UI thread, then sleeps 10 ms before the thread ends. An
 * interrupt only prints the stack trace.
 */
package com.privanex.illusion;

final class TouchSoundThread extends Thread
{
	final TouchSoundSprite owner;
	
	TouchSoundThread(TouchSoundSprite owner)
	{
		this.owner = owner;
	}
	
	public final void run()
	{
		try {
			owner.owner.activity.runOnUiThread(new DelayedStartTask(this));			
			Thread.sleep(10);
		} catch (InterruptedException e) {e.printStackTrace();}
	}
	
}
