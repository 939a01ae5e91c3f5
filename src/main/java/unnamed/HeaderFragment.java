package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;

/**
 * The song recognition page: the recognized title and artist (filled in by the recognition
 * handler), and the ad slot with its placeholder.
 */
public class HeaderFragment extends Fragment {
    public MainPage host;
    public View rootView;
    public TextView titleView;
    public TextView artistView;
    public FrameLayout adContainer;
    public View placeholderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ThemeManager.getBackgroundColor(this.host));
        this.titleView = new TextView(inflater.getContext());
        this.titleView.setTextColor(ThemeManager.getTitleColor(this.host));
        this.artistView = new TextView(inflater.getContext());
        this.artistView.setVisibility(View.GONE);
        this.adContainer = new FrameLayout(inflater.getContext());
        this.placeholderView = new View(inflater.getContext());
        root.addView(this.titleView);
        root.addView(this.artistView);
        root.addView(this.adContainer);
        root.addView(this.placeholderView);
        this.rootView = root;
        return root;
    }
}
