/*
 * Handles received content by returning the same ContentInfoCompat it was given, so this behavior
 * consumes none of it.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {

  @Override
  public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
    WeakHashMap weakMap = ViewCompat.a;
    return contentInfoCompat;
  }
}
