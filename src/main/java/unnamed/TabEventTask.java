package unnamed;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Sends one analytics event for a podcast tab. Mode 0 sends PageImpression under "page"; any other
 * mode sends ClickTab under "tab".
 */
public final class TabEventTask implements Runnable {
    public final int mode;
    public final MyPodcastFragment fragment;
    public final int tabIndex;

    @Override
    public final void run() {
        int i = mode;
        Fragment fragment = this.fragment;
        int i1 = tabIndex;
        switch (i) {
            case 0:
                String str2 = "MyPodcast";
                // Tab 0 maps to Podcast, 1 to MyPodcast, and any other index to an empty string.
                if (i1 == 0) {
                    str2 = "Podcast";
                } else if (i1 != 1) {
                    str2 = "";
                }
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("page", str2);
                    MixerBoxUtils.sendTraceEvent(fragment.getActivity(), "PageImpression", eventData);
                } catch (Exception e) {}
                return;
            default:
                String str = "MyPodcast";
                if (i1 == 0) {
                    str = "Podcast";
                } else if (i1 != 1) {
                    str = "";
                }
                try {
                    JSONObject eventData1 = new JSONObject();
                    eventData1.put("tab", str);
                    MixerBoxUtils.sendTraceEvent(fragment.getActivity(), "ClickTab", eventData1);
                } catch (Exception e1) {
                }
        }
    }

    /**
     * The second argument is the tab index and the third is the mode.
     */
    public TabEventTask(MyPodcastFragment myPodcastFragment, int i, int i1) {
        mode = i1;
        fragment = myPodcastFragment;
        tabIndex = i;
    }
}
