// Stand-in for AndEngine's Engine: owns the camera, the current scene, the engine-level update
// handlers and the resource managers. There is no update or render thread: while started, a
// Handler on the main Looper runs onUpdate() every 16 ms with the real elapsed seconds
// (SystemClock.uptimeMillis), so Robolectric's paused looper drives it by its clock. Touches from
// the RenderSurfaceView are converted to scene coordinates and handed to the scene at once.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long UPDATE_INTERVAL_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private Scene mScene;
    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();

    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final ShaderProgramManager mShaderProgramManager = new ShaderProgramManager();
    private final SoundManager mSoundManager;
    private final MusicManager mMusicManager;

    private Handler mHandler;
    private boolean mRunning;
    private long mLastTickMillis;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - mLastTickMillis) / 1000f;
            mLastTickMillis = now;
            onUpdate(secondsElapsed);
            if (mRunning) {
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, UPDATE_INTERVAL_MILLIS);
            }
        }
    };

    public Engine(final EngineOptions engineOptions) {
        mEngineOptions = engineOptions;
        mCamera = engineOptions.getCamera();
        mSoundManager = engineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
        mMusicManager = engineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene scene) {
        mScene = scene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public ShaderProgramManager getShaderProgramManager() {
        return mShaderProgramManager;
    }

    public SoundManager getSoundManager() throws IllegalStateException {
        if (mSoundManager == null) {
            throw new IllegalStateException(
                    "Sound is off: call getAudioOptions().setNeedsSound(true) on the EngineOptions.");
        }
        return mSoundManager;
    }

    public MusicManager getMusicManager() throws IllegalStateException {
        if (mMusicManager == null) {
            throw new IllegalStateException(
                    "Music is off: call getAudioOptions().setNeedsMusic(true) on the EngineOptions.");
        }
        return mMusicManager;
    }

    public void registerUpdateHandler(final IUpdateHandler updateHandler) {
        mUpdateHandlers.add(updateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler updateHandler) {
        return mUpdateHandlers.remove(updateHandler);
    }

    public synchronized void start() {
        if (mRunning) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mRunning = true;
        mLastTickMillis = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, UPDATE_INTERVAL_MILLIS);
    }

    public synchronized void stop() {
        mRunning = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mTick);
        }
    }

    /** One engine step: the engine's update handlers first, then the current scene. */
    public void onUpdate(final float secondsElapsed) {
        // Only the update handlers and the scene are advanced here; AndEngine's Engine also
        // updates the camera and runs the tasks queued with runOnUpdateThread.
        mUpdateHandlers.onUpdate(secondsElapsed);
        final Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
    }

    /**
     * Converts a view touch to camera coordinates (view pixels scaled by camera size / view size;
     * a view not laid out yet counts as camera-sized) and hands it to the current scene.
     * Ignored while the engine is stopped, as in AndEngine.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (!mRunning) {
            return false;
        }
        final int action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                action = TouchEvent.ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                action = TouchEvent.ACTION_MOVE;
                break;
            case MotionEvent.ACTION_CANCEL:
                action = TouchEvent.ACTION_CANCEL;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                action = TouchEvent.ACTION_OUTSIDE;
                break;
            default:
                return false;
        }
        final float scaleX = view.getWidth() > 0 ? mCamera.getWidth() / view.getWidth() : 1;
        final float scaleY = view.getHeight() > 0 ? mCamera.getHeight() / view.getHeight() : 1;
        if (action == TouchEvent.ACTION_MOVE || action == TouchEvent.ACTION_CANCEL) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                dispatchTouch(event, i, action, scaleX, scaleY);
            }
        } else {
            dispatchTouch(event, event.getActionIndex(), action, scaleX, scaleY);
        }
        return true;
    }

    private void dispatchTouch(final MotionEvent event, final int pointerIndex, final int action,
            final float scaleX, final float scaleY) {
        final Scene scene = mScene;
        if (scene == null) {
            return;
        }
        final float x = mCamera.getXMin() + event.getX(pointerIndex) * scaleX;
        final float y = mCamera.getYMin() + event.getY(pointerIndex) * scaleY;
        scene.onSceneTouchEvent(TouchEvent.obtain(x, y, action, event.getPointerId(pointerIndex), event));
    }
}
