package unnamed;

/** Told when the server has taken a playlist off the user's subscriptions. */
public interface UnsubscribeListener {
    void onUnsubscribed(String playlistId);
}
