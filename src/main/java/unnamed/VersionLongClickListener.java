package unnamed;

import android.view.View;

/**
 * Long press on the settings page's version label (kind 2): the label's Boolean tag flips, and
 * while it is set the label also shows the stored account id.
 */
public final class VersionLongClickListener implements View.OnLongClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public VersionLongClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.kind != 2 || this.fragment.getActivity() == null) {
            return false;
        }
        boolean showId = !Boolean.TRUE.equals(this.fragment.versionText.getTag());
        this.fragment.versionText.setTag(showId);
        String userId = PreferenceCache.getStringOrDefault(this.fragment.getActivity(), "userid", "");
        this.fragment.versionText.setText(showId ? "VERSION 2003\n" + userId : "VERSION 2003");
        return true;
    }
}
