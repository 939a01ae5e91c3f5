package unnamed;

import lanmevia.mb32.MainPage;

/** Shows the in-app ad page that the launch extras name (iaaUrl) in the page's web dialog. */
public final class CampaignTask implements Runnable {
    public final int kind;
    public final MainPage page;

    public CampaignTask(int kind, MainPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final void run() {
        String url = this.page.savedState == null ? "" : this.page.savedState.getString("iaaUrl", "");
        if (!url.isEmpty()) {
            this.page.runOnUiThread(() -> this.page.showWebDialog(url));
        }
    }
}
