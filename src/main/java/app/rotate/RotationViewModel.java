/*
 * Holds the rotation in degrees, starting at 90; rotation and rotationData refer to the same
 * MutableLiveData, so a value set through one is seen through the other.
 */
package app.rotate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RotationViewModel extends ViewModel {
    public final MutableLiveData rotation;
    public final MutableLiveData rotationData;

    public RotationViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(90);
        this.rotation = mutableLiveData;
        this.rotationData = mutableLiveData;
    }
}
