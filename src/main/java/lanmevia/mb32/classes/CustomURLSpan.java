package lanmevia.mb32.classes;

import android.text.style.URLSpan;
import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * A link in a feed message: opens its address in the app's web page instead of a browser.
 */
public class CustomURLSpan extends URLSpan {
    public final MainPage activity;

    public CustomURLSpan(String url, MainPage activity) {
        super(url);
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.showWebPage(getURL());
    }
}
