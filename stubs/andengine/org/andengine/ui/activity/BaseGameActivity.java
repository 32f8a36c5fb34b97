// Stand-in for AndEngine's BaseGameActivity, without GL. onCreate: engine options, the engine,
// then onSetContentView(). First onResume: onCreateResources -> onCreateScene -> setScene ->
// onPopulateScene -> engine start (each step when the previous callback is called). Later
// onResume calls restart the engine loop; onPause and onDestroy stop it.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreationStarted;
    private boolean mGameCreated;
    private boolean mResumed;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
    }

    @Override
    public Engine onCreateEngine(final EngineOptions engineOptions) {
        return new Engine(engineOptions);
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
    }

    protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (!mGameCreationStarted) {
            mGameCreationStarted = true;
            // Creation starts on the first resume, while AndEngine starts it from the renderer's
            // onSurfaceCreated, once the GL surface exists.
            onCreateGame();
        } else if (mGameCreated) {
            mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        // Only stops the engine, while AndEngine also pauses the render surface view and calls
        // onPauseGame.
        mResumed = false;
        if (mEngine != null) {
            mEngine.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only stops the engine, while AndEngine's onDestroy also calls the engine's onDestroy,
        // onDestroyResources and onGameDestroyed.
        if (mEngine != null) {
            mEngine.stop();
        }
        super.onDestroy();
    }

    private void onCreateGame() {
        final OnPopulateSceneCallback onPopulateSceneCallback = new OnPopulateSceneCallback() {
            @Override
            public void onPopulateSceneFinished() {
                mGameCreated = true;
                // AndEngine calls onGameCreated here and starts the engine through onResumeGame,
                // while this stub starts it directly.
                if (mResumed) {
                    mEngine.start();
                }
            }
        };
        final OnCreateSceneCallback onCreateSceneCallback = new OnCreateSceneCallback() {
            @Override
            public void onCreateSceneFinished(final Scene scene) {
                mEngine.setScene(scene);
                try {
                    onPopulateScene(scene, onPopulateSceneCallback);
                } catch (final Exception e) {
                    throw unchecked("onPopulateScene", e);
                }
            }
        };
        final OnCreateResourcesCallback onCreateResourcesCallback = new OnCreateResourcesCallback() {
            @Override
            public void onCreateResourcesFinished() {
                try {
                    onCreateScene(onCreateSceneCallback);
                } catch (final Exception e) {
                    throw unchecked("onCreateScene", e);
                }
            }
        };
        try {
            onCreateResources(onCreateResourcesCallback);
        } catch (final Exception e) {
            throw unchecked("onCreateResources", e);
        }
    }

    private static RuntimeException unchecked(final String step, final Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(step + " failed", e);
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public ShaderProgramManager getShaderProgramManager() {
        return mEngine.getShaderProgramManager();
    }

    public SoundManager getSoundManager() {
        return mEngine.getSoundManager();
    }

    public MusicManager getMusicManager() {
        return mEngine.getMusicManager();
    }
}
