// Stand-in for AndEngine's IInputStreamOpener: the source of a texture's bytes.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
    InputStream open() throws IOException;
}
