/*
 * Per-frame handler that counts down two timers. When the menu's scrollOffset drops to zero or
 * below, it is reset to baseScale, a negative hintTimer is pinned at -1, and the level buttons are
 * rebuilt.
 */
package com.privanex.illusion;

import org.andengine.engine.handler.IUpdateHandler;

final class TimerUpdateHandler implements IUpdateHandler {
	final LevelMenuScene owner;

	TimerUpdateHandler(LevelMenuScene levelMenuScene) {
		owner = levelMenuScene;
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		LevelMenuScene menu  =owner;
		final float remaining=menu.scrollOffset-=pSecondsElapsed;
		MainActivity activity = menu.activity;
		final float remainder=activity.hintTimer-=pSecondsElapsed;
		if (remaining <= 0){
			menu.scrollOffset=menu.baseScale;
			if (remainder < 0){
				activity.hintTimer=-1;
			}
			menu.initLevelButtons();
		}
	}

	@Override
	public final void restart() {
	}
}
