/*
 * Text button drawn at y 700 on a MenuScene4, at the x its owner passes in. A press (action down)
 * sends the activity back to the menu.
 */
package com.privanex.illusion;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class ActionTextButton extends OutlinedText
{
  final MenuScene4 owner;

  ActionTextButton(final MenuScene4 owner, final float x, final String text,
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
      this.owner.activity.returnToMenu();
    }
    // Every touch, including moves and releases, is reported as handled.
    return true;
  }
}
