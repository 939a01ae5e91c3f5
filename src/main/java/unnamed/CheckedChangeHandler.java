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
    public final int caseIndex;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (caseIndex) {
            case 0:
                PersonalizedFragment fragment = (PersonalizedFragment) target;
                // The button's tag is the key. It is removed if present and added if absent,
                // whatever isChecked says.
                String key = (String) compoundButton.getTag();
                if (fragment.seenKeys.contains(key)) {
                    fragment.seenKeys.remove(key);
                } else {
                    fragment.seenKeys.add(key);
                }

                // Removing before re-posting makes rapid toggles restart the wait. updateRunnable
                // then runs once, 10000 ms (10 s) after the last change.
                fragment.handler.removeCallbacks(fragment.updateRunnable);
                fragment.handler.postDelayed(fragment.updateRunnable, 10000L);
                return;
            case 1:
                PersonalizedFragment fragment1 = (PersonalizedFragment) target;
                // The preference is written first. A JSONException while building the param is
                // only printed, and the trace event is still sent.
                PreferenceCache.putBoolean(fragment1.getActivity(), "enablepodcastautodownload", isChecked);
                JSONObject param = new JSONObject();
                try {
                    param.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(fragment1.getActivity(), "SwitchEnablePodcastAutoDownload", param);
                return;
            case 2:
                PersonalizedFragment fragment2 = (PersonalizedFragment) target;
                // Turning on needs an attached activity and needs showOverlayHint to return false.
                // Otherwise the switch is set back off and nothing is stored.
                if (isChecked) {
                    FragmentActivity activity = fragment2.getActivity();
                    if (activity == null) {
                        fragment2.lockScreenSwitch.setChecked(false);
                        return;
                    }

                    if (AppUtils.showOverlayHint(activity)) {
                        fragment2.lockScreenSwitch.setChecked(false);
                        return;
                    }
                }

                // The hint flag is stored on every path that reaches here, whether the switch was
                // turned on or off.
                PreferenceCache.putBoolean(fragment2.getActivity(), "hasshowlockscreenhint", true);
                PreferenceCache.putBoolean(fragment2.getActivity(), "turnonlockscreen", isChecked);
                JSONObject param2 = new JSONObject();
                try {
                    param2.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(fragment2.getActivity(), "SwitchLocksScreenInPersonalized", param2);
                return;
            case 3:
                PersonalizedFragment fragment3 = (PersonalizedFragment) target;
                // getActivity() is cast to MainPage, so the attached activity must be a MainPage.
                ThemeManager.setDarkTheme((MainPage) fragment3.getActivity(), isChecked);
                return;
            case 4:
                PersonalizedFragment fragment4 = (PersonalizedFragment) target;
                // Only turning on is refused when there is no activity. Turning off still stores
                // the preference and sends the event.
                if (isChecked && fragment4.getActivity() == null) {
                    fragment4.repeatPlaylistsSwitch.setChecked(false);
                    return;
                }

                PreferenceCache.putBoolean(fragment4.getActivity(), "turnonrepeatplaylists", isChecked);
                JSONObject param4 = new JSONObject();
                try {
                    param4.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(fragment4.getActivity(), "SwitchRepeatPlaylistsInPersonalized", param4);
                return;
            case 5:
                PersonalizedFragment fragment5 = (PersonalizedFragment) target;
                FragmentActivity activity2 = fragment5.getActivity();
                if (isChecked && activity2 == null) {
                    fragment5.autoplaySwitch.setChecked(false);
                    return;
                }

                // The live flag on MainPage is updated only when attached. The preference is
                // stored either way.
                if (activity2 != null) {
                    ((MainPage) activity2).autoPlayOnOpen = isChecked;
                }

                PreferenceCache.putBoolean(fragment5.getActivity(), "openappautoplay", isChecked);
                JSONObject param5 = new JSONObject();
                try {
                    param5.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(fragment5.getActivity(), "SwitchAutoPlayInPersonalized", param5);
                return;
            case 6:
                PersonalizedFragment fragment6 = (PersonalizedFragment) target;
                FragmentActivity activity3 = fragment6.getActivity();
                if (isChecked && activity3 == null) {
                    fragment6.dailyPushSwitch.setChecked(false);
                    return;
                }

                PreferenceCache.putBoolean(fragment6.getActivity(), "enabledailypush", isChecked);
                JSONObject param6 = new JSONObject();
                try {
                    param6.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(fragment6.getActivity(), "SwitchEnableDailyPush", param6);
                return;
            case 7:
                PersonalizedFragment fragment7 = (PersonalizedFragment) target;
                FragmentActivity activity4 = fragment7.getActivity();
                if (isChecked && activity4 == null) {
                    fragment7.editorPushSwitch.setChecked(false);
                    return;
                }

                PreferenceCache.putBoolean(fragment7.getActivity(), "enableeditorpush", isChecked);
                JSONObject param7 = new JSONObject();
                try {
                    param7.put("state", Boolean.toString(isChecked));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MixerBoxUtils.sendTraceEvent(fragment7.getActivity(), "SwitchEnableEditorPush", param7);
                return;
        }
    }

    public CheckedChangeHandler(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }
}
