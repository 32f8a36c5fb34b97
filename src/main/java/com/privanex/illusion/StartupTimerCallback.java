/*
 * Runs the startup sequence when the timer fires. It loads preferences, seeds the unlock level on
 * first launch, and prepares graphics, scenes and music. It then either shows the start scene,
 * possibly with a rating prompt, or hands off to a delay thread. It also serves an image asset as
 * an input stream.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.io.in.IInputStreamOpener;

final class StartupTimerCallback implements IInputStreamOpener, ITimerCallback {

	final MainActivity activity;

	public StartupTimerCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimePassed(final TimerHandler timerHandler) {
		final MainActivity theActivity = this.activity;
		// Removes the handler first so the engine does not update it again.
		theActivity.mEngine.unregisterUpdateHandler(timerHandler);

		theActivity.loadPreferences();
		if (theActivity.firstLaunch) {
			theActivity.firstLaunch = false;
			// On first launch, a consentMode of 0 starts with nothing unlocked; any other mode
			// uses defaultBlockLevel.
			if (theActivity.consentMode == 0) {
				theActivity.blockLevelUnlocked = 0;
			} else {
				theActivity.blockLevelUnlocked = theActivity.defaultBlockLevel;
			}
			theActivity.savePreferences();
		}

		// Assigned before the scenes are built, since scene constructors read it for their
		// sprites.
		theActivity.vertexBufferObjectManager = theActivity.getVertexBufferObjectManager();

		theActivity.loadTextures();
		theActivity.createScenes();

		theActivity.initScreenSize();

		theActivity.musicPlayer = new ShuffledMusicPlayer(
				theActivity.musicTracks);
		// apply the sound setting to every loaded track
		if (theActivity.musicEnabled) {
			final ShuffledMusicPlayer player = theActivity.musicPlayer;
			// Only the first count slots are touched, and null slots are skipped.
			for (int i = 0; i < player.count; i++) {
				final BaseAudioEntity entity = player.musics[i];
				if (entity != null) {
					entity.setVolume(1.0f);
				}
			}
		} else {
			final ShuffledMusicPlayer player = theActivity.musicPlayer;
			for (int i = 0; i < player.count; i++) {
				final BaseAudioEntity entity = player.musics[i];
				if (entity != null) {
					entity.setVolume(0.0f);
				}
			}
		}
		theActivity.musicPlayer.playNext();

		// Shows the start scene only when consentMode is nonzero, the start scene is not skipped,
		// and there is either no consent form or canRequestAds() returns true.
		if (theActivity.consentMode != 0
				&& !theActivity.skipStartScene && (theActivity.consentInformation == null
						|| theActivity.consentInformation.canRequestAds())) {
			theActivity.mEngine.setScene(theActivity.startScene);
			theActivity.currentSceneName = "startScene";
			new UiRefreshThread(this).start();
			// Once feedbackShown is set, the prompt logic is skipped and ads simply refresh.
			if (theActivity.feedbackShown) {
				theActivity.refreshAds();
			} else if (theActivity.alertShown > 0
					|| !theActivity.isNetworkAvailable()) {
				theActivity.alertShown--;
				theActivity.savePreferences();
				theActivity.refreshAds();
			} else {
				MainActivity.prepareAlertState(theActivity);
				if (theActivity.alertDialogRequired) {
					// The rating scene is attached on top of the current start scene rather than
					// replacing it.
					theActivity.alertShown = 2;
					theActivity.hideAdBanner();
					theActivity.currentSceneName = "alertDialogScene";
					final app.rating.RatingScene as = new app.rating.RatingScene(
							theActivity.gameActivity, theActivity.alertFont, theActivity.alertRegion,
							theActivity.mEngine.getScene(),
							theActivity.feedbackDialogLimit,
							new TextureStreamOpener2(this, 0));
					theActivity.mEngine.getScene().attachChild(as);
				} else {
					new UiRefreshThread2(new ActivityHolder(theActivity)).start();
				}
			}
		} else {
			// Reached when consentMode is 0, when the start scene is skipped, or when ads cannot
			// be requested yet.
			new UiDelayThread(new ActivityHolder(theActivity), 0).start();
		}
	}

	@Override
	public final InputStream open() throws IOException {
		return this.activity.getAssets().open("gfx/lasersaber.png");
	}

}
