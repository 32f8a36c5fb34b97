/*
 * Tile in the level menu that starts the illusion scene for its index on touch down. A tap within
 * 150 ms of activity.lastClickTime is dropped. Otherwise, for an index below levelCount, a new
 * scene object is put in activity.levelScenes at that index, the pending scene is set to
 * gameScene, the banner is hidden and the scene is started. The first-tap finger hint, the click
 * sound and then either a pending ad or the music follow.
 */
package com.privanex.illusion;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

final class LevelSelectSprite extends AnimatedSprite {
   /**
    * Index into activity.levelScenes, and the switch case that selects which scene class is built.
    */
   int levelIndex;
   final LevelMenuScene menuScene;

   public LevelSelectSprite(LevelMenuScene menuScene, float x, float y, int levelIndex) {
      // Square tile with tileSize on each side, using the activity's shared tiled texture region.
      super(x, y, menuScene.tileSize, menuScene.tileSize, menuScene.activity.tiledRegion, menuScene.activity.vertexBufferObjectManager);
      this.menuScene = menuScene;
      this.levelIndex = levelIndex;
   }

   @Override
   protected void preDraw(GLState state, Camera camera) {
      super.preDraw(state, camera);
      // Dithering is turned on after the parent's setup, so it applies to this sprite's drawing.
      state.enableDither();
   }

   @Override
   public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
      // The parent's result is not used. This method always returns true, so the touch stops here.
      super.onAreaTouched(touchEvent, touchX, touchY);
      if (touchEvent.isActionDown()) {
         long now = System.currentTimeMillis();
         LevelMenuScene menu = this.menuScene;
         // Taps closer than 150 ms to the last one are ignored.
         if (now - menu.activity.lastClickTime < 150L) {
            // Returning true still consumes the dropped tap.
            return true;
         }

         int index = this.levelIndex;
         MainActivity activity = menu.activity;
         // This is set even when the index is out of range, because it comes before the guard
         // below.
         activity.currentLevelIndex = index;
         // An index at or above levelCount builds and starts nothing, but the hint, sound and ad
         // steps below still run.
         if (index < activity.levelCount) {
            // Each tap builds a fresh scene object, replacing whatever the slot held.
            switch(index) {
            case 0:
               activity.levelScenes[index] = new RotatingLogoLayer(activity);
               break;
            case 1:
               activity.levelScenes[index] = new RotatingSpiralScene2(activity);
               break;
            case 2:
               break;
            case 3:
               activity.levelScenes[index] = new SpiralBackground2(activity);
               break;
            case 4:
               activity.levelScenes[index] = new RotatingSprites(activity);
               break;
            case 5:
               activity.levelScenes[index] = new PulsingSpriteBatch(activity);
               break;
            case 6:
               activity.levelScenes[index] = new RotatingTilesBackground(activity);
               break;
            case 7:
               activity.levelScenes[index] = new CounterRotatingScene(activity);
               break;
            case 8:
               activity.levelScenes[index] = new ClockwiseRotatingScene(activity);
               break;
            case 9:
               activity.levelScenes[index] = new SpinningSprite2(activity);
               break;
            case 10:
               activity.levelScenes[index] = new MovingSprite(activity);
               break;
            case 11:
               activity.levelScenes[index] = new SpiralLayer(activity);
               break;
            case 12:
               activity.levelScenes[index] = new SinusAnimationScene(activity);
               break;
            case 13:
               activity.levelScenes[index] = new AnimatedSpiralScene2(activity);
               break;
            case 14:
               activity.levelScenes[index] = new SpinningSpritePair(activity);
               break;
            case 15:
               activity.levelScenes[index] = new MovingTilesBackground(activity);
               break;
            case 16:
               activity.levelScenes[index] = new SpiralEntity(activity);
               break;
            case 17:
               activity.levelScenes[index] = new RotatingCircleLayer(activity);
               break;
            case 18:
               activity.levelScenes[index] = new SpinningSpriteScene(activity);
               break;
            case 19:
               activity.levelScenes[index] = new SpiralBackground(activity);
               break;
            case 20:
               activity.levelScenes[index] = new TwinSpiralScene(activity);
               break;
            case 21:
               activity.levelScenes[index] = new HorizontalBackgroundScene(activity);
               break;
            case 22:
               activity.levelScenes[index] = new VerticalBackgroundScene(activity);
               break;
            case 23:
               break;
            case 24:
               break;
            case 25:
               activity.levelScenes[index] = new SpinningScene(activity);
               break;
            case 26:
               activity.levelScenes[index] = new ScrollingStripScene(activity);
               break;
            case 27:
               activity.levelScenes[index] = new RotatingSpiralScene(activity);
               break;
            case 28:
               activity.levelScenes[index] = new RotatingSpiralLayer(activity);
               break;
            case 29:
               activity.levelScenes[index] = new AnimatedSpiralScene(activity);
               break;
            case 30:
               activity.levelScenes[index] = new PulsingCircleBatchLayer(activity);
               break;
            case 31:
               activity.levelScenes[index] = new SpinningSprite(activity);
               break;
            case 32:
               activity.levelScenes[index] = new SpiralBackgroundScene(activity);
               break;
            case 33:
               activity.levelScenes[index] = new SpiralIllusionScene(activity);
               break;
            case 34:
               activity.levelScenes[index] = new PulsingBatchEntity(activity);
               break;
            case 35:
               activity.levelScenes[index] = new SpriteBatchBackground(activity);
               break;
            // An index below levelCount but above 35 throws here; for example, index 36 throws
            // when levelCount is 40.
            default:
               throw new IllegalStateException("Unexpected value: " + index);
            }

            // The steps run in this order: name the pending scene, hide the banner, then start the
            // scene.
            activity.pendingSceneName = "gameScene";
            activity.hideAdBanner();
            activity.startPendingScene();
         }

         // The hint arrow is cleared only on the first tap of the finger hint, when it is visible,
         // not yet clicked and at step 0. The step is then advanced and preferences are saved.
         if (menu.hintArrow.isVisible() && !activity.fingerClicked && activity.fingerStep == 0) {
            menu.hintArrow.setVisible(false);
            MainActivity.advanceFingerHint(activity);
            activity.savePreferences();
         }

         // clickSound and musicPlayer may be null, so both are checked before use.
         if (activity.clickSound != null) {
            activity.clickSound.play();
         }

         // A pending ad takes priority: music is started only when no ad is pending.
         if (activity.adShowPending) {
            MainActivity.showPendingAd(activity);
         } else if (activity.musicPlayer != null) {
            activity.musicPlayer.start();
         }
      } else if (touchEvent.isActionUp()) {
      }

      return true;
   }
}
