/*
 * Single-method factory interface that builds a RequestManager from a com.bumptech.glide.a
 * instance, a listener, a tree node and a context.
 */
package unnamed;

import android.content.Context;

public interface ComponentFactory {
    RequestManager create(com.bumptech.glide.a glide, Listener listener, RequestManagerNode treeNode, Context context);
}
