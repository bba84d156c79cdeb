/*
 * Keeps one process-wide store over a private preferences file and reads a saved sign-in account
 * from it. getDefaultAccount first reads the id stored under a fixed key, then reads the profile
 * text stored under "googleSignInAccount:" plus that id, and parses it into an account. Every
 * failure along that path, whether a missing id, a missing profile or unparsable JSON, yields null
 * rather than an exception.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountStore {
    /**
     * Serializes preference reads made through this instance; it is separate from the static lock
     * that guards creation.
     */
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences preferences;

    private static SignInAccountStore instance;
    private static final Lock instanceLock = new ReentrantLock();

    private SignInAccountStore(Context context) {
        preferences =
                context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The instance is created lazily under instanceLock, so concurrent first calls build only one.
     * Only the first caller's context is used, and then only its application context; later
     * contexts are ignored.
     */
    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    private final GoogleSignInAccount loadAccount(String account) {
        String userProfile;
        // The assignment inside the condition runs only when the id is non-empty, because &&
        // short-circuits, so an empty or null id never triggers a read.
        if (!TextUtils.isEmpty(account) && (userProfile = readString(buildKey("googleSignInAccount", account))) != null) {
            try {
                // Parse failures are turned into null, so callers treat a corrupt entry the same
                // as having no account.
                return GoogleSignInAccount.zaa(userProfile);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }
    /**
     * Joins prefix and value with a colon, for example ("googleSignInAccount", "abc") gives
     * "googleSignInAccount:abc". String.valueOf keeps a null from throwing; a null becomes the
     * text "null" both in the size hint and in the result.
     */
    private static String buildKey(String prefix, String value) {
        StringBuilder sb = new StringBuilder(String.valueOf(prefix).length() + 1 + String.valueOf(value).length());
        sb.append(prefix);
        sb.append(":");
        sb.append(value);
        return sb.toString();
    }
    private final String readString(String key) {
        lock.lock();
        try {
            // Returns null when the key is absent, which loadAccount treats as no account.
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    public GoogleSignInAccount getDefaultAccount() {
        return loadAccount(readString("defaultGoogleSignInAccount"));
    }
}
