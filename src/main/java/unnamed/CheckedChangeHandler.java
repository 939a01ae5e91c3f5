/*
 * Reacts to switch changes on a PersonalizedFragment. Case 0 toggles a tag key in a set and
 * reschedules a delayed update. Cases 1, 2 and 4 to 7 save the new state to PreferenceCache under
 * a fixed key and then send a trace event whose "state" parameter is "true" or "false". Case 3
 * applies the dark theme directly. Some cases refuse a switch-on by unchecking their own switch
 * and storing nothing. Any caseIndex outside 0 to 7 matches no case and does nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves several switches, with caseIndex picking the behaviour. For 0 to 7 the
 * target must be a PersonalizedFragment, or the cast throws ClassCastException. The Chip kind is a
 * library role and stands in CheckedChangeHandlerInternals.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the branch in onCheckedChanged and is fixed at construction, so one instance always
     * runs the same case.
     */
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (caseIndex) {
            case 0:
                PersonalizedFragment fragment = (PersonalizedFragment) target;
                String key = (String) compoundButton.getTag();
                // The switch's tag is the key, and its membership flips on every change whatever
                // isChecked says. Example: "a" is absent, so it is added; the next change removes
                // it.
                if (fragment.seenKeys.contains(key)) {
                    fragment.seenKeys.remove(key);
                } else {
                    fragment.seenKeys.add(key);
                }

                // Removing before posting debounces the update: toggles made within 10 seconds
                // lead to one updateRunnable run, 10000 ms after the last toggle.
                fragment.handler.removeCallbacks(fragment.updateRunnable);
                fragment.handler.postDelayed(fragment.updateRunnable, 10000L);
                return;
            case 1:
                PersonalizedFragment podcastDownloadFragment = (PersonalizedFragment) target;
                PreferenceCache.putBoolean(podcastDownloadFragment.getActivity(), "enablepodcastautodownload", isChecked);
                JSONObject param = new JSONObject();
                try {
                    // If put throws, the trace is still sent, with an empty param object.
                    param.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(podcastDownloadFragment.getActivity(), "SwitchEnablePodcastAutoDownload", param);
                return;
            case 2:
                PersonalizedFragment lockScreenFragment = (PersonalizedFragment) target;
                // Only switching on is gated here; switching off always reaches the saves below.
                if (isChecked) {
                    FragmentActivity activity = lockScreenFragment.getActivity();
                    if (activity == null) {
                        lockScreenFragment.lockScreenSwitch.setChecked(false);
                        return;
                    }

                    // When showOverlayHint returns true, the switch is reverted and no preference
                    // or trace is written.
                    if (AppUtils.showOverlayHint(activity)) {
                        lockScreenFragment.lockScreenSwitch.setChecked(false);
                        return;
                    }
                }

                // Every path that gets this far marks the hint as shown, whether the switch went
                // on or off.
                PreferenceCache.putBoolean(lockScreenFragment.getActivity(), "hasshowlockscreenhint", true);
                PreferenceCache.putBoolean(lockScreenFragment.getActivity(), "turnonlockscreen", isChecked);
                JSONObject lockScreenParam = new JSONObject();
                try {
                    lockScreenParam.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(lockScreenFragment.getActivity(), "SwitchLocksScreenInPersonalized", lockScreenParam);
                return;
            case 3:
                PersonalizedFragment themeFragment = (PersonalizedFragment) target;
                // The activity is cast to MainPage, so a host of another type throws
                // ClassCastException. No preference or trace is written by this case.
                ThemeManager.setDarkTheme((MainPage) themeFragment.getActivity(), isChecked);
                return;
            case 4:
                PersonalizedFragment repeatPlaylistsFragment = (PersonalizedFragment) target;
                // A switch-on with no activity is reverted, but a switch-off goes on to save even
                // when getActivity() is null.
                if (isChecked && repeatPlaylistsFragment.getActivity() == null) {
                    repeatPlaylistsFragment.repeatPlaylistsSwitch.setChecked(false);
                    return;
                }

                PreferenceCache.putBoolean(repeatPlaylistsFragment.getActivity(), "turnonrepeatplaylists", isChecked);
                JSONObject repeatPlaylistsParam = new JSONObject();
                try {
                    repeatPlaylistsParam.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(repeatPlaylistsFragment.getActivity(), "SwitchRepeatPlaylistsInPersonalized", repeatPlaylistsParam);
                return;
            case 5:
                PersonalizedFragment autoplayFragment = (PersonalizedFragment) target;
                FragmentActivity autoplayActivity = autoplayFragment.getActivity();
                if (isChecked && autoplayActivity == null) {
                    autoplayFragment.autoplaySwitch.setChecked(false);
                    return;
                }

                // Mirrors the state onto MainPage so the running screen sees it at once. The null
                // guard is needed because switching off can arrive here with no activity.
                if (autoplayActivity != null) {
                    ((MainPage) autoplayActivity).autoPlayOnOpen = isChecked;
                }

                PreferenceCache.putBoolean(autoplayFragment.getActivity(), "openappautoplay", isChecked);
                JSONObject autoplayParam = new JSONObject();
                try {
                    autoplayParam.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(autoplayFragment.getActivity(), "SwitchAutoPlayInPersonalized", autoplayParam);
                return;
            case 6:
                PersonalizedFragment dailyPushFragment = (PersonalizedFragment) target;
                FragmentActivity dailyPushActivity = dailyPushFragment.getActivity();
                // Same rule as case 4: only switching on needs an activity.
                if (isChecked && dailyPushActivity == null) {
                    dailyPushFragment.dailyPushSwitch.setChecked(false);
                    return;
                }

                PreferenceCache.putBoolean(dailyPushFragment.getActivity(), "enabledailypush", isChecked);
                JSONObject dailyPushParam = new JSONObject();
                try {
                    dailyPushParam.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(dailyPushFragment.getActivity(), "SwitchEnableDailyPush", dailyPushParam);
                return;
            case 7:
                PersonalizedFragment editorPushFragment = (PersonalizedFragment) target;
                FragmentActivity editorPushActivity = editorPushFragment.getActivity();
                // Same rule as case 4, storing under the enableeditorpush key.
                if (isChecked && editorPushActivity == null) {
                    editorPushFragment.editorPushSwitch.setChecked(false);
                    return;
                }

                PreferenceCache.putBoolean(editorPushFragment.getActivity(), "enableeditorpush", isChecked);
                JSONObject editorPushParam = new JSONObject();
                try {
                    editorPushParam.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(editorPushFragment.getActivity(), "SwitchEnableEditorPush", editorPushParam);
                return;
        }
    }

    public CheckedChangeHandler(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
