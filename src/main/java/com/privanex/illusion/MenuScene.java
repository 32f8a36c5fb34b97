/*
 * Builds the main menu scene in one constructor pass on a 480 by 800 layout: a rotating background
 * sprite, a title, play and options text buttons with scale pulses, a row of five 50-pixel icon
 * buttons plus a help sprite, a subtitle line and a bottom row of nine 48-pixel theme buttons.
 * Each interactive child is registered as a touch area, and the button classes receive this scene
 * so their handlers can reach it and the activity. Z indexes are set as children are added and
 * take effect through the final sortChildren call.
 */
package com.privanex.illusion;

import util.TextHelper;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class MenuScene extends Scene {
    /**
     * Side of the square background sprite; the 480 by 800 screen has a half-diagonal of about
     * 466, under the sprite's half-width of 512, so the screen stays covered at any rotation
     * angle.
     */
    float size = 1024f;
    /**
     * Seconds for one full background turn.
     */
    float rotationDuration = 10f;

    Sprite backgroundSprite;
    OutlinedText titleLabel;
    OutlinedText playButton;
    OutlinedText optionsButton;
    OutlinedText adLabel;
    ScaleModifier playPulseModifier;
    ScaleModifier idleModifier;
    ScaleModifier optionsPulseModifier;
    ScaleModifier hoverModifier;
    Sprite soundToggleButton;
    Sprite musicToggleButton;
    Sprite rateButton;
    Sprite shareButton;
    Sprite infoButton;
    Sprite helpLabel;
    OutlinedText subtitleLabel;

    Sprite themeButton1;
    Sprite themeButton2;
    Sprite themeButton3;
    Sprite themeButton4;
    Sprite themeButton5;
    Sprite themeButton6;
    Sprite themeButton7;
    Sprite themeButton8;
    Sprite themeButton9;
    final MainActivity activity;

    public MenuScene(MainActivity activity) {
        this.activity = activity;

        setBackground(new Background(1f, 1f, 1f));

        backgroundSprite = new Sprite(0f, 0f, activity.backgroundRegion, activity.vertexBufferObjectManager);
        backgroundSprite.setSize(size, size);
        // Centres the sprite on the layout: x = -(1024 - 480) / 2 = -272 and y = -(1024 - 800) / 2
        // = -112, which puts its centre at (240, 400).
        backgroundSprite.setPosition(0 - (size - 480f) / 2f, 0 - (size - 800f) / 2f);
        // Pivots on the sprite's own centre, which the line above placed at the screen centre, so
        // the background spins in place.
        backgroundSprite.setRotationCenter(size / 2f, size / 2f);
        backgroundSprite.setZIndex(0);
        attachChild(backgroundSprite);
        backgroundSprite.setAlpha(0.8f);
        // Turns from 0 to -360 degrees over rotationDuration seconds; the loop wrapper repeats it,
        // and since -360 matches 0 the restart shows no jump.
        RotationModifier rotationModifier = new RotationModifier(rotationDuration, 0f, -360f);
        LoopEntityModifier loopModifier = new LoopEntityModifier(rotationModifier);
        backgroundSprite.registerEntityModifier(loopModifier);

        // Title at x = 240, half the 480 layout width, 160 pixels from the top.
        titleLabel = new OutlinedText(activity, 480f / 2f, 160f, "ILLUSION", activity.font, activity.strokeFont);
        titleLabel.setAlignedText(1, "ILLUSION");
        attachChild(titleLabel);
        // The skew centre is taken after the text is set and attached, so it uses the final text
        // size.
        titleLabel.setSkewCenter(titleLabel.getWidth() / 2f, titleLabel.getHeight() / 2f);
        titleLabel.setZIndex(10);
        titleLabel.setScale(1.2f);

        playButton = new MainMenuButton(this, 480f / 2f, activity.getResources().getString(R.string.play),
                activity.font, activity.strokeFont);
        playButton.setAlignedText(1, activity.getResources().getString(R.string.play));
        attachChild(playButton);
        playButton.setSkewCenter(playButton.getWidth() / 2f, playButton.getHeight() / 2f);
        playButton.setZIndex(10);
        // Without this registration the scene never delivers touches to the button.
        registerTouchArea(playButton);
        playButton.setScale(1.3f);

        optionsButton = new OptionsButton(this, 480f / 2f, activity.getResources().getString(R.string.more),
                activity.font, activity.strokeFont);
        optionsButton.setAlignedText(1, activity.getResources().getString(R.string.more));
        attachChild(optionsButton);
        optionsButton.setZIndex(10);
        registerTouchArea(optionsButton);
        optionsButton.setScale(1.2f);
        optionsButton.setSkewCenter(optionsButton.getWidth() / 2f, optionsButton.getHeight() / 2f);

        // Placed in the options button's local coordinates, since it is attached to that button
        // rather than to the scene: x at the button's right edge and y half its height above its
        // top plus 5; its 0.25 scale multiplies with the parent's 1.2, giving about 0.3 on screen.
        adLabel = new OutlinedText(activity, optionsButton.getWidth(), -optionsButton.getHeight() / 2f + 5f, "(Ad)",
                activity.font, activity.strokeFont);
        adLabel.setAlignedText(1, "(Ad)");
        adLabel.setZIndex(10);
        adLabel.setScale(0.25f);
        adLabel.setSkewCenter(adLabel.getWidth() / 2f, adLabel.getHeight() / 2f);
        optionsButton.attachChild(adLabel);


        // reset takes a duration and then from and to values for x and y scale: here 0.5 seconds
        // from 1.1 to 1.3 on both axes, ending at the 1.3 scale set above.
        playPulseModifier = new PulseModifier(this);
        playPulseModifier.reset(0.5f, 1.1f, 1.3f, 1.1f, 1.3f);
        playButton.registerEntityModifier(playPulseModifier);

        idleModifier = new IdleModifier(this);
        optionsPulseModifier = new OptionsPulseModifier(this);
        // The options pulse runs the same half second from 1.0 to 1.1 on both axes; while it runs
        // it drives the scale in place of the 1.2 set above.
        optionsPulseModifier.reset(0.5f, 1f, 1.1f, 1f, 1.1f);
        optionsButton.registerEntityModifier(optionsPulseModifier);
        hoverModifier = new HoverModifier(this);


        soundToggleButton = new FacebookButton(this, activity.soundToggleRegion, activity.vertexBufferObjectManager);
        soundToggleButton.setSize(50f, 50f);

        // Row start: x = 240 - 50 - 3 - 55 - 26 - 27 = 79 and y = 800 - 50 - 5 - 50 - 5 - 50 =
        // 640; the four buttons after it step right by 55 (50 wide plus a 5 gap), to x = 134, 189,
        // 244 and 299.
        soundToggleButton.setPosition(480f / 2f - 50f - 3f - 55f - 26f - 27f,
                800f - 50f - 5f - 50f - 5f - 50f);
        // This z index is replaced by 10 below, before sortChildren runs.
        soundToggleButton.setZIndex(3);
        attachChild(soundToggleButton);

        musicToggleButton = new InstagramButton(this, activity.musicToggleRegion, activity.vertexBufferObjectManager);
        musicToggleButton.setSize(50f, 50f);
        musicToggleButton.setPosition(soundToggleButton.getX() + 50f + 5f,
                800f - 50f - 5f - 50f - 5f - 50f);
        musicToggleButton.setZIndex(3);
        attachChild(musicToggleButton);

        registerTouchArea(soundToggleButton);
        registerTouchArea(musicToggleButton);

        soundToggleButton.setZIndex(10);
        musicToggleButton.setZIndex(10);

        rateButton = new RestartButtonSprite(this, activity.restartRegion, activity.vertexBufferObjectManager);
        rateButton.setSize(50f, 50f);
        rateButton.setPosition(musicToggleButton.getX() + 50f + 5f,
                800f - 50f - 5f - 50f - 5f - 50f);
        attachChild(rateButton);
        registerTouchArea(rateButton);
        rateButton.setZIndex(10);

        shareButton = new ShareSprite(this, activity.shareRegion, activity.vertexBufferObjectManager);
        shareButton.setSize(50f, 50f);
        shareButton.setPosition(rateButton.getX() + 50f + 5f,
                800f - 50f - 5f - 50f - 5f - 50f);
        attachChild(shareButton);
        registerTouchArea(shareButton);
        shareButton.setZIndex(10);

        infoButton = new ButtonSprite(this, activity.infoRegion, activity.vertexBufferObjectManager);
        infoButton.setSize(50f, 50f);
        infoButton.setPosition(shareButton.getX() + 50f + 5f,
                800f - 50f - 5f - 50f - 5f - 50f);
        attachChild(infoButton);
        registerTouchArea(infoButton);
        infoButton.setZIndex(10);

        // The help sprite continues the row at 299 + 55 = 354 on the same y; it keeps its texture
        // region's size and sits at z index 4, below the buttons.
        helpLabel = new TapSprite(this, infoButton.getX() + 50f + 5f,
                infoButton.getY(), activity.helpRegion, activity.vertexBufferObjectManager);
        helpLabel.setZIndex(4);
        attachChild(helpLabel);
        registerTouchArea(helpLabel);

        // Skew centres for these icons are set after setSize, so they use the 50 by 50 size.
        soundToggleButton.setSkewCenter(soundToggleButton.getWidth() / 2f, soundToggleButton.getHeight() / 2f);
        musicToggleButton.setSkewCenter(musicToggleButton.getWidth() / 2f, musicToggleButton.getHeight() / 2f);
        rateButton.setSkewCenter(rateButton.getWidth() / 2f, rateButton.getHeight() / 2f);



        // Subtitle at x = 240, 110 pixels above the layout bottom (y = 690); TextHelper.fitText
        // fits the unlockAll string to the label before it is drawn at 0.37 scale.
        subtitleLabel = new OutlinedText(activity, 480f / 2f, 800f - 110f,
                activity.getResources().getString(R.string.unlockAll), activity.font, activity.strokeFont);
        TextHelper.fitText(activity, R.string.unlockAll, subtitleLabel, 1);
        attachChild(subtitleLabel);
        subtitleLabel.setSkewCenter(subtitleLabel.getWidth() / 2f, subtitleLabel.getHeight() / 2f);
        subtitleLabel.setScale(0.370f);
        subtitleLabel.setZIndex(10);


        // Theme row at y = 800 - 55 = 745, with 48-pixel squares stepping 53 from x = 5: 5, 58,
        // 111, 164, 217, 270, 323, 376 and 429, so the ninth ends at 477 inside the 480 width.
        themeButton1 = new FirstDirectButtonSprite(this, activity.themeRegion1, activity.vertexBufferObjectManager);
        themeButton1.setSize(48, 48);
        themeButton1.setPosition(5,
                800f - 50f - 5f);
        attachChild(themeButton1);
        registerTouchArea(themeButton1);
        themeButton1.setZIndex(10);
        themeButton1.setSkewCenter(themeButton1.getWidth() / 2f, themeButton1.getHeight() / 2f);

        themeButton2 = new SecondDirectButtonSprite(this, activity.themeRegion2, activity.vertexBufferObjectManager);
        themeButton2.setSize(48, 48);
        themeButton2.setPosition(themeButton1.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton2);
        registerTouchArea(themeButton2);
        themeButton2.setZIndex(10);
        themeButton2.setSkewCenter(themeButton2.getWidth() / 2f, themeButton2.getHeight() / 2f);

        themeButton3 = new ThirdDirectButtonSprite(this, activity.themeRegion3, activity.vertexBufferObjectManager);
        themeButton3.setSize(48, 48);
        themeButton3.setPosition(themeButton2.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton3);
        registerTouchArea(themeButton3);
        themeButton3.setZIndex(10);
        themeButton3.setSkewCenter(themeButton3.getWidth() / 2f, themeButton3.getHeight() / 2f);

        themeButton4 = new ThemeSprite4(this, activity.themeRegion4, activity.vertexBufferObjectManager);
        themeButton4.setSize(48, 48);
        themeButton4.setPosition(themeButton3.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton4);
        registerTouchArea(themeButton4);
        themeButton4.setZIndex(10);
        themeButton4.setSkewCenter(themeButton4.getWidth() / 2f, themeButton4.getHeight() / 2f);

        themeButton5 = new ThemeSprite5(this, activity.themeRegion5, activity.vertexBufferObjectManager);
        themeButton5.setSize(48, 48);
        themeButton5.setPosition(themeButton4.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton5);
        registerTouchArea(themeButton5);
        themeButton5.setZIndex(10);
        themeButton5.setSkewCenter(themeButton5.getWidth() / 2f, themeButton5.getHeight() / 2f);


        themeButton6 = new ThemeSprite6(this, activity.themeRegion6, activity.vertexBufferObjectManager);
        themeButton6.setSize(48, 48);
        themeButton6.setPosition(themeButton5.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton6);
        registerTouchArea(themeButton6);
        themeButton6.setZIndex(10);
        themeButton6.setSkewCenter(themeButton6.getWidth() / 2f, themeButton6.getHeight() / 2f);

        themeButton7 = new ThemeSprite7(this, activity.themeRegion7, activity.vertexBufferObjectManager);
        themeButton7.setSize(48, 48);
        themeButton7.setPosition(themeButton6.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton7);
        registerTouchArea(themeButton7);
        themeButton7.setZIndex(10);
        themeButton7.setSkewCenter(themeButton7.getWidth() / 2f, themeButton7.getHeight() / 2f);

        themeButton8 = new DirectButtonSprite2(this, activity.themeRegion8, activity.vertexBufferObjectManager);
        themeButton8.setSize(48, 48);
        themeButton8.setPosition(themeButton7.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton8);
        registerTouchArea(themeButton8);
        themeButton8.setZIndex(10);
        themeButton8.setSkewCenter(themeButton8.getWidth() / 2f, themeButton8.getHeight() / 2f);

        themeButton9 = new ThemeSprite9(this, activity.themeRegion9, activity.vertexBufferObjectManager);
        themeButton9.setSize(48, 48);
        themeButton9.setPosition(themeButton8.getX() + 48 + 5,
                800f - 50f - 5f);
        attachChild(themeButton9);
        registerTouchArea(themeButton9);
        themeButton9.setZIndex(10);
        themeButton9.setSkewCenter(themeButton9.getWidth() / 2f, themeButton9.getHeight() / 2f);

        // Applies the z indexes set above; until this runs, children draw in attach order.
        sortChildren();
    }
}
