package app.listeners2;

import com.otaliastudios.cameraview.CameraListener;

/**
 * Carries only an owner and an index; it defines no behavior of its own.
 */
public final class ScopedIndexHolder extends CameraListener {
    public final int index;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ScopedIndexHolder(androidx.appcompat.app.AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
