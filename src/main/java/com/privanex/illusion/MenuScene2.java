/*
 * Abstract base for the illusion scenes, laid out on a 480x800 grid. The constructor first has the
 * subclass load its textures, then builds the shared overlay: a pulsing slide handle, a hidden
 * animated sprite, a looping button, a reset button, a dark backdrop with a marker, a tappable
 * title, two hint labels and a centre dot styled by dotMode. When timerMode is positive, a number
 * label is also shown. A CountdownUpdateHandler is registered, but the scene starts with updates
 * ignored. Subclasses supply the texture loading and unloading.
 */
package com.privanex.illusion;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseQuadOut;

import util.TextHelper;

public abstract class MenuScene2 extends Scene {
    Sprite cursor;
    final MainActivity activity;
    /**
     * Side of the centre dot in pixels before any dotMode scaling.
     */
    float cursorSize = 30.0f;
    /**
     * The number shown in valueLabel. timerMode 1 sets it to 15, timerMode 2 to 30, and any other
     * positive mode keeps 30.
     */
    float selectedValue = 30.0f;
    /**
     * Side length of the square corner controls; it also serves as the vertical step between them.
     */
    float spacing = 60.0f;
    boolean finished = false;
    float elapsed = 0.0f;
    /**
     * Left margin in pixels for the left-hand controls.
     */
    float inset = 10.0f;
    float sceneHeight;
    EaseQuadOut easing;
    MenuScene2 self;
    Sprite titleSprite;
    AnimatedSprite animatedSprite;
    Sprite buttonSprite;
    AlphaModifier fadeInModifier;
    AlphaModifier fadeOutModifier;
    ScaleModifier pulseModifier;
    ScaleModifier sweepModifier;
    Sprite handleSprite;
    Sprite backdropSprite;
    OutlinedText titleLabel2;
    Sprite markerSprite;
    OutlinedText firstLabel;
    OutlinedText secondLabel;
    AlphaModifier fadeModifier1;
    AlphaModifier fadeModifier2;
    AlphaModifier fadeModifier3;
    AlphaModifier fadeModifier4;
    AlphaModifier fadeModifier5;
    OutlinedText valueLabel;

