/*
 * Builds a rating overlay inside an AndEngine scene. It has a dark backdrop and a panel holding a
 * two-line question, five star sprites with pulse modifiers and a yes button. Review and email
 * prompts on the panel start hidden. The constructor loads five bitmap textures and extracts their
 * regions, then creates and layers every child. It registers touch areas with the supplied scene
 * and re-sorts the scene so the overlay draws on top. close() unregisters those touch areas, then
 * hides, shrinks and detaches the overlay. Several helper sprites and texture openers are handed
 * this instance when they are built.
 */
package app.rating;

import android.opengl.GLES20;

import com.privanex.illusion.MainActivity;
import com.privanex.illusion.R;

import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;

import util.ColorParser;

public final class RatingScene extends Entity {

	/**
	 * Order matters here. Textures load before any sprite takes a region, and the highlight exists
	 * before the stars copy its y. Z indexes are set before the sortChildren calls at the end.
	 */
	public RatingScene(MainActivity activity, Font font, TextureRegion region, Scene scene,
			int minRatingForReview, RatingListener listener) {
		this.activity = activity;
		packageName = activity.getPackageName();
		this.scene = scene;
		this.font = font;
		vertexBufferManager = activity.getVertexBufferObjectManager();
		this.listener = listener;
		this.minRatingForReview = minRatingForReview;

		// Replaces the 800 and 480 field defaults with the live camera size, which then sizes the
		// backdrop and centres the panel.
		cameraWidth = (int) activity.getEngine().getCamera().getWidth();
		cameraHeight = (int) activity.getEngine().getCamera().getHeight();

		// Five colours built from hex channel strings through ColorParser; they are stored in
		// fields and applied to no sprite in this constructor.
		redColor = new Color(ColorParser.fromHex("df"), ColorParser.fromHex("50"),
				ColorParser.fromHex("37"));
		orangeColor = new Color(ColorParser.fromHex("ff"), ColorParser.fromHex("9c"),
				ColorParser.fromHex("00"));
		yellowColor = new Color(ColorParser.fromHex("ff"), ColorParser.fromHex("f0"),
				ColorParser.fromHex("00"));
		limeColor = new Color(ColorParser.fromHex("c6"), ColorParser.fromHex("ff"),
				ColorParser.fromHex("00"));
		greenColor = new Color(ColorParser.fromHex("4f"), ColorParser.fromHex("df"),
				ColorParser.fromHex("37"));

		// Any failure while creating or loading a texture is logged with Debug.e and construction
		// carries on. A region not yet assigned stays null and is still handed to the sprites
		// below.
		try {
			ITexture spareTexture = new BitmapTexture(this.activity.getTextureManager(),
					new SpareTextureOpener(this));
			ITexture buttonTexture = new BitmapTexture(this.activity.getTextureManager(),
					new ButtonTextureOpener(this));
			ITexture iconTexture = new BitmapTexture(this.activity.getTextureManager(),
					new IconTextureOpener(this));
			ITexture panelTexture = new BitmapTexture(this.activity.getTextureManager(),
					new PanelTextureOpener(this));
			ITexture starTexture = new BitmapTexture(this.activity.getTextureManager(),
					new StarTextureOpener(this));
			spareTexture.load();
			buttonTexture.load();
			iconTexture.load();
			panelTexture.load();
			starTexture.load();

			// the region of the first texture is extracted but not kept
			TextureRegionFactory.extractFromTexture(spareTexture);
			buttonRegion = TextureRegionFactory.extractFromTexture(buttonTexture);
			iconRegion = TextureRegionFactory.extractFromTexture(iconTexture);
			panelRegion = TextureRegionFactory.extractFromTexture(panelTexture);
			starRegion = TextureRegionFactory.extractFromTexture(starTexture);
		} catch (IOException e) {
			Debug.e(e);
		} catch (Exception e) {
			Debug.e(e);
		}

		// The backdrop spans the camera size and sits at z 20 under the panel, as a touch area.
		// Scaling it by 2 about its centre makes it twice the camera size on each axis.
		backdrop = new BackdropSprite(this, cameraWidth, cameraHeight, region, vertexBufferManager);
		attachChild(backdrop);
		backdrop.setZIndex(20);
		scene.registerTouchArea(backdrop);
		backdrop.setColor(0.0f, 0.0f, 0.0f);
		backdrop.setScaleCenter(backdrop.getWidth() * 0.5f,
				backdrop.getHeight() * 0.5f);
		backdrop.setScale(2.0f);
		backdrop.registerEntityModifier(new BackdropModifier(this));

		// Touches now reach the front-most registered area first, so the highlight and buttons
		// above the backdrop are tried before it.
		scene.setOnAreaTouchTraversalFrontToBack();

		// Centres a 460 by 270.38 panel; on the game's 480 by 800 camera it sits at x 10 and
		// y about 264.8.
		panel = new Sprite(cameraWidth * 0.5f - 230.0f, cameraHeight * 0.5f
				- 135.19249f, 460.0f, 270.38498f, panelRegion, vertexBufferManager);
		attachChild(panel);
		panel.setZIndex(21);
		panel.setVisible(false);

		// Question lines are centred on the panel's horizontal mid-point at y -10 and 65, scaled
		// to 0.45, and given the same value on all three colour channels.
		questionLine1 = new TextLabel(panel.getWidth() * 0.5f, -10.0f, font,
				"How much do you", FontHelper.getTextLength(activity, R.string.font_game_info), vertexBufferManager);
		questionLine1.applyText(1, "How much do you");
		questionLine1.setScale(0.45f);
		questionLine1.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		// GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA give normal alpha blending for the text.
		questionLine1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(questionLine1);
		questionLine1.setZIndex(23);
		questionLine2 = new TextLabel(panel.getWidth() * 0.5f, 65.0f, font,
				"like this game?", FontHelper.getTextLength(activity, R.string.font_game_info), vertexBufferManager);
		questionLine2.applyText(1, "like this game?");
		questionLine2.setScale(0.45f);
		questionLine2.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		questionLine2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(questionLine2);
		questionLine2.setZIndex(23);

		// Built before the stars because each star copies highlight.getY(); it starts hidden at
		// half alpha.
		highlight = new HighlightSprite(this, region, vertexBufferManager);
		panel.attachChild(highlight);
		highlight.setZIndex(25);
		scene.registerTouchArea(highlight);
		highlight.setColor(1.0f, 1.0f, 0.0f);
		highlight.setAlpha(0.5f);
		highlight.setVisible(false);

		// Stars are 80 wide with a 10 gap after a 10 margin, so x = 90*i + 10. Thus i 0 sits at 10
		// and i 4 at 370, so the last star ends at 450, inside the 460-wide panel. A centred scale
		// point makes pulses grow in place.
		stars = new Sprite[5];
		for (int i = 0; i < 5; ++i) {
			stars[i] = new Sprite((80.f * i) + 10.f + (10.f * i), highlight.getY(),
					80.0f, 80.0f, starRegion, vertexBufferManager);
			panel.attachChild(stars[i]);
			stars[i].setZIndex(26);
			stars[i].setColor(1.0f, 1.0f, 1.0f);
			stars[i].setScaleCenter(stars[i].getWidth() * 0.5f,
					stars[i].getHeight() * 0.5f);
		}

		// One pulse per star. Slot 0 is a StarPulseModifier; the others scale both axes from 0.8
		// to 1.0 over 0.6 with back-out easing. The easing field initializer runs before this
		// body, so it is not null here.
		starPulses = new ScaleModifier[5];
		starPulses[0] = new StarPulseModifier(this, easing);
		starPulses[1] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		starPulses[2] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		starPulses[3] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		starPulses[4] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);

