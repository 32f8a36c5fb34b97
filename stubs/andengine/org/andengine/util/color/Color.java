// Stand-in for AndEngine's Color: a mutable RGBA value with float channels in 0..1.
package org.andengine.util.color;

public class Color {
    /**
     * WHITE is the only constant here, while AndEngine's Color also defines BLACK, RED, GREEN,
     * BLUE and others.
     */
    public static final Color WHITE = new Color(1, 1, 1, 1);

    private float mRed;
    private float mGreen;
    private float mBlue;
    private float mAlpha;

    public Color(final float red, final float green, final float blue) {
        this(red, green, blue, 1);
    }

    public Color(final float red, final float green, final float blue, final float alpha) {
        set(red, green, blue, alpha);
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void set(final float red, final float green, final float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }

    public void set(final float red, final float green, final float blue, final float alpha) {
        set(red, green, blue);
        mAlpha = alpha;
    }

    public void set(final Color color) {
        set(color.mRed, color.mGreen, color.mBlue, color.mAlpha);
    }

    public void setAlpha(final float alpha) {
        mAlpha = alpha;
    }
}
