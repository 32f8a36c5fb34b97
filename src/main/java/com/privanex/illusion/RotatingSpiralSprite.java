/*
 * A 480x480 tile at x 0 and the given y that loops through the scene's frames forever at the
 * scene's frameDuration. Its pivot is at its centre, so a quarter-turn keeps the square on the
 * same spot. The frames must already be loaded when the tile is built.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;

public final class RotatingSpiralSprite extends AnimatedSprite
{
  final RotatingSpiralScene parent;

  public RotatingSpiralSprite(final RotatingSpiralScene parent,
      final float yPos)
  {
    super((480 - 480) / 2.0f, yPos, 480, 480, parent.frames,
        parent.activity29.vertexBufferObjectManager);

    this.parent = parent;

    this.setRotationCenter(this.getWidth() / 2.0f,
        this.getHeight() / 2.0f);
    this.setZIndex(10);
    this.animate(parent.frameDuration, true);
  }
}
