/*
 * Success handler bound to a controller, an event and a direct flag. It resets the controller's t
 * to false and keeps the response text in r; if s is set, it rewrites s's contentHtml through V,
 * passes the event and s to e0.h, then clears s.
 */
package unnamed;

import org.json.JSONObject;

public final class OutcomeSaveCallback implements ResponseCallback {
    public final OutcomeEvent event;
    public final com.onesignal.q manager;
    public final boolean isDirect;

    @Override
    public final void onSuccess(JSONObject response) {
        com.onesignal.q controller = this.manager;
        controller.t = false;
        // A null response leaves the earlier value of r in place.
        if (response != null) {
            controller.r = response.toString();
        }
        if (controller.s != null) {
            // With isDirect false the event id goes to x.E.f before the content is processed;
            // direct events skip that call.
            if (!this.isDirect) {
                com.onesignal.x.E.f(this.event.id);
            }
            HtmlBanner content = controller.s;
            content.contentHtml = controller.V(content.contentHtml);
            com.onesignal.e0.h(this.event, controller.s);
            // Clearing s means a later success on the same controller skips this block until s is
            // set again.
            controller.s = null;
        }
    }

    public OutcomeSaveCallback(com.onesignal.q controller, boolean isDirect, OutcomeEvent outcomeEvent) {
        this.manager = controller;
        this.isDirect = isDirect;
        this.event = outcomeEvent;
    }
}
