// Stand-in for AndEngine's TextOptions: layout options for a Text. Only the default layout
// (left-aligned lines, no wrapping) exists here.
package org.andengine.entity.text;

public class TextOptions {
    public TextOptions() {
    }
}
