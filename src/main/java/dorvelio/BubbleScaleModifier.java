/*
 * Scale tween tied to a GameBoard through owner. As built it lasts one second with every scale at
 * 1, and both callbacks only pass through to ScaleModifier's own handling.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class BubbleScaleModifier extends ScaleModifier {
    final GameBoard owner;

    BubbleScaleModifier(GameBoard board, IEaseFunction ease) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.owner = board;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
