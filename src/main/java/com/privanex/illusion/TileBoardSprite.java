/*
 * Runs a sorting mini-game on a full-camera board holding 21 bouncing balls, two pairs of vertical
 * walls with a 70-unit gap, and coloured bars that mark the zone each colour must reach. restart()
 * lays out level 0 (two zones) or level 1 (three zones), recolours the balls and hides spare ones,
 * then starts the clock by setting the scene's locked flag. While locked, touches drag the gap up
 * and down, and onManagedUpdate ticks a seconds counter and checks each visible ball's zone. On a
 * win it records the best time, shows the time labels and next button, slides in the award panel,
 * pays coins and clears locked.
 */
package com.privanex.illusion;

import util.ColorParser;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import app.rating.FontHelper;
import app.rating.TextLabel;

public final class TileBoardSprite extends Sprite {
	/** Shadows MainActivity here: the board lays out on the 480x800 camera the balls keep to, not on the surface pixels. */
	private static final class MainActivity {
		static final float screenWidth = com.privanex.illusion.MainActivity.cameraWidth, screenHeight = com.privanex.illusion.MainActivity.cameraHeight;
	}
	/**
	 * Passed to each ball; its level, locked, counter and startTime fields drive restart and the
	 * per-frame check.
	 */
	final AwardScene scene;
	BouncingSprite[] particles;
	/**
	 * Stays 21: level 0 hides the last ball and level 1 the last six, leaving 10 or 5 balls per
	 * colour.
	 */
	int particleCount = 21;
	
	float boardHeight;
	float barThickness = 20;
	float barAlpha = 0.6f;
	/**
	 * Vertical opening left between each upper wall and its lower wall.
	 */
	float sliderGap = 70.0f;
	float sliderWidth = 10.0f;
	/**
	 * Centre of the gap in camera units; it starts at mid-height and then follows the finger.
	 */
	float sliderY;
	Sprite sliderUpper1, sliderLower1;
	Sprite sliderUpper2, sliderLower2;
	
	Sprite topBarLeft, topBarMiddle, topBarRight;
	Sprite bottomBarLeft, bottomBarMiddle, bottomBarRight;
	TextLabel timeLabel;
	TextLabel bestLabel;
	
	MoveModifier timeLabelModifier;
	MoveModifier bestLabelModifier;
	MoveModifier topBarModifier;
	MoveModifier bottomBarModifier;
	
