package unnamed;

/**
 * Told when a link tapped in an in-app ad's page was opened in the app itself (the page's
 * ShareHelper routed it): the ad's dialog, the one the in-app ad module holds as shown last, closes.
 */
public final class WebLinkHandler {
    public static void onLinkHandled() {
        DispatchWrapper holder = IaaManager.dispatchWrapper;
        if (holder != null && holder.payload instanceof IaaDialog) {
            ((IaaDialog) holder.payload).dismiss();
        }
    }
}