    public MenuScene2(final MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
        // 800 minus one spacing gives 740, the y of the top row of controls.
        this.sceneHeight = 800.0f - (60.0f);
        this.easing = EaseQuadOut.getInstance();
        setBackground(new Background(1.0f, 1.0f, 1.0f));
        // Runs before the subclass's own field initialisers. A subclass field set here keeps its
        // value only if it is declared without an initialiser, because initialisers run after this
        // constructor returns.
        loadTextures();
        this.self = this;
        System.currentTimeMillis();
        // Once a touch-down lands on an area, the following move and up events stay routed to that
        // area even if the finger leaves it.
        setTouchAreaBindingOnActionDownEnabled(true);
        this.titleSprite = new SlideHandleSprite(this, this.inset, this.sceneHeight, this.spacing, this.spacing, mainActivity.handleRegion, mainActivity.vertexBufferObjectManager);
        this.titleSprite.setZIndex(100);
        registerTouchArea(this.titleSprite);
        attachChild(this.titleSprite);
        this.titleSprite.setAlpha(0.75f);
        // The alpha jumps to 1.0 and then fades to 0.75 over one second, so the setAlpha call
        // above only holds until this modifier starts.
        AlphaModifier alphaModifier = new AlphaModifier(1.0f, 1.0f, 0.75f);
        this.titleSprite.registerEntityModifier(alphaModifier);
        // y = 740 - 340 = 400. The sprite starts fully transparent on tile 0.
        this.animatedSprite = new AnimatedSprite(this.inset, (this.sceneHeight) - (340.0f), this.spacing, this.spacing, mainActivity.animatedRegion, mainActivity.vertexBufferObjectManager);
        this.animatedSprite.setZIndex(100);
        attachChild(this.animatedSprite);
        this.animatedSprite.setAlpha(0.0f);
        this.animatedSprite.setCurrentTileIndex(0);
        // A 60x120 button at y = 740 - 60 - 60 = 620, starting transparent.
        this.buttonSprite = new Sprite(this.inset, (this.sceneHeight - (this.spacing)) - (this.spacing), this.spacing, this.spacing * 2.0f, mainActivity.buttonRegion, mainActivity.vertexBufferObjectManager);
        registerTouchArea(this.buttonSprite);
        this.buttonSprite.setZIndex(100);
        attachChild(this.buttonSprite);
        this.buttonSprite.setAlpha(0.0f);
        this.fadeInModifier = new AlphaModifier(1.0f, 1.0f, 1.0f);
        this.fadeOutModifier = new AlphaModifier(1.0f, 1.0f, 1.0f);
        // y moves from 740 - 120 = 620 down to 400 + 60 = 460 over 1.5 s with quadratic easing,
        // while x stays at 10. The loop wrapper repeats this without end.
        MoveModifier moveModifier = new MoveModifier(1.5f, this.inset, this.inset, this.titleSprite.getY() - this.buttonSprite.getHeight(), this.animatedSprite.getY() + this.animatedSprite.getHeight(), this.easing);
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(moveModifier);
        this.buttonSprite.registerEntityModifier(loopEntityModifier);
        this.pulseModifier = new ScaleFinishModifier2(this, 0);
        // Over half a second, both axes scale from 0.8 to 1.0.
        this.pulseModifier.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
        this.titleSprite.registerEntityModifier(this.pulseModifier);
        // Built here but not registered on any entity in this constructor.
        this.sweepModifier = new ScaleReverseModifier(this);
        // x = 480 - 60 = 420, which places the reset button one spacing in from the right edge on
        // the top row.
        this.handleSprite = new ResetButtonSprite(this, 480.0f - 60.0f, this.sceneHeight, mainActivity.resetRegion, mainActivity.vertexBufferObjectManager);
        registerTouchArea(this.handleSprite);
        this.handleSprite.setZIndex(100);
        attachChild(this.handleSprite);
        this.handleSprite.setAlpha(0.4f);
        // The alpha fades from 0.9 to 0.45 over one second, replacing the 0.4 set just above.
        AlphaModifier alphaModifier2 = new AlphaModifier(1.0f, 0.9f, 0.45f);
        this.handleSprite.registerEntityModifier(alphaModifier2);
        // Covers the whole 480x800 area, tinted black at 0.9 alpha. Its z of 98 sits under the
        // marker at 99 and the controls at 100; these z values take effect only once sortChildren
        // runs.
        this.backdropSprite = new Sprite(0.0f, 0.0f, 480.0f, 800.0f, mainActivity.backdropRegion, mainActivity.vertexBufferObjectManager);
        attachChild(this.backdropSprite);
        this.backdropSprite.setColor(0.0f, 0.0f, 0.0f);
        this.backdropSprite.setAlpha(0.9f);
        this.backdropSprite.setZIndex(98);
        this.titleLabel2 = new DismissTextButton(this, 480.0f / 2.0f, mainActivity.getResources().getString(R.string.skillite), mainActivity.font, mainActivity.strokeFont);
        this.titleLabel2.setScale(0.7f);
        TextHelper.fitText(mainActivity, R.string.skillite, this.titleLabel2, 1);
        attachChild(this.titleLabel2);
        this.titleLabel2.setZIndex(100);
        registerTouchArea(this.titleLabel2);
        this.markerSprite = new Sprite(0.0f, 0.0f, 480.0f, 800.0f, mainActivity.markerRegion, mainActivity.vertexBufferObjectManager);
        this.markerSprite.setZIndex(99);
        attachChild(this.markerSprite);
        this.firstLabel = new OutlinedText(mainActivity, 480.0f / 2.0f, 70.0f, mainActivity.getResources().getString(R.string.zoomhint1), mainActivity.font, mainActivity.strokeFont);
        this.firstLabel.setScale(0.55f);
        TextHelper.fitText(mainActivity, R.string.zoomhint1, this.firstLabel, 1);
        attachChild(this.firstLabel);
        this.firstLabel.setZIndex(100);
        // Placed at 70 plus the first label's scaled height, so the second line starts just under
        // the first.
        this.secondLabel = new OutlinedText(mainActivity, 480.0f / 2.0f, this.firstLabel.getHeightScaled() + 70.0f, mainActivity.getResources().getString(R.string.zoomhint2), mainActivity.font, mainActivity.strokeFont);
        this.secondLabel.setScale(0.55f);
        TextHelper.fitText(mainActivity, R.string.zoomhint2, this.secondLabel, 1);
        attachChild(this.secondLabel);
        this.secondLabel.setZIndex(100);
        // For Spanish, the labels are narrowed horizontally to 0.48 while keeping 0.55 vertically,
        // replacing the uniform 0.55 set above.
        if (mainActivity.language.equals("es")) {
            this.firstLabel.setScale(0.48f, 0.55f);
            this.secondLabel.setScale(0.48f, 0.55f);
        }
        // Each of the five modifiers fades alpha from 1 to 0 over 3 s using the activity's
        // fadeEase. None of them is registered in this class.
        this.fadeModifier1 = new AlphaModifier(3.0f, 1.0f, 0.0f, mainActivity.fadeEase);
        this.fadeModifier2 = new AlphaModifier(3.0f, 1.0f, 0.0f, mainActivity.fadeEase);
        this.fadeModifier3 = new AlphaModifier(3.0f, 1.0f, 0.0f, mainActivity.fadeEase);
        this.fadeModifier4 = new AlphaModifier(3.0f, 1.0f, 0.0f, mainActivity.fadeEase);
        this.fadeModifier5 = new AlphaModifier(3.0f, 1.0f, 0.0f, mainActivity.fadeEase);
        updateDifficultyCursor();

        // Modes 0 and below show no value label, and valueLabel stays null.
        if (mainActivity.timerMode > 0) {
            if (mainActivity.timerMode == 1) {
                this.selectedValue = 15.0f;
            } else if (mainActivity.timerMode == 2) {
                this.selectedValue = 30.0f;
            }

            // Centred at x 240 and y 388.5. For example, "%.0f" turns 15.0 into "15", formatted in
            // the default locale.
            this.valueLabel = new OutlinedText(mainActivity, 480.0f / 2.0f, (800.0f / 2.0f) - 11.5f, String.format("%.0f", new Object[]{Float.valueOf(this.selectedValue)}), mainActivity.font, mainActivity.strokeFont);
            this.valueLabel.setScale(0.3f);
            this.valueLabel.setAlignedText(1, String.format("%.0f", new Object[]{Float.valueOf(this.selectedValue)}));
            attachChild(this.valueLabel);
            this.valueLabel.setZIndex(101);
        }

        registerUpdateHandler(new CountdownUpdateHandler(this));
        // While updates are ignored, none of the modifiers or the countdown handler registered
        // above advance until this flag is cleared.
        setIgnoreUpdate(true);
    }

