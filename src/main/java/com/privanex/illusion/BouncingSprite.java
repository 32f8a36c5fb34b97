/*
 * Moves a ball sprite at constant velocity through a PhysicsHandler and reflects it off two pairs
 * of sliders and the edges of a 480 by 800 area. Each frame onManagedUpdate flips velocityX or
 * velocityY and pushes both to the handler. super.onManagedUpdate then runs the handler with the
 * new velocity. restart picks a random speed, direction and position and clears any scaling.
 */
package com.privanex.illusion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;

public final class BouncingSprite extends Sprite {
    final AwardScene layer;

    int index = 0;
    float velocityX = 0;
    float velocityY = 0;

    float baseSpeed = 40;
    float speedRange = 110;
    PhysicsHandler physicsHandler;
    ScaleModifier scaleModifier;


    public BouncingSprite(AwardScene layer) {
        // The ball is square, with both sides taken from layer.speed, and restart uses the same
        // value to keep the ball inside the area.
        super(0.0f, 0.0f, layer.speed, layer.speed, layer.activity.ballRegion, layer.activity.vertexBufferObjectManager);
        this.layer = layer;
        this.physicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(this.physicsHandler);

        // The modifier is built once and kept so that restart can unregister this same instance.
        this.scaleModifier = new BounceScaleModifier(this, layer.bounceEase, layer);

    }


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        float positionX = this.getX();
        float positionY = this.getY();

        // Bounce off the blocks
        if (this.collidesWith(layer.awardContent.sliderUpper1) || this.collidesWith(layer.awardContent.sliderLower1)) {
            // Only the horizontal component flips on a slider hit. A ball left of the upper
            // slider's x and heading right is sent left, and one to its right heading left is sent
            // right. The other cases are left alone, so the ball can move clear instead of
            // flipping every frame.
            if (this.getX() <= layer.awardContent.sliderUpper1.getX() && velocityX > 0) {
                velocityX = -velocityX;
                physicsHandler.setVelocity(velocityX, velocityY);
            } else if ((this.getX() >= layer.awardContent.sliderUpper1.getX())) {
                if (velocityX < 0) {
                    velocityX = -velocityX;
                    physicsHandler.setVelocity(velocityX, velocityY);
                }
            }
        } else if (this.collidesWith(layer.awardContent.sliderUpper2) || this.collidesWith(layer.awardContent.sliderLower2)) {

            if (this.getX() <= layer.awardContent.sliderUpper2.getX() && velocityX > 0) {
                velocityX = -velocityX;
                physicsHandler.setVelocity(velocityX, velocityY);
            } else if ((this.getX() >= layer.awardContent.sliderUpper2.getX())) {
                if (velocityX < 0) {
                    velocityX = -velocityX;
                    physicsHandler.setVelocity(velocityX, velocityY);
                }
            }

        } else {
            // Bounce off the screen edges
            if (positionX < 0 && velocityX < 0) {
                velocityX = -velocityX;
                physicsHandler.setVelocity(velocityX, velocityY);
            } else if (positionX > (480 - this.getWidth())) {
                if (velocityX > 0) {
                    velocityX = -velocityX;
                    physicsHandler.setVelocity(velocityX, velocityY);
                }
            }

            if (positionY < 0 && velocityY < 0) {
                velocityY = -velocityY;
                physicsHandler.setVelocity(velocityX, velocityY);
            } else if (positionY > 800 - this.getHeight()) {
                if (velocityY > 0) {
                    velocityY = -velocityY;
                    physicsHandler.setVelocity(velocityX, velocityY);
                }
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }


    @Override
    public void restart() {
        float speed = baseSpeed + layer.activity.random.nextInt((int) speedRange);
        // speed lies in 40..149, and nextInt(2) gives 0 or 1, so this yields -speed or +speed.
        // With speed 100 it gives -100 or 100.
        velocityX = -speed + 2 * speed * layer.activity.random.nextInt(2);

        speed = baseSpeed + layer.activity.random.nextInt((int) speedRange);
        velocityY = -speed + 2 * speed * layer.activity.random.nextInt(2);

        physicsHandler.setVelocity(velocityX, velocityY);
        // nextInt needs a positive bound, so layer.speed must stay below 480 and 800. The position
        // lands in [0, 480 - size) by [0, 800 - size).
        this.setPosition(layer.activity.random.nextInt((int) (480 - layer.speed)),
                layer.activity.random.nextInt((int) (800 - layer.speed)));
        this.setVisible(true);

        this.unregisterEntityModifier(scaleModifier);
        this.setScale(1);
    }


}
