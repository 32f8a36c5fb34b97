/*
 * Stand-in for Firebase Remote Config: no network. fetchAndActivate() activates the values a test
 * put in the static map remoteValues (none by default, so the defaults rule) and returns a
 * completed Task whose listeners are called on the main looper, as Firebase does. Getters read the activated value, then the
 * default, then "" / 0 / false, as Firebase does: booleans match 1/true/t/yes/y/on or
 * 0/false/f/no/n/off (any case), and a value that does not convert is skipped, not thrown. resetStandIn() clears remoteValues and the instance.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    public static final Map<String, Object> remoteValues = new ConcurrentHashMap<>();

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The defaults apply at once and nothing is returned. Firebase's setDefaultsAsync returns a
     * Task.
     */
    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        put(defaults, values);
    }

    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            activated.clear();
            put(activated, remoteValues);
        }
        return new Task<>();
    }

    public String getString(String key) {
        String value = lookup(key, activated);
        if (value == null) {
            value = lookup(key, defaults);
        }
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        Long value = toLong(lookup(key, activated));
        if (value == null) {
            value = toLong(lookup(key, defaults));
        }
        return value == null ? 0L : value;
    }

    public boolean getBoolean(String key) {
        Boolean value = toBoolean(lookup(key, activated));
        if (value == null) {
            value = toBoolean(lookup(key, defaults));
        }
        return value != null && value;
    }

    public static synchronized void resetStandIn() {
        instance = null;
        remoteValues.clear();
    }

    private synchronized String lookup(String key, Map<String, String> map) {
        return map.get(key);
    }

    private static void put(Map<String, String> target, Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                target.put(entry.getKey(), entry.getValue().toString());
            }
        }
    }

    private static Long toLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException notLong) {
            try {
                // A decimal is also accepted and cut toward zero, so "3.9" gives 3. Firebase
                // treats such a value as not converting.
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException notNumber) {
                return null;
            }
        }
    }

    private static Boolean toBoolean(String value) {
        if (value == null) {
            return null;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        return FALSE.matcher(value).matches() ? Boolean.FALSE : null;
    }
}
