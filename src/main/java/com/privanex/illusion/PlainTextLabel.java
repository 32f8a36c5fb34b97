/*
 * Outlined text placed at y = 30 through the owner sprite's activity; it adds no per-frame
 * behaviour and only keeps the owner and scene references passed in.
 */
package com.privanex.illusion;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class PlainTextLabel extends OutlinedText {

	PlainTextLabel(final PuzzleStateSprite owner,
			final float x, final String label, final Font font, final StrokeFont strokeFont,
			final LevelMenuScene parent) {
		super(owner.scene.activity, x, 30.0f, label, font, strokeFont);
		
		// Retain the final fields
		this.owner = owner;
		this.listener = parent;
	}
	
	final PuzzleStateSprite owner;
	final LevelMenuScene listener;
}
