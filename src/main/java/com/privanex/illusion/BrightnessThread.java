/*
 * Background thread that posts one brightness change to the UI thread: full brightness if brighten
 * is true, otherwise the system default. It then sleeps 10 ms and ends.
 */
package com.privanex.illusion;

final class BrightnessThread extends Thread
{
  final MainActivity activity;
  final boolean brighten;

  BrightnessThread(final MainActivity activity, final boolean brighten)
  {
    super();

    this.activity = activity;
    this.brighten = brighten;
  }

  @Override
  public final void run()
  {
    try
    {
      this.activity.runOnUiThread(new BrightnessUpdateTask(this, 0));
      Thread.sleep(10L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }
}
