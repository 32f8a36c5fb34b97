/*
 * Runnable for the UI thread whose job depends on variant. Variant 0 applies a BrightnessThread's
 * choice to the activity window. Any other value shows a TermsDialog for a RefreshPollThread's
 * owner, and throws ClassCastException if the thread is of another type.
 */
package com.privanex.illusion;

import android.view.WindowManager;

final class BrightnessUpdateTask implements Runnable
{
  public final int variant;
  final Thread thread;

  public BrightnessUpdateTask(final Thread thread, final int variant)
  {
    this.variant = variant;
    this.thread = thread;
  }

  @Override
  public void run()
  {
    switch (this.variant)
    {
      case 0:
        try
        {
          // The window and its attributes are fetched once and cached on the activity, so each
          // later change edits the same attributes object.
          if (((BrightnessThread) this.thread).activity.window == null)
          {
            ((BrightnessThread) this.thread).activity.window = ((BrightnessThread) this.thread).activity.gameActivity
                .getWindow();
          }
          if (((BrightnessThread) this.thread).activity.windowAttributes == null)
          {
            ((BrightnessThread) this.thread).activity.windowAttributes = ((BrightnessThread) this.thread).activity.window
                .getAttributes();
          }
          // The edit only takes effect through setAttributes. BRIGHTNESS_OVERRIDE_NONE hands
          // control back to the system setting. Any exception here, including a wrong thread type,
          // is silently dropped.
          if (((BrightnessThread) this.thread).brighten)
          {
            ((BrightnessThread) this.thread).activity.windowAttributes.screenBrightness = 1.0f;
          }
          else
          {
            ((BrightnessThread) this.thread).activity.windowAttributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
          }
          ((BrightnessThread) this.thread).activity.window
              .setAttributes(((BrightnessThread) this.thread).activity.windowAttributes);
        }
        catch (Exception e)
        {
        }
        return;
      default:
        new TermsDialog(((RefreshPollThread) this.thread).owner.settings.activity)
            .show();
        return;
    }
  }
}
