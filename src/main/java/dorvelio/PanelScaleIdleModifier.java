package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Eased scale modifier with no extra behaviour of its own; SidePanel uses it as hideModifier.
 */
final class PanelScaleIdleModifier
extends ScaleModifier {

	final SidePanel panel;
	final DorveLioScene game;
	
	PanelScaleIdleModifier(final SidePanel pEntity, IEaseFunction e, DorveLioScene g) {
		super(1, 1, 1, 1, 1, e);
		panel = pEntity;
		game = g;
	}

	@Override
	protected final void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

	@Override
	protected final void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
	}
	
}
