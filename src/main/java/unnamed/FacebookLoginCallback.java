/*
 * Handles the responses of four different API requests in one ApiCallback, chosen by mode, which
 * each constructor fixes: 0 checks login status, 1 loads a page of VectorListFragment items, 2
 * handles a like request, and 3 copies user data to a new account. The shared fields flag,
 * payload, extra and context mean different things in each mode, and each branch casts them back
 * to the types its constructor stored. Every branch calls the base handler first, except failure
 * in mode 0. It then updates preferences, fragment state or the UI, and posts UI work through
 * runOnUIThread.
 */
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

public final class FacebookLoginCallback extends ApiCallback {
    /**
     * Mode 0 stores the failure Runnable here, 1 the VectorListFragment, 2 the Profile, and 3 the
     * source user id.
     */
    public final Object extra;
    /**
     * Mode 0 stores the error-code flag, 1 whether to clear existing items, 2 a value passed on to
     * DeferredAction and TaskRunnable, and 3 the doubleConfirmed value for the trace.
     */
    public final boolean flag;
    /**
     * Mode 0 stores the success Runnable, 1 the host MainPage, 2 the item list, and 3 the target
     * user id.
     */
    public final Object payload;
    /**
     * Used for preferences, trace events and UI work; it is separate from the context given to the
     * base class.
     */
    public final Context context;
    // Selects which request this callback handles; set by the constructor used.
    public final int mode;

    public FacebookLoginCallback(Context context, Context callbackContext, Runnable onSuccess, boolean handleErrorCodes, Runnable onFailure) {
        // Only this constructor passes true to the base class; the other three pass false.
        super(context, true);
        this.mode = 0;
        this.context = callbackContext;
        this.payload = onSuccess;
        this.flag = handleErrorCodes;
        this.extra = onFailure;
    }

