package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Eased scale modifier with no extra behaviour of its own; SidePanel uses it as growModifier.
 */
final class PanelScaleIdleModifier
extends ScaleModifier {

	final SidePanel panel;
	final DorveLioScene game;
	
	PanelScaleIdleModifier(final SidePanel pEntity, IEaseFunction ease, DorveLioScene game) {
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
	}
	
}
