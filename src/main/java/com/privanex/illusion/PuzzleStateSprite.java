/*
 * Builds a translucent black panel for the level menu whose children all exist from construction:
 * an icon, two tiled animations, three text lines and two buttons. setState shows the set of
 * children for one of four layouts. onAreaTouched reads the same currentState to pick what a press
 * does: state 0 starts a UiRefreshThread4, stateTimer spends coins to unlock a block level, and
 * other states only consume the touch.
 */
package com.privanex.illusion;

import util.TextHelper;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public final class PuzzleStateSprite extends Sprite {
	final LevelMenuScene scene;
	/**
	 * State codes used by setState and onAreaTouched; state 0 is a fixed literal.
	 */
	public int stateMenu = 1;
	public int stateHint = 2;
	public int stateTimer = 3;
	/**
	 * Starts at 2, yet the constructor makes no setState call, so the first visibility comes from
	 * the build, not from the stateHint layout.
	 */
	int currentState = 2;
	float touchX = 0.0F;
	float touchY = 0.0F;
	float baseX;
	Sprite backIcon;
	AnimatedSprite leftAnimation;
	AnimatedSprite centerAnimation;
	OutlinedText textLine1;
	OutlinedText textLine2;
	OutlinedText textLine3;
	OutlinedText menuButton;
	OutlinedText hintButton;
	ScaleModifier pulseModifier;
	ScaleModifier finishModifier;

	public PuzzleStateSprite(LevelMenuScene scene, float x, float y, float width,
			float height) {
		super(x, y, width, height, scene.activity.backgroundRegion,
				scene.activity.vertexBufferObjectManager);
		final LevelMenuScene owner = this.scene = scene;
		final MainActivity activity = owner.activity;
		// baseX keeps the constructor's y argument, not x.
		this.baseX = y;
		setAlpha(0.7F);
		setColor(0.0F, 0.0F, 0.0F);

		// The icon is 0.7 of the height tall and 1.3710938 times that wide, right-aligned 20
		// pixels in and centered vertically; a height of 100 gives about 96 by 70 at y 15.
		Sprite backIcon = this.backIcon = new Sprite(width - height * 0.7F * 1.3710938F - 20.0F, (height - height * 0.7F * 1.0F) / 2.0F, height * 0.7F * 1.3710938F, height * 0.7F * 1.0F, activity.iconRegion,
				activity.vertexBufferObjectManager);
		attachChild(backIcon);

		// A square of 0.7 times the height, 20 pixels from the left, vertically centered and
		// showing tile 1.
		AnimatedSprite animation = this.leftAnimation = new AnimatedSprite(20.0F, (height - height * 0.7F) / 2.0F, height * 0.7F * 1.0F, height * 0.7F * 1.0F, activity.tiledTextureRegion,
				activity.vertexBufferObjectManager);
		attachChild(animation);
		animation.setCurrentTileIndex(1);

		animation = this.centerAnimation = new AnimatedSprite(width / 2.0F - height * 0.7F * 1.0F / 2.0F, (height - height * 0.7F) / 2.0F, height * 0.7F * 1.0F, height * 0.7F * 1.0F, activity.tiledTextureRegion,
				activity.vertexBufferObjectManager);
		attachChild(animation);
		animation.setCurrentTileIndex(0);
		animation.setVisible(false);

		// The lines sit at y 0, 30 and 60; z-index 1 puts them above siblings with the default
		// index when children are sorted.
		textLine1 = new OutlinedText(activity, width / 2.0F - 10.0F, 0.0F, activity.getResources().getString(R.string.text_bottom_line1), activity.font, activity.strokeFont);
		textLine1.setScale(0.45F);
		TextHelper.fitText(activity, R.string.text_bottom_line1, textLine1, 1);
		attachChild(textLine1);
		textLine1.setZIndex(1);
		textLine2 = new OutlinedText(activity, width / 2.0F - 10.0F, 30.0F, activity.getResources().getString(R.string.text_bottom_line2), activity.font, activity.strokeFont);
		textLine2.setScale(0.45F);
		TextHelper.fitText(activity, R.string.text_bottom_line2, textLine2, 1);
		attachChild(textLine2);
		textLine2.setZIndex(1);
		textLine3 = new OutlinedText(activity, width / 2.0F - 10.0F, 60.0F, activity.getResources().getString(R.string.text_bottom_line3), activity.font, activity.strokeFont);
		textLine3.setScale(0.45F);
		TextHelper.fitText(activity, R.string.text_bottom_line3, textLine3, 1);
		attachChild(textLine3);
		textLine3.setZIndex(1);

		// Spanish rescales the first two lines to 0.4 after fitText, overriding the scale fitText
		// set.
		if (activity.language.equals("es")) {
			textLine1.setScale(0.4F, 0.4F);
			textLine2.setScale(0.4F, 0.4F);
		}

		menuButton = new LoadingDotsText(this, width / 2.0F, activity.getResources().getString(R.string.text_continue), activity.font, activity.strokeFont, scene);
		menuButton.setScale(0.6F);
		TextHelper.fitText(activity, R.string.text_continue, menuButton, 1);
		attachChild(menuButton);
		menuButton.setZIndex(1);
		menuButton.setVisible(false);
		// Centers the button on x 240 using its scaled width: a 200-wide button anchors at x 140.
		menuButton.setAnchor(480 / 2.0F - this.menuButton.getWidthScaled() / 2.0F, 30.0F);
		menuButton.setAlignedText(0, activity.getResources().getString(R.string.text_continue));
		hintButton = new PlainTextLabel(this, width / 2.0F, activity.getResources().getString(R.string.text_need_a_hint), activity.font, activity.strokeFont, scene);
		hintButton.setScale(0.6F);
		TextHelper.fitText(activity, R.string.text_need_a_hint, hintButton, 1);
		attachChild(hintButton);
		hintButton.setZIndex(1);
		hintButton.setVisible(false);
		hintButton.setAnchor(480 / 2.0F - this.hintButton.getWidthScaled() / 2.0F, 30.0F);
		hintButton.setAlignedText(0, activity.getResources().getString(R.string.text_need_a_hint));
		pulseModifier = new ScaleFinishModifier(this, scene);
		// A half-second scale from 0.8 to 1.0 on both axes, pulsing leftAnimation from the start.
		pulseModifier.reset(0.5F, 0.8F, 1.0F, 0.8F, 1.0F);
		leftAnimation.registerEntityModifier(pulseModifier);
		finishModifier = new ScaleEndResetModifier(this, scene);
	}

	/**
	 * Records the state, then toggles every child: 0 shows the icon, left animation and text;
	 * stateMenu shows only the continue button; stateHint only the center animation; stateTimer
	 * the left animation and the hint button. Other values change currentState but not visibility.
	 */
	public final void setState(int state) {
		this.currentState = state;
		if (state == 0) {
			backIcon.setVisible(true);
			leftAnimation.setVisible(true);
			textLine1.setVisible(true);
			textLine2.setVisible(true);
			textLine3.setVisible(true);
			centerAnimation.setVisible(false);
			menuButton.setVisible(false);
			hintButton.setVisible(false);
		} else if (state == this.stateMenu) {
			backIcon.setVisible(false);
			leftAnimation.setVisible(false);
			textLine1.setVisible(false);
			textLine2.setVisible(false);
			textLine3.setVisible(false);
			centerAnimation.setVisible(false);
			menuButton.setVisible(true);
			hintButton.setVisible(false);
		} else if (state == this.stateHint) {
			backIcon.setVisible(false);
			leftAnimation.setVisible(false);
			textLine1.setVisible(false);
			textLine2.setVisible(false);
			textLine3.setVisible(false);
			centerAnimation.setVisible(true);
			menuButton.setVisible(false);
			hintButton.setVisible(false);
		} else if (state == this.stateTimer) {
			backIcon.setVisible(false);
			leftAnimation.setVisible(true);
			textLine1.setVisible(false);
			textLine2.setVisible(false);
			textLine3.setVisible(false);
			centerAnimation.setVisible(false);
			menuButton.setVisible(false);
			hintButton.setVisible(true);
		}
	}

	@Override
	public final boolean onAreaTouched(TouchEvent ev, float touchAreaX, float touchAreaY) {
		// The base result is ignored; always returning true consumes every touch.
		super.onAreaTouched(ev, touchAreaX, touchAreaY);
		if (ev.isActionDown()) {
			if (this.currentState == 0) {
				UiRefreshThread4 t = new UiRefreshThread4(this.scene.activity);
				t.start();
			} else if (this.currentState == this.stateTimer) {
				LevelMenuScene owner = this.scene;
				MainActivity activity = owner.activity;
				// Spends maxCoinsUnused coins, unlocks one more block level, saves, then refreshes
				// the menu scene.
				activity.coins -= activity.maxCoinsUnused;
				activity.blockLevelUnlocked++;
				activity.savePreferences();
				activity.menuScene.refresh();
			}
		}
		return true;
	}
}
