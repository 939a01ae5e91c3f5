package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.R;

/**
 * Data binding of fragment_personalized (the personal settings screen). Its one variable,
 * mSmallTabBar, starts out false and picks the height of the tab bar spacer.
 */
public abstract class FragmentPersonalizedBinding extends ViewDataBinding {
    public boolean mSmallTabBar;

    public FragmentPersonalizedBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    public static FragmentPersonalizedBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new FragmentPersonalizedBindingImpl(null, inflater.inflate(R.layout.fragment_personalized, container, false));
    }

    public abstract void setSmallTabBar(boolean smallTabBar);
}
