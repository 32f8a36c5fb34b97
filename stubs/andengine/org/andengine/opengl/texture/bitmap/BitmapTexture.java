// Stand-in for AndEngine's BitmapTexture: opens its stream at once and reads the image size from
// the PNG header; the pixels are never decoded. A failing open() throws its IOException here.
package org.andengine.opengl.texture.bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
    private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;
    private static final int IHDR = 0x49484452;

    private final IInputStreamOpener mInputStreamOpener;

    public BitmapTexture(final TextureManager textureManager, final IInputStreamOpener inputStreamOpener)
            throws IOException {
        this(textureManager, inputStreamOpener, readPngSize(inputStreamOpener));
    }

    private BitmapTexture(final TextureManager textureManager, final IInputStreamOpener inputStreamOpener,
            final int[] size) {
        super(textureManager, TextureOptions.DEFAULT, size[0], size[1]);
        mInputStreamOpener = inputStreamOpener;
    }

    /** The opener this texture was made from (lets a test tell which asset it shows). */
    public IInputStreamOpener getInputStreamOpener() {
        return mInputStreamOpener;
    }

    /** Width and height of the PNG image the opener gives; throws IOException for anything else. */
    public static int[] readPngSize(final IInputStreamOpener inputStreamOpener) throws IOException {
        final InputStream in = inputStreamOpener.open();
        try {
            return readPngSize(in);
        } finally {
            in.close();
        }
    }

    /** Width and height from a PNG's IHDR chunk. */
    private static int[] readPngSize(final InputStream in) throws IOException {
        final DataInputStream data = new DataInputStream(in);
        // Other formats throw here; AndEngine's BitmapTexture takes any format BitmapFactory
        // decodes.
        if (data.readLong() != PNG_SIGNATURE) {
            throw new IOException("Not a PNG image.");
        }
        data.readInt();
        if (data.readInt() != IHDR) {
            throw new IOException("PNG image without IHDR header.");
        }
        return new int[] {data.readInt(), data.readInt()};
    }
}
