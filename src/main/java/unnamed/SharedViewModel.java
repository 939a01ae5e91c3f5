package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Activity-scoped view model that the settings page shares with its activity. */
public final class SharedViewModel extends ViewModel {
    /** Settings changes made elsewhere; the settings page refreshes when one arrives. */
    public final MutableLiveData settingsEvent = new MutableLiveData();
}
