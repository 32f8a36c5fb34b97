package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * kind selects the asset and the scene type it is cast to: 0 is SpinningSpritePair, 1 is
 * any MenuScene2, and anything else is AwardScene. A scene of the wrong type throws
 * ClassCastException.
 */
final class SceneAssetOpener implements IInputStreamOpener {
    final Scene scene;
    public final int kind;
    public SceneAssetOpener(Scene scene, int kind)
    {
        super();
        this.kind = kind;
        this.scene = scene;
    }
    @Override
    public InputStream open() throws IOException {
        if (kind == 0) {
            // With use2048Textures set, the 2048 version of the image is loaded.
            return (((SpinningSpritePair)scene).activity.use2048Textures ? ((SpinningSpritePair)scene).activity.getAssets().open("illusion_19/circle6_2_2048.png") : ((SpinningSpritePair)scene).activity.getAssets().open("illusion_19/circle6_2.png"));
        } else if (kind == 1) {
            return (((MenuScene2)scene).activity.use2048Textures ? ((MenuScene2)scene).activity.getAssets().open("illusion_11/spiral_2048.png") : ((MenuScene2)scene).activity.getAssets().open("illusion_11/spiral.png"));
        } else {
            return(((AwardScene)scene).activity.getAssets().open("MiniGameColorBalls/wall.png"));
        }
    }
}
