/*
 * Sets the given progress bar's visibility when run: type 0 hides it, and any other type shows it.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Hides (type 0) or shows the given progress bar.
 */
public final class ProgressBarTask implements Runnable {

    public final int type;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarTask(ContentLoadingProgressBar contentLoadingProgressBar, int type) {
        this.type = type;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int ignored = ContentLoadingProgressBar.d;
                ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
                // 8 is View.GONE, so the hidden bar takes up no layout space.
                contentLoadingProgressBar.setVisibility(8);
                return;
            }
            default: {
                int ignored = ContentLoadingProgressBar.d;
                ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(0);
                return;
            }
        }
    }
}
