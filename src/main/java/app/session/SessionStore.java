/*
 * Declares a key-based store for bundles, ints and lists, plus a map loader and listener
 * registration.
 */
package app.session;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public interface SessionStore {
    Map loadMap(boolean create);

    void putBundle(String key, Bundle value);

    int getInt(String key);

    void remove(String key);

    void register(CoinTextureSource listener);

    ArrayList getList(String key);
}
