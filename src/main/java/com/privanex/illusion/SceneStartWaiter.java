/*
 * Waits in the background for the activity to finish loading, then shows the start scene, records
 * its name and refreshes ads.
 */
package com.privanex.illusion;

final class SceneStartWaiter extends Thread {
    final MainActivity activity;

    SceneStartWaiter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(10L);
            MainActivity mainActivity = null;
            int i = 0;
            // waits up to ten half-second steps for both flags before showing the start scene
            while (true) {
                mainActivity = this.activity;
                // After ten failed checks, about five seconds, the loop ends and the start scene
                // is shown anyway.
                if (i >= 10) {
                    break;
                }
                Thread.sleep(500L);
                if (mainActivity.resourcesLoaded && mainActivity.uiReady) {
                    break;
                }
                i++;
            }
            // With no engine the scene switch and ad refresh are skipped.
            if (mainActivity.mEngine != null) {
                mainActivity.mEngine.setScene(mainActivity.startScene);
                mainActivity.currentSceneName = "startScene";
                mainActivity.refreshAds();
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait without showing any scene.
            e.printStackTrace();
        }
    }
}
