package dorvelio;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Scale modifier for a tile. It is built with 1-second, scale 1 to 1 values, so it leaves the tile
 * unchanged unless reset with other values.
 */
final class TileShrinkModifier extends ScaleModifier {
  
  final ActivityHolder tile;
  
  TileShrinkModifier(ActivityHolder theTile, IEaseFunction theEase) {
    super(1, 1, 1, 1, 1, theEase);
    tile = theTile;
  }

  @Override
  protected final void onModifierFinished(IEntity thePainter) {
    super.onModifierFinished(thePainter);
  }

  @Override
  protected final void onModifierStarted(IEntity thePainter) {
    super.onModifierStarted(thePainter);
  }
}
