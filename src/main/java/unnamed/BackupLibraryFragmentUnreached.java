package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * The result handler of BackupLibraryFragment, which is constructed nowhere in this version of the
 * app (MainPage.downloadHelper is never assigned). Moved here verbatim from BackupLibraryFragment:
 * it starts import and export tasks that exist nowhere, so this file is left out of the build.
 */
public final class BackupLibraryFragmentUnreached extends Fragment {
    public boolean isImporting = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 matches launchFilePicker. A task starts only when data carries a non-null
        // URI.
        if (requestCode == 5 && data != null) {
            Uri uri;
            if ((uri = data.getData()) != null) {
                if (this.isImporting) {
                    // getActivity may return null here if the fragment has been detached.
                    ImportTask importTask = new ImportTask(this, BackupLibraryFragmentUnreached.this.getActivity(), uri);
                    final Void[] voids = new Void[0];
                    importTask.execute(voids);
                } else {

                    ExportTask exportTask = new ExportTask(this, BackupLibraryFragmentUnreached.this.getActivity(), uri);
                    final Void[] voids = new Void[0];
                    exportTask.execute(voids);

                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
