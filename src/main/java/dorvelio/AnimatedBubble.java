/*
 * Animated tile sprite at a grid row and column that swaps its tile with a pop: shrinkOut scales
 * it from 1 to 0 in 0.3 s, and when that ends ShrinkModifier calls growIn, which scales it from 0
 * back to 1 in 0.5 s. The state field is shared with both modifiers and chooses the tile shown
 * once growing starts.
 */
package dorvelio;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class AnimatedBubble extends AnimatedSprite{
	public AnimatedBubble(float pX, float pY, float pWidth, float pHeight,
			int row, int col, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		this.row = row;
		this.col = col;
		// Centring the scale point makes the shrink and grow collapse toward the middle of the
		// sprite.
		this.setScaleCenter(this.getWidth()/2.0f, this.getHeight()/2.0f);
		
		shrinkModifier = new ShrinkModifier(this, easeOut);
		
		growModifier = new GrowModifier(this, easeBack);
	}
	
	int row = 0, col = 0;
	/**
	 * GrowModifier reads this when growing starts: 1 or 2 becomes the tile index, and any other
	 * value shows tile 3.
	 */
	int state = 0;
	
	EaseCubicOut easeOut = EaseCubicOut.getInstance();
	EaseBackOut easeBack = EaseBackOut.getInstance();
	
	float shrinkDuration = 0.3f, growDuration = 0.5f;
	
	ScaleModifier shrinkModifier, growModifier;
	
	public final void shrinkOut(int state) {
		this.state = state;
		// Both scale modifiers are removed first, so a new pop started during an earlier shrink or
		// grow leaves only one scale tween running.
		this.unregisterEntityModifier(shrinkModifier);
		this.unregisterEntityModifier(growModifier);
		this.unregisterEntityModifier(null);
		// reset sets the duration, then from and to scale for X and for Y, before the modifier is
		// registered again.
		shrinkModifier.reset(shrinkDuration, 1.0f, 0.0f, 1.0f, 0.0f);
		this.registerEntityModifier(shrinkModifier);
	}
	
	public final void growIn(int state) {
		this.state = state;
		this.unregisterEntityModifier(growModifier);
		this.unregisterEntityModifier(null);
		growModifier.reset(growDuration, 0.0f, 1.0f, 0.0f, 1.0f);
		this.registerEntityModifier(growModifier);
	}
}
