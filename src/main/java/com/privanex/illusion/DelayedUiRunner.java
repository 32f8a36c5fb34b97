/*
 * Waits 70 ms on a background thread, then posts StartupTask kind 0 to the UI thread. If
 * interrupted, it prints the trace and posts nothing.
 */
package com.privanex.illusion;

final class DelayedUiRunner extends Thread
{
	final MainActivity activity;

	DelayedUiRunner(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		try
		{
			Thread.sleep(70);
			activity.runOnUiThread(new StartupTask(this, 0));
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
	
}
