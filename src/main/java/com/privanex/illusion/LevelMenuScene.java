/*
 * Builds a level-selection menu on a 480-wide layout. Level tiles and row buttons are laid out
 * page by page, 480 px apart, on a swipe-scroll layer. Fixed arrows, a page-dot row, labelled
 * setting toggles, action buttons, an info button and a pulsing hint arrow sit on the scene
 * itself. The constructor reads the activity's current settings to pick each toggle's frame, then
 * calls initLevelButtons and refreshPage so buttons and arrows match the activity's state from the
 * start. Afterwards, refreshPage re-reads currentPage to show or park the arrows, refresh re-lays
 * the row buttons, and onShow places the hint arrow.
 */
package com.privanex.illusion;

import util.TextHelper;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public final class LevelMenuScene extends Scene
{
	final MainActivity activity;
	/**
	 * Width of one grid cell, 480 / 5 = 96 px, so five columns fill one 480 px page; it is also
	 * the height of each tile row and of each row button.
	 */
	final float tileSize;
	int columns;
	int rows;
	float hintSize;
	float fadeAlpha;
	/**
	 * Zero-based page shown; refreshPage compares it with pageCount and passes it to the page-dot
	 * row.
	 */
	int currentPage;
	/**
	 * Index of the last page, not a count: the tile loop runs i from 0 to pageCount inclusive, so
	 * 2 gives three pages and the dot row gets three balls.
	 */
	int pageCount;
	/**
	 * Y that either page arrow returns to when visible; refreshPage restores it after parking an
	 * arrow at y = 5000.
	 */
	float restingY;
	float scrollOffset;
	float baseScale;
	float buttonSize;
	float labelScale;
	float labelOffsetY;

	SwipeScrollEntity tileLayer;

    PuzzleStateSprite[] levelButtons;

    MoveModifier moveModifier;

    Sprite rightArrow;
    Sprite leftArrow;
    BallRowEntity pageIndicator;

    OutlinedText titleLabel;
    OutlinedText subtitleLabel;

    AnimatedSprite difficultyToggle;
    OutlinedText difficultyLabel;

    AnimatedSprite musicToggle;
    OutlinedText musicLabel;

    AnimatedSprite modeToggle;
    OutlinedText modeLabel;

    AnimatedSprite speedToggle;
    OutlinedText speedLabel;

    AnimatedSprite vibrationToggle;
    OutlinedText vibrationLabel;

    Sprite shopButton;
    OutlinedText shopLabel;

    Sprite addButton;
	OutlinedText addLabel;
	Sprite addIcon;
	OutlinedText addSignLabel;

    Sprite backButton;
	OutlinedText backLabel;

	Sprite infoButton;
	Sprite hintArrow;
	ScaleModifier hintPulse;
	ScaleModifier hintIdle;

	public LevelMenuScene(MainActivity context)
	{
		super();
		activity = context;
		tileSize = 480f / 5;
		columns = 5;
		rows = 3;
		hintSize = 100;
		fadeAlpha = 0.3f;

		currentPage = 0;

		pageCount = 2;
		scrollOffset = 0f;
		restingY = 0f;
		baseScale = 1;
		buttonSize = 100f;
		labelScale = 0.35f;
		labelOffsetY = 30f;

		setBackground(new Background(1, 1, 1));
		// Touch areas are tested front to back, and a touch stays bound to the area it went down
		// on, so its later move and up events go to that same area.
		setOnAreaTouchTraversalFrontToBack();
		setTouchAreaBindingOnActionDownEnabled(true);

		tileLayer = new SwipeScrollEntity(this, this);
		tileLayer.setZIndex(10);
		this.attachChild(tileLayer);

		int i = 0;
		// Walks page, row, column; the level index is i * 15 + j * 5 + k, used both as the
		// sprite's id and as its tile frame. Example: page 1, row 2, column 3 gives index 28 at x
		// = 480 + 3 * 96 = 768, y = 2 * 96 = 192.
		while (i <= pageCount)
		{
			int j = 0;
			while ((j < rows))
			{				
				int k = 0;
				while ((k < columns))
				{
                    LevelSelectSprite levelSelect =
                            new LevelSelectSprite(this,
                                    480 * i + k * tileSize,
                                    0 + j * tileSize,
                                    i * rows * columns + j * columns + k);

					tileLayer.attachChild(levelSelect);
                    this.registerTouchArea(levelSelect);
                    levelSelect.setZIndex(11);
                    levelSelect.setCurrentTileIndex(i * rows * columns + j * columns + k);

					// stop placing tiles once the last level has been reached
					if (i * rows * columns + j * columns + k >= context.levelCount - 1)
					{
						// Pushing k, j and i past their bounds ends all three loops after the
						// increments below. The check comes after the attach, so the tile at index
						// levelCount - 1 is still placed, and a levelCount of 0 or 1 still leaves
						// tile 0. Above 45 levels the loops end on their own after 45 tiles.
						k = columns;
						j = rows;
						i = pageCount + 1;
					}
					k++;
				}
				j++;
			}
			i++;
		}

		// Offsets the whole scrolling grid by 130 px in y; the arrow position below adds the same
		// 130 to the height of three tile rows.
		tileLayer.setY(tileLayer.getY() + 130);

        levelButtons = new PuzzleStateSprite[context.levelButtonCount];

		// level buttons are laid out in columns of three, starting on the second page
		for (int i2 = 0; (i2 < context.levelButtonCount); i2++)
		{
            // Example: button 4 lands at x = (4 / 3 + 1) * 480 = 960, the third page, and y = (4 %
            // 3) * 96 = 96. Each button spans a full 480 px page width and one row height.
            levelButtons[i2] =
                    new PuzzleStateSprite(this,
                            ((i2 / 3) + 1) * 480,
                            (i2 % 3) * tileSize,
                            480,
                            tileSize);

            tileLayer.attachChild(levelButtons[i2]);
			this.registerTouchArea(levelButtons[i2]);
            levelButtons[i2].setZIndex(12);
		}

        // Buttons get their state and y before the layer sets up scrolling. sortChildren then
        // applies the z-indexes given above (tiles 11, buttons 12) to the layer's draw order,
        // because AndEngine uses z-index only after a sort.
        initLevelButtons();
		tileLayer.initScrollLevels();
		tileLayer.sortChildren();

		moveModifier = new MoveModifier(1, 1, 1, 1, 1, context.easing);

		// Right edge of the page, x = 480 - 96 = 384, just under the three tile rows: y = 3 * 96 +
		// 130 + 10 = 428, size 96 x 48.
		rightArrow = new ForwardButtonSprite(this, 480 - tileSize, tileSize * 3 + 130 + 2 + 8,
                tileSize, tileSize / 2,
                context.arrowRegion,
                context.vertexBufferObjectManager);
        rightArrow.setZIndex(3);
		attachChild(rightArrow);
		registerTouchArea(rightArrow);

		leftArrow = new BackButtonSprite(this, tileSize * 3 + 130 + 2 + 8,
                tileSize, tileSize / 2,
                context.arrowRegion,
                context.vertexBufferObjectManager);
        leftArrow.setZIndex(3);
		attachChild(leftArrow);
		registerTouchArea(leftArrow);
		// Shares the right arrow's texture region, mirrored so it points the other way.
		leftArrow.setFlippedHorizontal(true);

		// Read after the arrow is built so refreshPage can put either arrow back at this height.
		restingY = leftArrow.getY();

        pageIndicator = new BallRowEntity(this, pageCount + 1);
        // Centres the dot row on x = 240: the row spans one ball plus (count - 1) spacings, and
        // half of that span is subtracted from the centre.
        pageIndicator.setPosition(480f / 2 - ((1.0f * pageIndicator.ballSize
                + (pageIndicator.count - 1) * (pageIndicator.spacing))) / 2, 424);
        pageIndicator.setZIndex(10);
        this.attachChild(pageIndicator);
        // Needs restingY and pageIndicator already set, so it must stay after both.
        refreshPage();

		String titleText = context.getResources().getString(R.string.questions);
		titleLabel = new OutlinedText(context, 480f / 2, 435,
                titleText, context.font, context.strokeFont);
		titleLabel.setScale(0.6f);
        TextHelper.fitText(context, R.string.questions, titleLabel, 1);
		attachChild(titleLabel);
        titleLabel.setZIndex(3);

		String subtitleText = context.getResources().getString(R.string.settings);
		// The subtitle sits one scaled title height below the title's y, so it depends on the
		// title's scale at this point.
		subtitleLabel = new OutlinedText(context, 480f / 2, 435 + titleLabel.getHeightScaled(),
                subtitleText, context.font, context.strokeFont);
		subtitleLabel.setScale(0.6f);
        TextHelper.fitText(context, R.string.settings, subtitleLabel, 1);
		attachChild(subtitleLabel);
        subtitleLabel.setZIndex(3);

		// The four columns are centred at 480 * n / 8 for n = 1, 3, 5, 7, that is 60, 180, 300 and
		// 420. Subtracting half the 100 px button gives the left x, e.g. 60 - 50 = 10.
		difficultyToggle = new DifficultyButton(this, 480 * 1.0f / 8 - (buttonSize) / 2, buttonSize, buttonSize,
                context.difficultyRegion, context.vertexBufferObjectManager);
        attachChild(difficultyToggle);
        registerTouchArea(difficultyToggle);

		// Frame follows context.speed: 1 gives frame 0, 2 gives frame 1, any other value gives
		// frame 2.
		if (context.speed == 1)
		{
			difficultyToggle.setCurrentTileIndex(0);
		}
		else if (context.speed == 2)
		{
			difficultyToggle.setCurrentTileIndex(1);
		}
		else { difficultyToggle.setCurrentTileIndex(2); }

		// Label centred on the button's middle (x + 50) and shifted by labelOffsetY = 30 px; every
		// labelled button below repeats this pattern.
		float discX = difficultyToggle.getX() + buttonSize / 2;
		float discY = difficultyToggle.getY() - labelOffsetY;
		String discText = context.getResources().getString(R.string.power);
		difficultyLabel = new OutlinedText(context, discX, discY, discText,
                context.font, context.strokeFont);
		difficultyLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.power, difficultyLabel, 1);
		attachChild(difficultyLabel);
        difficultyLabel.setZIndex(3);

		musicToggle = new ToggleButtonSprite(this, 480 * 3.0f / 8 - (buttonSize) / 2,
                buttonSize, buttonSize, context.musicRegion, context.vertexBufferObjectManager);
		attachChild(musicToggle);
		registerTouchArea(musicToggle);

		// Frame 0 when maxBrightnessEnabled is set, frame 1 otherwise.
		if (context.maxBrightnessEnabled == true)
		{
			musicToggle.setCurrentTileIndex(0);
		}
		else { musicToggle.setCurrentTileIndex(1); }

        float musicX = musicToggle.getX() + buttonSize / 2;
        float musicY = musicToggle.getY() - labelOffsetY;
		String musicText = context.getResources().getString(R.string.brightness);
		musicLabel = new OutlinedText(context, musicX, musicY, musicText,
                context.font, context.strokeFont);
		musicLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.brightness, musicLabel, 1);
		attachChild(musicLabel);
        musicLabel.setZIndex(3);

		modeToggle = new DecrementButtonSprite(this, 480 * 5.0f / 8 - (buttonSize) / 2,
                buttonSize, buttonSize, context.modeRegion, context.vertexBufferObjectManager);
		attachChild(modeToggle);
		registerTouchArea(modeToggle);

		// timerMode 0 and 1 pick frames 0 and 1; anything else, negatives included, picks frame 2.
		if (context.timerMode == 0)
		{
			modeToggle.setCurrentTileIndex(0);
		}
		else if (context.timerMode == 1)
		{
			modeToggle.setCurrentTileIndex(1);
		}
		else { modeToggle.setCurrentTileIndex(2); }

        float modeX = modeToggle.getX() + buttonSize / 2;
        float modeY = modeToggle.getY() - labelOffsetY;
		String modeText = context.getResources().getString(R.string.x5_min);
		modeLabel = new OutlinedText(context, modeX, modeY, modeText,
                context.font, context.strokeFont);
		modeLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.x5_min, modeLabel, 1);
		attachChild(modeLabel);
        modeLabel.setZIndex(3);

        speedToggle = new CycleButtonSprite(this, 480 * 7.0f / 8 - (buttonSize) / 2,
                buttonSize, buttonSize, context.speedRegion, context.vertexBufferObjectManager);
        attachChild(speedToggle);
        registerTouchArea(speedToggle);

        // dotMode 0 to 2 map to the same frame number; every other value shows frame 3.
        if (context.dotMode == 0)
        {
            speedToggle.setCurrentTileIndex(0);
        }
        else if (context.dotMode == 1)
        {
            speedToggle.setCurrentTileIndex(1);
        }
        else if (context.dotMode == 2)
        {
            speedToggle.setCurrentTileIndex(2);
        }
		else { speedToggle.setCurrentTileIndex(3); }

        float speedX = speedToggle.getX() + buttonSize / 2;
        float speedY = speedToggle.getY() - labelOffsetY;
		String speedText = context.getResources().getString(R.string.speed);
		speedLabel = new OutlinedText(context, speedX, speedY, speedText,
                context.font, context.strokeFont);
		speedLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.speed, speedLabel, 1);
		attachChild(speedLabel);
        speedLabel.setZIndex(3);

        // Same x as speedToggle, the column centred at 420.
        vibrationToggle = new SoundToggleSprite(this, 480 * 7.0f / 8 - (buttonSize) / 2,
                buttonSize, buttonSize, context.vibrationRegion, context.vertexBufferObjectManager);
        attachChild(vibrationToggle);
        registerTouchArea(vibrationToggle);

        // Frame 0 when musicEnabled is set, frame 1 otherwise.
        if (context.musicEnabled == true)
        {
            vibrationToggle.setCurrentTileIndex(0);
        }
		else { vibrationToggle.setCurrentTileIndex(1); }

        float vibrationX = vibrationToggle.getX() + buttonSize / 2;
        float vibrationY = vibrationToggle.getY() - labelOffsetY;
		String vibrationText = context.getResources().getString(R.string.sound);
		vibrationLabel = new OutlinedText(context, vibrationX, vibrationY,
                vibrationText, context.font, context.strokeFont);
		vibrationLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.sound, vibrationLabel, 1);
		attachChild(vibrationLabel);
        vibrationLabel.setZIndex(3);

		// The action buttons reuse the column centres: shop at 60, add at 180, back at 300 (left
		// edge 5 * 480 / 8 - 50 = 250).
		shopButton = new StartSceneButton(this, 480 * 1.0f / 8 - (buttonSize) / 2,
                buttonSize, buttonSize, context.shopRegion, context.vertexBufferObjectManager);
		attachChild(shopButton);
		registerTouchArea(shopButton);

        float shopX = shopButton.getX() + buttonSize / 2;
        float shopY = shopButton.getY() - labelOffsetY;
		String shopText = context.getResources().getString(R.string.shoot);
		shopLabel = new OutlinedText(context, shopX, shopY, shopText,
                context.font, context.strokeFont);
		shopLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.shoot, shopLabel, 1);
		attachChild(shopLabel);
        shopLabel.setZIndex(3);

		addButton = new MiniGameSelectButton(this, 480 * 3.0f / 8 - (buttonSize) / 2,
                buttonSize, buttonSize, context.addRegion, context.vertexBufferObjectManager);
		attachChild(addButton);
		registerTouchArea(addButton);

        float addX2 = addButton.getX() + buttonSize / 2;
        float addY2 = addButton.getY() - labelOffsetY;
		String addText = context.getResources().getString(R.string.multitouch);
		addLabel = new OutlinedText(context, addX2, addY2, addText,
                context.font, context.strokeFont);
		addLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.multitouch, addLabel, 1);
		attachChild(addLabel);
        addLabel.setZIndex(3);

		// Icon and plus sign are children of addButton, so their coordinates are relative to it
		// and they move with it; they sit near its middle at x 52 and 48.
		addIcon = new Sprite(buttonSize / 2 + 2, 5, 25, 25,
                context.coinIconRegion, context.vertexBufferObjectManager);
		addButton.attachChild(addIcon);

		addSignLabel = new OutlinedText(context, buttonSize / 2 - 2, 5, "+",
                context.font, context.strokeFont);
		addSignLabel.setScale(0.35f);
		addSignLabel.setAlignedText(2, "+");
		addButton.attachChild(addSignLabel);
		addSignLabel.setZIndex(11);

        backButton = new SoundButtonSprite(this, 5 * 480f / 8 - buttonSize / 2,
                buttonSize, buttonSize,
                context.backRegion,
                context.vertexBufferObjectManager);
		attachChild(backButton);
        registerTouchArea(backButton);

        float backX = backButton.getX() + buttonSize / 2;
        float backY = backButton.getY() - labelOffsetY;
		String backText = context.getResources().getString(R.string.previous);
		backLabel = new OutlinedText(context, backX, backY, backText,
                context.font, context.strokeFont);
		backLabel.setScale(labelScale);
        TextHelper.fitText(context, R.string.previous, backLabel, 1);
		attachChild(backLabel);
        backLabel.setZIndex(3);

		// Runs after fitText on both labels, so for these two languages these fixed scales are the
		// last scale calls made on title and subtitle here.
		if (context.language.equals("ru"))
		{
			titleLabel.setScale(0.52f);
			subtitleLabel.setScale(0.52f);
		}
		else if (context.language.equals("es"))
		{
			titleLabel.setScale(0.45f);
			subtitleLabel.setScale(0.45f);
		}

		infoButton = new TouchSoundSprite(this, context.infoRegion, context.getVertexBufferObjectManager());
		infoButton.setSize(50, 50);
		// 50 px button 5 px in from the right edge of 480: x = 425, y = 800 - 50 - 20 + 15 = 745.
		infoButton.setPosition(480 - 50 - 5, 800 - 50 - 20 + 15);
		infoButton.setZIndex(4);
		attachChild(infoButton);
		registerTouchArea(infoButton);

		// Hint placed left of the right arrow's middle: x = 384 + 48 - 100 + 10 = 342, y = 428 +
		// 24 = 452. It stays flipped and hidden until updateHintArrow shows it.
		float hintX = rightArrow.getX() + (rightArrow.getWidth() / 2) - hintSize + 10;
		float hintY = rightArrow.getY() + (rightArrow.getHeight() / 2);
		hintArrow = new Sprite(hintX, hintY, hintSize, hintSize, context.hintArrowRegion, context.vertexBufferObjectManager);
		hintArrow.setZIndex(111);
		attachChild(hintArrow);
		hintArrow.setFlippedHorizontal(true);
		hintArrow.setVisible(false);

		hintPulse = new PulseModifierC(this);
		// AndEngine's reset takes a duration and then from/to scales for x and y: half a second
		// from 1.1 to 1.3 on both axes.
		hintPulse.reset(0.5f, 1.1f, 1.3f, 1.1f, 1.3f);
		hintArrow.registerEntityModifier(hintPulse);

		hintIdle = new ScaleFinishModifier2(this, 1);

		registerUpdateHandler(new TimerUpdateHandler(this));
	}

	/**
	 * Shows only the arrows that lead to an existing page. Page 0 parks the left arrow at y =
	 * 5000, far outside the layout, and the last page (currentPage == pageCount) parks the right
	 * one. Any middle page shows both at restingY. With pageCount 0 the first branch wins and the
	 * right arrow stays shown.
	 */
	public void refreshPage()
    {
        if (currentPage == 0)
        {
            leftArrow.setY(5000);
            rightArrow.setY(restingY);
        }
        else if (currentPage == pageCount)
        {
            rightArrow.setY(5000);
            leftArrow.setY(restingY);
        }
        else
        {
            rightArrow.setY(restingY);
            leftArrow.setY(restingY);
        }

        pageIndicator.updateActiveIndicator(currentPage);
    }

    /**
     * Sets each row button from activity.blockLevelUnlocked. Example with blockLevelUnlocked = 2:
     * buttons 0 and 1 move to y = 10000, out of view. Button 2 starts a UiPostThread with its
     * index and gets y = its baseX field. Buttons 3 and up get stateHint and also y = baseX. Only
     * the matching button skips setState here. A value at or above levelButtonCount moves every
     * button away.
     */
    public void initLevelButtons()
    {
        for (int i = 0; (i < activity.levelButtonCount); i++)
        {
            if (i == activity.blockLevelUnlocked)
            {
                new UiPostThread(this, i).start();
                levelButtons[i].setY(levelButtons[i].baseX);
            }
            else
            {
                levelButtons[i].setState(levelButtons[i].stateHint);
                // buttons before the unlocked one are moved off screen
                if (activity.blockLevelUnlocked > i)
                {
                    levelButtons[i].setY(10000);
                }
                else
                {
                    levelButtons[i].setY(levelButtons[i].baseX);
                }
            }
        }
    }

    /**
     * Called each time the menu is shown again.
     */
    public void onShow()
    {
        updateHintArrow();
    }

    /**
     * Called after a row was unlocked.
     */
    public void refresh()
    {
        initLevelButtons();
    }

    /**
     * Acts only while activity.fingerClicked is false, and never hides the arrow itself.
     * fingerStep 0 shows it unflipped at the fixed spot (40, 180). Any other step flips it and
     * places it with the constructor's formula, recomputed from the right arrow's current x and y.
     */
    public void updateHintArrow()
    {
        if (!activity.fingerClicked)
        {
            hintArrow.setVisible(true);

            if (activity.fingerStep == 0)
            {
                hintArrow.setFlippedHorizontal(false);
                hintArrow.setPosition(40f, 180f);
            }
            else
            {
                hintArrow.setFlippedHorizontal(true);

                float hintX = rightArrow.getX() + (rightArrow.getWidth() / 2) - hintSize + 10;
                float hintY = rightArrow.getY() + (rightArrow.getHeight() / 2);

                hintArrow.setPosition(hintX, hintY);
            }
        }
    }
}
