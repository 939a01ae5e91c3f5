/*
 * A ContentProvider used as a startup hook. The system creates providers when the app process
 * starts, before Application.onCreate, so onCreate launches the SDK initialization coroutine
 * there. The work runs on the IO dispatcher in a new scope. The data methods only check that the
 * Uri is present and return null or 0, so the provider serves no data.
 */
package com.synelix.mbid.loginsdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.InitMbidSdkCoroutine;
import unnamed.Preconditions2;

public final class MBIDAutoInitializer extends ContentProvider {
  @Override
  public boolean onCreate() {
    // launch returns immediately, so the main-thread provider creation is not blocked by
    // initialization.
    BuildersKt.launch(
        CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO()
        ),
        EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        new InitMbidSdkCoroutine(this, null)
    );
    // true reports a successful load; errors in initialization surface later inside the coroutine,
    // not here.
    return true;
  }

  @Override
  public Uri insert(Uri p0, ContentValues p1) {
    Preconditions2.checkParameter(p0, "p0");
    // No row is stored and no Uri is returned.
    return null;
  }

  @Override
  public int delete(Uri p0, String p1, String[] p2) {
    Preconditions2.checkParameter(p0, "p0");
    return 0;
  }

  @Override
  public String getType(Uri p0) {
    Preconditions2.checkParameter(p0, "p0");
    return null;
  }

  @Override
  public Cursor query(Uri p0,
      String[] p1, String p2, String[] p3, String p4) {
    Preconditions2.checkParameter(p0, "p0");
    return null;
  }

  @Override
  public int update(Uri p0, ContentValues p1, String p2, String[] p3) {
    Preconditions2.checkParameter(p0, "p0");
    return 0;
  }
}
