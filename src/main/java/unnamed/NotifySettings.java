/*
 * Mutable holder for two strings, notify and sessions. The constructor takes notify first and
 * sessions second.
 */
package unnamed;

public final class NotifySettings
{
    public String sessions;
    public String notify;
    
    public NotifySettings(final String notify, final String sessions) {
        super();
        this.notify = notify;
        this.sessions = sessions;
    }
}
