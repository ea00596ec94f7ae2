package app.split;

import androidx.lifecycle.J_2;
import androidx.lifecycle.f0_2;

import splitoptions.SplitMode;

public final class SplitViewModel extends f0_2 {
    public final J_2 extractAction;
    public final J_2 extractActionState;
    public final J_2 mode;
    public final J_2 modeState;
    public final J_2 rangeAction;
    public final J_2 rangeActionState;

    /**
     * mode and modeState are one object, as is each other pair. Only modeState receives RangeMode
     * at construction.
     */
    public SplitViewModel() {
        J_2 modeData = new J_2();
        modeData.k(SplitMode.RangeMode);
        this.modeState = modeData;
        this.extractActionState = new J_2();
        this.rangeActionState = new J_2();
        this.mode = modeData;
        this.extractAction = this.extractActionState;
        this.rangeAction = this.rangeActionState;
    }
}
