/*
 * Sprite button for the menu scene that, on each touch-down, reads the activity's direct-button
 * mode and logs it as an analytics event; it is placed at the origin and always consumes the
 * touch.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DirectButtonSprite2 extends Sprite {

	final MenuScene owner;

	DirectButtonSprite2(final MenuScene owner, TextureRegion texture,
			VertexBufferObjectManager vboManager) {
		super(0, 0, texture, vboManager);
		this.owner= owner;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		MenuScene parent = this.owner;
		if (pSceneTouchEvent.isActionDown()) {
			int origin= MainActivity.getDirectButtonMode(parent.activity);
            // Modes below -3 are not logged; for example, mode 2 logs "directButtonMode_=_2".
            if (origin >= -3) {
            	parent.activity.logAnalyticsEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(origin));
            }
		}
        return true;
	}

}
