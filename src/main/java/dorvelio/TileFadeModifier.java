/*
 * Alpha modifier tied to one BoardCell; its constructor values (one second, alpha 1 to 1) change
 * nothing visible until reset. When it finishes, it restarts the tile's brightenModifier with
 * brightenDuration, 0.5 and 1, so a brighten follows each fade.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class TileFadeModifier extends AlphaModifier {

  final BoardCell tile;
  
  TileFadeModifier(BoardCell tile, IEaseFunction ease) {
    super(1, 1, 1, ease);
    this.tile = tile;
  }

  @Override
  protected final void onModifierFinished(IEntity entity) {
    tile.brightenModifier.reset(tile.brightenDuration, 0.5f, 1);
    tile.registerEntityModifier(tile.brightenModifier);
    super.onModifierFinished(entity);
  }

  @Override
  protected final void onModifierStarted(IEntity entity) {
    super.onModifierStarted(entity);
  }
}
