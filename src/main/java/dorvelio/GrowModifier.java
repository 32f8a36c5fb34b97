/*
 * Grow half of a bubble pop: scales an AnimatedBubble back up. When it starts it sets the bubble's
 * tile from the bubble's state, while the bubble is still at scale 0, so the swap is not seen.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class GrowModifier extends ScaleModifier {
    final AnimatedBubble owner;

    GrowModifier(AnimatedBubble bubble, IEaseFunction ease) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.owner = bubble;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);

        // Example: state 2 shows tile 2, while state 0 or 5 shows tile 3.
        if (this.owner.state == 1 || this.owner.state == 2) {
            this.owner.setCurrentTileIndex(this.owner.state);
        } else {
            this.owner.setCurrentTileIndex(3);
        }
    }
}