		// Of the three buttons, only this one is registered as a touch area in the constructor.
		yesButton = new YesButton(this, iconRegion, vertexBufferManager);
		yesButton.setZIndex(21);
		scene.registerTouchArea(yesButton);
		panel.attachChild(yesButton);

		// Review prompt reuses the question positions, starts hidden, and is narrowed to 0.4
		// horizontally against 0.45 vertically.
		reviewLine1 = new TextLabel(panel.getWidth() * 0.5f, -10.0f, font,
				"Would you like to write", FontHelper.getTextLength(activity, R.string.font_game_info),
				vertexBufferManager);
		reviewLine1.applyText(1, "Would you like to write");
		reviewLine1.setScale(0.45f);
		reviewLine1.setScaleX(0.4f);
		reviewLine1.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		reviewLine1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(reviewLine1);
		reviewLine1.setZIndex(23);
		reviewLine1.setVisible(false);
		reviewLine2 = new TextLabel(panel.getWidth() * 0.5f, 65.0f, font,
				"a review on Google Play?", FontHelper.getTextLength(activity, R.string.font_game_info),
				vertexBufferManager);
		reviewLine2.applyText(1, "a review on Google Play?");
		reviewLine2.setScale(0.45f);
		reviewLine2.setScaleX(0.4f);
		reviewLine2.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		reviewLine2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(reviewLine2);
		reviewLine2.setZIndex(23);
		reviewLine2.setVisible(false);

