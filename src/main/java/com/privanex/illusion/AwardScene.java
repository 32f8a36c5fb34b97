/*
 * Builds an award screen scene. The constructor loads four bitmap textures through asset openers
 * and places a close button and a next button. It adds a panel that carries a title label, a coin
 * icon and a bonus label, then attaches a TileBoardSprite that takes touches and is reset at once.
 * GradientStreamOpener reads this scene's activity field while opening its asset, so the field
 * assignments must come before the textures are built. restart moves the panel and the next button
 * out of view and passes the reset on to the board.
 */
package com.privanex.illusion;

import util.ColorParser;
import java.io.IOException;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceIn;

import app.rating.FontHelper;
import app.rating.TextLabel;

public final class AwardScene extends Scene {
    /**
     * activity and mainActivity hold the same MainActivity reference; GradientStreamOpener.open
     * reaches the asset manager through activity.
     */
    final MainActivity activity;
    final MainActivity mainActivity;

    BitmapTexture backgroundTexture;
    BitmapTexture gradientTexture;
    BitmapTexture awardTexture;
    BitmapTexture coinTexture;

    public TextureRegion backgroundRegion;
    public TextureRegion gradientRegion;
    public TextureRegion awardRegion;
    public TextureRegion coinRegion;
    /**
     * Set to 200 in the constructor; the panel uses it as its width and half of it, 100, as its
     * height.
     */
    float spriteSize;
    Sprite nextButton;
    Sprite awardPanel;
    TextLabel titleText;
    Sprite coinIcon;
    TextLabel bonusText;
    /**
     * Resting y of the panel, -20; restart parks the panel 200 units above this, at -220.
     */
    float baseY;
    MoveModifier moveModifier;
    Sprite closeButton;
    float speed;
    int level;
    AwardScene self;
    final Color colorA;
    final Color colorB;
    final Color colorC;
    boolean locked;
    int counter;
    long startTime;
    EaseBounceIn bounceEase;
    TileBoardSprite awardContent;

