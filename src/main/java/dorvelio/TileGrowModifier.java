/*
 * Scale modifier holding one BoardCell; its constructor values (one second, scale 1 to 1 on both
 * axes) change nothing until reset, and both callbacks only defer to ScaleModifier.
 */
package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class TileGrowModifier extends ScaleModifier {
  
  final BoardCell tile;
  
  TileGrowModifier(BoardCell tile, IEaseFunction ease) {
    super(1, 1, 1, 1, 1, ease);
    this.tile = tile;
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
