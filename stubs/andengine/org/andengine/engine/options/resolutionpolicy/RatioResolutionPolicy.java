// Stand-in for AndEngine's RatioResolutionPolicy: the largest size with the given aspect ratio
// that fits the space offered to the view.
package org.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

import org.andengine.opengl.view.RenderSurfaceView;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(final float widthRatio, final float heightRatio) {
        mRatio = widthRatio / heightRatio;
    }

    @Override
    public void onMeasure(final RenderSurfaceView renderSurfaceView, final int widthMeasureSpec,
            final int heightMeasureSpec) {
        // Spec modes go unchecked here; AndEngine throws unless both specs are EXACTLY.
        final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = specWidth;
        int height = Math.round(width / mRatio);
        if (height > specHeight) {
            height = specHeight;
            width = Math.round(height * mRatio);
        }
        renderSurfaceView.setMeasuredDimensionProxy(width, height);
    }
}
