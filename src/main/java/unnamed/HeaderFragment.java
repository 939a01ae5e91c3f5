package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;

/**
 * The song recognition page: the recognized title and artist (filled in by the recognition
 * handler) with a button that searches it, a loading indicator, and the ad slot with its
 * placeholder.
 */
public class HeaderFragment extends Fragment {
    public MainPage host;
    public View rootView;
    public TextView titleView;
    public TextView artistView;
    public FrameLayout adContainer;
    public View placeholderView;
    /** Searches the recognized song (shown only with a result). */
    public TextView openButton;
    /** Holds the title, the artist and the search button; hidden until a result arrives. */
    public LinearLayout resultLayout;
    /** Shown while the recognition runs. */
    public ProgressBar loadingView;
    /** Asks for the microphone (RecognitionButtonListener action 0); shown while it is not granted. */
    public ImageView permissionView;
    /** Holds the start button, the loading state and the result; shown once the microphone is granted. */
    public LinearLayout recognitionView;
    /** Starts a recognition (RecognitionButtonListener action 0). */
    public ImageView startView;
    public View emptyView;
    /** Status line under the loading indicator. */
    public TextView statusText;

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
        this.openButton = new TextView(inflater.getContext());
        this.openButton.setText(android.R.string.search_go);
        this.openButton.setVisibility(View.GONE);
        this.loadingView = new ProgressBar(inflater.getContext());
        this.loadingView.setVisibility(View.GONE);
        boolean granted = PermissionUtils.hasPermission(this.host, "android.permission.RECORD_AUDIO");
        this.permissionView = new ImageView(inflater.getContext());
        this.permissionView.setImageResource(android.R.drawable.ic_btn_speak_now);
        this.permissionView.setOnClickListener(new RecognitionButtonListener(this, 0));
        this.permissionView.setVisibility(granted ? View.GONE : View.VISIBLE);
        this.startView = new ImageView(inflater.getContext());
        this.startView.setImageResource(android.R.drawable.ic_btn_speak_now);
        this.startView.setOnClickListener(new RecognitionButtonListener(this, 0));
        this.emptyView = new View(inflater.getContext());
        this.statusText = new TextView(inflater.getContext());
        TextView cancelView = new TextView(inflater.getContext());
        cancelView.setText(android.R.string.cancel);
        cancelView.setOnClickListener(new RecognitionButtonListener(this, 1));
        this.resultLayout = new LinearLayout(inflater.getContext());
        this.resultLayout.setOrientation(LinearLayout.VERTICAL);
        this.resultLayout.setVisibility(View.GONE);
        this.resultLayout.addView(this.titleView);
        this.resultLayout.addView(this.artistView);
        this.resultLayout.addView(this.openButton);
        this.recognitionView = new LinearLayout(inflater.getContext());
        this.recognitionView.setOrientation(LinearLayout.VERTICAL);
        this.recognitionView.setVisibility(granted ? View.VISIBLE : View.GONE);
        this.recognitionView.addView(this.startView);
        this.recognitionView.addView(this.emptyView);
        this.recognitionView.addView(this.loadingView);
        this.recognitionView.addView(this.statusText);
        this.recognitionView.addView(cancelView);
        this.recognitionView.addView(this.resultLayout);
        root.addView(this.permissionView);
        root.addView(this.recognitionView);
        root.addView(this.adContainer);
        root.addView(this.placeholderView);
        this.rootView = root;
        return root;
    }
}
