package com.privanex.illusion;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Horizontally scrolling page container. TouchCaptureSprite sets the drag state; this class
 * applies the fling and reports the current page.
 */
public final class SwipeScrollEntity extends Entity {
    Sprite background;
    Scene scene;
    SwipeScrollEntity view;
    final LevelMenuScene host;
    float touchStartX = 0f; // touch-down x
    float startX = 0f;      // view x at touch down
    float dragThreshold = 10f; // px to start dragging
    boolean dragging = false;
    float touchDownX = 0;
    float touchDownY = 0;
    float lastX=0;
    long lastTime=0;
    public float velocity=0;
    float previousVelocity=0;
    boolean touching=false;
    public MoveModifier moveModifier;
    public SwipeScrollEntity(LevelMenuScene host, Scene scene)
    {
        super();
        this.host = host;
        touchDownX = 0;
        touchDownY = 0;
        lastX=0;
        lastTime=0;
        velocity=0;
        previousVelocity=0;
        touching=false;
        this.scene = scene;
        this.view = this;
        moveModifier = new MoveModifier(1, 1, 1, 1, 1);
    }
    /**
     * Lays the drag catcher over every page of tiles. Registered after the tiles and before the
     * arrows, so with front-to-back traversal it sees a touch before the tiles and after the
     * arrows.
     */
    public void initScrollLevels()
    {
        background = new TouchCaptureSprite(this, (host.pageCount + 1) * 480f, host.rows * host.tileSize,
                host.activity.backgroundRegion, host.activity.vertexBufferObjectManager);
        background.setAlpha(0f);
        attachChild(background);
        scene.registerTouchArea(background);
    }
    @Override
    protected void onManagedUpdate(float secondsElapsed)
    {
        // The fling runs only after release, and stops once speed falls to 5 px/s or below.
        if (!touching && Math.abs(velocity) > 5) {
            view.setX(view.getX() + velocity * secondsElapsed);
            // Uses the same bounds as dragging: from 0 down to -(background width - 480).
            if (view.getX() > 0) {
                view.setX(0);
            } else if (view.getX() < -background.getWidth() + 480) {
                view.setX(-background.getWidth() + 480);
            }
            // Per-frame decay that does not depend on frame rate, so the fling slows faster at
            // higher frame rates.
            velocity *= 0.95f;
        }
        // The page switches halfway across. At x = -720, (240+720)/480 = 2.
        host.currentPage = (int)(((480 / 2) - view.getX()) / 480);
        host.refreshPage();
        super.onManagedUpdate(secondsElapsed);
    }
}
