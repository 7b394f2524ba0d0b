/*
 * Stores and reads the push token under one key of a private preferences file.
 */
package app.drasarix.__fcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push token in the app's shared preferences.
 */
public class SharedPrefManager {
    private static final String SHARED_PREF_NAME="fcmsharedpref";
    private static final String KEY_ACCESS_TOKEN="token";
    private final SharedPreferences sharedPreferences;
    private SharedPrefManager(Context context) {
        sharedPreferences=context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }
    /**
     * Each call builds a new manager, but all of them wrap the same file, so a token stored
     * through one is read back through another.
     */
    public static SharedPrefManager getmInstance(Context context) {
        return new SharedPrefManager(context);
    }
    public void storeToken(String token) {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // getToken sees it immediately.
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }
    /**
     * Null while no token has been stored.
     */
    public String getToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
    }
}
