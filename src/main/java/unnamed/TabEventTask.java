/*
 * Sends one analytics trace event about the podcast tabs of a MyPodcastFragment, using the
 * fragment's activity. Mode 0 sends PageImpression with the tab name under "page", and any other
 * mode sends ClickTab with it under "tab". Tab 0 is named Podcast, tab 1 MyPodcast, and any other
 * index gets an empty string; any exception while building or sending the event is ignored.
 */
package unnamed;

import org.json.JSONObject;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class TabEventTask implements Runnable {
    /**
     * 0 selects the impression event; every other value selects the click event.
     */
    public final int mode;
    public final MyPodcastFragment fragment;
    public final int tabIndex;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String pageName = "MyPodcast";
                // The name is worked out before the try, so an unknown index still sends an event,
                // with an empty name.
                if (this.tabIndex == 0) {
                    pageName = "Podcast";
                } else if (this.tabIndex != 1) {
                    pageName = "";
                }
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("page", pageName);
                    MixerBoxUtils.sendTraceEvent(this.fragment.getActivity(), "PageImpression", eventData);
                } catch (Exception e) {}
                return;
            default:
                String tabName = "MyPodcast";
                if (this.tabIndex == 0) {
                    tabName = "Podcast";
                } else if (this.tabIndex != 1) {
                    tabName = "";
                }
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("tab", tabName);
                    MixerBoxUtils.sendTraceEvent(this.fragment.getActivity(), "ClickTab", eventData);
                } catch (Exception e) {
                }
        }
    }

    public TabEventTask(MyPodcastFragment fragment, int tabIndex, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }
}
