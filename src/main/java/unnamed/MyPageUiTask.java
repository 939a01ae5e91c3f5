package unnamed;

/**
 * UI-thread task of MyPageFragment. Kind 0 (bus event 14) lays the header and content out again
 * for the current orientation.
 */
public final class MyPageUiTask implements Runnable {
    public final MyPageFragment fragment;
    public final int kind;

    public MyPageUiTask(MyPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            fragment.refresh();
        }
    }
}
