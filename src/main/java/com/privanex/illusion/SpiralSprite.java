/*
 * Animated strip for AnimatedSpiralScene2. It is cameraHeight wide and a quarter of cameraWidth
 * tall, and takes its frames and frame duration from the scene at construction.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

public final class SpiralSprite extends AnimatedSprite
{
	final AnimatedSpiralScene2 scene;
	
	public SpiralSprite(AnimatedSpiralScene2 scene, float posX, float posY)
	{
		super(posX, posY, MainActivity.cameraHeight, MainActivity.cameraWidth/4, scene.spiralTiledRegion, scene.activity37.getVertexBufferObjectManager());
		this.scene = scene;
		// The strip pivots on its left edge, half its width down, and starts rotated 90 degrees;
		// callers may set another rotation afterwards.
		setRotationCenter(0, getWidth()/2);
		setZIndex(10);
		// It loops through every tile of the region, showing each for frameDuration milliseconds.
		animate(scene.frameDuration, true);
		setRotation(90);
	}

}