	@SuppressWarnings("deprecation")
	public TileBoardSprite(AwardScene awardScene) {
		super(0, 0, MainActivity.screenWidth, MainActivity.screenHeight,
				awardScene.activity.boardRegion, awardScene.activity.vertexBufferObjectManager);
		
		scene = awardScene;
		
		boardHeight = MainActivity.screenHeight;
		sliderY = MainActivity.screenHeight/2;
		// The board's own texture starts fully transparent, and a scale centre of (0,0) makes any
		// scaling grow from the top-left corner.
		this.setAlpha(0);
		this.setScaleCenter(0, 0);
		
		particles = new BouncingSprite[particleCount];
		// Z-index 10 keeps balls above the walls (9) and the zone bars (0) once sortChildren runs.
		for (int i=0; i<particleCount; i++) {
			particles[i] = new BouncingSprite(scene);
			this.attachChild(particles[i]);
			particles[i].setZIndex(10);
		}
		
		// Each wall is a full board height tall and 10 wide, centred at 240 on a 480x800 camera.
		// With sliderY at 400 the upper wall spans -435..365 and the lower one 435..1235, leaving
		// the 70-unit gap from 365 to 435.
		sliderUpper1 = new Sprite(MainActivity.screenWidth/2 - sliderWidth/2, sliderY - sliderGap/2 - boardHeight,
					sliderWidth, boardHeight,
					awardScene.backgroundRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(sliderUpper1);
		sliderUpper1.setZIndex(9);
		sliderLower1 = new Sprite(MainActivity.screenWidth/2 - sliderWidth/2, sliderY + sliderGap/2,
				sliderWidth, boardHeight,
				awardScene.backgroundRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(sliderLower1);
		sliderLower1.setZIndex(9);
		// The second pair starts at the same place; restart spreads the pairs out or moves this
		// one away, depending on the level.
		sliderUpper2 = new Sprite(MainActivity.screenWidth/2 - sliderWidth/2, sliderY - sliderGap/2 - boardHeight,
				sliderWidth, boardHeight,
				awardScene.backgroundRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(sliderUpper2);
		sliderUpper2.setZIndex(9);
		sliderLower2 = new Sprite(MainActivity.screenWidth/2 - sliderWidth/2, sliderY + sliderGap/2,
				sliderWidth, boardHeight,
				awardScene.backgroundRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(sliderLower2);
		sliderLower2.setZIndex(9);
		
		// Top bars start half a width each: left at x 0, middle at 240 and right at 480, just past
		// the right edge; restart then resizes and repositions them.
		topBarLeft = new Sprite(0, 0, MainActivity.screenWidth / 2, barThickness,
				awardScene.gradientRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(topBarLeft);
		topBarLeft.setColor(awardScene.colorA);
		topBarLeft.setZIndex(0);
		topBarLeft.setAlpha(barAlpha);
		topBarMiddle = new Sprite(MainActivity.screenWidth / 2, 0, MainActivity.screenWidth / 2, barThickness,
				awardScene.gradientRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(topBarMiddle);
		topBarMiddle.setColor(awardScene.colorB);
		topBarMiddle.setZIndex(0);
		topBarMiddle.setAlpha(barAlpha);
		topBarRight = new Sprite(MainActivity.screenWidth, 0, MainActivity.screenWidth / 2, barThickness,
				awardScene.gradientRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(topBarRight);
		topBarRight.setColor(awardScene.colorC);
		topBarRight.setZIndex(0);
		topBarRight.setAlpha(barAlpha);
		// Bottom bars sit barThickness above the bottom edge and are turned 180° about their own
		// centre so the gradient runs the other way. That centre depends on width, so restart
		// recomputes it after each resize.
		bottomBarLeft = new Sprite(0, MainActivity.screenHeight - barThickness,
				MainActivity.screenWidth / 2, barThickness,
				awardScene.gradientRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(bottomBarLeft);
		bottomBarLeft.setColor(awardScene.colorA);
		bottomBarLeft.setRotationCenter(bottomBarLeft.getWidth()/2, bottomBarLeft.getHeight()/2);
		bottomBarLeft.setRotation(180);
		bottomBarLeft.setZIndex(0);
		bottomBarLeft.setAlpha(barAlpha);
		bottomBarMiddle = new Sprite(MainActivity.screenWidth / 2,
				MainActivity.screenHeight - barThickness, MainActivity.screenWidth / 2, barThickness,
				awardScene.gradientRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(bottomBarMiddle);
		bottomBarMiddle.setColor(awardScene.colorB);
		bottomBarMiddle.setRotationCenter(bottomBarMiddle.getWidth()/2, bottomBarMiddle.getHeight()/2);
		bottomBarMiddle.setRotation(180);
		bottomBarMiddle.setZIndex(0);
		bottomBarMiddle.setAlpha(barAlpha);
		bottomBarRight = new Sprite(MainActivity.screenWidth,
				MainActivity.screenHeight - barThickness,
				MainActivity.screenWidth / 2, barThickness,
				awardScene.gradientRegion, awardScene.activity.vertexBufferObjectManager);
		this.attachChild(bottomBarRight);
		bottomBarRight.setColor(awardScene.colorC);
		bottomBarRight.setRotationCenter(bottomBarRight.getWidth()/2, bottomBarRight.getHeight()/2);
		bottomBarRight.setRotation(180);
		bottomBarRight.setZIndex(0);
		bottomBarRight.setAlpha(barAlpha);
		
		// Labels are attached to the scene's root entity rather than to the board. They are drawn
		// at quarter scale, skewed about their centre and kept hidden until a win.
		timeLabel = new TextLabel(-130, -30, awardScene.activity.font, "TIME: 5:55",
				FontHelper.getTextLength(awardScene.activity.gameActivity, R.string.fontPath_proximanova),
				awardScene.activity.vertexBufferObjectManager);
		timeLabel.setColor(
				ColorParser.fromHex("12"),
				ColorParser.fromHex("63"),
				ColorParser.fromHex("67"));
		scene.self.attachChild(timeLabel);
		timeLabel.setZIndex(11);
		timeLabel.setScale(0.25f);
		timeLabel.setAlpha(0.7f);
		timeLabel.setSkewCenter(timeLabel.getWidth()/2, timeLabel.getHeight()/2);
		timeLabel.setSkewX(10);
		bestLabel = new TextLabel(-130, 5, awardScene.activity.font, "BEST: 5:55",
				FontHelper.getTextLength(awardScene.activity.gameActivity, R.string.fontPath_proximanova),
				awardScene.activity.vertexBufferObjectManager);
		bestLabel.setColor(
				ColorParser.fromHex("12"),
				ColorParser.fromHex("63"),
				ColorParser.fromHex("67"));
		scene.self.attachChild(bestLabel);
		bestLabel.setZIndex(11);
		bestLabel.setScale(0.25f);
		bestLabel.setAlpha(0.7f);
		bestLabel.setSkewCenter(bestLabel.getWidth()/2, bestLabel.getHeight()/2);
		bestLabel.setSkewX(10);
		
		// Created once so resetBoard can unregister these same objects.
		timeLabelModifier = new MoveModifier(1,1,1,1,1);
		bestLabelModifier = new MoveModifier(1,1,1,1,1);
		topBarModifier = new MoveModifier(1,1,1,1,1);
		bottomBarModifier = new MoveModifier(1,1,1,1,1);
		
		// Applies the z-indexes set above; a child attached later would need another sort.
		this.sortChildren();
	}
	/**
	 * Clears the win display, then sets ball colours, wall positions and the bar layout for
	 * scene.level. Last, it locks the scene and zeroes the clock so the round starts; a level
	 * other than 0 or 1 leaves balls and bars as they were.
	 */
	@Override
	public void restart() {
		resetBoard();
		
		int i;
		
		if (scene.level==0) {
			for (i=0; i<particleCount; i++) {
				particles[i].restart();
				
				// Balls 0–9 take colour A (index 0) and 10–20 take colour C (index 2); index is
				// the zone the success check expects.
				if (i<10) {
					particles[i].index = 0;
					particles[i].setColor(scene.colorA);
				} else {
					particles[i].index = 2;
					particles[i].setColor(scene.colorC);
				}
				
				// Ball 20 is stopped and hidden, leaving ten of each colour; the success check
				// looks only at balls 0–19.
				if (i==particleCount-1) {
					particles[i].velocityX = particles[i].velocityY = 0;
					particles[i].physicsHandler.setVelocity(0, 0);
					particles[i].setVisible(false);
				}
			}
		
			// the second slider pair is moved far off screen in the two-zone level
			sliderUpper1.setPosition(MainActivity.screenWidth/2 - sliderWidth/2, sliderY - sliderGap/2 - boardHeight);
			sliderLower1.setPosition(MainActivity.screenWidth/2 - sliderWidth/2, sliderY + sliderGap/2);
			// Touch drags still change this pair's Y but never bring it back into view.
			sliderUpper2.setPosition(MainActivity.screenWidth*10 - sliderWidth/2, sliderY - sliderGap/2 - boardHeight);
			sliderLower2.setPosition(MainActivity.screenWidth*10 - sliderWidth/2, sliderY + sliderGap/2);
			
			// Left and right bars cover one half each. The middle bar keeps its size and moves to
			// x 480, past the right edge, out of view.
			topBarLeft.setSize(MainActivity.screenWidth/2, barThickness);
			topBarRight.setSize(MainActivity.screenWidth/2, barThickness);
			bottomBarLeft.setSize(MainActivity.screenWidth/2, barThickness);
			bottomBarRight.setSize(MainActivity.screenWidth/2, barThickness);
			// Rotation centres follow the new widths so the 180° turn stays in place: width 240
			// gives centre (120, 10).
			bottomBarLeft.setRotationCenter(bottomBarLeft.getWidth()/2, bottomBarLeft.getHeight()/2);
			bottomBarMiddle.setRotationCenter(bottomBarMiddle.getWidth()/2, bottomBarMiddle.getHeight()/2);
			bottomBarRight.setRotationCenter(bottomBarRight.getWidth()/2, bottomBarRight.getHeight()/2);
			topBarLeft.setPosition(0, 0);
			topBarRight.setPosition(MainActivity.screenWidth/2, 0);
			bottomBarLeft.setPosition(0, MainActivity.screenHeight - barThickness);
			bottomBarRight.setPosition(MainActivity.screenWidth/2, MainActivity.screenHeight - barThickness);
			topBarMiddle.setPosition(MainActivity.screenWidth, 0);
			bottomBarMiddle.setPosition(MainActivity.screenWidth, MainActivity.screenHeight - barThickness);
		} else if (scene.level==1) {
			for (i=0; i<particleCount; i++) {
				particles[i].restart();
				
				// Five balls per colour: 0–4 take colour A in zone 0, 5–9 take colour B in zone 1,
				// 10–14 take colour C in zone 2; 15–20 are stopped and hidden below.
				if (i<5) {
					particles[i].index = 0;
					particles[i].setColor(scene.colorA);
				} else if (i>=5 && i<10) {
					particles[i].index = 1;
					particles[i].setColor(scene.colorB);
				} else {
					particles[i].index = 2;
					particles[i].setColor(scene.colorC);
				}
				
				if (i>=15) {
					particles[i].velocityX = particles[i].velocityY = 0;
					particles[i].physicsHandler.setVelocity(0, 0);
					particles[i].setVisible(false);
				}
			}
		
			// Walls centre on the thirds, 160 and 320 on a 480-wide camera, so the zones are
			// 0–160, 160–320 and 320–480.
			sliderUpper1.setPosition(MainActivity.screenWidth*1/3 - sliderWidth/2, sliderY - sliderGap/2 - boardHeight);
			sliderLower1.setPosition(MainActivity.screenWidth*1/3 - sliderWidth/2, sliderY + sliderGap/2);
			sliderUpper2.setPosition(MainActivity.screenWidth*2/3 - sliderWidth/2, sliderY - sliderGap/2 - boardHeight);
			sliderLower2.setPosition(MainActivity.screenWidth*2/3 - sliderWidth/2, sliderY + sliderGap/2);
			
			// All six bars become one third wide, each lined up under one of the three zones.
			topBarLeft.setSize(MainActivity.screenWidth/3, barThickness);
			topBarMiddle.setSize(MainActivity.screenWidth/3, barThickness);
			topBarRight.setSize(MainActivity.screenWidth/3, barThickness);
			bottomBarLeft.setSize(MainActivity.screenWidth/3, barThickness);
			bottomBarMiddle.setSize(MainActivity.screenWidth/3, barThickness);
			bottomBarRight.setSize(MainActivity.screenWidth/3, barThickness);
			bottomBarLeft.setRotationCenter(bottomBarLeft.getWidth()/2, bottomBarLeft.getHeight()/2);
			bottomBarMiddle.setRotationCenter(bottomBarMiddle.getWidth()/2, bottomBarMiddle.getHeight()/2);
			bottomBarRight.setRotationCenter(bottomBarRight.getWidth()/2, bottomBarRight.getHeight()/2);
			topBarLeft.setPosition(0, 0);
			topBarMiddle.setPosition(MainActivity.screenWidth / 3, 0);
			topBarRight.setPosition(MainActivity.screenWidth * 2 / 3, 0);
			bottomBarLeft.setPosition(0, MainActivity.screenHeight - barThickness);
			bottomBarMiddle.setPosition(MainActivity.screenWidth / 3, MainActivity.screenHeight - barThickness);
			bottomBarRight.setPosition(MainActivity.screenWidth * 2 / 3, MainActivity.screenHeight - barThickness);
		}
		// locked means a round is running: it enables touch dragging, the per-frame clock and the
		// success check.
		scene.locked = true;
		scene.counter = 0;
		// Baseline for the one-second ticks in onManagedUpdate.
		scene.startTime = System.currentTimeMillis(); 
	}
	/**
	 * While a round runs, down and move events set sliderY to the touch's Y and move all four
	 * walls vertically so both gaps stay centred on it; X never changes. Returns true in every
	 * case.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent touchEvent,
          final float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (scene.locked) {
			if (touchEvent.isActionDown() || touchEvent.isActionMove()) {
				sliderY = touchEvent.getY();
				
				// The upper wall ends sliderGap/2 above the touch and the lower one starts
				// sliderGap/2 below it, so a touch at y 200 puts the gap at 165–235.
				sliderUpper1.setY(sliderY - sliderGap/2 - boardHeight);
				sliderLower1.setY(sliderY + sliderGap/2);
				sliderUpper2.setY(sliderY - sliderGap/2 - boardHeight);
				sliderLower2.setY(sliderY + sliderGap/2);
			}
		}
		
        return true;
	}
	/**
	 * Undoes the win display: stops the label and button slides, hides both labels and parks the
	 * next button at x 6000, far right of the view. The close button is only stopped, not moved.
	 */
	public void resetBoard() {
		timeLabel.unregisterEntityModifier(timeLabelModifier);
		bestLabel.unregisterEntityModifier(bestLabelModifier);
		scene.nextButton.unregisterEntityModifier(topBarModifier);
		scene.closeButton.unregisterEntityModifier(bottomBarModifier);

		timeLabel.setVisible(false);
		bestLabel.setVisible(false);
		scene.nextButton.setX(6000);
	}
	/**
	 * Round logic runs only while locked; super then updates the children, balls included.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		int i;
		
		if (scene.locked) {
			long now = System.currentTimeMillis();
			// Counts whole seconds: once more than 1000 ms have passed the baseline jumps to now,
			// so each tick takes at least a second and the excess is not carried over.
			if (now - scene.startTime > 1000) {
				scene.startTime = now;
				scene.counter++;
			}
			
			// Assumes a win until some ball is found outside its zone.
			boolean success = true;
			//check success
			if (scene.level == 0) {
				// Checks balls 0–19, the visible ones, by their left edge: a zone-0 ball right of
				// the centre line or a zone-2 ball left of it fails. Each && pairs an index with
				// its bound before the ||.
				for (i=0; i<20; i++) {
					if (particles[i].index == 0 && particles[i].getX() > MainActivity.screenWidth/2 ||
							particles[i].index == 2 && particles[i].getX() < MainActivity.screenWidth/2) {
						success = false;
						break;
					}
				}
			} else if (scene.level == 1) {
				// Checks the 15 visible balls against the thirds: zone 0 needs x ≤ 160, zone 1
				// needs 160 ≤ x ≤ 320 and zone 2 needs x ≥ 320.
				for (i=0; i<15; i++) {
					if (particles[i].index == 0 && particles[i].getX() > MainActivity.screenWidth*1/3 ||
							particles[i].index == 1 && (particles[i].getX() < MainActivity.screenWidth*1/3 || particles[i].getX() > MainActivity.screenWidth*2/3) ||
							particles[i].index == 2 && particles[i].getX() < MainActivity.screenWidth*2/3) {
						
						success = false;
						break;
					}
				}
			}
			
			if (success) {
				if (scene.level == 0) {
					// A new best is kept only when it is shorter and at least one second, so a
					// counter of 0 never replaces the stored best.
					if (scene.counter > 0 && scene.counter < scene.activity.minigame1BestScore) {
						scene.activity.minigame1BestScore = scene.counter;
					}
				} else if (scene.level == 1) {
					if (scene.counter > 0 && scene.counter < scene.activity.minigame2BestScore) {
						scene.activity.minigame2BestScore = scene.counter;
					}
				}
				
				// Splits seconds into minutes and seconds: 75 gives 1:15, and 65 gives 1:05
				// through the zero-padded branch.
				int currentCount = scene.counter;
				int currentMinutes = currentCount / 60;
				int currentSeconds = currentCount - 60*currentMinutes;
				
				if (currentSeconds >= 10) {
					timeLabel.setText("TIME: " + Integer.toString(currentMinutes) + ":" + 
							Integer.toString(currentSeconds));
				} else {
					timeLabel.setText("TIME: " + Integer.toString(currentMinutes) + ":0" + 
							Integer.toString(currentSeconds));
				}
				
				int bestCount = 0;
				if (scene.level == 0) {
					bestCount = scene.activity.minigame1BestScore;
					currentMinutes = bestCount / 60;
					currentSeconds = bestCount - 60 * currentMinutes;
				} else if (scene.level == 1) {
					bestCount = scene.activity.minigame2BestScore;
					currentMinutes = bestCount / 60;
					currentSeconds = bestCount - 60 * currentMinutes;
				}
				
				// Only the best time is capped at 59 minutes: a best of 4000 s gives 66:40, shown
				// as 59:40.
				if (currentMinutes > 59) currentMinutes = 59;
				if (currentSeconds >= 10) {
					bestLabel.setText("BEST: " + Integer.toString(currentMinutes) + ":" + 
							Integer.toString(currentSeconds));
				} else {
					bestLabel.setText("BEST: " + Integer.toString(currentMinutes) + ":0" + 
							Integer.toString(currentSeconds));
				}
				
				timeLabel.setVisible(true);
				bestLabel.setVisible(true);
				// Brings the next button back from x 6000 to 70 units inside the right edge.
				scene.nextButton.setX(MainActivity.screenWidth - 70);
				
				// Pays 10 coins for level 0 and 15 for level 1; the same value shows on the bonus
				// text and is added to coins below.
				int bonus = 10;
				if (scene.level == 1) bonus = 15;
	    		scene.bonusText.applyText(2, "+" + Integer.toString(bonus));
				// Unregistering before reset keeps the modifier from being attached twice. The
				// panel then slides down 200 units to baseY over half a second at its current X.
				scene.awardPanel.unregisterEntityModifier(scene.moveModifier);
				scene.moveModifier.reset(0.5f,
						scene.awardPanel.getX(), scene.awardPanel.getX(),
						scene.baseY - 200, scene.baseY);
				scene.awardPanel.registerEntityModifier(scene.moveModifier);
				// Clearing locked ends the round, so this win block runs once and touches stop
				// moving the walls until the next restart.
				scene.locked = false;
				
				// Balls 0–19 keep moving at a tenth of their speed, and each replays a 0.8 s scale
				// pulse from 1.0 to 1.3.
				for (i=0; i<20; i++) {
					particles[i].velocityX *= 0.1f;
					particles[i].velocityY *= 0.1f;
					particles[i].physicsHandler.setVelocity(particles[i].velocityX, particles[i].velocityY);
					
					particles[i].unregisterEntityModifier(particles[i].scaleModifier);
					particles[i].scaleModifier.reset(0.8f, 1.0f, 1.3f, 1.0f, 1.3f);
					particles[i].registerEntityModifier(particles[i].scaleModifier);
				}
				// One savePreferences call stores the coins together with any best score set
				// above.
				scene.activity.coins += bonus;
				scene.activity.savePreferences();
			}
		}
		
		// Runs after the check, so the check sees ball positions from the previous frame.
		super.onManagedUpdate(pSecondsElapsed);
	}
}
