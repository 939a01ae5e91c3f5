package unnamed;

import android.view.View;

import lanmevia.mb32.MixerBox;

/**
 * A delayed step picked by kind; target's type depends on it. 19 (launcher): a Facebook token is
 * stored but was not active at the login check; a second later, once the SDK has loaded it, the
 * launch goes on with the Facebook login state as it then stands. 27 (web page): the note with
 * the page address goes away.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                MixerBox mixerBox = (MixerBox) target;
                MixerBox.loggedIn = AppUtils.isFacebookLoggedIn();
                mixerBox.launchAfterDelay();
                return;
            case 27:
                // The web page's note with its address has been shown for a moment: it goes away.
                ((WebPageFragment) target).overlayView.setVisibility(View.GONE);
                return;
        }
    }
}
