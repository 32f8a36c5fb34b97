/*
 * White-background scene laid out for a 480-unit-wide screen, with a 200-unit title image, a pause
 * caption below it and two text buttons side by side. The buttons are registered as touch areas so
 * touches reach them, and sortChildren applies the z-indices set on each child.
 */
package com.privanex.illusion;

import util.TextHelper;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class MenuScene4 extends Scene {

	OutlinedText titleText;
	OutlinedText playButton;
	OutlinedText exitButton;
	Sprite titleSprite;
	float size = 200.0f;

	final MainActivity activity;

	public MenuScene4(final MainActivity activity) {
		this.activity = activity;
		this.setBackground(new Background(1f, 1f, 1f));

		float xPos;

		// Centres the title image: 240 - 100 = 140.
		xPos = 480 / 2.0f - this.size / 2.0f;

		this.titleSprite = new Sprite(xPos, 300,
				this.size, this.size,
				activity.titleRegion, activity.vertexBufferObjectManager);
		this.attachChild(this.titleSprite);

		String string;
		// The caption sits 20 units below the image: 300 + 200 + 20 = 520.
		float yPos = this.titleSprite.getY() + this.titleSprite.getHeight()
				+ 20;

		this.titleText = new OutlinedText(activity,
				480 / 2.0f, yPos,
				activity.getResources().getString(R.string.main_pause),
				activity.font, activity.strokeFont);
		this.titleText.setScale(0.6f);
		TextHelper.fitText(activity,
				R.string.main_pause, this.titleText, 1);
		this.attachChild(this.titleText);
		this.titleText.setZIndex(3);

		// The buttons sit at a quarter and three quarters of the width, x 120 and x 360.
		xPos = (1.0f * 480) / 4.0f;
		string = activity.getResources().getString(R.string.menu_play);
		this.playButton = new ActionTextButton(this, xPos, string,
				activity.font, activity.strokeFont);
		this.playButton.setAlignedText(1, activity
				.getResources().getString(R.string.menu_play));
		this.attachChild(this.playButton);
		this.playButton.setZIndex(3);
		this.registerTouchArea(this.playButton);

		xPos = (3.0f * 480) / 4.0f;
		string = activity.getResources().getString(R.string.menu_exit);
		this.exitButton = new ConfirmTextButton(this, xPos, string,
				activity.font, activity.strokeFont);
		this.exitButton.setAlignedText(1, activity
				.getResources().getString(R.string.menu_exit));
		this.attachChild(this.exitButton);
		this.exitButton.setZIndex(3);
		this.registerTouchArea(this.exitButton);

		if (activity.language.equals("ru")) {
			// For Russian, both buttons move 10 units left and to y 700; xPos still holds 360 at
			// this point.
			this.playButton.setAnchor((1.0f * 480) / 4.0f - 10, 700);
			this.exitButton.setAnchor(xPos - 10, 700);
		}

		this.sortChildren();
	}

}
