/*
 * Handles an API response in one of two modes, fixed by which constructor built it. Mode 0 checks
 * a response for "invalid musics" and schedules a follow-up task or an error notice. Mode 1 reads
 * the user's getMyInfo profile into PreferenceCache, stores the raw JSON under "myinfo" and hands
 * it to MainPage. Failures are reported to the user only when showErrors is set.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoCallback extends ApiCallback {
    public final Context context;
    public final boolean showErrors;
    public final int mode;

    /**
     * The two constructors differ only in parameter order. The first Context goes to ApiCallback,
     * and the second is stored and used for preferences and UI tasks.
     */
    public UserInfoCallback(Context context, boolean showErrors, Context targetContext) {
        super(context, false);
        this.mode = 0;
        this.showErrors = showErrors;
        this.context = targetContext;
    }
    public UserInfoCallback(Context context, Context targetContext, boolean showErrors) {
        super(context, false);
        this.mode = 1;
        this.context = targetContext;
        this.showErrors = showErrors;
    }
    @Override
    public final void success(String body, Response response, Request request) {
        switch (mode){
            case 0:
                super.success(body, response, request);
                try {
                    // A missing or null "invalid musics" key runs BackgroundActionTask with code
                    // 1. Otherwise a DeferredAction2 with code 23 runs, but only when showErrors
                    // is set.
                    if (new JSONObject(body).isNull("invalid musics")) {
                        this.runOnUIThread(new BackgroundActionTask(this.showErrors, this.context, 1));
                    } else if (this.showErrors) {
                        this.runOnUIThread(new DeferredAction2(this.context, 23));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (this.showErrors) {
                        this.runOnUIThread(new DeferredAction2(this.context, 24));
                    }
                }
                // The return keeps mode 0 out of the profile path below, which every other mode
                // runs.
                return;
        }


        super.success(body, response, request);
        // An empty object lets the catch tell whether getMyInfo was reached. If parsing failed
        // earlier, length is 0 and nothing is cached. After a later field fails, the values
        // written so far stay, and myInfo is still stored.
        JSONObject myInfo = new JSONObject();


        try {
            String userId;
            myInfo = new JSONObject(body).getJSONObject("getMyInfo");

            if (!myInfo.isNull("firstLaunch")) {
                long firstLaunchSeconds = myInfo.optLong("firstLaunch");
                if (firstLaunchSeconds > 0) {
                    // Seconds are turned into milliseconds, e.g. 1500 becomes 1500000; zero and
                    // negative values are not stored.
                    PreferenceCache.putLong(firstLaunchSeconds * 1000,"firstlaunchtime", this.context);
                }
            }
           if(!myInfo.isNull("")){
                JSONObject linkedAccount = myInfo.getJSONObject("");
                if(!linkedAccount.isNull("")){
                    PreferenceCache.putString(this.context, "facebookid", linkedAccount.getString(""));
                }
            }

            userId = !myInfo.isNull("") ? myInfo.getString("") : "";
            String userName = !myInfo.isNull("name") ? myInfo.getString("name") : "";
            String email = "";
            if (!myInfo.isNull("email")) {
                email = myInfo.getString("email");
            }
            String likedMusicListId = "";
            if (!myInfo.isNull("likedMusicListId")) {
                likedMusicListId = myInfo.getString("likedMusicListId");
            }
            JSONArray jSONArray = new JSONArray();
            JSONArray jSONArray2 = new JSONArray();
            if (!myInfo.isNull("membership")) {
                JSONObject membership = myInfo.getJSONObject("membership");
                if (!membership.isNull("podcasts")) {
                    JSONArray podcasts = membership.getJSONArray("podcasts");
                    // optString gives "" for a missing id, so such entries are skipped. The two
                    // arrays can therefore differ in length and are not paired by index.
                    for (int i = 0; i < podcasts.length(); i++) {
                        String podcastId = podcasts.getJSONObject(i).optString("podcastId");
                        if (!podcastId.isEmpty()) {
                            jSONArray.put(podcastId);
                        }
                        String pageChannelId = podcasts.getJSONObject(i).optString("pageChannelId");
                        if (!pageChannelId.isEmpty()) {
                            jSONArray2.put(pageChannelId);
                        }
                    }
                }
            }
            // User id, name and liked-list id are always overwritten, even with "". Email is
            // written only when non-empty, so a previously stored email survives.
            PreferenceCache.putString(this.context, "userid", userId);
            PreferenceCache.putString(this.context, "username", userName);
            if (!email.equals("")) {
                PreferenceCache.putString(this.context, "useremail", email);
            }
            PreferenceCache.putString(this.context, "likedmusicplaylistid", likedMusicListId);
            PreferenceCache.putJsonArray(this.context,"usersponsorpodcastids", jSONArray);
            PreferenceCache.putJsonArray(this.context,"usersponsorpagechannelids", jSONArray2);

        } catch (JSONException exception) {
            exception.printStackTrace();
            if (myInfo.length() == 0) {
                return;
            }
        }
        if (PreferenceCache.hasKey(this.context,"myinfo")) {
            PreferenceCache.remove(this.context,"myinfo");
        }

        PreferenceCache.writeString(this.context,"myinfo",myInfo.toString());

        // Only a MainPage context gets parseUserData; with any other context the data is cached
        // only.
        if(this.context instanceof MainPage) {
            ((MainPage) this.context).parseUserData(myInfo);
        }

    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        // Mode 0 always runs the base failure handling and shows DeferredAction2 code 25 when
        // showErrors is set. Mode 1 does nothing unless showErrors is set. It then schedules
        // BackgroundActionTask code 2 only when a response exists.
        if(mode == 0){
            super.failure(body, response, error);
            if (this.showErrors) {
                this.runOnUIThread(new DeferredAction2(this.context, 25));
            }
        }else if(mode == 1){
            if (this.showErrors) {
                super.failure(body, response, error);
                if (response != null) {
                    MixerBoxUtils.runWhenPageReady(this.context, new BackgroundActionTask(this.context, this.showErrors, 2), null);
                }
            }
        }
    }
}
