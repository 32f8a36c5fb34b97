/*
 * Builds and lays out the whole mini-game screen. It loads the arrow, replay and award textures,
 * an 80-pixel font, a 4×4 tiled bubble sheet and five pop sounds. From them it builds two tilted
 * side tiles, a turn arrow, back and replay buttons, the game board, text labels and an award
 * banner. All loading sits in one outer try, so a failure is logged and construction carries on
 * with whatever fields were already set. The constructor starts a board game at level 1 and ends
 * with restart, which moves the award banner and replay button out of the visible area.
 */
package dorvelio;

import com.privanex.illusion.MainActivity;
import com.privanex.illusion.R;

import java.io.IOException;

import util.ColorParser;
import app.rating.FontHelper;
import app.rating.TextLabel;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseQuadOut;

public final class DorveLioScene extends Scene {
	
	// ===========================================================
	// Fields
	// ===========================================================
	int screenWidth = 480;
	/**
	 * Fixed 480 × 800 layout size; positions below are worked from these, e.g. the right tile at
	 * 480 − 72 = 408.
	 */
	int screenHeight = 800;
	
	EaseCubicIn easeIn = EaseCubicIn.getInstance(); 
	EaseBackOut easeBack = EaseBackOut.getInstance(); 
	EaseCubicOut easeOut = EaseCubicOut.getInstance();
	
	/**
	 * Same shrink and grow timings as AnimatedBubble uses.
	 */
	float shrinkDuration = 0.3f, growDuration = 0.5f; 
	
	int level = 0;
	/**
	 * The banner is awardSize wide and half as tall, so 200 × 100, centred horizontally at x = 240
	 * − 100 = 140.
	 */
	float awardSize = 200;
	float awardStartY = -20;
	EaseQuadOut easeQuadOut = EaseQuadOut.getInstance();
	
	MainActivity activity;
	public BitmapTexture arrowTexture, replayTexture, awardTexture;
	public TextureRegion arrowRegion, replayRegion, awardRegion;
	
	public Font font;
	public BuildableBitmapTextureAtlas bubbleAtlas;
	public TiledTextureRegion bubbleTiles;
	
	public Sound bubblePopSound1, bubblePopSound2, bubblePopSound3, bubblePopSound4, bubblePopSound5; 
	
	public DorveLioScene sceneRef;
	
	Tile rightBubble, leftBubble;
	SidePanel turnArrow;
	TextLabel titleLabel;
	Sprite backButton, replayButton, awardSprite;
	GameBoard board;
	TextLabel scoreLabel, countLabel, winsOneLabel, winsTwoLabel, hintLabel, awardTitle, bonusLabel;
	Sprite coinIcon;
	
