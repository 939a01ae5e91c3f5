/*
 * Snapshot of email subscription state taken when the object is built: a user id from
 * com.onesignal.x.p() and an address from EmailStateStore. The snapshot can be cloned and turned
 * into JSON.
 */
package unnamed;

import org.json.JSONObject;

public final class EmailSubscriptionState implements Cloneable {
	public final DeepLinkRouter changeNotifier = new DeepLinkRouter("changed", false);
	public String emailUserId = com.onesignal.x.p();
	public final String emailAddress = EmailStateStore.getInstance().getEmailAddress();

	/**
	 * Shallow copy through Object.clone; any failure returns null instead of throwing.
	 */
	@Override
	public final Object clone() {
		try {
			return super.clone();
		} catch (Throwable unused) {
			return null;
		}
	}

	@Override
	public final String toString() {
		return toJson().toString();
	}

	public final JSONObject toJson() {
		JSONObject jSONObject;
		JSONObject jSONObject2 = new JSONObject();
		// put returns the same object, so jSONObject and jSONObject2 are one instance; any
		// exception is printed and the partly filled object is still returned.
		try {
			String str = this.emailUserId;
			if (str != null) {
				jSONObject = jSONObject2.put("emailUserId", str);
			} else {
				jSONObject = jSONObject2.put("emailUserId", JSONObject.NULL);
			}
			String str2 = this.emailAddress;
			if (str2 != null) {
				jSONObject.put("emailAddress", str2);
			} else {
				jSONObject.put("emailAddress", JSONObject.NULL);
			}
			// Subscribed only when both the user id and the address are non-null.
			jSONObject.put("isSubscribed", (this.emailUserId == null || str2 == null) ? false : true);
		} catch (Throwable th) {
			th.printStackTrace();
		}
		return jSONObject2;
	}
}
