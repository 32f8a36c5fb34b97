/*
 * Draws an outlined label. This Text renders the string in the stroke font, and a child Text
 * renders it in the fill font at the same origin, drawn after its parent and so on top.
 * setAlignedText keeps both strings in step and places the label so that its visible left edge,
 * centre or right edge sits on an anchor point.
 */
package com.privanex.illusion;

import android.opengl.GLES20;
import app.rating.FontHelper;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

public class OutlinedText extends Text {

	public OutlinedText(MainActivity activity, float pX, float pY, String text,
			Font font, StrokeFont strokeFont) {
		super(pX, pY, strokeFont,  text, FontHelper.getTextLength(
						activity.gameActivity, R.string.FONT), activity.vertexBufferObjectManager);

		strokeText = new Text(0,0, font, text, FontHelper.getTextLength(activity.gameActivity,
				R.string.FONT), activity.vertexBufferObjectManager);
		this.attachChild(strokeText);
		anchorX = pX;
		anchorY = pY;
		
		// Scaling about the middle makes a scaled label shrink or grow evenly on both sides, and
		// the position maths in setAlignedText depends on this.
		setScaleCenter(this.getWidth()/2, this.getHeight()/2);
		strokeText.setScaleCenter(this.getWidth()/2, this.getHeight()/2);
		strokeText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

	private Text strokeText;

	public Text getStrokeText() {
		return strokeText;
	}
	 float anchorX = 0.0f;
	 float anchorY = 0.0f;
	 int alignment = 0;
	 public void setAnchor(float pX, float pY) {
		 anchorX = pX;
		 anchorY = pY;
		 // Re-runs the layout with the current text and last alignment, so a moved anchor takes
		 // effect at once.
		 String text = this.getText().toString();
		 setAlignedText(alignment, text);
	 }
	 // 0 = left, 1 = centered, 2 = right of the anchor
	 public void setAlignedText(int ali, String text) {
		setText(text);
		strokeText.setText(text);
		
		if (ali == 0) {
			// Scaling about the centre moves the visible left edge in by width*(1-scale)/2, and
			// subtracting that keeps the edge at anchorX. For width 200 at scale 0.5, x = anchorX
			// - 50 and the visible span is anchorX to anchorX+100. Every case puts the visible top
			// at anchorY.
			this.setPosition(anchorX - this.getWidth() 
						*(1.0f-this.getScaleX())/2, 
							anchorY - this.getHeight() 
						*(1.0f-this.getScaleY())/2);
		} else if (ali == 1) {
			// Width 200 at scale 0.5 gives x = anchorX - 50 - 50 = anchorX - 100, so the visible
			// span runs from anchorX-50 to anchorX+50.
			this.setPosition(anchorX - this.getScaleX()*this.getWidth()/2 
					- this.getWidth() 
						*(1.0f-this.getScaleX())/2, 
							anchorY - this.getHeight() 
						*(1.0f-this.getScaleY())/2);
		} else if (ali == 2) {
			this.setPosition(anchorX - this.getScaleX()*this.getWidth() 
					- this.getWidth() 
						*(1.0f-this.getScaleX())/2, 
							anchorY - this.getHeight() 
						*(1.0f-this.getScaleY())/2);
		}
		// Values other than 0 to 2 are still stored, but they change only the text and not the
		// position.
		alignment = ali;
	 }
}
