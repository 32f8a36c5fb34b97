// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL surface) that sizes itself by
// the engine's resolution policy and passes its touch events to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context context) {
        super(context);
    }

    /**
     * The listener is dropped; AndEngine passes engine and listener to its GL renderer.
     */
    public void setRenderer(final Engine engine, final IRendererListener rendererListener) {
        mEngine = engine;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (mEngine == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mEngine.getEngineOptions().getResolutionPolicy().onMeasure(this, widthMeasureSpec, heightMeasureSpec);
    }

    public void setMeasuredDimensionProxy(final int measuredWidth, final int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return mEngine != null && mEngine.onTouch(this, event);
    }
}
