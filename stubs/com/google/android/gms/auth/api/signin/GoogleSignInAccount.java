// Stand-in for Google Sign-In's account: the stored profile JSON, parsed with org.json.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final JSONObject profile;

    private GoogleSignInAccount(JSONObject profile) {
        this.profile = profile;
    }

    /** Parses a stored profile; JSONException when it is not JSON. */
    public static GoogleSignInAccount zaa(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
