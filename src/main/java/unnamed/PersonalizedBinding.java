package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.R;

/**
 * Data binding of fragment_personalized (the personal settings screen). Its one variable,
 * mSmallTabBar, picks the height of the tab bar spacer.
 */
public abstract class PersonalizedBinding extends ViewDataBinding {
    public boolean mSmallTabBar;

    public PersonalizedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static PersonalizedBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new SettingsFragmentBinding2(null, inflater.inflate(R.layout.fragment_personalized, container, false));
    }

    public abstract void setSmallTabBar(boolean smallTabBar);
}
