package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

/**
 * Message 1 of RecognitionHandler's MainPage mode (a theme download with its dialog), which nothing
 * in this version of the app sends, moved here verbatim from RecognitionHandler.handleMessage(). It
 * uses a class that exists nowhere, so this file is left out of the build.
 */
public final class RecognitionHandlerUnreached extends Handler {
    public final Object host;

    public RecognitionHandlerUnreached(MainPage pg) {
        this.host = pg;
    }

    @Override
    public final void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        DownloadMessage downloadMessage = (DownloadMessage) msg.obj;
                        Dialog dialog = downloadMessage.dialog;
                        MainPage mainPage2 = (MainPage) this.host;
                        // The dialog is shown only while the page is not finishing, because
                        // showing it on a finishing activity can throw.
                        if (!mainPage2.isFinishing() && dialog != null) {
                            dialog.show();
                        }
                        // The status text and the download still run when the dialog is null or
                        // not shown.
                        downloadMessage.statusView.setText(mainPage2.getResources().getString(R.string.downloading));
                        ThemeManager.downloadThemeList(mainPage2, downloadMessage.themeList, null, Boolean.FALSE, null);
                        return;
                }
    }
}
