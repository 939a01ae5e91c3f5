package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The podcasts tab: the podcast discover page from the app's API. */
public class MyPodcastFragment extends ApiListFragment {
    @Override
    public String url() {
        return ApiClient.buildApiUrl("podcast/getPodcastDiscoverPage");
    }

    public final void setup() {
        refresh();
    }

    /** 7: the recommended shows were refreshed, and their grid is drawn again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if (event.type == 7) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
