/*
 * Creates one shared preferences handle for the "mbid.account" store when the class loads, and
 * reads a separate "accountData" store on request. The handle is a CachedSharedPreferences wrapper
 * taken from a static cache keyed by store name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public abstract class AccountPrefs {

   public static final SharedPreferences preferences;

   static {
      SharedPreferences delegate = MbidConfig.getAppContext().getSharedPreferences("mbid.account", Context.MODE_PRIVATE);
      ExecutorService writeExecutor = CachedSharedPreferences.writeExecutor;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(delegate, "sharedPreferences");
      // Checking the cache first lets every user of this store name share one wrapper instead of
      // creating a second one.
      Object cached = CachedSharedPreferences.sharedCache.get("mbid.account");
      if (cached == null) {
         cached = new CachedSharedPreferences(delegate);
         CachedSharedPreferences.sharedCache.put("mbid.account", cached);
      }

      preferences = (SharedPreferences)cached;
   }

   public static String readAccountData(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      String accountData = context.getSharedPreferences("accountData", Context.MODE_PRIVATE).getString("accountData", "");
      // The null check means callers always receive a string, "" when no value is stored.
      return accountData != null ? accountData : "";
   }
}
