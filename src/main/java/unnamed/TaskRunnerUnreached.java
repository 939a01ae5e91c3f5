package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Kind 26 of TaskRunner, which is constructed nowhere in this version of the app, moved here
 * verbatim from TaskRunner.run. It uses a class that exists nowhere, so this file is left out of
 * the build.
 */
public final class TaskRunnerUnreached implements Runnable {
    public final int kind;
    public final Object target;
    public Object argument;

    public TaskRunnerUnreached(final int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 26: {
                final ImageRequest imageRequest = (ImageRequest)this.target;
                final Context k = imageRequest.context;
                final String j = imageRequest.url;
                final ImageView imageView = (ImageView)this.argument;
                // Width and height are read when the task runs. Before layout they are 0, so the
                // task should be posted after the view is measured.
                ImageLoader2.loadImage(k, j, imageView, imageView.getWidth(), ((ImageView)this.argument).getHeight());
                break;
            }
        }
    }
}