    public AwardScene(MainActivity activity, int level) {
        super();
        this.spriteSize = 200;
        this.baseY = -20;
        // Assigned before any BitmapTexture is built, because GradientStreamOpener.open casts its
        // owner to AwardScene and reads this field.
        this.activity = activity;
        this.mainActivity = activity;
        // An IOException is logged through Debug.e, and any other exception is caught without
        // logging; in both cases construction goes on, and any region not reached stays null.
        try {
            this.backgroundTexture = new BitmapTexture(activity.gameActivity.getTextureManager(), new SceneAssetOpener(this, 2));
            this.gradientTexture = new BitmapTexture(activity.gameActivity.getTextureManager(), new GradientStreamOpener(this));
            this.awardTexture = new BitmapTexture(activity.gameActivity.getTextureManager(), new MultiAssetOpener(this, 2));
            this.coinTexture = new BitmapTexture(activity.gameActivity.getTextureManager(), new MenuImageOpener(this, 2));
            // The four textures are loaded only after all four are built, and regions are
            // extracted only after loading.
            this.backgroundTexture.load();
            this.gradientTexture.load();
            this.awardTexture.load();
            this.coinTexture.load();
            this.backgroundRegion = TextureRegionFactory.extractFromTexture(this.backgroundTexture);
            this.gradientRegion = TextureRegionFactory.extractFromTexture(this.gradientTexture);
            this.awardRegion = TextureRegionFactory.extractFromTexture(this.awardTexture);
            this.coinRegion = TextureRegionFactory.extractFromTexture(this.coinTexture);
        } catch (IOException e) {
            Debug.e(e);
        } catch (Exception e) {
        }
        self = this;
        // The button gets one coordinate of 740 (800 - 60) and is registered as a touch area so
        // that it receives touches.
        this.closeButton = new MiniGameButton(this, 800 - 60,
                activity.closeButtonRegion, activity.vertexBufferObjectManager);
        this.attachChild(this.closeButton);
        this.registerTouchArea(this.closeButton);
        // Placed at (410, 740), from 480 - 70 and 800 - 60, and drawn with awardRegion.
        this.nextButton = new RestartButton(this, 480 - 70,
                800 - 60,
                this.awardRegion, activity.vertexBufferObjectManager);
        this.registerTouchArea(this.nextButton);
        this.attachChild(this.nextButton);
        // A z index takes effect only when sortChildren runs, which happens a few lines below.
        this.nextButton.setZIndex(11);
        float halfSize = this.spriteSize / 2;
        // With halfSize 100, x = 240 - 100 = 140, so the 200-by-100 panel is centred in the
        // 480-unit width; it is drawn with coinRegion and z index 100.
        this.awardPanel = new Sprite((480 / 2) - halfSize, this.baseY, this.spriteSize, halfSize, this.coinRegion, activity.vertexBufferObjectManager);
        this.attachChild(this.awardPanel);
        this.awardPanel.setZIndex(100);
        this.sortChildren();
        // Add and organize text labels within the award sprite
        this.titleText = new TextLabel(this.awardPanel.getWidth() / 2, -20, activity.mainFont, "AWARD", FontHelper.getTextLength(activity.gameActivity, R.string.label_char_count),
                activity.vertexBufferObjectManager);
        // The label is built with "AWARD" and then set again through applyText with a tag of 1.
        this.titleText.applyText(1, "AWARD");
        this.titleText.setColor(ColorParser.fromHex("00"), ColorParser.fromHex("00"), ColorParser.fromHex("00"));
        this.awardPanel.attachChild(this.titleText);
        this.titleText.setZIndex(11);
        this.titleText.setScale(0.35f);
        // Position and set up the coin icon
        this.coinIcon = new Sprite(this.awardPanel.getWidth() / 2 + 5, 60, 30, 30, activity.coinIconRegion, activity.vertexBufferObjectManager);
        this.awardPanel.attachChild(this.coinIcon);
        this.bonusText = new TextLabel(this.awardPanel.getWidth() / 2 - 5, 55, activity.mainFont, "+10",
                FontHelper.getTextLength(activity.gameActivity, R.string.label_char_count), activity.vertexBufferObjectManager
        );
        this.bonusText.setScale(0.35f);
        // Built with "+10" and then given "+20" through applyText with tag 2.
        this.bonusText.applyText(2, "+20");
        this.bonusText.setColor(ColorParser.fromHex("00"), ColorParser.fromHex("00"), ColorParser.fromHex("00"));
        this.awardPanel.attachChild(this.bonusText);
        this.bonusText.setZIndex(11);
        // Every value is 1 and the ease is activity.easeQuadOut; restart unregisters this same
        // instance from the panel.
        this.moveModifier = new MoveModifier(1, 1, 1, 1, 1, activity.easeQuadOut);
        this.speed = 20;
        this.level = 0;
        this.setBackground(new Background(Color.WHITE));
        this.bounceEase = EaseBounceIn.getInstance();
        this.colorA = new Color(ColorParser.fromHex("ff"), ColorParser.fromHex("39"), ColorParser.fromHex("63"));
        this.colorB = new Color(ColorParser.fromHex("8e"), ColorParser.fromHex("f4"), ColorParser.fromHex("34"));
        this.colorC = new Color(ColorParser.fromHex("4f"), ColorParser.fromHex("81"), ColorParser.fromHex("ff"));
        this.locked = false;
        this.counter = 0;
        this.startTime = 0;
        this.level = level;
        // Created after every other field is set, because it is given the finished scene; it is
        // attached, registered for touch and reset, and then sortChildren runs again so its z
        // index counts.
        awardContent = new TileBoardSprite(this);
        this.attachChild(awardContent);
        this.registerTouchArea(awardContent);
        awardContent.resetBoard();
        this.sortChildren();
    }

    @Override
    public final void restart() {
        // Unregistering first keeps a running move from pulling the panel back after setY moves
        // it.
        this.awardPanel.unregisterEntityModifier(this.moveModifier);
        // At y -220 the 100-unit-high panel ends at -120, wholly above the top edge.
        this.awardPanel.setY(this.baseY - 200);
        // An x of 6000 is far past the 480-unit width, so the button can't be seen.
        this.nextButton.setX(6000);
        awardContent.restart();
    }

}
