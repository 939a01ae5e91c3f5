/*
 * Routes a finished Graph API response by a mode fixed at construction; mode 0 hands the response
 * to AppEventsCAPIManager.a.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;

public final class AppEventsCallback implements GraphRequest.Callback
{
    public final void onCompleted(GraphResponse response)
    {
        int mode = this.mode;
        switch(mode)
        {
        case 0:
            AppEventsCAPIManager.a(response);
            break;
        default:
            ((ViewIndexer.Companion)null).a(response);
        }

    }

    /**
     * Each instance serves one route, because the final mode field cannot change after
     * construction.
     */
    public AppEventsCallback(int mode)
    {
        super();
        this.mode = mode;
    }

    public final int mode;
}
