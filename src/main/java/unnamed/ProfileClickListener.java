package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Clicks of the edit-profile page. kind 0 (the edit badge) and 1 (the picture) pick a new picture;
 * kind 2 saves: the nickname is sent, then MainPageTask4 (index 0) uploads a changed picture or
 * confirms the save.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;
    public final int kind;

    public ProfileClickListener(EditProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        if (kind != 2) {
            fragment.pickImage();
            return;
        }
        MainPage page = (MainPage) fragment.getActivity();
        if (page == null) {
            return;
        }
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialog(page);
            fragment.progressDialog.setCancelable(false);
        }
        fragment.progressDialog.setMessage(page.getResources().getString(R.string.dialog_loading));
        if (!page.isFinishing()) {
            fragment.progressDialog.show();
        }
        MixerBoxUtils.updateNickname(page, fragment.nameEdit.getText().toString().trim(), new MainPageTask4(fragment, page, 0));
    }
}
