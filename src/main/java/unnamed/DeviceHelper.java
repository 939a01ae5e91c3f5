/*
 * Static wrappers for Android platform calls: an Android Keystore key spec builder for the install
 * key alias, a switch that turns off its randomized-encryption requirement, the UserManager
 * service lookup, view scroll indicators and runtime permission requests.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class DeviceHelper {

	@NonNull
	public static KeyGenParameterSpec.Builder newInstallKeyBuilder() {
		// Purpose flag 3 is encrypt (1) plus decrypt (2).
		return new KeyGenParameterSpec.Builder("fl.install.id.sec.key", 3);
	}

	@NonNull
	public static KeyGenParameterSpec.Builder disableRandomizedEncryption(@NonNull KeyGenParameterSpec.Builder builder) {
		// Returns the same builder, so it can be chained after newInstallKeyBuilder.
		return builder.setRandomizedEncryptionRequired(false);
	}

	public static Object getUserManager(@NonNull Context context) {
		return context.getSystemService(UserManager.class);
	}

	/**
	 * setScrollIndicators exists only from API 23; the annotation only quiets lint, so callers
	 * check the level.
	 */
	@TargetApi(23)
	public static void applyScrollIndicators(int scrollIndicators, View view) {
    	view.setScrollIndicators(scrollIndicators);
	}

	public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permission) {
		// Request code 0 is what onRequestPermissionsResult receives back.
		activity.requestPermissions(permission, 0);
	}


	

}
