package com.privanex.illusion;

final class SceneLoaderThread extends Thread {
	final MainActivity activity;
	final long startTime;
	
	SceneLoaderThread(final MainActivity instance, final long timestamp) {
		this.activity = instance;
		this.startTime = timestamp;
	}
	
	@Override
	public final void run() {
		final MainActivity activityRef = this.activity;
		try {
			// Wait for a preset duration before switching scenes
			Thread.sleep(1200L);
			activityRef.showPromoScene();
			// Save the timestamp
			activityRef.lastAdTime = startTime;
			// Wait for a fixed duration again
			Thread.sleep(2800L);
			// Resume the game if it is still loading
			if (activityRef.currentSceneName.equals("loadingInGameScene")
					&& activityRef.mEngine != null) {
				activityRef.resumeScene();
			}
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
}
