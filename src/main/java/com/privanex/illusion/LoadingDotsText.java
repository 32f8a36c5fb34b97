/*
 * Animates a loading caption by appending dots to the game_loading_text string, one step per 0.3
 * seconds of accumulated frame time. It keeps its timer in the owner's touchX and its dot count in
 * the owner's touchY, so that state is shared with the owning PuzzleStateSprite. The caption is
 * written into the owner's menuButton, not into this text.
 */
package com.privanex.illusion;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class LoadingDotsText extends OutlinedText {
	LoadingDotsText(final PuzzleStateSprite owner,
			final float x, final String label, final Font font, final StrokeFont strokeFont,
			final LevelMenuScene parent) {
		super(owner.scene.activity, x, 30.0f, label, font, strokeFont);
		
		// Retain the final fields
		this.owner = owner;
		this.listener = parent;
	}

	// Cycles the loading text through zero to three trailing dots
	@Override
	protected final void onManagedUpdate(final float timeDuration) {
		this.owner.touchX += timeDuration;
		// Update text
		if (this.owner.touchX >= 0.3f) {
			this.owner.touchX = 0.0f;
			// Dot count
			this.owner.touchY += 1.0f;
			// Counts run 1, 2, 3 and then wrap to 0, so the caption shows one, two, three and then
			// no dots.
			if (this.owner.touchY > 3.0f) {
				this.owner.touchY = 0.0f;
			}
			// Build the row of dots
			String dots = "";
			int dotIndex = 0;
			while (dotIndex < this.owner.touchY) {
				dots += ".";
				dotIndex++;
			}
			final String loadTextPhase = this.owner.scene.activity
					.getResources().getString(R.string.game_loading_text) + dots;
			this.owner.menuButton.setAlignedText(0,
					loadTextPhase);
		}

		super.onManagedUpdate(timeDuration);
	}
	
	final PuzzleStateSprite owner;
	final LevelMenuScene listener;
}
