/*
 * Text button at y 700 on a MenuScene4. A press shows the rating dialog and sets feedbackShown
 * before saving preferences, so the flag is included in the save.
 */
package com.privanex.illusion;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class ConfirmTextButton extends OutlinedText
{
  final MenuScene4 owner;

  ConfirmTextButton(final MenuScene4 owner, final float x, final String text,
      final Font font, final StrokeFont strokeFont)
  {
    super(owner.activity, x, 700.000000f, text, font, strokeFont);

    this.owner = owner;
  }

  @Override
  public boolean onAreaTouched(final TouchEvent event, final float x,
      final float y)
  {
    if (event.isActionDown())
    {
      this.owner.activity.showRatingDialog();
      this.owner.activity.feedbackShown = true;
      this.owner.activity.savePreferences();
    }
    // Every touch is reported handled, whatever its action.
    return true;
  }
}
