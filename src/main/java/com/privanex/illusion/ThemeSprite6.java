/*
 * Sprite placed at the origin. Each touch goes to Sprite first. A press then reads
 * MainActivity.getDirectButtonMode and records a direct_button_clicked analytics event. The method
 * reports every touch as handled.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ThemeSprite6 extends Sprite
{
  final MenuScene host;

  ThemeSprite6(final MenuScene host, final TextureRegion region,
      final VertexBufferObjectManager vbom)
  {
    super(0.000000f, 0.000000f, region, vbom);

    this.host = host;
  }

  @Override
  public boolean onAreaTouched(final TouchEvent event, final float x,
      final float y)
  {
    super.onAreaTouched(event, x, y);

    if (event.isActionDown())
    {
      final int dButtonMode = MainActivity
          .getDirectButtonMode(this.host.activity);
      // Any mode under -3 is skipped. A mode of 0, for example, is logged as directButtonMode_=_0.
      if (dButtonMode >= -3)
      {
        final String val = "directButtonMode_=_"
            + Integer.toString(dButtonMode);
        this.host.activity.logAnalyticsEvent("direct_button_clicked", val);
      }
    }

    return true;
  }
}
