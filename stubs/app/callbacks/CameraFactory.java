package app.callbacks;

/**
 * Stand-in for a library internal that only a branch of TaggedHolder names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class CameraFactory {
    public java.util.Collection<String> cameraIds;
    public Object getCamera(String p0) throws androidx.camera.core.CameraUnavailableException { return null; }
}
