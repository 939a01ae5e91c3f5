/*
 * Success and failure handling for modes 8 and 10. Each mode casts the untyped owner, context and
 * data fields to the types it expects and posts one UI runnable. A mode other than 8 or 10 does
 * nothing on either path.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Modes 8 and 10 of ApiResponseCallback2, which are constructed nowhere in this version of the app,
 * moved here verbatim from ApiResponseCallback2 (their success and failure cases). They use classes
 * that exist nowhere, so this file is left out of the build.
 */
public final class ApiResponseCallback2Unreached extends ApiCallback {
  /**
   * The mode decides how the three Object fields are cast, so pairing a mode with fields of other
   * types throws ClassCastException.
   */
  public final int mode;
  public final Object owner;
  public final Object context;
  public final Object data;

  public ApiResponseCallback2Unreached(int mode, Context dialog, Object owner, Object context, Object data) {
    super(dialog, false);
    this.mode = mode;
    this.owner = owner;
    this.context = context;
    this.data = data;
  }

  @Override
  public final void success(String json, Response response, Request request) {
    switch (this.mode) {
      // Unlike mode 10, mode 8 success skips super.success.
      case 8: {
        List<HashMap<String, Object>> list = (List<HashMap<String, Object>>) this.context;
        PlaylistImportListener onUIThread = (PlaylistImportListener)this.data;
        runOnUIThread(new ListTask(2, list, onUIThread));
        break;
      }
      case 10: {
        super.success(json, response, request);
        Context context = (Context) this.context;
        PlaylistImportListener task2 = (PlaylistImportListener) this.data;
        Profile profile = (Profile) this.owner;
        runOnUIThread(new BackgroundTask4(21, context, task2, profile));
        break;
      }
    }
  }

  public final void failure(String response, Response rawResponse, Throwable error) {
    switch (this.mode) {
      case 8: {
        super.failure(response, rawResponse, error);
        PlaylistImportListener onUIThread = (PlaylistImportListener)this.data;
        runOnUIThread(new ImportDialogRefreshTask(onUIThread, 2));
        break;
      }
      case 10: {
        super.failure(response, rawResponse, error);
        PlaylistImportListener task2 = (PlaylistImportListener) this.data;
        Context task = (Context) this.context;
        runOnUIThread(new ContextTask(task2, task, 1));
        break;
      }
    }
  }
}
