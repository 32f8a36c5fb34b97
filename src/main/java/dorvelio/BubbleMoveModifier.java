/*
 * Move tween tied to a GameBoard; as built it lasts one second and every coordinate is 1.
 */
package dorvelio;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class BubbleMoveModifier extends MoveModifier {
    final GameBoard owner;

    BubbleMoveModifier(GameBoard board, IEaseFunction ease) {
        super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ease);
        this.owner = board;
    }
}
