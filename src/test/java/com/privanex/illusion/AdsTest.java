/*
 * Drives the activity through Robolectric with simulated taps and frame steps, then checks the
 * banner, the interstitial timing, the rewarded and coin unlock of a locked level row, the exit
 * ad, the remote config fields and the music toggle. Most tests start from startScreen, a later
 * launch with consent mode 1, so no terms dialog stands in the way. A tap at 240,370 on the start
 * screen opens the level menu, and other coordinates pick buttons at fixed places in the 480-wide
 * layout. Static state in MobileAds, FirebaseRemoteConfig and BannerAdView is set and read
 * directly, and GameTest clears it before each test.
 */
package com.privanex.illusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Banners, interstitials, rewarded unlocks, the exit ad, remote config and music. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends GameTest {

	/** A later launch, already past the terms and the rate prompt, on the start screen. */
	static MainActivity startScreen() {
		MainActivity activity = ConsentDialogsTest.laterLaunch(1);
		// Every caller depends on this check, so a launch that stopped on a dialog or another
		// scene fails here rather than at a later tap.
		assertEquals("startScene", activity.currentSceneName);
		return activity;
	}

	static boolean bannerShows(MainActivity activity) {
		// Only VISIBLE counts as showing, so INVISIBLE and GONE both read as hidden.
		return activity.adView.getVisibility() == View.VISIBLE;
	}

	@Test
	public void theBannerShowsInTheMenusAndHidesInALevel() {
		MainActivity activity = startScreen();
		assertTrue(bannerShows(activity));
		Console.tap(activity, 240, 370);
		assertEquals("menuScene", activity.currentSceneName);
		assertTrue(bannerShows(activity));

		// 144,178 is the second tile of the first row (x 96 to 192, y 130 to 226), which opens a
		// level scene.
		Console.tap(activity, 144, 178);
		assertEquals("gameScene", activity.currentSceneName);
		assertFalse(bannerShows(activity));

		// Leaves the level directly rather than through the handle, then runs 0.1 s of frames so
		// the menu can bring the banner back.
		activity.returnToMenu();
		Console.run(0.1);
		assertTrue(bannerShows(activity));
	}

	@Test
	public void anInterstitialShowsBetweenScenesOnlyOnceItIsDue() {
		MainActivity activity = startScreen();
		Console.tap(activity, 240, 370);
		assertEquals("menuScene", activity.currentSceneName);
		assertTrue(MobileAds.shownAds.isEmpty());

		// Home at 60,740 makes a scene change while the last ad is still recent; only after that
		// is lastAdTime pushed back.
		Console.tap(activity, 60, 740);
		assertEquals("startScene", activity.currentSceneName);
		// Moving lastAdTime back by one full interval makes an ad due, so the next Play goes
		// through the loading scene instead of straight to the menu.
		activity.lastAdTime -= activity.adIntervalMillis;
		Console.tap(activity, 240, 370);
		assertEquals("loadingInGameScene", activity.currentSceneName);
		assertSame(activity.loadingScene, activity.mEngine.getScene());
		assertTrue("the fill runs down", activity.loadingScene.progressBar.getScaleX() < 1);

		// 1.5 s lets the loading bar run out and the ad show, after which the menu is up and
		// lastAdTime counts from the moment of showing.
		Console.run(1.5);
		assertEquals("[appOpen]", MobileAds.shownAds.toString());
		assertEquals("menuScene", activity.currentSceneName);
		assertTrue(System.currentTimeMillis() - activity.lastAdTime < activity.adIntervalMillis);
	}

	/** Pages the level menu to the second page, whose first row is the first locked one. */
	static PuzzleStateSprite firstLockedRow(MainActivity activity) {
		Console.tap(activity, 240, 370);
		// 432,452 is the forward arrow (LevelMenuTest.FORWARD), and 1.5 s lets the tile layer
		// finish sliding to the second page.
		Console.tap(activity, 432, 452);
		Console.run(1.5);
		// Index 0 is the lock panel over the first row of that page.
		return activity.menuScene.levelButtons[0];
	}

	@Test
	public void aRewardedVideoOpensTheLockedRow() {
		MainActivity activity = startScreen();
		PuzzleStateSprite row = firstLockedRow(activity);
		// With lastAdTime at 0 the last ad is long past, so once a rewarded ad is ready the panel
		// leaves its waiting state, which 1.5 s of frames lets happen.
		activity.lastAdTime = 0;
		Console.run(1.5);
		assertEquals(0, row.currentState);

		// A tap on the panel at 240,178 shows the rewarded ad; the reward raises the unlock count
		// to 1, saves it, moves the panel below y 800 and loads the next ad.
		Console.tap(activity, 240, 178);
		Console.run(1.5);
		assertEquals("[rewarded]", MobileAds.shownAds.toString());
		assertEquals(1, activity.blockLevelUnlocked);
		assertEquals(1, prefs().getInt("blockLevelUnlocked", 0));
		assertTrue(row.getY() > 800);
		assertNotNull("the next rewarded ad is loaded", activity.rewardedAd);
	}

	@Test
	public void coinsOpenTheLockedRowAndItStaysOpenAfterARestart() {
		// 50 coins are saved before the launch, so the panel opens in its stateTimer state.
		prefs().edit().putInt("coins", 50).commit();
		MainActivity activity = startScreen();
		PuzzleStateSprite row = firstLockedRow(activity);
		assertEquals(row.stateTimer, row.currentState);

		// The same tap now spends all 50 coins instead of showing an ad.
		Console.tap(activity, 240, 178);
		assertEquals(0, activity.coins);
		assertEquals(1, activity.blockLevelUnlocked);

		// A second launch in the same test must read blockLevelUnlocked back from the saved
		// settings.
		activity = startScreen();
		assertEquals(1, activity.blockLevelUnlocked);
		Console.tap(activity, 240, 370);
		Console.run(1.5);
		assertTrue(activity.menuScene.levelButtons[0].getY() > 800);
		assertEquals(activity.menuScene.levelButtons[1].baseX, activity.menuScene.levelButtons[1].getY(), 0f);
	}

	@Test
	public void theLockPanelShowsLoadingUntilARewardedAdIsReadyAndTheLastAdIsOldEnough() {
		// While every ad load fails, the panel stays on stateMenu even though lastAdTime is zero.
		MobileAds.failLoads = true;
		MainActivity activity = startScreen();
		activity.lastAdTime = 0;
		PuzzleStateSprite row = firstLockedRow(activity);
		assertEquals("no ad loaded", row.stateMenu, row.currentState);

		MobileAds.failLoads = false;
		// A loaded ad is not enough on its own, because lastAdTime set to now keeps the panel
		// waiting.
		activity.loadRewardedAd();
		activity.lastAdTime = System.currentTimeMillis();
		Console.run(1.5);
		assertEquals("an ad just shown", row.stateMenu, row.currentState);

		// Moving lastAdTime back by actionDelayMillis makes the last ad old enough, and the panel
		// switches to state 0.
		activity.lastAdTime -= activity.actionDelayMillis;
		Console.run(1.5);
		assertEquals(0, row.currentState);
	}

	@Test
	public void backOnTheStartScreenShowsTheExitAdThenClosesTheApp() {
		// The remote value turns the exit ad on, and the promo scene must have its banner loaded
		// before back is pressed.
		FirebaseRemoteConfig.remoteValues.put("show_ad_on_exit", "true");
		MainActivity activity = startScreen();
		assertTrue(activity.promoScene.isBannerReady());

		Console.back(activity);
		// A single back press both shows exactly one banner and finishes the activity.
		assertTrue(app.web.BannerAdView.shownAds.size() == 1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnTheStartScreenLeavesWhenNoExitAdIsWanted() {
		// Without the show_ad_on_exit value, back finishes the activity and shows no banner.
		MainActivity activity = startScreen();
		Console.back(activity);
		assertTrue(app.web.BannerAdView.shownAds.isEmpty());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void remoteConfigValuesAreApplied() {
		// The values are set before the launch so the activity reads them while starting, each
		// string parsed to its field's type, e.g. "5000" to the long 5000 and "false" to false.
		FirebaseRemoteConfig.remoteValues.put("interstitial_period", "5000");
		FirebaseRemoteConfig.remoteValues.put("max_ad_content_rating", "T");
		FirebaseRemoteConfig.remoteValues.put("show_banner_for_children", "false");
		FirebaseRemoteConfig.remoteValues.put("minimum_rating_for_review", "3");
		FirebaseRemoteConfig.remoteValues.put("show_my_review_window", "true");
		FirebaseRemoteConfig.remoteValues.put("ask_for_review_during_the_game", "true");
		FirebaseRemoteConfig.remoteValues.put("direct_button_mode", "2");
		MainActivity activity = startScreen();
		assertEquals(5000L, activity.adIntervalMillis);
		assertEquals("T", activity.maxAdContentRating);
		assertFalse(activity.showBannerForChildren);
		assertEquals(3, activity.feedbackDialogLimit);
		assertTrue(activity.showMyReviewWindow);
		assertTrue(activity.feedbackEnabled);
		assertEquals(2, activity.directButtonMode);
	}

	@Test
	public void withoutConsentToRequestAdsTheVideoNetworkLoadsItsAds() {
		// Consent is required but no form is available, so the app's own terms dialog comes up,
		// and accepting it must still leave the video network, the rewarded ad and the banner view
		// ready.
		ConsentInformation.consentRequired = true;
		ConsentInformation.formAvailable = false;
		MainActivity activity = Console.launch();
		Console.run(3);
		assertTrue(Console.press("I accept"));
		assertTrue(activity.videoAdReady);
		assertTrue(activity.unityRewardReady);
		assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
		assertTrue(activity.isRewardedAdReady());
	}

	@Test
	public void theMusicPlaysShuffledTracksAndFollowsItsToggle() {
		MainActivity activity = startScreen();
		// Tracks and the current index are read straight from the player, and the current track
		// plays at full volume.
		ShuffledMusicPlayer player = activity.musicPlayer;
		assertTrue(player.musics[player.current].isPlaying());
		assertEquals(1f, player.musics[player.current].getVolume(), 0f);

		Console.tap(activity, 240, 370);
		// 420,740 is the music toggle in the menu's bottom row: off sets every track's volume to
		// 0, and on brings the current track back to 1.
		Console.tap(activity, 420, 740);
		assertFalse(activity.musicEnabled);
		for (org.andengine.audio.music.Music track : player.musics) {
			assertEquals(0f, track.getVolume(), 0f);
		}
		Console.tap(activity, 420, 740);
		assertTrue(activity.musicEnabled);
		assertEquals(1f, player.musics[player.current].getVolume(), 0f);
	}
}
