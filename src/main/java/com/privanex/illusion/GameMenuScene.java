/*
 * Builds a white menu screen laid out for a 480x800 camera: a menu button with a caption above it,
 * a coin icon beside the coin count, and three mini-game buttons. The four buttons are registered
 * as touch areas, but the icon and texts are not. refreshCounter redraws the coin text from
 * activity.coins, since the label only holds a copy taken at construction.
 */
package com.privanex.illusion;

import util.TextHelper;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public final class GameMenuScene extends Scene
{
	final MainActivity activity;
	Sprite leftButton;
	OutlinedText titleText;
	Sprite centerIcon;
	OutlinedText counterText;
	MiniGameFirstButton topLeftButton;
	MiniGameSecondButton rightButton;
	MiniGameButton2 bottomLeftButton;
	
	/**
	 * Side length of the menu button. secondarySize is the side of each mini-game button.
	 */
	float primarySize = 100.0f;
	float secondarySize = 140.0f;
	float textScale = 0.35f;
	float labelOffsetY = 30.0f;
	
	public GameMenuScene(final MainActivity activity)
	{
		super();
		this.activity = activity;
		
		final Color redColor = MainActivity.redColor;
		
		final float CAMERA_WIDTH = 480;
		final float CAMERA_HEIGHT = 800;
		
		this.setBackground(new Background(1f, 1f, 1f));
		
		// Enable touch for menu entities
		this.setOnAreaTouchTraversalFrontToBack();
		// With binding on, move and up events go to the area that got the down, even after the
		// finger leaves it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Left Button
		final float leftButtonX = ( CAMERA_WIDTH * 1 / 6 ) - 0.5f * primarySize;
		leftButton = new MenuButton(GameMenuScene.this, leftButtonX, primarySize, primarySize, activity.menuButtonRegion, activity.vertexBufferObjectManager);
		this.attachChild(leftButton);
		this.registerTouchArea(leftButton);
		
		// Left Button title
		String title = activity.getResources().getString(R.string.game_menu);
        // The caption's x is the button's horizontal centre (x + 50), and its y is labelOffsetY,
        // 30, less than the button's y.
        titleText = new OutlinedText(activity, leftButton.getX() + primarySize * 0.5f, leftButton.getY() - labelOffsetY, title, activity.font, activity.strokeFont);
        titleText.setScale(textScale);
        TextHelper.fitText(activity, R.string.game_menu, titleText, 1);
        this.attachChild(titleText);
        titleText.setZIndex(3);
		
		// Center icon
		final float centerIconX = CAMERA_WIDTH * 1 / 2 + 5.0f;
		centerIcon = new Sprite(centerIconX, CAMERA_HEIGHT * 1 / 5, 60.0f, 60.0f, activity.coinIconRegion, activity.vertexBufferObjectManager);
		this.attachChild(centerIcon);
		
		// Center counter
		String centerCounter = Integer.toString(activity.coins);
        // The counter sits at x 235, 5 left of centre, while the icon starts 5 right of it,
        // leaving a 10-unit gap across the centre line.
        counterText = new OutlinedText(activity, CAMERA_WIDTH * 1 / 2 - 5.0f, 155.0f, centerCounter, activity.font, activity.strokeFont);
        counterText.setAlignedText(2, Integer.toString(activity.coins));
        this.attachChild(counterText);
        counterText.setZIndex(11);
		
		// Top left button
		float topLeftX = ( CAMERA_WIDTH * 1 / 4 ) - 0.5f * secondarySize;
		topLeftButton = new MiniGameFirstButton(GameMenuScene.this, topLeftX, secondarySize, secondarySize, activity.topLeftRegion);
		this.registerTouchArea(topLeftButton);
		this.attachChild(topLeftButton);
		
		// Right button
		float rightX = ( CAMERA_WIDTH * 3 / 4 ) - 0.5f * secondarySize;
		rightButton = new MiniGameSecondButton(GameMenuScene.this, rightX, secondarySize, secondarySize, activity.rightRegion);
		this.registerTouchArea(rightButton);
		this.attachChild(rightButton);
		
		// Bottom left button
		final float bottomLeftX = ( CAMERA_WIDTH * 1 / 4 ) - 0.5f * secondarySize;
		bottomLeftButton = new MiniGameButton2(GameMenuScene.this, bottomLeftX, secondarySize, secondarySize, activity.bottomLeftRegion);
		this.registerTouchArea(bottomLeftButton);
		this.attachChild(bottomLeftButton);
	}
	
	/**
	 * Call after activity.coins changes, because the label does not follow the field on its own.
	 */
	public final void refreshCounter() {
		counterText.setAlignedText(2, Integer.toString(activity.coins));
	}
}
