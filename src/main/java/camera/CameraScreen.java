package camera;

/** The signature camera screen, as the capture helpers that report back to it take it. */
public interface CameraScreen {
}
