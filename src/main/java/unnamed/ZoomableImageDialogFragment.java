/*
 * Holds the attached Context, the images list and startIndex for SwitchablePagerAdapter to read.
 * The pager is built in code rather than inflated, on the no-frame, full-screen, no-title theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a feed post's images: a pager of zoomable photos (SwitchablePagerAdapter
 * type 1) opened at startIndex; a tap on the pager closes it (DispatchClickListener 9).
 */
public final class ZoomableImageDialogFragment extends DialogFragment {
    public Context context;
    public List images = new ArrayList();
    public int startIndex;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so it takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new SwitchablePagerAdapter(this, 1));
        // This is set after the adapter so the index refers to its pages. Passing false jumps
        // straight to the page without a scroll.
        pager.setCurrentItem(startIndex, false);
        pager.setOnClickListener(new DispatchClickListener(this, 9));
        return pager;
    }
}
