package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel holding six untyped MutableLiveData holders, created without a value and kept for
 * the model's lifetime; the declaration order does not follow the numbering.
 */
public final class LiveDataViewModel extends ViewModel {
    public final MutableLiveData liveData1 = new MutableLiveData();
    public final MutableLiveData liveData6 = new MutableLiveData();
    public final MutableLiveData liveData2 = new MutableLiveData();
    public final MutableLiveData liveData5 = new MutableLiveData();
    public final MutableLiveData liveData3 = new MutableLiveData();
    public final MutableLiveData liveData4 = new MutableLiveData();
}
