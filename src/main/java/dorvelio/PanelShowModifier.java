package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * When this scale ends, the panel is repositioned and then its grow modifier is started.
 */
final class PanelShowModifier
extends ScaleModifier {

	final SidePanel panel;
	final DorveLioScene game;
	
	PanelShowModifier(final SidePanel pEntity, IEaseFunction ease, DorveLioScene game) {
		super(1, 1, 1, 1, 1, ease);
		panel = pEntity;
		this.game = game;
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	@Override
	protected final void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		
		// Position on activation finish
		panel.updatePosition();
		final ScaleModifier grow = panel.growModifier;
		// The grow modifier scales from 0 to 1 over the scene's growDuration.
		grow.reset(panel.game2.growDuration, 0, 1, 0, 1);
		panel.registerEntityModifier(grow);
	}
	
}
