package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler with one behaviour per mode, and mode is set by the constructor used. The types
 * of payload and extra depend on the mode: Runnables in mode 0, MainPage and VectorListFragment in
 * mode 1, ArrayList and Profile in mode 2, and target and source id Strings in mode 3.
 */
public final class FacebookLoginCallback extends ApiCallback {
    public final Object extra;
    public final boolean flag;
    public final Object payload;
    public final Context context;
    // Selects which request this callback handles; set by the constructor used.
    public final int mode;

    /**
     * Mode 0: payload runs after a successful login and extra after a failure. flag turns on
     * error-code handling.
     */
    public FacebookLoginCallback(Context context, Context context2, Runnable runnable, boolean z, Runnable runnable2) {
        super(context, true);
        this.mode = 0;
        this.context = context2;
        this.payload = runnable;
        this.flag = z;
        this.extra = runnable2;
    }

    @Override
    public void failure(String str, Response response, Throwable th) {
        switch (this.mode) {
            case 0:
                // Mode 0 is constructed only with flag false in this version, so only the
                // failure runnable extra runs; the error-code handling for flag set is in
                // FacebookLoginCallbackUnreached.
                runOnUIThread((Runnable) this.extra);
                return;
            case 1:
                super.failure(str, response, th);
                // With flag set, old items are cleared even on failure. The redraw is skipped when
                // the fragment has no activity.
                if (this.flag) {
                    VectorListFragment vectorListFragment = (VectorListFragment) this.extra;
                    vectorListFragment.items.clear();
                    Activity activity = vectorListFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentRunnable(vectorListFragment, 2));
                    }
                }
                // TaskRunnable mode 9 is queued whether or not the list was cleared.
                runOnUIThread(new TaskRunnable(this, this.flag, (MainPage) this.payload, 9));
                return;
            case 2:
                super.failure(str, response, th);
                Profile profile = (Profile) this.extra;
                runOnUIThread(new TaskRunnable(this.flag, this.context, profile, 11));
                return;
            default:
                super.failure(str, response, th);
                return;
        }
    }

    @Override
    public void success(String str, Response response, Request request) {
        switch (this.mode) {
            case 0:
                super.success(str, response, request);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A missing authLogin throws JSONException, and a missing data object throws
                    // NullPointerException. Both are caught below, and preferences written before
                    // the throw stay written.
                    String optString = jSONObject.getJSONObject("authLogin").optString("type");
                    String optString2 = jSONObject.getJSONObject("authLogin").optJSONObject("data").optString("email");
                    // fbemail keeps its last non-empty value, while useremail below is overwritten
                    // even with an empty string.
                    if (!optString2.isEmpty()) {
                        PreferenceCache.putString(this.context, "fbemail", optString2);
                    }
                    PreferenceCache.putString(this.context, "useremail", optString2);
                    PreferenceCache.putString(this.context, "loginType", optString);
                    Context context2 = this.context;
                    PreferenceCache.putString(context2, "authloginstatus", jSONObject.getJSONObject("authLogin").toString());
                    JSONArray optJSONArray = jSONObject.getJSONObject("authLogin").optJSONArray("authConnections");
                    // True only for 0 or 1 connections; a missing array gives false.
                    PreferenceCache.putBoolean(this.context, "needbindingmbid", optJSONArray != null && optJSONArray.length() < 2);
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("type", optString);
                    jSONObject2.put("email", optString2);
                    jSONObject2.put("method", "checkFacebookLogin");
                    boolean z = false;
                    if (optJSONArray == null) {
                        // The trace uses -1 for a missing authConnections array, which keeps it
                        // apart from an empty one (0).
                        jSONObject2.put("connections", -1);
                        jSONObject2.put("needBinding", false);
                    } else {
                        jSONObject2.put("connections", optJSONArray.length());
                        if (optJSONArray.length() < 2) {
                            z = true;
                        }
                        jSONObject2.put("needBinding", z);
                    }
                    MixerBoxUtils.sendTraceEvent(this.context, "loginStatus", jSONObject2);
                    MixerBoxUtils.fetchMyInfo(this.context, false);
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
                // Runs even after a parse failure, so payload always runs on success.
                PreferenceCache.putBoolean(this.context, "servererror", false);
                runOnUIThread((Runnable) this.payload);
                return;
            case 1:
                super.success(str, response, request);
                VectorListFragment vectorListFragment = (VectorListFragment) this.extra;
                if (this.flag) {
                    vectorListFragment.items.clear();
                    Activity activity = vectorListFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentRunnable(vectorListFragment, 2));
                    }
                }
                try {
                    // The result key is apiName when that is non-empty, else getPage for page
                    // vectors, else getVector. A missing key throws and skips the whole update.
                    JSONObject jSONObject3 = !vectorListFragment.apiName.isEmpty() ? new JSONObject(str).getJSONObject(vectorListFragment.apiName) : vectorListFragment.vectorKind == VectorType.VECTOR_PAGE.ordinal() ? new JSONObject(str).getJSONObject("getPage") : new JSONObject(str).getJSONObject("getVector");
                    JSONArray jSONArray = jSONObject3.getJSONArray("items");
                    // An empty follower list for a query gets one hint row instead of nothing.
                    if (jSONArray.length() == 0 && "followInfo".equals(vectorListFragment.vectorType) && !TextUtils.isEmpty(vectorListFragment.pendingQuery)) {
                        JSONObject jSONObject4 = new JSONObject();
                        jSONObject4.put("type", "multiLineDivider");
                        jSONObject4.put("title", String.format(((MainPage) this.payload).getResources().getString(R.string.no_follower_hint), new Object[]{vectorListFragment.pendingQuery}));
                        jSONArray.put(jSONObject4);
                    }
                    // Checked after the hint row may have been added, so it fires only while the
                    // array is still empty.
                    if (vectorListFragment.apiName.equals("getMyFollowing") && jSONArray.length() == 0) {
                        JSONObject jSONObject5 = new JSONObject();
                        jSONObject5.put("type", "custom_following_header");
                        jSONArray.put(jSONObject5);
                        jSONArray.put(MixerBoxUtils.buildNotFollowingJson(this.context));
                    }
                    vectorListFragment.appendItems(jSONArray);
                    vectorListFragment.requestBody = jSONObject3.optJSONObject("next");
                    // For followInfo the next request's args get this list's vectorId and type;
                    // errors there are ignored.
                    if ("followInfo".equals(vectorListFragment.vectorType)) {
                        try {
                            if (vectorListFragment.requestBody != null) {
                                JSONObject optJSONObject = vectorListFragment.requestBody.optJSONObject("args");
                                if (optJSONObject != null) {
                                    optJSONObject.put("vectorId", vectorListFragment.vectorId);
                                    optJSONObject.put("type", vectorListFragment.vectorType);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    EmailValidator emailValidator = vectorListFragment.viewModel;
                    String str2 = vectorListFragment.filterText;
                    // The array that was just appended is handed to a new thread when the current
                    // filter text is in entries.
                    if (emailValidator.entries.contains(str2)) {
                        new Thread(new DeferredTask3(20, emailValidator, jSONArray, str2)).start();
                    }
                } catch (JSONException e2) {
                    ErrorReporter.getInstance().report(e2);
                }
                // Queued after both success and parse failure.
                runOnUIThread(new MultiActionRunnable(7, this, this.flag));
                return;
            case 2:
                super.success(str, response, request);
                try {
                    // A missing like field throws and skips DeferredAction, but UiCallbackTask code 3
                    // below still runs.
                    runOnUIThread(new DeferredAction(new JSONObject(str).getBoolean("like"), this.flag, this.context, (ArrayList) this.payload));
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                runOnUIThread(new UiCallbackTask((Profile) this.extra, 3));
                return;
            default:
                super.success(str, response, request);
                try {
                    JSONObject jSONObject6 = new JSONObject(str);
                    // A missing, null or false copyUser counts as failure, and the whole response
                    // is traced.
                    if (jSONObject6.isNull("copyUser") || !jSONObject6.getBoolean("copyUser")) {
                        MixerBoxUtils.sendTraceEvent(this.context, "copyFailure", jSONObject6);
                    } else {
                        MixerBoxUtils.loadMyPage(this.context);
                        EventBus.getDefault().post(new BusEvent(15));
                        // After a successful copy the sync flag and the old account id are
                        // cleared.
                        PreferenceCache.putBoolean(this.context, "shouldsynctonewaccount", false);
                        PreferenceCache.putString(this.context, "oldaccountuseridtosync", "");
                        try {
                            JSONObject jSONObject7 = new JSONObject();
                            jSONObject7.put("action", "ok");
                            jSONObject7.put("doubleConfirmed", this.flag);
                            MixerBoxUtils.sendTraceEvent(this.context, "CopyUser", jSONObject7);
                        } catch (Exception unused) {
                        }
                        try {
                            // Appends a pair with target from payload and source from extra to the
                            // stored syncidpair list. A new list is started if none is stored.
                            JSONArray jsonArray = PreferenceCache.getJsonArray(this.context, "syncidpair");
                            if (jsonArray == null) {
                                jsonArray = new JSONArray();
                            }
                            JSONObject jSONObject8 = new JSONObject();
                            jSONObject8.put("target", (String) this.payload);
                            jSONObject8.put("source", (String) this.extra);
                            jsonArray.put(jSONObject8);
                            PreferenceCache.putJsonArray(this.context, "syncidpair", jsonArray);
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                            return;
                        }
                    }
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                return;
        }
    }

    /**
     * Mode 1 loads a VectorListFragment's items; flag clears the existing items first.
     */
    public FacebookLoginCallback(VectorListFragment vectorListFragment, MainPage mainPage, boolean z, MainPage mainPage2, FragmentActivity fragmentActivity) {
        super(mainPage, false);
        this.mode = 1;
        this.extra = vectorListFragment;
        this.flag = z;
        this.payload = mainPage2;
        this.context = fragmentActivity;
    }

    /**
     * Mode 2 reads the like result; payload and extra go to the follow-up tasks.
     */
    public FacebookLoginCallback(Context context, boolean z, Context context2, ArrayList arrayList, Profile profile) {
        super(context, false);
        this.mode = 2;
        this.flag = z;
        this.context = context2;
        this.payload = arrayList;
        this.extra = profile;
    }

    /**
     * Mode 3 handles copyUser; payload and extra are the target and source ids recorded on
     * success.
     */
    public FacebookLoginCallback(Context context, Context context2, boolean z, String str, String str2) {
        super(context, false);
        this.mode = 3;
        this.context = context2;
        this.flag = z;
        this.payload = str;
        this.extra = str2;
    }
}
