/*
 * Stand-in for a library internal that only a branch of app.network.MultiDispatcher names (library code
 * that the decompiler folded into that hub; not served); nothing in the app creates it.
 */
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

/** Reads one camera's characteristics. */
public class CharacteristicsReader {
    public final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
