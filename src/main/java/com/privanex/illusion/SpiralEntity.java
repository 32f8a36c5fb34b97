/*
 * Scene with two full-size copies of the spiral texture that slide sideways in opposite directions
 * in endless loops. The speed setting sets the loop length. SpiralAssetOpener variant 0 supplies
 * the image for loadTextures, and unloadTextures releases it.
 */
package com.privanex.illusion;

import java.io.IOException;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class SpiralEntity extends MenuScene2 {
   BitmapTexture texture;
   public TextureRegion textureRegion;
   Sprite leftSprite;
   Sprite rightSprite;
   float duration;
   float offsetX;
   float size;
   float startX;
   float startRightX;
   float startRightY;

   public SpiralEntity(MainActivity activity) {
      super(activity);
      this.size = (float)(800 + 2);
      this.duration = 3.0F;
      // Each loop moves a sprite 38.5 pixels along x. The first sprite goes left by this amount;
      // the second starts this far left and moves back to 0.
      this.offsetX = -38.5F;
      // Loop time in seconds: speed 1 gives 0.48, speed 2 gives 0.36 and any other value gives
      // 0.24.
      if (activity.speed == 1) {
         this.duration = 0.48F;
      } else if (activity.speed == 2) {
         this.duration = 0.35999998F;
      } else {
         this.duration = 0.24F;
      }

      Sprite sprite = new Sprite(0.0F, 0.0F, this.textureRegion, activity.vertexBufferObjectManager);
      this.leftSprite = sprite;
      sprite.setSize(this.size, this.size);
      this.leftSprite.setPosition(0.0F, 0.0F);
      this.leftSprite.setZIndex(10);
      this.attachChild(this.leftSprite);
      this.startX = this.leftSprite.getX();
      float leftY = this.leftSprite.getY();
      // The y value is the same at both ends, so the move is horizontal only. Each cycle restarts
      // at startX, a jump back of 38.5 pixels.
      MoveModifier leftMove = new MoveModifier(this.duration, this.startX, this.startX + this.offsetX, leftY, leftY + 0.0F);
      LoopEntityModifier leftLoop = new LoopEntityModifier(leftMove);
      this.leftSprite.registerEntityModifier(leftLoop);
      Sprite secondSprite = new Sprite(0.0F, 0.0F, this.textureRegion, activity.vertexBufferObjectManager);
      this.rightSprite = secondSprite;
      secondSprite.setSize(this.size, this.size);
      // The second sprite starts 38.5 pixels left of the first and is offset by 802/23, about 34.9
      // pixels, in y.
      this.rightSprite.setPosition(this.offsetX, this.size / 23.0F);
      this.rightSprite.setZIndex(10);
      this.attachChild(this.rightSprite);
      this.startRightX = this.rightSprite.getX();
      this.startRightY = this.rightSprite.getY();
      this.rightSprite.setScaleCenter(this.rightSprite.getWidth() / 2.0F, this.rightSprite.getHeight() / 2.0F);
      // It moves from x -38.5 to -38.5 - (-38.5) = 0, opposite to the first sprite and over the
      // same time.
      MoveModifier rightMove = new MoveModifier(this.duration, this.startRightX, this.startRightX - this.offsetX, this.startRightY, this.startRightY + 0.0F);
      LoopEntityModifier rightLoop = new LoopEntityModifier(rightMove);
      this.rightSprite.registerEntityModifier(rightLoop);
      this.updateDifficultyCursor();
      // sortChildren applies the z indices set above to the draw order.
      this.sortChildren();
   }

   @Override
   public void loadTextures() {
      try {
         this.texture = new BitmapTexture(this.activity.gameActivity.getTextureManager(), new SpiralAssetOpener(this, 0));
         this.texture.load();
         this.textureRegion = TextureRegionFactory.extractFromTexture(this.texture);
      } catch (IOException e) {
         Debug.e(e);
      }

   }

   @Override
   public void unloadTextures() {
      try {
         this.texture.unload();
         this.texture = null;
         this.textureRegion = null;
      } catch (Exception e) {
         Debug.e(e);
      }

   }
}
