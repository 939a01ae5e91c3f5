/*
 * Lets the user pick a plain-text document to import a playlist library from, or create one to
 * export to, depending on the flag given to the constructor. onCreate fetches the
 * PlaylistViewModel scoped to the host activity. onCreateView inflates the layout, changes the
 * description text for export, wires the choose button, sets the button's state, and on API levels
 * below 33 shows a confirm dialog when write-storage permission is missing. launchFilePicker
 * starts the system document picker with request code 5, and onActivityResult hands the chosen Uri
 * to an ImportTask or ExportTask, which runs asynchronously.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.safedk.android.utils.Logger;

import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public final class BackupLibraryFragment extends Fragment {
    public PlaylistViewModel playlistViewModel;
    public MainPage mainPage;
    public final CountDownLatch countDownLatch = new CountDownLatch(1);
    public TextView btn_choose_dir;
    /**
     * The default of true is always overwritten by the constructor argument, so export mode only
     * comes from passing false.
     */
    public boolean isImporting = true;

    public BackupLibraryFragment(boolean isImport) {
        this.isImporting = isImport;
    }

    /**
     * Logs the call, then returns silently when the intent is null; otherwise it forwards to the
     * Fragment, so an ActivityNotFoundException reaches the caller.
     */
    public static void safeStartActivityForResult(Fragment fragment, Intent intent, int i) {

        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, i);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5, the code launchFilePicker uses, is handled. resultCode is not
        // examined, so a result is acted on whenever the returned Intent carries a Uri.
        if (requestCode == 5 && data != null) {
            Uri uri;
            if ((uri = data.getData()) != null) {
                if (this.isImporting) {
                    // The task receives this fragment, the current activity and the Uri, and is
                    // started with an empty varargs array.
                    ImportTask importTask = new ImportTask(this, BackupLibraryFragment.this.getActivity(), uri);
                    final Void[] voids = new Void[0];
                    importTask.execute(voids);
                } else {

                    ExportTask exportTask = new ExportTask(this, BackupLibraryFragment.this.getActivity(), uri);
                    final Void[] voids = new Void[0];
                    exportTask.execute(voids);

                }
            }

        }
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The provider is scoped to the activity, so the same PlaylistViewModel instance is shared
        // with the activity's other fragments; requireActivity throws if the fragment is not
        // attached.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        this.playlistViewModel = (PlaylistViewModel) viewModelProvider.get(PlaylistViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mainPage = (MainPage) getActivity();
        // When there is no host activity, the default Fragment view is returned and none of the
        // setup below runs, so btn_choose_dir stays unset.
        if (this.mainPage == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View viewInflate = inflater.inflate(R.layout.fragment_backup_library, container, false);
        TextView tv = viewInflate.findViewById(R.id.description_text);


        // Import keeps the layout's default description; only export replaces it.
        if (!this.isImporting) {
            tv.setText(this.mainPage.getString(R.string.export_playlist_explanation));
        }


        this.btn_choose_dir = viewInflate.findViewById(R.id.btn_choose_dir);
        this.btn_choose_dir.setOnClickListener(new DispatchClickListener(this, 0));
        // Called right after the listener is attached, so the button starts out disabled and gray
        // when permission is missing.
        UpdateChooseDirButton();
        // Same condition as UpdateChooseDirButton. The dialog's positive action is OverlayHideTask
        // kind 13, and the dialog is only shown while the activity is not finishing.
        if (Build.VERSION.SDK_INT < 33 && !PermissionUtils.hasPermission(this.mainPage, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Dialog dialog = DialogUtils.showConfirmDialog(this.mainPage, this.mainPage.getResources().getString(R.string.import_playlist_permission_titile), this.mainPage.getResources().getString(R.string.export_import_permission_subtitle), this.mainPage.getResources().getString(R.string.dialog_yes), this.mainPage.getResources().getString(R.string.dialog_no), new OverlayHideTask(this, 13), null);
            if (!this.mainPage.isFinishing()) {
                dialog.show();
            }
        }
        return viewInflate;
    }

    /**
     * Both modes ask for an openable text/plain document; export additionally suggests the file
     * name "music_library".
     */
    public void launchFilePicker() {

        Intent intent;
        if (this.isImporting) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");


        } else {

            intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, "music_library");

        }

        // ActivityNotFoundException passes through the helper and is caught here: a toast is shown
        // and the "iscaruser" preference is set to true.
        try {
            BackupLibraryFragment.safeStartActivityForResult(this, intent, 5);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), " no activity found to handle open file", Toast.LENGTH_LONG).show();
            PreferenceCache.putBoolean(getContext(), "iscaruser", true);
        }
    }

    /**
     * Depends on mainPage and btn_choose_dir, so it is only valid after onCreateView has inflated
     * the view. Below API 33 without write permission the button is gray and disabled; otherwise
     * it is blue and enabled.
     */
    public void UpdateChooseDirButton() {
        if (Build.VERSION.SDK_INT < 33 && !PermissionUtils.hasPermission(this.mainPage, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.btn_choose_dir.setBackground(this.mainPage.getResources().getDrawable(R.drawable.bg_rounded_medium_gray));
            this.btn_choose_dir.setEnabled(false);
            return;
        }
        this.btn_choose_dir.setBackground(this.mainPage.getResources().getDrawable(R.drawable.bg_rounded_blue));
        this.btn_choose_dir.setEnabled(true);
    }
}
