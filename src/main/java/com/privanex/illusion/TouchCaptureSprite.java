/*
 * Turns touches on the invisible background into horizontal scrolling of its SwipeScrollEntity. A
 * down records the start state. Moves of 10 px or more drag the view through a short MoveModifier,
 * clamped to the content bounds, while sampling the velocity. An up ends the drag and leaves the
 * entity's update to coast on the last velocity. A touch that never became a drag is sent back to
 * the scene as a synthetic down with pointer ID 999, which this sprite refuses so that the tile
 * underneath can take it.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TouchCaptureSprite extends Sprite {
    final SwipeScrollEntity scroll;
    TouchCaptureSprite(SwipeScrollEntity whichScroll, float width, float height, final TextureRegion pTextureRegion,
                       final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0,  width,height, pTextureRegion, pVertexBufferObjectManager);
        this.scroll = whichScroll;
    }
    @Override
    public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
        // The superclass result is ignored; the return below decides whether the touch is
        // consumed.
        super.onAreaTouched(e, pX, pY);
        int id = e.getPointerID();
        // IDs below 999 are treated as drags. 999 is the synthetic tap, which the else branch
        // declines.
        if (id < 999) {
            if (e.isActionDown()) {
                scroll.dragging = false;
                // e.getX() is in scene coordinates, which do not move with the view, so dx
                // measures how far the finger travelled.
                scroll.touchStartX = e.getX();
                scroll.lastX = e.getX();
                scroll.startX = scroll.view.getX();
                scroll.lastTime = System.currentTimeMillis();
                scroll.velocity = 0f;
                scroll.previousVelocity = 0f;
                int column = (int) (pX / scroll.host.tileSize);
                int row = column / 5;
                int col = column % 5;
                scroll.touchDownX = e.getX();
                scroll.touchDownY = e.getY();
                // While touching is true, the entity's update does not coast.
                scroll.touching = true;
            }
            if (e.isActionMove() && scroll.touching) {
                float dx = e.getX() - scroll.touchStartX;
                // Once dx reaches 10 px in either direction, dragging stays on until the next
                // down, even if the finger comes back.
                if (Math.abs(dx) >= scroll.dragThreshold) {
                    scroll.dragging = true;
                }
                if (scroll.dragging) {
                    scroll.view.unregisterEntityModifier(scroll.moveModifier);
                    float newX = scroll.startX + dx;
                    // Content of width W can sit between x = 0 and x = 480 - W. For W = 1440 that
                    // range is 0 to -960.
                    if (newX > 0) {
                        newX = 0;
                    }
                    else if (newX < -scroll.background.getWidth() + 480) {
                        newX = -scroll.background.getWidth() + 480;
                    }
                    float duration = 0.03f;
                    // The one modifier is unregistered, reset to glide from the current x to newX
                    // in 0.03 s, then registered again. Each move therefore replaces the previous
                    // glide instead of stacking on it.
                    scroll.moveModifier.reset(duration, scroll.view.getX(), newX, scroll.view.getY(), scroll.view.getY());
                    scroll.view.registerEntityModifier(scroll.moveModifier);
                    // previousVelocity keeps the sample before this one for the check made on
                    // release.
                    scroll.previousVelocity = scroll.velocity;
                    // Velocity is in px per second. A move inside the same millisecond as the last
                    // sample counts as one millisecond.
                    scroll.velocity = (e.getX() - scroll.lastX) / Math.max(1, System.currentTimeMillis() - scroll.lastTime) * 1000f;
                    scroll.lastX = e.getX();
                    scroll.lastTime = System.currentTimeMillis();
                }
            }
            if (e.isActionUp()) {
                if (!scroll.dragging) {
                    // a tap without dragging is forwarded to the scene as pointer 999
                    scroll.scene.onSceneTouchEvent(TouchEvent.obtain(scroll.touchDownX, scroll.touchDownY, TouchEvent.ACTION_DOWN, 999, null));
                }
                // Stops any running glide so that coasting starts from where the view is now.
                scroll.view.unregisterEntityModifier(scroll.moveModifier);
                scroll.touching = false;
                // If the last sample is more than five times smaller than the one before, the
                // earlier one is used. For example, 800 then 100 gives a ratio of 8, so coasting
                // uses 800. A last velocity of 0 with a nonzero previous one gives infinity and
                // also takes the earlier value. Both 0 gives NaN, which fails the test.
                if (Math.abs(scroll.previousVelocity / scroll.velocity) > 5f) {
                    scroll.velocity = scroll.previousVelocity;
                }
            }
            // Each touch with an ID below 999 is consumed here.
            return true;
        } else return id != 999;
    }
}
