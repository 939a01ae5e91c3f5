package app.draritra.vlive.events;

/** Posted on EventBus when the connection to the rooms server comes up or goes down. */
public class ConnectionChangedEvent {
    private final boolean mIsConnected;

    public ConnectionChangedEvent(boolean isConnected) {
        mIsConnected = isConnected;
    }

    public boolean getIsConnected() {
        return mIsConnected;
    }
}
