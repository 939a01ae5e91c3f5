/*
 * Refreshes an IndicatorListFragment's adapter with that fragment's current item list, reaching
 * the fragment through the owner of the given response handler.
 */
package unnamed;

public final class DeliveryRunnable implements Runnable {

    public final int id;
    public final ApiResponseHandler handler;

    public DeliveryRunnable(ApiResponseHandler apiResponseHandler, int i) {
        this.id = i;
        this.handler = apiResponseHandler;
    }

    @Override
    public final void run() {
        // Every id value, whether 0, 1 or any other, runs the same refresh; the handler's owner
        // must be an IndicatorListFragment, or the cast throws ClassCastException.
        int i = this.id;
        ApiResponseHandler apiResponseHandler = this.handler;
        switch (i) {
            case 0:
                IndicatorListFragment indicatorListFragment = (IndicatorListFragment) apiResponseHandler.owner;
                indicatorListFragment.adapterSource.updateItems(indicatorListFragment.items);
                return;
            case 1:
                IndicatorListFragment indicatorListFragment2 = (IndicatorListFragment) apiResponseHandler.owner;
                indicatorListFragment2.adapterSource.updateItems(indicatorListFragment2.items);
                return;
            default:
                IndicatorListFragment indicatorListFragment3 = (IndicatorListFragment) apiResponseHandler.owner;
                indicatorListFragment3.adapterSource.updateItems(indicatorListFragment3.items);
                return;
        }
    }
}
