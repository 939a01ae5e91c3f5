/*
 * Runnable that holds an activity and a JSON object and performs one of two actions, chosen only
 * by which constructor built it. Passing (info, activity) sets kind 0, which hands both to
 * ActionHandler.confirmUsernameThenCreateRoom. Passing (activity, info) sets kind 1, which
 * null-checks both and then goes through Navigator2 and AcpsHelper.
 */
package unnamed;

import android.app.Activity;

import app.draritra.vlive.classes.ActionHandler;

import org.json.JSONObject;

public final class ActionRunnable4 implements Runnable {
	public final Activity activity;
	/**
	 * Either 0 or 1, and only the constructor's argument order decides it, so swapping the
	 * arguments at a call site changes the action.
	 */
	public final int kind;
	public final JSONObject info;

	public ActionRunnable4(Activity activity, JSONObject info) {
		super();
		this.kind = 1;
		this.activity = activity;
		this.info = info;
	}

	public ActionRunnable4(JSONObject info, Activity activity) {
		super();
		this.kind = 0;
		this.info = info;
		this.activity = activity;
	}

    @Override
    public void run() {
		Activity activity = this.activity;
		JSONObject info = this.info;

		switch(kind) {
			case 0:
				ActionHandler.confirmUsernameThenCreateRoom(activity, info);
				break;
			default:
        		Preconditions2.checkNotNullParameter(activity, "$activity");
        		Preconditions2.checkNotNullParameter(info, "$info");
        		// Switches to the default page first, then sends info's "key" to the ACPS player as a
        		// trigger.
        		Navigator2.switchPage(activity, Navigator2.defaultPage, false);
        		// org.json's optString returns "" when "key" is absent, so the trigger is still
        		// sent, with an empty key, rather than skipped.
        		String key = info.optString("key");
        		Preconditions2.checkNotNullExpressionValue(key, "info.optString(\"key\")");
        		AcpsHelper.sendTrigger(key, info);
				break;
		}
    }
}
