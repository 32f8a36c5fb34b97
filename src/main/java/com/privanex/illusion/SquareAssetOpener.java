/*
 * Opens the bitmap stream for a circle or a square texture, chosen by variant. 0 reads illusion_18
 * circle5 for a RotatingCircleLayer; any other value reads illusion_2 square for a
 * ScrollingStripScene. The _2048 file is used when the scene's activity has use2048Textures set.
 */
package com.privanex.illusion;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SquareAssetOpener implements IInputStreamOpener {
   @Override
   public InputStream open() throws IOException {
      // A scene whose type does not match the variant fails its cast with ClassCastException.
      switch(this.variant) {
      case 0:
         MainActivity circleActivity = ((RotatingCircleLayer)this.scene).activity;
         AssetManager circleAssets = circleActivity.getAssets();
         InputStream circleStream;
         // use2048Textures selects the 2048 version of the same image.
         if (!circleActivity.use2048Textures) {
            circleStream = circleAssets.open("illusion_18/circle5.png");
         } else {
            circleStream = circleAssets.open("illusion_18/circle5_2048.png");
         }

         return circleStream;
      default:
         MainActivity squareActivity = ((ScrollingStripScene)this.scene).activity;
         AssetManager squareAssets = squareActivity.getAssets();
         InputStream squareStream;
         if (!squareActivity.use2048Textures) {
            squareStream = squareAssets.open("illusion_2/square.png");
         } else {
            squareStream = squareAssets.open("illusion_2/square_2048.png");
         }

         return squareStream;
      }
   }

   public final int variant;
   final MenuScene2 scene;

   /**
    * The flag is read when open runs, not at construction.
    */
   public SquareAssetOpener(MenuScene2 scene, int variant) {
      this.variant = variant;
      this.scene = scene;
   }
}
