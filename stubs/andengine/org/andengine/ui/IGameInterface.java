// Stand-in for AndEngine's IGameInterface: the game's set-up steps, each finished by a callback.
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Declares no onGameCreated, onResumeGame or onPauseGame hooks, which AndEngine's interface has.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    Engine onCreateEngine(EngineOptions engineOptions);

    void onCreateResources(OnCreateResourcesCallback onCreateResourcesCallback) throws Exception;

    void onCreateScene(OnCreateSceneCallback onCreateSceneCallback) throws Exception;

    void onPopulateScene(Scene scene, OnPopulateSceneCallback onPopulateSceneCallback) throws Exception;

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
