/*
 * Zero-length scale modifier whose finish starts the menu's idle modifier on the play button.
 */
package com.privanex.illusion;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PulseModifier
extends ScaleModifier {
    final MenuScene scene;

    PulseModifier(MenuScene menuScene) {
        super(0.0f, 0.0f, 0.0f);
        this.scene = menuScene;
    }

    @Override
    protected final void onModifierFinished(IEntity pItem) {
        MenuScene menuScene = this.scene;
        // The idle modifier is reset before being registered again, so it plays from its start
        // with these values instead of staying finished.
        menuScene.idleModifier.reset(0.5f, 1.3f, 1.1f, 1.3f, 1.1f);
        menuScene.playButton.registerEntityModifier(menuScene.idleModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected final void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }
}