    @Override
    public void failure(String message, Response response, Throwable error) {
        switch (this.mode) {
            case 0:
                // Mode 0 is constructed only with flag false in this version, so only the
                // failure runnable extra runs; the error-code handling for flag set is in
                // FacebookLoginCallbackUnreached.
                runOnUIThread((Runnable) this.extra);
                return;
            case 1:
                // When flag is set, the fragment's items are emptied even on failure, and
                // FragmentRunnable code 2 is posted only if the fragment still has an activity.
                super.failure(message, response, error);
                if (this.flag) {
                    VectorListFragment vectorListFragment = (VectorListFragment) this.extra;
                    vectorListFragment.items.clear();
                    Activity activity = vectorListFragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new FragmentRunnable(vectorListFragment, 2));
                    }
                }
                // TaskRunnable code 9 is posted on every failure in this mode, whatever flag is.
                runOnUIThread(new TaskRunnable(this, this.flag, (MainPage) this.payload, 9));
                return;
            case 2:
                super.failure(message, response, error);
                Profile profile = (Profile) this.extra;
                runOnUIThread(new TaskRunnable(this.flag, this.context, profile, 11));
                return;
            default:
                super.failure(message, response, error);
                return;
        }
    }

    @Override
    public void success(String body, Response response, Request request) {
        switch (this.mode) {
            case 0:
                super.success(body, response, request);
                try {
                    JSONObject responseJson = new JSONObject(body);
                    // If authLogin is absent, getJSONObject throws and every preference write in
                    // this block is skipped.
                    String loginType = responseJson.getJSONObject("authLogin").optString("type");
                    // If data is absent, optJSONObject returns null and optString then throws a
                    // NullPointerException, which the catch below handles like a JSON error.
                    String email = responseJson.getJSONObject("authLogin").optJSONObject("data").optString("email");
                    // fbemail keeps the last non-empty email, while useremail is overwritten on
                    // every successful parse.
                    if (!email.isEmpty()) {
                        PreferenceCache.putString(this.context, "fbemail", email);
                    }
                    PreferenceCache.putString(this.context, "useremail", email);
                    PreferenceCache.putString(this.context, "loginType", loginType);
                    PreferenceCache.putString(this.context, "authloginstatus", responseJson.getJSONObject("authLogin").toString());
                    JSONArray authConnections = responseJson.getJSONObject("authLogin").optJSONArray("authConnections");
                    // Binding is needed when fewer than two connections exist; for example, one
                    // connection stores true and a missing array stores false.
                    PreferenceCache.putBoolean(this.context, "needbindingmbid", authConnections != null && authConnections.length() < 2);
                    JSONObject traceJson = new JSONObject();
                    traceJson.put("type", loginType);
                    traceJson.put("email", email);
                    traceJson.put("method", "checkFacebookLogin");
                    boolean needBinding = false;
                    // The trace reports -1 connections for a missing array, which keeps it apart
                    // from an empty array with 0.
                    if (authConnections == null) {
                        traceJson.put("connections", -1);
                        traceJson.put("needBinding", false);
                    } else {
                        traceJson.put("connections", authConnections.length());
                        if (authConnections.length() < 2) {
                            needBinding = true;
                        }
                        traceJson.put("needBinding", needBinding);
                    }
                    MixerBoxUtils.sendTraceEvent(this.context, "loginStatus", traceJson);
                    MixerBoxUtils.fetchMyInfo(this.context, false);
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
                // servererror is cleared and the success Runnable is posted even when parsing
                // failed above.
                PreferenceCache.putBoolean(this.context, "servererror", false);
                runOnUIThread((Runnable) this.payload);
                return;
            case 1:
                super.success(body, response, request);
                // The flag handling here matches failure: items are cleared, and FragmentRunnable
                // code 2 is posted only if the fragment has an activity.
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
                    JSONObject resultJson = !vectorListFragment.apiName.isEmpty() ? new JSONObject(body).getJSONObject(vectorListFragment.apiName) : vectorListFragment.vectorKind == VectorType.VECTOR_PAGE.ordinal() ? new JSONObject(body).getJSONObject("getPage") : new JSONObject(body).getJSONObject("getVector");
                    JSONArray items = resultJson.getJSONArray("items");
                    // For a followInfo list with no results and a pending query, a
                    // multiLineDivider row is added whose title is the no-follower hint formatted
                    // with that query.
                    if (items.length() == 0 && "followInfo".equals(vectorListFragment.vectorType) && !TextUtils.isEmpty(vectorListFragment.pendingQuery)) {
                        JSONObject hintRow = new JSONObject();
                        hintRow.put("type", "multiLineDivider");
                        hintRow.put("title", String.format(((MainPage) this.payload).getResources().getString(R.string.no_follower_hint), new Object[]{vectorListFragment.pendingQuery}));
                        items.put(hintRow);
                    }
                    // For getMyFollowing, an empty page gets a header row followed by the row from
                    // buildNotFollowingJson.
                    if (vectorListFragment.apiName.equals("getMyFollowing") && items.length() == 0) {
                        JSONObject headerRow = new JSONObject();
                        headerRow.put("type", "custom_following_header");
                        items.put(headerRow);
                        items.put(MixerBoxUtils.buildNotFollowingJson(this.context));
                    }
                    vectorListFragment.appendItems(items);
                    // requestBody is replaced by the response's next object, or by null when the
                    // response has none.
                    vectorListFragment.requestBody = resultJson.optJSONObject("next");
                    if ("followInfo".equals(vectorListFragment.vectorType)) {
                        try {
                            // followInfo lists copy vectorId and type into next.args; any error
                            // here is ignored, so the rest of the update still runs.
                            if (vectorListFragment.requestBody != null) {
                                JSONObject nextArgs = vectorListFragment.requestBody.optJSONObject("args");
                                if (nextArgs != null) {
                                    nextArgs.put("vectorId", vectorListFragment.vectorId);
                                    nextArgs.put("type", vectorListFragment.vectorType);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    EmailValidator emailValidator = vectorListFragment.viewModel;
                    String filterText = vectorListFragment.filterText;
                    // The items go to a background thread only when the view model's entries
                    // already contain the current filter text.
                    if (emailValidator.entries.contains(filterText)) {
                        new Thread(new DeferredTask3(20, emailValidator, items, filterText)).start();
                    }
                } catch (JSONException e) {
                    ErrorReporter.getInstance().report(e);
                }
                // MultiActionRunnable code 7 is posted whether or not parsing succeeded.
                runOnUIThread(new MultiActionRunnable(7, this, this.flag));
                return;
            case 2:
                super.success(body, response, request);
                try {
                    // A missing like field throws and skips DeferredAction, but UiCallbackTask code 3
                    // below still runs.
                    runOnUIThread(new DeferredAction(new JSONObject(body).getBoolean("like"), this.flag, this.context, (ArrayList) this.payload));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                runOnUIThread(new UiCallbackTask((Profile) this.extra, 3));
                return;
            default:
                super.success(body, response, request);
                try {
                    JSONObject responseJson = new JSONObject(body);
                    // A missing, null or false copyUser counts as failure, and the whole response
                    // is traced as copyFailure; a non-boolean value throws and is only printed.
                    if (responseJson.isNull("copyUser") || !responseJson.getBoolean("copyUser")) {
                        MixerBoxUtils.sendTraceEvent(this.context, "copyFailure", responseJson);
                    } else {
                        MixerBoxUtils.loadMyPage(this.context);
                        EventBus.getDefault().post(new BusEvent(15));
                        PreferenceCache.putBoolean(this.context, "shouldsynctonewaccount", false);
                        // The pending-sync flag and the old user id are cleared only after a copy
                        // succeeds.
                        PreferenceCache.putString(this.context, "oldaccountuseridtosync", "");
                        try {
                            JSONObject traceJson = new JSONObject();
                            traceJson.put("action", "ok");
                            traceJson.put("doubleConfirmed", this.flag);
                            MixerBoxUtils.sendTraceEvent(this.context, "CopyUser", traceJson);
                        } catch (Exception unused) {
                        }
                        try {
                            // The source and target id pair is appended to the stored syncidpair
                            // array, which is created when absent, so earlier pairs are kept.
                            JSONArray jsonArray = PreferenceCache.getJsonArray(this.context, "syncidpair");
                            if (jsonArray == null) {
                                jsonArray = new JSONArray();
                            }
                            JSONObject idPair = new JSONObject();
                            idPair.put("target", (String) this.payload);
                            idPair.put("source", (String) this.extra);
                            jsonArray.put(idPair);
                            PreferenceCache.putJsonArray(this.context, "syncidpair", jsonArray);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Mode 1: the base class gets mainPage, and hostPage supplies the resources for the hint text.
     */
    public FacebookLoginCallback(VectorListFragment vectorListFragment, MainPage mainPage, boolean clearItems, MainPage hostPage, FragmentActivity fragmentActivity) {
        super(mainPage, false);
        this.mode = 1;
        this.extra = vectorListFragment;
        this.flag = clearItems;
        this.payload = hostPage;
        this.context = fragmentActivity;
    }

    /**
     * Mode 2: items and profile go to DeferredAction and UiCallbackTask after the like response.
     */
    public FacebookLoginCallback(Context context, boolean showToast, Context callbackContext, ArrayList items, Profile profile) {
        super(context, false);
        this.mode = 2;
        this.flag = showToast;
        this.context = callbackContext;
        this.payload = items;
        this.extra = profile;
    }

    /**
     * Mode 3: targetId and sourceId are stored as the pair recorded after a successful copy.
     */
    public FacebookLoginCallback(Context context, Context callbackContext, boolean doubleConfirmed, String targetId, String sourceId) {
        super(context, false);
        this.mode = 3;
        this.context = callbackContext;
        this.flag = doubleConfirmed;
        this.payload = targetId;
        this.extra = sourceId;
    }
}
