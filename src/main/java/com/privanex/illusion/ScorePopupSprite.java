/*
 * Sprite carrying a score badge built at construction. A 30x30 coin icon sits 5 units right of its
 * centre and a "+score" outlined text sits 5 units left of it, both at local y -35. Both share the
 * activity's buffer manager and fonts.
 */
package com.privanex.illusion;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;

class ScorePopupSprite extends Sprite {
		
		final GameMenuScene scene;
		Sprite icon;
		OutlinedText label;
		
        public ScorePopupSprite(GameMenuScene scene, float pX, float pY, float pWidth, float pHeight, 
                        TextureRegion pTextureRegion, int pScore) {
                super(pX, pY, pWidth, pHeight, pTextureRegion, scene.activity.vertexBufferObjectManager);

                this.scene=scene;
                float halfWidth=pWidth/2f;
                float spacing=5;


                // icon
                icon = new Sprite(halfWidth+spacing,-35,30,30,scene.activity.coinIconRegion,scene.activity.vertexBufferObjectManager);
                this.attachChild(icon);
                // label
                label = new OutlinedText(scene.activity, halfWidth-spacing, -35,"+"+Integer.toString(pScore),scene.activity.font,scene.activity.strokeFont);
                // The label is scaled to 0.35.
                label.setScale(0.35f);
                label.setAlignedText(2,"+"+Integer.toString(pScore));
                this.attachChild(label);
                // A z index only changes draw order once the children are sorted.
                label.setZIndex(11);
        }

        @Override
        protected final void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is turned on after the parent's preDraw, so it applies while this
                // sprite draws.
                pGLState.enableDither();
        }
        
        

}
