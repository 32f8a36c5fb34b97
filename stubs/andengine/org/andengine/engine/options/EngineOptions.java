// Stand-in for AndEngine's EngineOptions: camera, resolution policy and audio needs (fullscreen and
// orientation are accepted but not applied).
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final IResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(final boolean fullscreen, final ScreenOrientation screenOrientation,
            final IResolutionPolicy resolutionPolicy, final Camera camera) {
        mResolutionPolicy = resolutionPolicy;
        mCamera = camera;
    }

    public IResolutionPolicy getResolutionPolicy() {
        return mResolutionPolicy;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }
}
