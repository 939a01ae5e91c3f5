package unnamed;

/** Whether search results were showing when the search page was left; read once, then reset. */
public final class ResultListener {
    public static ResultListener instance;
    public boolean visible;

    public static ResultListener getInstance() {
        if (instance == null) {
            instance = new ResultListener();
        }
        return instance;
    }

    public final void reset() {
        this.visible = false;
    }
}
