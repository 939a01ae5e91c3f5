// Part of the stand-in for the in-app ad module (not in the tree): how an in-app ad dialog is shown.
package unnamed;

public final class DialogStateHolder {
    /** Opens the links the dialog leads to. */
    public final ShareHelper value;
    /** True: the dialog shows at once; false: its page is only preloaded. */
    public final boolean showNow;
    /** Told the loaded page; none is set. */
    public Object callback;

    public DialogStateHolder(ShareHelper value, boolean showNow) {
        this.value = value;
        this.showNow = showNow;
    }
}
