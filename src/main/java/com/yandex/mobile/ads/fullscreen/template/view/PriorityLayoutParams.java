package com.yandex.mobile.ads.fullscreen.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.impl.lr0;
import com.yandex.mobile.ads.impl.o22;

/**
 * LinearLayout layout params that also carry settings parsed from the view's XML attributes.
 */
public class PriorityLayoutParams extends LinearLayout.LayoutParams {
    /**
     * Fixed at construction; getSettings returns this same instance every time.
     */
    private final lr0 settings;

    public PriorityLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Parsed once from the same attributes after the superclass reads width, height, weight
        // and gravity, so later reads of the settings never touch XML again.
        settings = new o22().a(context, attrs);
    }

    public lr0 getSettings() {
        return settings;
    }
}
