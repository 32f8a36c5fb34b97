// Stand-in for AndEngine's Text: a string in a font, sized by deterministic metrics instead of
// glyphs: each character is 0.6 x font size wide, each line 1.2 x font size high (the font's line
// height), lines split on '\n', width = widest line. setText() resizes. Nothing is rendered; the
// character maximum is accepted but not enforced.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    protected final IFont mFont;
    protected CharSequence mText;

    public Text(final float x, final float y, final IFont font, final CharSequence text,
            final int charactersMaximum, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, measureWidth(font, text), measureHeight(font, text), vertexBufferObjectManager);
        mFont = font;
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }

    /**
     * Text longer than the maximum passes here; AndEngine throws OutOfCharactersException.
     */
    public void setText(final CharSequence text) {
        mText = text;
        setSize(measureWidth(mFont, text), measureHeight(mFont, text));
    }

    private static float measureWidth(final IFont font, final CharSequence text) {
        int widest = 0;
        int current = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                current = 0;
            } else {
                current++;
                widest = Math.max(widest, current);
            }
        }
        // For a Font of size 20: 0.5 x 24 = 12 per character.
        return widest * font.getLineHeight() * 0.5f;
    }

    private static float measureHeight(final IFont font, final CharSequence text) {
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        return lines * font.getLineHeight();
    }
}
