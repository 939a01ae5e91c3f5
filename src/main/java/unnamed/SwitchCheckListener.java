/*
 * Handles switch toggles for two fragments, choosing the behaviour by the mode number. Mode 0
 * stores a layout preference in PreferenceCache, opens the login activity and sends a trace event.
 * Any other mode treats the switch's tag as a topic name and updates topicSettings in
 * PersonalizedFragment. It then posts a subscribe or unsubscribe request, but only when the stored
 * state differs from the new one.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Fragment fragment;

    public SwitchCheckListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            default:
                String topicName = (String) button.getTag();
                try {
                    PersonalizedFragment viewerFragment = (PersonalizedFragment) this.fragment;
                    // If a topic is missing from topicSettings, unboxing the null throws, and the
                    // catch below swallows it, so no request is sent.
                    if (((Boolean) viewerFragment.topicSettings.get(topicName)).booleanValue() != isChecked) {
                        // The map is updated before the request, so a repeated callback with the
                        // same state sends nothing.
                        viewerFragment.topicSettings.put(topicName, isChecked);
                        String subscribeUrl = ApiClient.buildApiUrl("fcm/subscribeTopic");
                        String url = !isChecked ? ApiClient.buildApiUrl("fcm/unsubscribeTopic") : subscribeUrl;
                        JSONObject params = new JSONObject();
                        params.put("topic", topicName);
                        ApiClient.enqueuePostJson(url, params,
                                new FragmentApiCallback(viewerFragment, viewerFragment.getActivity(), topicName, isChecked, 3));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 0:
                SettingsFragment fmain = (SettingsFragment) this.fragment;
                boolean isNewLayoutActive = isChecked;
                if (isNewLayoutActive) {
                    PreferenceCache.putBoolean(fmain.getActivity(), "newtabexp20210528", true);
                } else {
                    PreferenceCache.putBoolean(fmain.getActivity(), "newtabexp20210528", false);
                    // Turning the layout off also stores 5 under the hint count key; turning it on
                    // leaves that count unchanged.
                    PreferenceCache.putInt(5, fmain.getActivity(), "showswitchlayouthintcount");
                }

                // startLoginActivity is called after every change in this mode, whichever way the
                // switch moved.
                MixerBoxUtils.startLoginActivity(fmain.getActivity(), true, null);

                try {
                    JSONObject j = new JSONObject();
                    j.put("state", isNewLayoutActive);
                    MixerBoxUtils.sendTraceEvent(fmain.getActivity(), "SwitchNewLayoutSetting", j);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
