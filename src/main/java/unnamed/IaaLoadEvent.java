package unnamed;

/**
 * Asks the main page to show the in-app-ad loading dialog.
 */
public final class IaaLoadEvent {


    public IaaLoadEvent() {
    }
}
