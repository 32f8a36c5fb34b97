/*
 * Drives the app from a JUnit test that main runs, so Robolectric builds the Android sandbox
 * before session reads any input. Touches are scaled from camera units to the surface's pixels and
 * sent to the frame's first child. Time moves by idling the main looper one 16 ms frame at a time
 * while also sleeping, so the app's threads get wall time too. After each action, screen reports
 * the engine's scene graph, playing music, banners, the latest shown dialog, started intents and
 * the ads shown since the last report. Pictures are named by asset path, or by matching a
 * texture's SHA-1 against every PNG asset; both lookups are cached for the run.
 */
package com.privanex.illusion;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.BaseTextureRegion;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * The start command: runs MainActivity under Robolectric as a user would, with a console in place
 * of the screen and the finger. Each line of standard input is one action (tap X Y, drag X1 Y1 X2
 * Y2 in the 480x800 camera, wait SECONDS, press TEXT, back, restart, remote KEY VALUE (a remote-config
 * value for the next launch), quit); after each it prints what the screen shows. The static helpers
 * also serve the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Console {

	/**
	 * One step of simulated time. For example, run(0.1) takes 7 steps, since t = 0, 16, 32, 48,
	 * 64, 80 and 96 are all below 100.
	 */
	static final long FRAME_MS = 16;

	/**
	 * Running through JUnit lets the Robolectric runner set up the sandbox. Each failure's stack
	 * trace is printed, and the exit code is 0 only when every test passed.
	 */
	public static void main(String[] args) {
		org.junit.runner.Result result = new JUnitCore().run(Console.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Reads standard input until end of stream. A missing argument makes a[i] throw, and a
	 * non-number makes the parse throw; either ends the test as a failure.
	 */
	@Test
	public void session() throws IOException {
		MainActivity activity = launch();
		System.out.println(screen(activity));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// The limit of 2 keeps the rest of the line whole for press, whose text may hold
			// spaces. An empty line splits to a single "", which the empty case skips.
			String[] w = line.trim().split("\\s+", 2);
			String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
			System.out.println("> " + line.trim());
			String action = w[0].toLowerCase(Locale.ROOT);
			// This check runs before the switch, so press and back, which go to the dialog, still
			// work while it is open.
			if ((action.equals("tap") || action.equals("drag")) && openDialog() != null) {
				// An Android dialog is modal: it takes every touch until it closes.
				System.out.println("a dialog is open");
				System.out.println(screen(activity));
				continue;
			}
			switch (action) {
				case "tap":
					tap(activity, Float.parseFloat(a[0]), Float.parseFloat(a[1]));
					break;
				case "drag":
					drag(activity, Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]),
							Float.parseFloat(a[3]));
					break;
				case "wait":
					// Fractional seconds are allowed, and run rounds up to whole frames: wait 0.05
					// runs 4 frames, 64 ms.
					run(Double.parseDouble(a[0]));
					break;
				case "press":
					// The whole remainder is passed, so multi-word button texts match. With no
					// argument the search is for an empty text.
					if (!press(w.length > 1 ? w[1] : "")) {
						System.out.println("no such button");
					}
					break;
				case "back":
					back(activity);
					break;
				case "restart":
					// launch destroys the previous controller first, so the old activity's
					// lifecycle ends before the new one starts.
					activity = launch();
					break;
				case "remote":
					// The value goes into the static remote-values map of the Remote Config class
					// in use. continue skips the screen print for this action.
					com.google.firebase.remoteconfig.FirebaseRemoteConfig.remoteValues.put(a[0], a[1]);
					continue;
				case "quit":
					return;
				case "":
					continue;
				default:
					System.out.println("actions: tap X Y | drag X1 Y1 X2 Y2 | wait SECONDS | press TEXT | back | restart | remote KEY VALUE | quit");
					continue;
			}
			System.out.println(screen(activity));
			// The session ends once the activity is finishing, after the screen just printed has
			// reported "app finished".
			if (activity.isFinishing()) {
				return;
			}
		}
	}

	/**
	 * Static, so it holds across the whole JVM. launch uses it to pause, stop and destroy the
	 * activity started before.
	 */
	static ActivityController<MainActivity> running;

	/** Starts the activity, closing one started before, and lets the first frames run. */
	public static MainActivity launch() {
		if (running != null) {
			running.pause().stop().destroy();
		}
		// setup runs create, start, postCreate, resume and visible in one call. run(0.1) then lets
		// about seven frames pass before the first screen is printed.
		running = Robolectric.buildActivity(MainActivity.class).setup();
		run(0.1);
		return running.get();
	}

	/** Advances the clock in frames, giving the app's own threads the same time to run. */
	public static void run(double seconds) {
		// The bound is compared as a double, so zero or a negative value runs no step and only the
		// final idle happens.
		for (long t = 0; t < seconds * 1000; t += FRAME_MS) {
			// idleFor moves the paused looper's clock forward one frame and runs the messages due
			// by then. Thread.sleep matches that step in wall time for threads outside the looper.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			try {
				Thread.sleep(FRAME_MS);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and stepping goes on. Every later sleep then
				// throws at once, so the remaining steps pass without real waiting.
				Thread.currentThread().interrupt();
			}
		}
		// Runs whatever the last step posted for now, without moving the clock further.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the app's threads a little after each action, as a user would look at the screen. */
	static void settle() {
		// 0.6 s is 38 frames of 16 ms, with t running from 0 to 592.
		run(0.6);
	}

	/**
	 * The frame's first child is the render surface, since onSetContentView adds it first. A view
	 * that is not laid out yet (width or height 0) keeps a scale of 1. Example: a 960x1600 view
	 * gives sx = sy = 2, so camera point 240,400 lands at pixel 480,800.
	 */
	public static void touch(MainActivity activity, int action, float x, float y) {
		View view = activity.adContainer.getChildAt(0);
		float sx = view.getWidth() > 0 ? view.getWidth() / (float) MainActivity.cameraWidth : 1f;
		float sy = view.getHeight() > 0 ? view.getHeight() / (float) MainActivity.cameraHeight : 1f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(event);
		// recycle returns the event to the pool. The idle then runs whatever the touch posted to
		// the main looper.
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A down and an up at the same point with no time between them, followed by settle.
	 */
	public static void tap(MainActivity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		settle();
	}

	/**
	 * The move takes ten equal steps 20 ms apart (two frames each) and ends exactly on x2,y2
	 * before the up. Example: from 100,100 to 200,100 the moves pass 110, 120 and so on up to 200.
	 */
	public static void drag(MainActivity activity, float x1, float y1, float x2, float y2) {
		touch(activity, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			run(0.02);
			touch(activity, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(activity, MotionEvent.ACTION_UP, x2, y2);
		settle();
	}

	/**
	 * While a dialog shows, its onBackPressed takes back, and it cancels when the dialog is
	 * cancelable. Otherwise a down and an up key event reach the activity, and
	 * MainActivity.onKeyDown acts on the down.
	 */
	public static void back(MainActivity activity) {
		Dialog dialog = openDialog();
		if (dialog != null) {
			dialog.onBackPressed();
		} else {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	/**
	 * Only the latest dialog Robolectric saw is checked; once that one is dismissed, this returns
	 * null.
	 */
	public static Dialog openDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Presses the open dialog's button, or taps a text in it, with this text. */
	public static boolean press(String text) {
		Dialog dialog = openDialog();
		if (dialog == null) {
			return false;
		}
		// Visible alert buttons are tried first, matched after trimming and ignoring case. Then
		// come clickable non-button texts in depth-first order; the first match is clicked and the
		// rest are ignored.
		for (Button button : buttons(dialog)) {
			if (button.getText().toString().trim().equalsIgnoreCase(text.trim())) {
				button.performClick();
				settle();
				return true;
			}
		}
		for (TextView view : texts(dialog.getWindow().getDecorView())) {
			if (view.hasOnClickListeners() && view.getText().toString().trim().equalsIgnoreCase(text.trim())) {
				view.performClick();
				settle();
				return true;
			}
		}
		return false;
	}

	/** An alert dialog's shown buttons: positive, negative, neutral. */
	static List<Button> buttons(Dialog dialog) {
		List<Button> found = new ArrayList<>();
		if (dialog instanceof AlertDialog) {
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
					DialogInterface.BUTTON_NEUTRAL}) {
				Button button = ((AlertDialog) dialog).getButton(which);
				// getButton may return null, and only visible buttons are kept, in positive,
				// negative, neutral order.
				if (button != null && button.getVisibility() == View.VISIBLE) {
					found.add(button);
				}
			}
		}
		return found;
	}

	/**
	 * Collects TextViews depth-first, each parent before its children. Buttons are left out
	 * because buttons() reports them; this also drops every Button subclass, such as CheckBox.
	 */
	static List<TextView> texts(View view) {
		List<TextView> found = new ArrayList<>();
		if (view instanceof TextView && !(view instanceof Button)) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	/** What the screen shows: scene, texts and pictures, banner, dialog, started intents. */
	public static String screen(MainActivity activity) {
		StringBuilder out = new StringBuilder();
		out.append("scene: ").append(activity.currentSceneName).append('\n');
		Scene scene = activity.mEngine.getScene();
		if (scene != null) {
			describe(scene, out);
		}
		// Only playing tracks are listed. A track at volume 0 is reported as muted.
		if (activity.musicPlayer != null) {
			for (org.andengine.audio.music.Music track : activity.musicPlayer.musics) {
				if (track != null && track.isPlaying()) {
					out.append("  [music ").append(track.getVolume() > 0 ? "playing " : "muted ")
							.append(track.getAssetPath()).append("]\n");
				}
			}
		}
		if (activity.adView != null && activity.adView.getVisibility() == View.VISIBLE) {
			out.append("  [banner ad]\n");
		}
		if (activity.bannerView != null && activity.bannerView.getVisibility() == View.VISIBLE) {
			out.append("  [video-network banner ad]\n");
		}
		Dialog dialog = openDialog();
		if (dialog != null) {
			out.append("dialog:\n");
			// Title and message come from the shadow, since AlertDialog has no public getter for
			// them. The tree walk below may print the same strings again as texts.
			if (dialog instanceof AlertDialog) {
				CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
				CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
				if (title != null && title.length() > 0) {
					out.append("  title: ").append(title).append('\n');
				}
				if (message != null && message.length() > 0) {
					out.append("  message: ").append(message).append('\n');
				}
			}
			for (TextView view : texts(dialog.getWindow().getDecorView())) {
				// Only shown, non-empty texts are printed. One with a click listener is labelled a
				// link, because those are the texts press can click.
				if (view.isShown() && view.getText().length() > 0) {
					out.append(view.hasOnClickListeners() ? "  link: " : "  text: ")
							.append(view.getText().toString().trim()).append('\n');
				}
			}
			for (Button button : buttons(dialog)) {
				if (button.getText().length() > 0) {
					out.append("  button: ").append(button.getText()).append('\n');
				}
			}
		}
		// getNextStartedActivity removes each intent it returns, so every started intent is
		// printed once, by the first screen call after it starts.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			out.append("intent: ").append(intent.getAction());
			if (intent.getData() != null) {
				out.append(' ').append(intent.getData());
			}
			// A wrapping intent such as a chooser also shows its inner intent's action and
			// EXTRA_TEXT.
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			if (inner != null) {
				out.append(" (").append(inner.getAction()).append(' ').append(inner.getStringExtra(Intent.EXTRA_TEXT))
						.append(')');
			}
			out.append('\n');
		}
		// Only entries added to each list since the last call are printed. Example: a list that
		// grew from 2 to 3 entries prints only its third. A list that shrank below the stored
		// count prints nothing, because min clamps the start, and its count drops to the new size.
		for (List<String> shown : java.util.Arrays.asList(com.google.android.gms.ads.MobileAds.shownAds,
				com.unity3d.ads.UnityAds.shownPlacements, app.web.BannerAdView.shownAds)) {
			int seen = SHOWN_ADS.getOrDefault(shown, 0);
			for (String ad : shown.subList(Math.min(seen, shown.size()), shown.size())) {
				out.append("ad shown: ").append(ad).append('\n');
			}
			SHOWN_ADS.put(shown, shown.size());
		}
		if (activity.isFinishing()) {
			out.append("app finished\n");
		}
		return out.toString();
	}

	/**
	 * Walks the tree depth-first. An invisible child is skipped together with all its children,
	 * but off-screen children are still descended into. A child counts as on screen when its
	 * centre (its origin if it is not rectangular) lies within 100 units beyond the camera: x in
	 * (-100, 580) and y in (-100, 900).
	 */
	static void describe(IEntity entity, StringBuilder out) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			if (!child.isVisible()) {
				continue;
			}
			// p is the child's local origin in scene coordinates. c is its centre for rectangular
			// shapes and equals p otherwise.
			float[] p = child.convertLocalToSceneCoordinates(0, 0);
			float[] c = child instanceof RectangularShape
					? child.convertLocalToSceneCoordinates(((RectangularShape) child).getWidth() / 2,
							((RectangularShape) child).getHeight() / 2)
					: p;
			boolean onScreen = c[0] > -100 && c[0] < MainActivity.cameraWidth + 100 && c[1] > -100
					&& c[1] < MainActivity.cameraHeight + 100;
			if (child.getAlpha() <= 0.01f) {
				// A see-through entity is not drawn, but its children are.
			} else if (onScreen && child instanceof Text) {
				String text = ((Text) child).getText().toString();
				// A Text whose string equals its parent Text's string is skipped, so a text
				// layered on a copy of itself is listed once.
				if (!text.isEmpty() && !(entity instanceof Text && text.equals(((Text) entity).getText().toString()))) {
					out.append(String.format(Locale.ROOT, "  text \"%s\" at %.0f,%.0f%n", text, p[0], p[1]));
				}
			} else if (onScreen && child instanceof Sprite) {
				Sprite sprite = (Sprite) child;
				String name = picture(sprite.getTextureRegion());
				// The current tile index is appended, for example #1 for the second tile.
				if (child instanceof AnimatedSprite) {
					name += "#" + ((AnimatedSprite) child).getCurrentTileIndex();
				}
				// A turned picture's corner says little: it is given by its centre.
				out.append(String.format(Locale.ROOT, "  picture %s %s %.0f,%.0f size %.0fx%.0f", name,
						turned(child) ? "centred at" : "at", turned(child) ? c[0] : p[0], turned(child) ? c[1] : p[1],
						sprite.getWidthScaled(), sprite.getHeightScaled()));
				org.andengine.util.color.Color tint = sprite.getColor();
				// Pure white prints no tint. Example: red 1, green 0.5, blue 0 gives #ff8000,
				// since Math.round(127.5) is 128.
				if (tint.getRed() < 1 || tint.getGreen() < 1 || tint.getBlue() < 1) {
					out.append(String.format(Locale.ROOT, " tinted #%02x%02x%02x", Math.round(tint.getRed() * 255),
							Math.round(tint.getGreen() * 255), Math.round(tint.getBlue() * 255)));
				}
				out.append('\n');
			}
			describe(child, out);
		}
	}

	/**
	 * True when the entity or any ancestor has a non-zero rotation. The walk ends at the null
	 * parent above the root.
	 */
	static boolean turned(IEntity entity) {
		return entity != null && (entity.getRotation() != 0 || turned(entity.getParent()));
	}

	/**
	 * Counts are keyed by identity, which keeps lists with equal contents apart and avoids hashing
	 * lists whose contents keep changing.
	 */
	static final Map<List<String>, Integer> SHOWN_ADS = new java.util.IdentityHashMap<>();
	/**
	 * "?" results are cached too, so each texture's bytes are read and hashed at most once per
	 * run.
	 */
	static final Map<ITexture, String> PICTURES = new HashMap<>();
	/**
	 * Maps the SHA-1 hex of each PNG asset to its path. It is built on first use by assets() and
	 * stays null until then.
	 */
	static Map<String, String> assetsByDigest;

	/** The asset a picture was loaded from, found by its bytes. */
	static String picture(ITextureRegion region) {
		if (region == null) {
			return "?";
		}
		// A region that keeps its asset path needs no hashing.
		if (region instanceof BaseTextureRegion && ((BaseTextureRegion) region).getAssetPath() != null) {
			return ((BaseTextureRegion) region).getAssetPath();
		}
		ITexture texture = region.getTexture();
		// Only bitmap textures have an opener whose bytes can be read again; any other texture
		// kind is named "?".
		if (!(texture instanceof BitmapTexture)) {
			return "?";
		}
		return PICTURES.computeIfAbsent(texture, t -> {
			try (InputStream in = ((BitmapTexture) t).getInputStreamOpener().open()) {
				// A texture that matches no PNG asset, or whose stream or asset listing throws, is
				// named "?".
				return assets().getOrDefault(digest(in), "?");
			} catch (IOException e) {
				return "?";
			}
		});
	}

	static Map<String, String> assets() throws IOException {
		if (assetsByDigest == null) {
			assetsByDigest = new HashMap<>();
			android.content.res.AssetManager manager = org.robolectric.RuntimeEnvironment.getApplication().getAssets();
			List<String> paths = new ArrayList<>();
			// The listing starts at the assets root, which is given as the empty path.
			list(manager, "", paths);
			for (String path : paths) {
				try (InputStream in = manager.open(path)) {
					// Files with identical bytes share a digest, and the one listed later
					// overwrites the earlier path.
					assetsByDigest.put(digest(in), path);
				}
			}
		}
		return assetsByDigest;
	}

	/**
	 * Names with no dot are treated as directories and visited; names ending in .png are kept;
	 * everything else is not visited. Example: root entry gfx holding star.png yields
	 * gfx/star.png. A null listing counts as empty.
	 */
	static void list(android.content.res.AssetManager manager, String dir, List<String> paths) throws IOException {
		String[] names = manager.list(dir);
		for (String name : names == null ? new String[0] : names) {
			String path = dir.isEmpty() ? name : dir + "/" + name;
			if (name.endsWith(".png")) {
				paths.add(path);
			} else if (!name.contains(".")) {
				list(manager, path, paths);
			}
		}
	}

	/**
	 * Reads the stream to its end in 8 KB chunks and returns the SHA-1 as 40 lowercase hex digits.
	 * It does not close the stream; both callers close it with try-with-resources.
	 */
	static String digest(InputStream in) throws IOException {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				md.update(buffer, 0, n);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : md.digest()) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			// A missing SHA-1 provider surfaces as an IOException, which picture turns into "?".
			throw new IOException(e);
		}
	}
}
