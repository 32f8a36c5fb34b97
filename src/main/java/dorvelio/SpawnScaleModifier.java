/*
 * Scale tween tied to a GameBoard. Once the scale finishes it calls the board's hide, and it does
 * so before the base class's handling notifies the modifier's listeners.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class SpawnScaleModifier extends ScaleModifier {
    final GameBoard owner;

    SpawnScaleModifier(GameBoard board, IEaseFunction ease) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.owner = board;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        this.owner.hide();
        super.onModifierFinished(entity);
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
