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

    public UserInfoCallback(Context context, boolean showErrors, Context object) {
        super(context, false);
        this.mode = 0;
        this.showErrors = showErrors;
        this.context = object;
    }
    public UserInfoCallback(Context context, Context object, boolean showErrors) {
        super(context, false);
        this.mode = 1;
        this.context = object;
        this.showErrors = showErrors;
    }
    @Override
    public final void success(String s, Response response, Request retrofitError) {
        switch (mode){
            case 0:
                boolean showErrors = this.showErrors;
                super.success(s, response, retrofitError);
                try {
                    if (new JSONObject(s).isNull("invalid musics")) {
                        this.runOnUIThread(new BackgroundActionTask(showErrors, this.context, 1));
                    } else if (showErrors) {
                        this.runOnUIThread(new DeferredAction2(this.context, 23));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (showErrors) {
                        this.runOnUIThread(new DeferredAction2(this.context, 24));
                    }
                }
                return;
        }


        super.success(s, response, retrofitError);
        JSONObject jsonObject2 = new JSONObject();


        try {
            JSONObject jsonObject3;
            String string2;
            jsonObject3 = new JSONObject(s);
            jsonObject2 = jsonObject3.getJSONObject("getMyInfo");

            if (!jsonObject2.isNull("firstLaunch")) {
                long l = jsonObject2.optLong("firstLaunch");
                if (l > 0) {
                    PreferenceCache.putLong((long)l * 1000,"firstlaunchtime", this.context);
                }
            }
           if(!jsonObject2.isNull("")){
                JSONObject linkedAccount = jsonObject2.getJSONObject("");
                if(!linkedAccount.isNull("")){
                    PreferenceCache.putString(this.context, "facebookid", linkedAccount.getString(""));
                }
            }

            string2 = !jsonObject2.isNull("") ? jsonObject2.getString("") : "";
            String string3 = !jsonObject2.isNull("name") ? jsonObject2.getString("name") : "";
            String string4 = "";
            if (!jsonObject2.isNull("email")) {
                string4 = jsonObject2.getString("email");
            }
            String string5 = "";
            if (!jsonObject2.isNull("likedMusicListId")) {
                string5 = jsonObject2.getString("likedMusicListId");
            }
            JSONArray jSONArray = new JSONArray();
            JSONArray jSONArray2 = new JSONArray();
            if (!jsonObject2.isNull("membership")) {
                JSONObject membership = jsonObject2.getJSONObject("membership");
                if (!membership.isNull("podcasts")) {
                    JSONArray podcasts = membership.getJSONArray("podcasts");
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
            PreferenceCache.putString(this.context, "userid", string2);
            PreferenceCache.putString(this.context, "username", string3);
            if (!string4.equals("")) {
                PreferenceCache.putString(this.context, "useremail", string4);
            }
            PreferenceCache.putString(this.context, "likedmusicplaylistid", string5);
            PreferenceCache.putJsonArray(this.context,"usersponsorpodcastids", jSONArray);
            PreferenceCache.putJsonArray(this.context,"usersponsorpagechannelids", jSONArray2);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if (PreferenceCache.hasKey(this.context,"myinfo")) {
            PreferenceCache.remove(this.context,"myinfo");
        }

        PreferenceCache.writeString(this.context,"myinfo",jsonObject2.toString());

        if(this.context instanceof MainPage) {
            ((MainPage) this.context).parseUserData(jsonObject2);
        }

    }

    @Override
    public final void failure(String s, Response response, Throwable throwable) {
        if(mode == 0){
            super.failure(s, response, throwable);
            if (this.showErrors) {
                this.runOnUIThread(new DeferredAction2(this.context, 25));
            }
        }else if(mode == 1){
            if (this.showErrors) {
                super.failure(s, response, throwable);
                if (response != null) {
                    MixerBoxUtils.runWhenPageReady(this.context, new BackgroundActionTask(this.context, this.showErrors, 2), null);
                }
            }
        }
    }
}
