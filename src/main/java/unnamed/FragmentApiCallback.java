package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer of a push-topic (un)subscription made from PersonalizedFragment's topic switches (kind
 * 3): on success the topic map is saved as "fcmtopicssettingsmap"; on failure the topic goes back
 * to its former state in the map.
 */
public final class FragmentApiCallback extends ApiCallback {
    public final PersonalizedFragment fragment;
    public final Context context;
    public final String topic;
    public final boolean subscribed;
    public final int kind;

    public FragmentApiCallback(PersonalizedFragment fragment, Context context, String topic, boolean subscribed, int kind) {
        super(context, false);
        this.fragment = fragment;
        this.context = context;
        this.topic = topic;
        this.subscribed = subscribed;
        this.kind = kind;
    }

    @Override
    public final void success(String json, Response response, Request request) {
        super.success(json, response, request);
        if (context != null && fragment.topicSettings != null) {
            PreferenceCache.putString(context, "fcmtopicssettingsmap", new Gson().toJson(fragment.topicSettings));
        }
    }

    @Override
    public final void failure(String json, Response response, Throwable throwable) {
        super.failure(json, response, throwable);
        if (fragment.topicSettings != null) {
            fragment.topicSettings.put(topic, !subscribed);
        }
    }
}