    /**
     * Each call creates and attaches a new dot and points cursor at it; any earlier dot stays
     * attached. With a size of 30, the dot sits at (225, 385), centred on (240, 400). dotMode 0
     * gives a red dot at full size, 1 a blue dot at 0.6 (18 px), 2 a black dot at 0.3 (9 px), and
     * any other value hides it.
     */
    public final void updateDifficultyCursor() {
        this.cursor = new Sprite((480 / 2.0f) - (this.cursorSize / 2.0f), (800 / 2.0f) - (this.cursorSize / 2.0f), this.cursorSize, this.cursorSize, this.activity.ballRegion, this.activity.vertexBufferObjectManager);
        this.cursor.setZIndex(100);
        // Scaling about the middle keeps the shrunken dot centred on (240, 400).
        this.cursor.setScaleCenter(this.cursor.getWidth() / 2.0f, this.cursor.getHeight() / 2.0f);
        attachChild(this.cursor);

        if (this.activity.dotMode == 0) {
            this.cursor.setColor(MainActivity.redColor);
        } else if (this.activity.dotMode == 1) {
            this.cursor.setColor(MainActivity.blueColor);
            this.cursor.setScale(0.6f);
        } else if (this.activity.dotMode == 2) {
            this.cursor.setColor(MainActivity.blackColor);
            this.cursor.setScale(0.3f);
        } else {
            this.cursor.setVisible(false);
        }
    }

    public abstract void loadTextures();

    public abstract void unloadTextures();
}
