package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.MainPage;

/**
 * Email-authorization results handed to the UI thread: 3 (email sent or success) ends the loading
 * state, 5 (cancel) also shows the message.
 */
public final class MainPageStringTask implements Runnable {
    public final MainPage page;
    public final String text;
    public final int mode;

    public MainPageStringTask(MainPage page, String text, int mode) {
        this.page = page;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void run() {
        this.page.binding.loadingView.setVisibility(View.GONE);
        if (this.mode == 5) {
            Toast.makeText(this.page, this.text, Toast.LENGTH_SHORT).show();
        }
    }
}
