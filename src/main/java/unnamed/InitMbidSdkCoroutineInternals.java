package unnamed;

import android.content.Context;

/**
 * ReLinker's own steps for loading a native library on a background thread (its LoadListener
 * wrapper, its instance logging "Beginning load of %s...", and its loading thread), as the shrunk
 * build had inlined them into InitMbidSdkCoroutine.invokeSuspend. Moved here unchanged when
 * InitMbidSdkCoroutine was pointed at the real ReLinker.loadLibrary; only the values they read are
 * taken as parameters. This class is not part of the build.
 */
public final class InitMbidSdkCoroutineInternals {
    public static void loadInBackground(Context appContext, String libraryName, LibraryLoader success) {
                SuccessCallbackHolder holder = new SuccessCallbackHolder(success);
                NativeLogger logger = new NativeLogger();
                NativeLogger.info("Beginning load of %s...", libraryName);
                new Thread(new MultiTaskRunnable2(logger, appContext, libraryName, null, holder, 1)).start();
    }
}