		noButton = new NoButton(this, buttonRegion, vertexBufferManager);
		noButton.setZIndex(21);
		panel.attachChild(noButton);
		noButton.setVisible(false);

		rateButton = new RateButton(this, iconRegion, vertexBufferManager);
		rateButton.setZIndex(21);
		panel.attachChild(rateButton);
		rateButton.setVisible(false);
		rateButton.setScaleCenter(rateButton.getWidth() * 0.5f,
				rateButton.getHeight() * 0.5f);
		rateButton.setScale(0.75f);

		emailLine1 = new TextLabel(panel.getWidth() * 0.5f, -10.0f, font,
				"You can write", FontHelper.getTextLength(activity, R.string.font_game_info), vertexBufferManager);
		emailLine1.applyText(1, "You can write");
		emailLine1.setScale(0.45f);
		emailLine1.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		emailLine1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(emailLine1);
		emailLine1.setZIndex(23);
		emailLine1.setVisible(false);
		emailLine2 = new TextLabel(panel.getWidth() * 0.5f, 65.0f, font,
				"to us by email:", FontHelper.getTextLength(activity, R.string.font_game_info), vertexBufferManager);
		emailLine2.applyText(1, "to us by email:");
		emailLine2.setScale(0.45f);
		emailLine2.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		emailLine2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(emailLine2);
		emailLine2.setZIndex(23);
		emailLine2.setVisible(false);
		emailAddress = new EmailLabel(this, panel.getWidth() * 0.5f, font, 
				FontHelper.getTextLength(activity, R.string.font_game_info), vertexBufferManager);
		emailAddress.applyText(1, "support@studio.example");
		emailAddress.setScale(0.45f);
		emailAddress.setColor(ColorParser.fromHex("33"), ColorParser.fromHex("33"),
				ColorParser.fromHex("33"));
		emailAddress.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(emailAddress);
		emailAddress.setZIndex(23);
		emailAddress.setVisible(false);

		// sortChildren orders only this entity's direct children, the backdrop and the panel; the
		// panel's own children keep their attach order. The overlay then takes z 50, and the scene
		// is re-sorted so it draws above lower-z scene children.
		sortChildren();
		setZIndex(50);
		scene.sortChildren();

		instance = this;
	}

	/**
	 * Unregisters all six touch-capable children, including the no button, rate button and email
	 * label, which the constructor does not register. It then hides the entity, zeroes its scale,
	 * detaches it and parks it at y 5E7, far outside the camera.
	 */
	public final void close() {
		scene.unregisterTouchArea(backdrop);
		scene.unregisterTouchArea(highlight);
		scene.unregisterTouchArea(yesButton);
		scene.unregisterTouchArea(noButton);
		scene.unregisterTouchArea(rateButton);
		scene.unregisterTouchArea(emailAddress);

		setVisible(false);
		setScale(0.0f);

		detachSelf();

		setY(5E7F);
	}

	/**
	 * Defaults only; the constructor overwrites both from the camera before they are read.
	 */
	private int cameraWidth = 800;
	private int cameraHeight = 480;

	EaseBackOut easing = EaseBackOut.getInstance();

	MainActivity activity;
	final String packageName;

	Scene scene;
	IFont font;

	VertexBufferObjectManager vertexBufferManager;
	RatingListener listener;

	/**
	 * starCount matches the five-element stars array. minRatingForReview defaults to 4, but the
	 * constructor always assigns the passed value.
	 */
	int starCount = 5;
	int minRatingForReview = 4;

	boolean finished = false;
	boolean answered = false;
	boolean enabled = true;

	Color redColor;
	Color orangeColor;
	Color yellowColor;
	Color limeColor;
	Color greenColor;

	private TextureRegion buttonRegion;
	private TextureRegion iconRegion;
	private TextureRegion panelRegion;
	private TextureRegion starRegion;

	Sprite backdrop;
	Sprite panel;
	TextLabel questionLine1;
	TextLabel questionLine2;
	Sprite highlight;
	Sprite[] stars;
	ScaleModifier[] starPulses;
	Sprite yesButton;
	TextLabel reviewLine1;
	TextLabel reviewLine2;
	Sprite noButton;
	Sprite rateButton;
	TextLabel emailLine1;
	TextLabel emailLine2;
	TextLabel emailAddress;

	RatingScene instance;
}
