/*
 * Captures a podcast's membership details when built and, on each click, opens the sponsor dialog
 * through DraritraManager2's static method.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * The sponsor button of a podcast row in the live-rooms profile: opens the podcast's membership
 * page.
 */
public final class SponsorClickListener implements View.OnClickListener {
    public final MainPage page;
    public final String membershipUrl;
    public final String mbId;
    public final String title;
    public final MainPage host;
    public final DraritraManager2 manager;

    public SponsorClickListener(MainPage page, String membershipUrl, String mbId, String title, MainPage host, DraritraManager2 manager) {
        this.page = page;
        this.membershipUrl = membershipUrl;
        this.mbId = mbId;
        this.title = title;
        this.host = host;
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        // Because every field is final, each click passes the same captured values, plus the fixed
        // label "Draritra", so repeated clicks open the same dialog.
        DraritraManager2.showSponsorDialog(page, membershipUrl, mbId, title, "Draritra", host);
    }
}
