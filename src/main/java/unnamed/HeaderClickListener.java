package unnamed;

import android.view.View;

/**
 * Click on MyPageFragment's header in portrait: expands the collapsed app bar so the whole header
 * shows again.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public HeaderClickListener(MyPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.appBar != null) {
            fragment.appBar.setExpanded(true, true);
        }
    }
}
