package app.listeners2;

import com.otaliastudios.cameraview.CameraListener;

/**
 * Carries an owner and an index; the camera's picture goes to the handling that kind 19 of
 * ActionRunnable gives the index.
 */
public final class ScopedIndexHolder extends CameraListener {
    public final int index;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ScopedIndexHolder(androidx.appcompat.app.AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {
        app.camera.controller.CameraController callbacks = new app.camera.controller.CameraController();
        callbacks.listeners.add(this);
        new ActionRunnable(19, callbacks, result).run();
    }
}
