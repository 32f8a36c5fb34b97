/*
 * Opens the bitmap stream for one of two spiral textures, chosen by variant: 0 for a SpiralEntity,
 * any other value for a SpinningScene. Each case reads its scene's activity assets and picks the
 * _2048 file when use2048Textures is set.
 */
package com.privanex.illusion;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SpiralAssetOpener implements IInputStreamOpener {
   @Override
   public InputStream open() throws IOException {
      // The scene is cast according to the variant, so a scene of the other type throws
      // ClassCastException.
      switch(this.variant) {
      case 0:
         MainActivity spiralActivity = ((SpiralEntity)this.scene).activity;
         AssetManager spiralAssets = spiralActivity.getAssets();
         InputStream spiralStream;
         // use2048Textures selects the 2048 version of the same image.
         if (!spiralActivity.use2048Textures) {
            spiralStream = spiralAssets.open("illusion_17/spiral.png");
         } else {
            spiralStream = spiralAssets.open("illusion_17/spiral_2048.png");
         }

         return spiralStream;
      default:
         MainActivity spinningActivity = ((SpinningScene)this.scene).activity;
         AssetManager spinningAssets = spinningActivity.getAssets();
         InputStream spinningStream;
         if (!spinningActivity.use2048Textures) {
            spinningStream = spinningAssets.open("illusion_1/spiral_1.png");
         } else {
            spinningStream = spinningAssets.open("illusion_1/spiral_1_2048.png");
         }

         return spinningStream;
      }
   }

   public final int variant;
   final MenuScene2 scene;

   /**
    * Only the scene is kept; its activity flag is read when open runs, not at construction.
    */
   public SpiralAssetOpener(MenuScene2 scene, int variant) {
      this.variant = variant;
      this.scene = scene;
   }
}
