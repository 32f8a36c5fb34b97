/*
 * Thread that only posts an ActivityFinisher to the activity's UI thread, so the finish call
 * itself runs there.
 */
package com.privanex.illusion;

final class UiThreadPoster extends Thread {
    final BannerOverlayScene scene;

    UiThreadPoster(BannerOverlayScene bannerOverlayScene) {
        this.scene = bannerOverlayScene;
    }

    @Override
    public final void run() {
        this.scene.hostActivity.runOnUiThread(new ActivityFinisher(this));
    }
}
