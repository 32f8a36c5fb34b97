/*
 * Sets up AndEngine for a fixed portrait camera and places the render surface and the banner views
 * in one frame. Sounds and music load during engine resource creation, while fonts, most textures
 * and the scenes come from loadTextures and createScenes. currentSceneName tracks what is shown:
 * onKeyDown switches on it for back, and the banner helpers compare it with sceneHistory.
 * pendingSceneName picks where resumeScene goes after a possible interstitial. Settings and
 * progress live in the "settings" preferences, read in onCreate and written whole by
 * savePreferences. Helper threads, runnables and listeners receive this activity and flip its
 * consent and ad state through the methods here.
 */
package com.privanex.illusion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseQuadOut;
import org.andengine.util.modifier.ease.IEaseFunction;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.rating.RatingScene;
import app.web.BannerAdLayout;

/**
 * The game activity: engine options for the 480x800 portrait camera, the startup timer, the saved
 * settings and progress, the textures, fonts and sounds the scenes share, the scene changes, and
 * the consent, ad, analytics and remote-config plumbing around them.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * The camera's size in scene units, fixed in onCreateEngineOptions. Console scales touches and
	 * bounds its on-screen check by these values.
	 */
	static final int cameraWidth = 480;
	static final int cameraHeight = 800;
	/** Pixel size of the drawing surface; the clip shaders compare it with gl_FragCoord. */
	static float screenWidth = cameraWidth;
	/**
	 * Starts at the camera size until initScreenSize reads the display metrics.
	 */
	static float screenHeight = cameraHeight;

	static final Color redColor = new Color(1f, 0f, 0f);
	static final Color blueColor = new Color(0f, 0f, 1f);
	static final Color blackColor = new Color(0f, 0f, 0f);
	/**
	 * Colour components run from 0 to 1, so backgroundColor is white.
	 */
	static final Color backgroundColor = new Color(1f, 1f, 1f);

	/** The engine, reachable from the game's classes (BaseGameActivity keeps its own protected). */
	Engine mEngine;
	final MainActivity gameActivity = this;
	VertexBufferObjectManager vertexBufferObjectManager;
	SharedPreferences preferences;
	FrameLayout adContainer;
	Window window;
	WindowManager.LayoutParams windowAttributes;
	final Random random = new Random();
	String language = "en";
	/**
	 * The three ease fields all refer to this one EaseQuadOut instance.
	 */
	final IEaseFunction easing = EaseQuadOut.getInstance();
	final IEaseFunction easeQuadOut = easing;
	final IEaseFunction fadeEase = easing;

	// fonts, textures and sounds
	Font font;
	StrokeFont strokeFont;
	public Font mainFont;
	Font alertFont;
	/**
	 * Set by initScreenSize when the longer display side exceeds 1280 pixels.
	 */
	boolean use2048Textures;
	TextureRegion backgroundRegion, soundToggleRegion, musicToggleRegion, restartRegion, shareRegion,
			infoRegion, helpRegion, themeRegion1, themeRegion2, themeRegion3, themeRegion4, themeRegion5,
			themeRegion6, themeRegion7, themeRegion8, themeRegion9;
	TextureRegion handleRegion, buttonRegion, resetRegion, backdropRegion, markerRegion, ballRegion;
	TextureRegion iconRegion, barRegion, titleRegion, arrowRegion, shopRegion, addRegion, backRegion,
			hintArrowRegion, menuButtonRegion, topLeftRegion, rightRegion, bottomLeftRegion, boardRegion,
			alertRegion;
	public TextureRegion coinIconRegion;
	public TextureRegion closeButtonRegion;
	TiledTextureRegion animatedRegion, tiledRegion, tiledTextureRegion, difficultyRegion, musicRegion,
			modeRegion, speedRegion, vibrationRegion;
	Sound clickSound;
	Sound keySound;
	Sound unlockSound;
	/**
	 * If a sound or track fails to load, this stays null or keeps null entries for the tracks
	 * after the failure.
	 */
	Music[] musicTracks;
	ShuffledMusicPlayer musicPlayer;

	// scenes
	MenuScene startScene;
	LevelMenuScene menuScene;
	MenuScene4 lookAwayScene;
	GameMenuScene miniGameSelectScene;
	MenuScene3 loadingScene;
	BannerOverlayScene promoScene;
	final int levelCount = 36;
	final int levelButtonCount = 5;
	/**
	 * Entries may be null; resumeScene and returnToMenu check for that before use.
	 */
	MenuScene2[] levelScenes = new MenuScene2[levelCount];
	int currentLevelIndex;
	/**
	 * onKeyDown switches on this name, showAppOpenAd compares it, and dialogs set it to
	 * alertDialogScene while they are up.
	 */
	String currentSceneName = "";
	/**
	 * resumeScene goes to the current level only when this is gameScene and that level's scene
	 * exists; any other value leads to the level menu.
	 */
	String pendingSceneName = "";
	/**
	 * Empty at start. showAdBanner and refreshSceneIfCurrent act only while currentSceneName is in
	 * this list.
	 */
	final ArrayList<String> sceneHistory = new ArrayList<>();
	long lastClickTime;
	/**
	 * Set by startPendingScene when the loading scene is up but no loader thread has started;
	 * showPendingAd clears it and starts one.
	 */
	boolean adShowPending;
	boolean skipStartScene;
	boolean resourcesLoaded;
	boolean uiReady;

	// saved settings and progress
	int consentMode;
	boolean firstLaunch = true;
	final int defaultBlockLevel = 0;
	int blockLevelUnlocked;
	int coins;
	final int maxCoinsUnused = 50;
	int minigame1BestScore = Integer.MAX_VALUE;
	int minigame2BestScore = Integer.MAX_VALUE;
	int speed = 2;
	int dotMode;
	int timerMode = 1;
	boolean maxBrightnessEnabled;
	boolean musicEnabled = true;
	int fingerStep;
	boolean fingerClicked;
	boolean feedbackShown;
	int alertShown;
	boolean alertDialogRequired;
	/**
	 * Saved under the key showads. When false, refreshAds does nothing and no interstitial is ever
	 * due.
	 */
	boolean showAds = true;
	float hintTimer;

	// consent, analytics and remote config
	ConsentInformation consentInformation;
	ConsentForm consentForm;
	boolean consentRequired, ready, failed, cancelled;
	FirebaseAnalytics firebaseAnalytics;
	FirebaseRemoteConfig remoteConfig;
	/**
	 * Passed to MobileAds as the global content-rating cap in initMobileAds.
	 */
	String maxAdContentRating = "G";
	/**
	 * The minimum gap between interstitials, measured from lastAdTime; 60000 ms is one minute.
	 */
	long adIntervalMillis = 60000L;
	final long actionDelayMillis = 10000L;
	int moreButtonMode;
	int homeInterstitialButtonMode;
	int homeInterstitialOfflineMode;
	int homeBannerOfflineMode;
	int homeInterstitialMode;
	int directButtonMode;
	String moreButtonOtherValue = "https://studio.example/apps";
	boolean showMyReviewWindow;
	/**
	 * Passed to RatingScene by returnToMenu.
	 */
	int feedbackDialogLimit = 4;
	boolean feedbackEnabled;
	boolean showBannerForChildren = true;
	boolean showAdOnExit;

	// ads
	final String adUnitId = "home_interstitial";
	final int adSize = 0;
	AdView adView;
	BannerView bannerView;
	AppOpenAd appOpenAd;
	boolean appOpenAdReady;
	RewardedAd rewardedAd;
	BannerAdLayout houseBanner;
	boolean unityAdsInitialized;
	boolean consentApplied;
	boolean videoAdReady;
	boolean videoRequested;
	boolean unityAdsRequested;
	boolean pendingUnityAdsInit;
	boolean unityRewardReady;
	boolean adShowing;
	boolean adViewLoaded;
	int adCooldownCounter;
	/**
	 * Set when the activity is constructed, so the first interstitial is due one interval after
	 * that, not at once.
	 */
	long lastAdTime = System.currentTimeMillis();

	// ===========================================================
	// Start
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Fullscreen and portrait-fixed. The ratio policy keeps the 3:5 aspect by letterboxing
		// rather than stretching. Sound and music are enabled here because the factories in
		// onCreateResources need their managers.
		final Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
		final EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(cameraWidth, cameraHeight), camera);
		options.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return options;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions options) {
		// Stores the engine in this class's mEngine as soon as it is created, before resources or
		// scenes use it.
		return mEngine = super.onCreateEngine(options);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// Preferences and language are set before super.onCreate, which creates the engine and
		// calls onSetContentView.
		preferences = getSharedPreferences("settings", MODE_PRIVATE);
		language = Locale.getDefault().getLanguage();
		super.onCreate(savedInstanceState);
		// StartupTask reads consentMode about 70 ms from now, before the startup timer loads it.
		loadPreferences();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(this, new IconAssetOpener(this, 0), new ButtonIconOpener(this, 0));
		new DelayedUiRunner(this).start();
	}

	/** The surface sits in a frame that also holds the banners. */
	@Override
	protected void onSetContentView() {
		adContainer = new FrameLayout(this);
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		// The surface is added as the frame's first child, which Console relies on for touches;
		// views added later, such as the banners, draw above it.
		adContainer.addView(mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
		// the house banner, which takes over when the ad network's banner fails
		houseBanner = new BannerAdLayout(this);
		adContainer.addView(houseBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(adContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback callback) {
		// Fetched first, because every sprite built later needs it.
		vertexBufferObjectManager = getVertexBufferObjectManager();
		try {
			// The asset base paths are global factory settings, so files are named relative to
			// sfx/ and mfx/; the tracks are track1.ogg to track3.ogg.
			SoundFactory.setAssetBasePath("sfx/");
			clickSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "click.ogg");
			keySound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "key.ogg");
			unlockSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "unlock.ogg");
			MusicFactory.setAssetBasePath("mfx/");
			musicTracks = new Music[3];
			for (int i = 0; i < musicTracks.length; i++) {
				musicTracks[i] = MusicFactory.createMusicFromAsset(getMusicManager(), this, "track" + (i + 1) + ".ogg");
			}
		} catch (final IOException e) {
			// A missing file is only logged. The fields after it stay unset, and the callback
			// below still runs so the engine can go on.
			Debug.e(e);
		}
		callback.onCreateResourcesFinished();
	}

	/** A splash with the logo while the startup timer loads everything else. */
	@Override
	public void onCreateScene(final OnCreateSceneCallback callback) {
		final Scene splash = new Scene();
		splash.setBackground(new Background(1f, 1f, 1f));
		final TextureRegion logo = region(new ResourceStreamOpener(this, 0));
		// Centres the 256x256 logo: (480 - 256) / 2 = 112 and (800 - 256) / 2 = 272.
		splash.attachChild(new Sprite((cameraWidth - 256) / 2f, (cameraHeight - 256) / 2f, 256, 256, logo,
				vertexBufferObjectManager));
		// No case in onKeyDown matches splashScene, so back on the splash goes to the base class.
		currentSceneName = "splashScene";
		callback.onCreateSceneFinished(splash);
	}

	@Override
	public void onPopulateScene(final Scene scene, final OnPopulateSceneCallback callback) {
		// The TimerHandler fires StartupTimerCallback after 1 s of engine time; uiReady is set as
		// soon as it is registered.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new StartupTimerCallback(this)));
		uiReady = true;
		callback.onPopulateSceneFinished();
	}

	/**
	 * Each key falls back to the field's current value, so a missing key keeps the field
	 * initialiser's default.
	 */
	void loadPreferences() {
		final SharedPreferences p = preferences;
		consentMode = p.getInt("consentMode", consentMode);
		firstLaunch = p.getBoolean("firstLaunch", firstLaunch);
		blockLevelUnlocked = p.getInt("blockLevelUnlocked", blockLevelUnlocked);
		showAds = p.getBoolean("showads", showAds);
		coins = p.getInt("coins", coins);
		minigame1BestScore = p.getInt("minigame1BestScore", minigame1BestScore);
		minigame2BestScore = p.getInt("minigame2BestScore", minigame2BestScore);
		speed = p.getInt("speed", speed);
		dotMode = p.getInt("dotMode", dotMode);
		timerMode = p.getInt("timerMode", timerMode);
		maxBrightnessEnabled = p.getBoolean("maxBrightnessEnabled", maxBrightnessEnabled);
		musicEnabled = p.getBoolean("musicEnabled", musicEnabled);
		fingerStep = p.getInt("fingerStep", fingerStep);
		fingerClicked = p.getBoolean("fingerClicked", fingerClicked);
		feedbackShown = p.getBoolean("feedbackShown", feedbackShown);
		alertShown = p.getInt("alertShown", alertShown);
	}

	/**
	 * Writes the same keys as loadPreferences in one batch. apply updates the in-memory values at
	 * once and writes to disk in the background.
	 */
	void savePreferences() {
		preferences.edit()
				.putInt("consentMode", consentMode)
				.putBoolean("firstLaunch", firstLaunch)
				.putInt("blockLevelUnlocked", blockLevelUnlocked)
				.putBoolean("showads", showAds)
				.putInt("coins", coins)
				.putInt("minigame1BestScore", minigame1BestScore)
				.putInt("minigame2BestScore", minigame2BestScore)
				.putInt("speed", speed)
				.putInt("dotMode", dotMode)
				.putInt("timerMode", timerMode)
				.putBoolean("maxBrightnessEnabled", maxBrightnessEnabled)
				.putBoolean("musicEnabled", musicEnabled)
				.putInt("fingerStep", fingerStep)
				.putBoolean("fingerClicked", fingerClicked)
				.putBoolean("feedbackShown", feedbackShown)
				.putInt("alertShown", alertShown)
				.apply();
	}

	/**
	 * Loads a whole bitmap texture and returns a region that covers all of it.
	 */
	private TextureRegion region(final IInputStreamOpener opener) {
		return TextureRegionFactory.extractFromTexture(texture(opener));
	}

	/**
	 * Cuts the whole texture into a grid of equal tiles; for example, gfx/levels.png at 6x6 gives
	 * 36 tiles.
	 */
	private TiledTextureRegion tiled(final String path, final int columns, final int rows) {
		return TextureRegionFactory.extractTiledFromTexture(texture(() -> getAssets().open(path)), columns, rows);
	}

	/**
	 * An unreadable image becomes IllegalStateException, so loading stops instead of leaving a
	 * region null.
	 */
	private ITexture texture(final IInputStreamOpener opener) {
		try {
			final BitmapTexture texture = new BitmapTexture(getTextureManager(), opener);
			texture.load();
			return texture;
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Each font gets its own 512x512 premultiplied-alpha atlas, is drawn from gfx/IMPACT.TTF with
	 * antialiasing, and is loaded at once.
	 */
	private Font font(final float size, final int color) {
		final Font f = FontFactory.createFromAsset(getFontManager(), new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA), getAssets(), "gfx/IMPACT.TTF", size, true, color);
		f.load();
		return f;
	}

	/**
	 * Needs the texture and font managers, so it can only run once the engine exists.
	 */
	void loadTextures() {
		font = font(80, android.graphics.Color.WHITE);
		// The same typeface at size 80 in white, with a 4-unit black outline.
		strokeFont = FontFactory.createStrokeFromAsset(getFontManager(), new BitmapTextureAtlas(getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA), getAssets(), "gfx/IMPACT.TTF", 80, true,
				android.graphics.Color.WHITE, 4, android.graphics.Color.BLACK);
		strokeFont.load();
		mainFont = font(48, android.graphics.Color.WHITE);
		alertFont = font(40, android.graphics.Color.DKGRAY);

		backgroundRegion = region(new PatternAssetOpener(this, 1));
		soundToggleRegion = region(new AssetStreamOpener2(this, 1));
		musicToggleRegion = region(new ResultOpener(this, 2));
		restartRegion = region(new RateInfoIconOpener(this, 0));
		shareRegion = region(new ShareIconOpener(this, 0));
		infoRegion = region(new AssetStreamOpener2(this, 0));
		helpRegion = region(new MenuAssetOpener(this, 0));
		themeRegion1 = region(new CatToyIconOpener(this, 0));
		themeRegion2 = region(new GameAssetOpener(this, 0));
		themeRegion3 = region(new IconAssetOpener(this, 0));
		themeRegion4 = region(new ResultOpener(this, 0));
		themeRegion5 = region(new MenuIconOpener(this, 0));
		themeRegion6 = region(new MenuAssetOpener(this, 1));
		themeRegion7 = region(new StartupTimerCallback(this));
		themeRegion8 = region(new MainActivityCallbacks(this));
		themeRegion9 = region(new ButtonIconOpener(this, 0));

		handleRegion = region(new ButtonIconOpener(this, 1));
		animatedRegion = tiled("gfx/lock.png", 2, 1);
		buttonRegion = region(new ResultOpener(this, 1));
		resetRegion = region(new RateInfoIconOpener(this, 1));
		backdropRegion = region(new PatternAssetOpener(this, 0));
		markerRegion = region(new SpiralImageOpener(this, 0));
		ballRegion = region(new BannerAdListener(this));

		iconRegion = region(new OverlayAssetOpener(this, 0));
		barRegion = region(new MenuImageOpener(this, 1));
		titleRegion = region(new UnityAdsInitListener(this));
		arrowRegion = region(new ArrowImageOpener(this, 0));
		shopRegion = region(new MenuImageOpener(this, 0));
		addRegion = region(new AssetStreamOpener(this, 0));
		backRegion = region(new MenuIconOpener(this, 1));
		hintArrowRegion = region(new OverlayAssetOpener(this, 1));
		coinIconRegion = region(new GfxStreamOpener(this, 1));
		menuButtonRegion = region(new ResourceStreamOpener(this, 1));
		topLeftRegion = region(new CatToyIconOpener(this, 1));
		rightRegion = region(new GameAssetOpener(this, 1));
		bottomLeftRegion = region(new IconAssetOpener(this, 1));
		// These fields share regions rather than loading their own: closeButtonRegion is
		// shopRegion, and boardRegion and alertRegion are backdropRegion.
		closeButtonRegion = shopRegion;
		boardRegion = backdropRegion;
		alertRegion = backdropRegion;

		tiledRegion = tiled("gfx/levels.png", 6, 6);
		tiledTextureRegion = tiled("gfx/video.png", 4, 1);
		difficultyRegion = tiled("gfx/speed.png", 3, 1);
		musicRegion = tiled("gfx/brightness.png", 2, 1);
		modeRegion = tiled("gfx/timer.png", 3, 1);
		speedRegion = tiled("gfx/dot.png", 4, 1);
		vibrationRegion = tiled("gfx/music.png", 2, 1);
	}

	void createScenes() {
		startScene = new MenuScene(this);
		menuScene = new LevelMenuScene(this);
		lookAwayScene = new MenuScene4(this);
		miniGameSelectScene = new GameMenuScene(this);
		loadingScene = new MenuScene3(this);
		promoScene = new BannerOverlayScene(this);
		if (showAdOnExit) {
			promoScene.adOverlay.load();
		}
		// Set only after every scene and the optional exit ad load have been started.
		resourcesLoaded = true;
	}

	/** The surface size in pixels, and the larger textures on large screens. */
	void initScreenSize() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Example: a 1080x1920 display gives 1920 > 1280, so the larger textures are used; a
		// 720x1280 display does not.
		use2048Textures = Math.max(metrics.widthPixels, metrics.heightPixels) > 1280;
	}

	/**
	 * False when the connectivity service is missing or there is no active, connected network.
	 */
	boolean isNetworkAvailable() {
		final ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// ===========================================================
	// Scenes
	// ===========================================================

	/** With ads on, an interstitial is due once the remote period has passed since the last one and an ad is at hand. */
	private boolean isInterstitialDue() {
		// Example: with a 60000 ms interval nothing is due 59999 ms after the last ad; at 60000 ms
		// an ad is due if an app-open ad, a Unity video or the house ad is ready.
		return showAds && System.currentTimeMillis() - lastAdTime >= adIntervalMillis
				&& (appOpenAd != null || videoAdReady || (promoScene != null && promoScene.isBannerReady()));
	}

	private void showLoadingScene() {
		// The fill runs out over SceneLoaderThread's wait: 1.2 s before the ad and 2.8 s after it.
		loadingScene.progressBar.unregisterEntityModifier(loadingScene.scaleAnimation);
		// The arguments are a 4 s duration, x scale from 1 to 0 and y held at 1. The modifier is
		// unregistered first so it is never attached twice, and reset restarts it from full width.
		loadingScene.scaleAnimation.reset(4f, 1f, 0f, 1f, 1f);
		loadingScene.progressBar.registerEntityModifier(loadingScene.scaleAnimation);
		mEngine.setScene(loadingScene);
		currentSceneName = "loadingInGameScene";
	}

	/**
	 * When an ad is due, the loader thread starts at once with the current time; otherwise the
	 * game goes straight on.
	 */
	void showInterstitialOrNext() {
		if (isInterstitialDue()) {
			showLoadingScene();
			new SceneLoaderThread(this, System.currentTimeMillis()).start();
		} else {
			resumeScene();
		}
	}

	/**
	 * Unlike showInterstitialOrNext, this only marks the ad as pending; showPendingAd starts the
	 * loader thread later.
	 */
	void startPendingScene() {
		if (isInterstitialDue()) {
			adShowPending = true;
			showLoadingScene();
		} else {
			resumeScene();
		}
	}

	static void showPendingAd(final MainActivity activity) {
		activity.adShowPending = false;
		new SceneLoaderThread(activity, System.currentTimeMillis()).start();
	}

	/** Goes on to the scene the last step asked for. */
	void resumeScene() {
		// Both ad flags are cleared on every resume, whichever ad, if any, came before.
		adShowPending = false;
		adShowing = false;
		// Any case other than an existing level scene, including a missing one, falls back to the
		// level menu.
		if (pendingSceneName.equals("gameScene") && levelScenes[currentLevelIndex] != null) {
			mEngine.setScene(levelScenes[currentLevelIndex]);
			currentSceneName = "gameScene";
		} else {
			showMenuScene();
		}
	}

	/**
	 * The name is set before onShow runs, and refreshAds then applies its own checks before
	 * showing banners.
	 */
	private void showMenuScene() {
		mEngine.setScene(menuScene);
		currentSceneName = "menuScene";
		menuScene.onShow();
		refreshAds();
	}

	/**
	 * The menu is set as the scene before the level's textures are unloaded. When the feedback
	 * flag is on, the prompt has not been shown and a network is up, the rating overlay is
	 * attached to the menu scene as a child. Its name alertDialogScene makes back fall to the base
	 * class.
	 */
	void returnToMenu() {
		showMenuScene();
		if (levelScenes[currentLevelIndex] != null) {
			levelScenes[currentLevelIndex].unloadTextures();
		}
		if (maxBrightnessEnabled) {
			new BrightnessThread(this, false).start();
		}
		if (feedbackEnabled && !feedbackShown && isNetworkAvailable()) {
			hideAdBanner();
			currentSceneName = "alertDialogScene";
			menuScene.attachChild(new RatingScene(this, alertFont, alertRegion, menuScene, feedbackDialogLimit,
					new GradientStreamOpener(this)));
		}
	}

	/** Back of the bubble game: the mini-game menu. */
	public void onActionButton() {
		miniGameSelectScene.refreshCounter();
		mEngine.setScene(miniGameSelectScene);
		currentSceneName = "miniGameSelectScene";
		refreshAds();
		// clickSound is null when sound loading failed.
		if (clickSound != null) {
			clickSound.play();
		}
	}

	/** A won bubble round pays its coins. */
	public void onRoundWon() {
		coins += 10;
		savePreferences();
	}

	void wrapTimerMode() {
		timerMode = 2;
	}

	static void advanceFingerHint(final MainActivity activity) {
		activity.fingerStep = 1;
	}

	static void markFingerClicked(final MainActivity activity) {
		activity.fingerClicked = true;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only back is handled here, and only once the engine exists. Game or look-away goes to
		// the menu through returnToMenu, the mini-game goes to its select scene, select goes to
		// the menu, and the menu goes to the start scene.
		if (keyCode != KeyEvent.KEYCODE_BACK || mEngine == null) {
			return super.onKeyDown(keyCode, event);
		}
		switch (currentSceneName) {
			case "gameScene":
			case "lookAwayScene":
				returnToMenu();
				return true;
			case "miniGameSelectScene":
				showMenuScene();
				return true;
			case "menuScene":
				mEngine.setScene(startScene);
				currentSceneName = "startScene";
				refreshAds();
				return true;
			case "miniGameScene":
				onActionButton();
				return true;
			case "startScene":
				// On the start scene, back shows the exit promo when it is enabled and ready;
				// otherwise the base class handles back.
				if (showAdOnExit && promoScene != null && promoScene.isBannerReady()) {
					hideAdBanner();
					mEngine.setScene(promoScene);
					currentSceneName = "promoScene";
					promoScene.adOverlay.show();
					return true;
				}
				return super.onKeyDown(keyCode, event);
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	// ===========================================================
	// Dialogs and rating
	// ===========================================================

	void showAlertDialog() {
		// The scene is alertDialogScene while the help dialog is up. MenuDismissListener runs
		// whenever the dialog closes, by Ok, back or otherwise.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.helptext);
		builder.setPositiveButton("Ok", new NoOpDialogListener2());
		builder.setOnDismissListener(new MenuDismissListener(new ActivityHolder(this)));
		hideAdBanner();
		currentSceneName = "alertDialogScene";
		builder.show();
	}

	/** Opens the store page of this app. */
	void showRatingDialog() {
		openUrl("market://details?id=" + getPackageName());
	}

	/**
	 * Any failure to start, such as no app for the URI, is only logged, so callers need no
	 * handling.
	 */
	void openUrl(final String url) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (final Exception e) {
			Debug.e(e);
		}
	}

	/** The rating overlay rather than the rate dialog when the remote review window is on. */
	static void prepareAlertState(final MainActivity activity) {
		activity.alertDialogRequired = activity.showMyReviewWindow;
	}

	/** The More button: the house interstitial when it is ready, else the studio's other apps. */
	int getMoreButtonMode() {
		// Mode 0 with the house ad ready shows that ad. Any other mode, or no ready ad, opens
		// moreButtonOtherValue, and the mode is returned unchanged.
		if (moreButtonMode == 0 && promoScene != null && promoScene.isBannerReady()) {
			promoScene.adOverlay.show();
		} else {
			openUrl(moreButtonOtherValue);
		}
		return moreButtonMode;
	}

	/** A promo icon: the studio's other apps. */
	static int getDirectButtonMode(final MainActivity activity) {
		// The URL opens whatever directButtonMode holds; the mode is only returned.
		activity.openUrl(activity.moreButtonOtherValue);
		return activity.directButtonMode;
	}

	// ===========================================================
	// Consent
	// ===========================================================

	/** The consent form is required and available: it loads, then DialogRunnable shows it. */
	static void prepareAdFlow(final MainActivity activity) {
		activity.consentRequired = true;
	}

	static void skipAdFlow(final MainActivity activity) {
		activity.ready = true;
	}

	/**
	 * Sets the same ready flag as skipAdFlow and does not store a form in consentForm.
	 */
	static void markConsentFormLoaded(final MainActivity activity) {
		activity.ready = true;
	}

	static void markConsentFailed(final MainActivity activity) {
		activity.failed = true;
	}

	static void showConsentForm(final MainActivity activity) {
		if (activity.consentForm == null) {
			// the form failed to load or is late: the app's own terms instead
			new TermsDialog(activity).show();
			return;
		}
		// As with the help dialog, the banner is hidden and the scene is marked alertDialogScene
		// while the form is up. AcceptCallback is called when the form is dismissed.
		activity.hideAdBanner();
		activity.currentSceneName = "alertDialogScene";
		activity.consentForm.show(activity, new AcceptCallback(activity));
	}

	/** Ads, analytics and the start scene once consent is answered. */
	void startAdLoading() {
		new DelayedUiThread(this).start();
		new SceneStartWaiter(this).start();
	}

	void saveConsentResult(final String result) {
		// Saved under consentResult, a key that loadPreferences and savePreferences never touch,
		// and also logged as a consent event.
		preferences.edit().putString("consentResult", result).apply();
		logAnalyticsEvent("consent", result);
	}

	void logAnalyticsEvent(final String name, final String value) {
		// Does nothing until firebaseAnalytics is set; the value travels in the bundle under the
		// key "value".
		if (firebaseAnalytics != null) {
			final Bundle bundle = new Bundle();
			bundle.putString("value", value);
			firebaseAnalytics.logEvent(name, bundle);
		}
	}

	// ===========================================================
	// Ads
	// ===========================================================

	void refreshAds() {
		// The ad network's banner is updated by ViewUpdateRunnable and the Unity banner by
		// AdShowRunnable, both with code 1 and each only if its view exists.
		if (!showAds || (consentMode == 3 && !showBannerForChildren)) {
			return;
		}
		if (adView != null) {
			runOnUiThread(new ViewUpdateRunnable(this, 1));
		}
		if (bannerView != null) {
			runOnUiThread(new AdShowRunnable(this, 1));
		}
	}

	void hideAdBanner() {
		// runOnUiThread runs at once when called on the UI thread and queues the work from any
		// other thread.
		runOnUiThread(new HideViewsRunnable(this));
	}

	static void showAdBanner(final MainActivity activity) {
		if (activity.sceneHistory.contains(activity.currentSceneName)) {
			activity.runOnUiThread(new AdShowRunnable(activity, 1));
		}
	}

	static void refreshSceneIfCurrent(final MainActivity activity) {
		if (activity.sceneHistory.contains(activity.currentSceneName)) {
			activity.runOnUiThread(new WindowSetupRunnable(activity, 1));
		}
	}

	/** The remote config asks for the exit ad; createScenes loads it when the config comes first. */
	static void enableAdOnExit(final MainActivity activity) {
		activity.showAdOnExit = true;
	}

	static void disableBannerForChildren(final MainActivity activity) {
		activity.showBannerForChildren = false;
	}

	private AdRequest adRequest() {
		// A plain request with no extras, built fresh for every load.
		return new AdRequest.Builder().build();
	}

	void initMobileAds() {
		// The request configuration is global, and it is set before initialize so every later
		// request carries the rating cap.
		MobileAds.setRequestConfiguration(
				RequestConfiguration.builder().setMaxAdContentRating(maxAdContentRating).build());
		MobileAds.initialize(this, new AdsInitListener(this));
	}

	void initUnityAds() {
		// consentApplied is set before initializing. gdpr.consent is true only for consentMode 1,
		// the metadata is committed before initialize, and test mode is off.
		consentApplied = true;
		final MetaData metaData = new MetaData(this);
		metaData.set("gdpr.consent", consentMode == 1);
		metaData.commit();
		UnityAds.initialize(this, "unity-game", false, new UnityAdsInitListener(this));
	}

	void loadAppOpenAd() {
		AppOpenAd.load(this, "app-open", adRequest(), new AdLoadCallback(this));
	}

	/** An app-open ad that loads while a game waits behind the loading scene is shown at once. */
	void showAppOpenAd() {
		if (currentSceneName.equals("loadingInGameScene")) {
			runOnUiThread(new ViewUpdateRunnable(this, 0));
		}
	}

	void loadAdView() {
		// adView must already exist.
		adView.loadAd(adRequest());
	}

	void loadRewardedAd() {
		RewardedAd.load(this, "rewarded", adRequest(), new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(final RewardedAd ad) {
				rewardedAd = ad;
				// a rewarded ad shows once: the next one loads when it closes
				ad.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						rewardedAd = null;
						loadRewardedAd();
					}
				});
			}

			@Override
			public void onAdFailedToLoad(final LoadAdError error) {
				// A failed load clears the field and does not retry, so isRewardedAdReady then
				// depends only on the Unity reward.
				rewardedAd = null;
			}
		});
	}

	void loadRewardedVideo() {
		// The flag is cleared first, so a video loaded earlier no longer counts as ready.
		unityRewardReady = false;
		UnityAds.load("rewardedVideo", new AdLoadListener(this));
	}

	void loadBannerAd() {
		// The 320x50 Unity banner view is created once and added invisible at the top centre,
		// above the surface. Later calls reuse it, setting a fresh listener and loading again.
		if (bannerView == null) {
			bannerView = new BannerView(this, "banner", new UnityBannerSize(320, 50));
			bannerView.setVisibility(View.INVISIBLE);
			adContainer.addView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		}
		bannerView.setListener(new BannerAdListener(this));
		bannerView.load();
	}

	boolean isRewardedAdReady() {
		return rewardedAd != null || unityRewardReady;
	}

	/** The in-game interstitial: the app-open ad, else the Unity video, else the house ad. */
	void showPromoScene() {
		// resumeScene clears adShowing.
		adShowing = true;
		if (appOpenAd != null) {
			runOnUiThread(new ViewUpdateRunnable(this, 0));
		} else if (videoAdReady) {
			// The ready flag is consumed before the show is posted, so the same video is not shown
			// twice.
			videoAdReady = false;
			runOnUiThread(new AdShowRunnable(this, 0));
		} else if (promoScene != null && promoScene.isBannerReady()) {
			promoScene.adOverlay.show();
		}
	}
}
