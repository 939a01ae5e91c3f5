package unnamed;

/**
 * Shows (kind 0) or hides (kind 1) the bottom progress bar of the SelectSongDialogFragment held by
 * target.
 */
public final class AdVisibilityRunnable implements Runnable {
    public final int kind;
    public final VisibilityController target;

    public AdVisibilityRunnable(VisibilityController visibilityController, int kind) {
        this.kind = kind;
        this.target = visibilityController;
    }

    @Override
    public final void run() {
        SelectSongDialogFragment fragment = (SelectSongDialogFragment) this.target.fragment;
        fragment.progressBar.setVisibility(this.kind == 0 ? 0 : 8);
    }
}
