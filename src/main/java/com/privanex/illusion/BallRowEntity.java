/*
 * Draws a horizontal row of page-indicator balls for the level menu, one per page, and lets the
 * menu mark the current page.
 */
package com.privanex.illusion;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public final class BallRowEntity extends Entity {
    final LevelMenuScene owner;
    float alpha = 0.8f;
    float minAlpha = 0.2f;
    float ballSize = 12f;
    float spacing = 20f;
    int count;
    Sprite[] sprites;
    public BallRowEntity(LevelMenuScene owner, int count)
    {
        super();
        this.owner = owner;
        this.count = count;
        sprites = new Sprite[count];
        // Ball i sits at x = i * 20, so with count 3 the balls start at 0, 20 and 40. Each starts
        // in the light, 0.8-scale state.
        for (int i = 0; i < count; i++) {
            sprites[i] = new Sprite(i * spacing, 0, ballSize, ballSize, owner.activity.ballRegion, owner.activity.vertexBufferObjectManager);
            attachChild(sprites[i]);
            sprites[i].setZIndex(1);
            sprites[i].setColor(alpha, alpha, alpha);
            // Scaling around the ball's middle keeps the 1.0 / 0.8 size change centred on the same
            // spot.
            sprites[i].setScaleCenter(ballSize / 2, ballSize / 2);
            sprites[i].setScale(0.8f);
        }
    }
    /**
     * The ball of the current page is dark and full size, the others light and small.
     */
    public void updateActiveIndicator(int page)
    {
        for (int i = 0; i < count; i++) {
            // A page outside 0..count-1 leaves every ball light and small.
            float shade = i == page ? minAlpha : alpha;
            sprites[i].setColor(shade, shade, shade);
            sprites[i].setScale(i == page ? 1f : 0.8f);
        }
    }
}
