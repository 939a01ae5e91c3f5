package com.synelix.mbid.loginsdk;

import android.app.Activity;

import java.util.HashMap;

/**
 * Screen that asks the user for a runtime permission on behalf of a caller. The answer goes to the
 * handler registered under the request's type (permissionRequestType).
 */
public final class PermissionsActivity extends Activity {
    public static final String TAG = "PermissionsActivity";
    /** Handlers of the permission answers, by request type. */
    public static final HashMap<String, Object> handlers = new HashMap<>();
    public String permissionRequestType;
}
