package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Volume ramp of fast browse: with true the window player fades in from silence to the user's volume
 * (a preview has just started), with false it fades out (the preview nears its end). While it runs the
 * service does not set the live volume elsewhere; it clears itself from the service when done.
 */
public final class FastBrowseTask extends AsyncTask<Boolean, Integer, Void> {
    public final WindowMusicService service;
    public volatile boolean stopRequested;
    public volatile boolean isFinished;

    public FastBrowseTask(Context context, WindowMusicService service) {
        this.service = service;
    }

    @Override
    protected Void doInBackground(Boolean... params) {
        boolean fadeIn = params[0];
        for (int step = 1; step <= 10 && !stopRequested; step++) {
            publishProgress(service.userVolume * (fadeIn ? step : 10 - step) / 10);
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                break;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... volume) {
        if (!stopRequested && service.webView != null) {
            service.webView.loadUrl("javascript:setPlayerVolume(" + volume[0] + ")");
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        isFinished = true;
        service.fastBrowseTask = null;
    }
}
