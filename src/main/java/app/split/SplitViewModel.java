/*
 * Holds the split screen's state as LiveData: the current SplitMode, starting at RangeMode, plus
 * the last extract and range choices posted by the click handlers.
 */
package app.split;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.split.SplitMode;

public final class SplitViewModel extends ViewModel {
    public final MutableLiveData extractAction;
    public final MutableLiveData extractActionState;
    public final MutableLiveData mode;
    public final MutableLiveData modeState;
    public final MutableLiveData rangeAction;
    public final MutableLiveData rangeActionState;

    public SplitViewModel() {
        MutableLiveData modeData = new MutableLiveData();
        modeData.setValue(SplitMode.RangeMode);
        this.modeState = modeData;
        this.extractActionState = new MutableLiveData();
        this.rangeActionState = new MutableLiveData();
        // mode, extractAction and rangeAction are the same objects as the three State fields, so
        // observers on either name see every posted value.
        this.mode = modeData;
        this.extractAction = this.extractActionState;
        this.rangeAction = this.rangeActionState;
    }
}
