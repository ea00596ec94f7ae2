package camera;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public class UseCaseState {
    public boolean active;
    public camera.ActivityWatermarkBinding binding;
    public Object config;
    public Object pending;
    public UseCaseState(camera.ActivityWatermarkBinding p0, camera.SessionConfig p1) { }
}
