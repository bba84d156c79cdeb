/*
 * Checks that the store returns a default account only when the stored default id names a profile
 * entry holding parseable JSON. A missing id, an id without a profile, and an unparseable profile
 * each give null.
 */
package app.signin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountStoreTest {

    @Test
    public void defaultAccountIsReadFromTheStoredIdAndProfile() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences stored = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        // The same store instance is asked again after every commit, so it must reread the
        // preferences rather than keep its first answer.
        SignInAccountStore store = SignInAccountStore.getInstance(context);
        assertNull(store.getDefaultAccount());

        stored.edit().putString("defaultGoogleSignInAccount", "abc").commit();
        assertNull(store.getDefaultAccount());

        // The profile key is the prefix followed by the id stored above.
        stored.edit().putString("googleSignInAccount:abc", "{\"id\":\"abc\",\"email\":\"a@example.com\"}").commit();
        assertNotNull(store.getDefaultAccount());

        stored.edit().putString("googleSignInAccount:abc", "not json").commit();
        assertNull(store.getDefaultAccount());
    }
}