	/**
	 * Created once and removed from the banner by restart.
	 */
	MoveModifier awardMover;
	
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public DorveLioScene(MainActivity activity) {
		super();
		this.activity = activity;
		
		float red = ColorParser.fromHex("ff");
		float green = ColorParser.fromHex("ff");
		float blue = ColorParser.fromHex("ff");
		
		this.setBackground(new Background(red, green, blue));
		
		try{
		
		// Each texture is loaded before a region spanning the whole texture is extracted, and the
		// sprites below use those regions.
		this.arrowTexture = new BitmapTexture(this.activity.getTextureManager(), new ArrowImageSource(this));
		this.replayTexture = new BitmapTexture(this.activity.getTextureManager(), new ReplayImageSource(this));
		this.awardTexture = new BitmapTexture(this.activity.getTextureManager(), new AwardImageSource(this));
		arrowTexture.load();
		replayTexture.load();
		awardTexture.load();
		arrowRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
		replayRegion = TextureRegionFactory.extractFromTexture(replayTexture);
		awardRegion = TextureRegionFactory.extractFromTexture(awardTexture);
		
		// Font size 80 with antialiasing; colour −1 is the int 0xFFFFFFFF, opaque white.
		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.font = FontFactory.createFromAsset(this.activity.getFontManager(), fontTexture, this.activity.getAssets(), "gfx/IMPACT.TTF", 80, true, -1);
		font.load();
		
		this.bubbleAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(bubbleAtlas, this.activity.getAssets(), "MiniGameBubbles/animatedsquare.png");
		try {
			// BlackPawn builder arguments are atlas border spacing 0, spacing between sources 1
			// and padding 0.
			bubbleAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			bubbleAtlas.load();
			// 4 columns × 4 rows give 16 tiles, indices 0 to 15.
			bubbleTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bubbleAtlas, this.activity.getAssets(), "MiniGameBubbles/animatedsquare.png", 4, 4);
		} 
		catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// If building fails, bubbleTiles is never assigned and stays null.
			Debug.e(e);
		}
		try {
			// Sounds are assigned in order, so if one asset fails it and every later sound stay
			// null.
			this.bubblePopSound1 = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity.getApplicationContext(), "MiniGameBubbles/bubble1.ogg");
			this.bubblePopSound2 = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity.getApplicationContext(), "MiniGameBubbles/bubble2.ogg");
			this.bubblePopSound3 = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity.getApplicationContext(), "MiniGameBubbles/bubble3.ogg");
			this.bubblePopSound4 = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity.getApplicationContext(), "MiniGameBubbles/bubble6.ogg");
			this.bubblePopSound5 = SoundFactory.createSoundFromAsset(this.activity.getSoundManager(), this.activity.getApplicationContext(), "MiniGameBubbles/bubble8.ogg");
		} 
		catch (final IOException e) {
			e.printStackTrace();
		}
		
		} catch (final Exception e) {
			Debug.e(e);
		}
		
		this.sceneRef = this;
		
		// Rotation and skew turn about the tile's middle. Skew 30 and rotation 30 match the board
		// below. The scale ratio 0.665925 / 0.57525 ≈ 1.1576 equals the board's 0.58055 / 0.5015,
		// so the tiles share the board's tilt and squash.
		this.leftBubble = new Tile(this, 12,
				 screenWidth/8.0f, 
				 screenWidth/8.0f, 
				 bubbleTiles, this.activity.getVertexBufferObjectManager());
		// Left shows tile 1 and right tile 2, the same two indices GrowModifier uses for states 1
		// and 2.
		leftBubble.setCurrentTileIndex(1);
		leftBubble.setRotationCenter(
				leftBubble.getWidth()/2.0f, 
				leftBubble.getHeight()/2.0f);
		leftBubble.setSkewCenter(
				leftBubble.getWidth()/2.0f, 
				leftBubble.getHeight()/2.0f);
		leftBubble.setScaleCenter(
				leftBubble.getWidth()/2.0f, 
				leftBubble.getWidth()/2.0f);
		leftBubble.setSkewX(30.0f);
		leftBubble.setScale(0.66592497f, 0.57524997f);
		leftBubble.setRotation(30f);
		this.attachChild(leftBubble);
		// A z-index only changes draw order once sortChildren runs, which happens after every
		// child is attached.
		leftBubble.setZIndex(10);
		
		// Mirror of the left tile placed at x = 480 − 72 = 408.
		this.rightBubble = new Tile(this,
				 screenWidth - 72, 
				 screenWidth/8.0f, 
				 screenWidth/8.0f, 
				 bubbleTiles, this.activity.getVertexBufferObjectManager());
		rightBubble.setCurrentTileIndex(2);
		rightBubble.setRotationCenter(
				rightBubble.getWidth()/2.0f, 
				rightBubble.getHeight()/2.0f);
		rightBubble.setSkewCenter(
				rightBubble.getWidth()/2.0f, 
				rightBubble.getHeight()/2.0f);
		rightBubble.setScaleCenter(
				rightBubble.getWidth()/2.0f, 
				rightBubble.getWidth()/2.0f);
		rightBubble.setSkewX(30.0f);
		rightBubble.setScale(0.66592497f, 0.57524997f);
		rightBubble.setRotation(30f);
		this.attachChild(rightBubble);
		rightBubble.setZIndex(10);
		
		this.turnArrow = new SidePanel(this, arrowRegion, this.activity.getVertexBufferObjectManager());
		this.attachChild(turnArrow);
		// A rotation of 180 flips the arrow to point the other way, and the colour darkens it to
		// 20 % grey.
		turnArrow.setRotation(180);
		turnArrow.setColor(0.2f, 0.2f, 0.2f);
		
		// Placed at x = 480 × 3/4 = 360, y = 800 − 100 = 700.
		titleLabel = new TextLabel(
				 this.screenWidth*3/4.0f, 
				 this.screenHeight - 100.0f, 
				 this.font, "",
				 FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		titleLabel.layout();
		titleLabel.setScale(0.8f);
		
		this.backButton = new ActionButtonSprite(this,
				  this.screenHeight - 60.0f, 
				 this.activity.closeButtonRegion, 
				 this.activity.getVertexBufferObjectManager());
		this.attachChild(backButton);
		// Attaching only draws the sprite; registering it as a touch area is what lets touches
		// reach it.
		this.registerTouchArea(backButton);

		// Starts at x = 410, y = 740, but is moved at once to x = 6000, far outside the 480-wide
		// area. It stays registered for touch; restart moves it back there.
		this.replayButton = new RestartButtonSprite(this,
				  this.screenWidth - 70.0f, 
				  this.screenHeight - 60.0f, 
				 this.replayRegion, 
				 this.activity.getVertexBufferObjectManager());
		this.registerTouchArea(replayButton);
		attachChild(replayButton);
		replayButton.setZIndex(11);
		replayButton.setX(6000);
		
		board = new GameBoard(
				this.bubbleAtlas,
				 this.activity.getVertexBufferObjectManager(),
				 this);

		// x = 480 − 480 = 0, so the board sits at the left edge, 180 units in.
		board.setPosition(this.screenWidth - 480.0f, 180);
		this.attachChild(board);
		board.setScaleCenter(this.screenHeight/2.0f, this.screenHeight/2.0f);
		board.setRotationCenter(this.screenWidth/2.0f, this.screenWidth/2.0f);
		// Rotation, skew and the final scale centre all sit at (240, 240), half the screen width.
		board.setSkewCenter(this.screenWidth/2.0f, this.screenWidth/2.0f);
		board.setScaleCenter(this.screenWidth/2.0f, this.screenWidth/2.0f);
		board.setSkewX(30.0f);
		// The uneven scale and the 30° skew and rotation give the board its tilted perspective;
		// the side tiles copy this ratio.
		board.setScale(0.58055f, 0.5015f);
		board.setRotation(30f);
		
		this.scoreLabel = new MarkOneText(this, this.font, 
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		this.attachChild(scoreLabel);
		scoreLabel.setScale(0.5f);
		scoreLabel.setColor(0.2f, 0.2f, 0.2f);
		
		// Right-aligned at x = 480 − 80 − 8 = 392, the same half scale and grey as the score
		// label.
		this.countLabel = new MarkOneOffsetText(this, 
				 this.screenWidth - 80 - 8, 
				this.font, 
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		this.attachChild(countLabel);
		countLabel.setScale(0.5f);
		countLabel.setColor(0.2f, 0.2f, 0.2f);
		
		this.winsOneLabel = new MarkZeroText(this, 
				this.font, 
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		winsOneLabel.setScale(0.8f);
		
		// Placed at x = 480 − 35 = 445.
		this.winsTwoLabel = new MarkOneOffsetText(this, 
				 screenWidth - 35, 
				this.font, 
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		winsTwoLabel.setScale(0.8f);
		
		this.hintLabel = new MarkZeroText(this, 
				this.font, 
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());

		// Applies the z-indices set so far: 10 for the side tiles, 11 for the replay button.
		this.sortChildren();
		
		// The board game starts before the labels show the starting values, level 1.
		board.newGame();
		level = 1;
		this.scoreLabel.applyText(0, Integer.toString(1));
		this.countLabel.applyText(2, Integer.toString(level));
		
		awardSprite = new Sprite(screenWidth/2.0f - awardSize/2.0f, awardStartY, awardSize, awardSize/2.0f, this.awardRegion, this.activity.getVertexBufferObjectManager());
		this.attachChild(awardSprite);
		// Z 100 draws the banner above every other child, and the second sort is needed because it
		// is attached after the first one.
		awardSprite.setZIndex(100);
		this.sortChildren();
		
		// Children of the banner use coordinates relative to it, so x = 200 / 2 = 100 is its
		// horizontal middle.
		this.awardTitle = new TextLabel(
				awardSprite.getWidth()/2.0f, 
				-20.0f, 
				this.activity.mainFont,
				"AWARD",
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		this.awardTitle.applyText(1, "AWARD");
		awardTitle.setColor(ColorParser.fromHex("00"), ColorParser.fromHex("00"), ColorParser.fromHex("00"));
		awardSprite.attachChild(awardTitle);
		awardTitle.setZIndex(11);
		awardTitle.setScale(0.35f);
		
		// 30 × 30 coin at x = 100 + 5 = 105 inside the banner, with the bonus text just left of it
		// at x = 95.
		coinIcon = new Sprite(awardSprite.getWidth()/2.0f + 5.0f, 60, 30, 30, this.activity.coinIconRegion, this.activity.getVertexBufferObjectManager());
		awardSprite.attachChild(coinIcon);
		
		bonusLabel = new TextLabel(
				awardSprite.getWidth()/2.0f - 5.0f, 
				55, 
				this.activity.mainFont,
				"+10",
				FontHelper.getTextLength(this.activity, R.string.font_game_info),
				 this.activity.getVertexBufferObjectManager());
		bonusLabel.setScale(0.35f);
		bonusLabel.applyText(2, "+20");
		bonusLabel.setColor(ColorParser.fromHex("00"), ColorParser.fromHex("00"), ColorParser.fromHex("00"));
		awardSprite.attachChild(bonusLabel);
		bonusLabel.setZIndex(11);
		
		// One-second quad ease-out move with all coordinates 1.
		awardMover = new MoveModifier(1, 1, 1, 1, 1, easeQuadOut);
		
		// Parks the banner and replay button, then sorts once more so every z-index is in effect.
		this.restart();
		this.sortChildren();		
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	@Override
	public final void restart(){
		// Removing the mover first stops a banner move still running, so it cannot pull the banner
		// back after it is placed. The new y is −20 − 200 = −220, outside the 0–800 height.
		this.awardSprite.unregisterEntityModifier(awardMover);
		this.awardSprite.setY(awardStartY - 200);
		// x = 6000 puts the button far past the 480 width, out of view and out of reach of
		// touches.
		this.replayButton.setX(6000);
	}
}
