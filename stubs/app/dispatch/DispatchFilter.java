/*
 * Stand-in for a camera library internal: the executor of cameraview's job worker, as
 * app.camera.state.StateTransitionTask reads it.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public interface DispatchFilter extends Executor {
}
