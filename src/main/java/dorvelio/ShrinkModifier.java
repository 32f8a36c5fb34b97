/*
 * Shrink half of a bubble pop. When the shrink to scale 0 finishes, it starts the bubble's growIn
 * with the state stored by shrinkOut, chaining the two tweens.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class ShrinkModifier extends ScaleModifier {
    final AnimatedBubble owner;

    ShrinkModifier(AnimatedBubble bubble, IEaseFunction ease) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.owner = bubble;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
        // Running after super keeps the library's finish handling for the shrink ahead of the grow
        // that begins here.
        this.owner.growIn(this.owner.state);
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
