/*
 * Stand-in for a camera library internal: a state change of cameraview's engine, a call that starts
 * the change and gives its Task (app.camera.state.CameraStateMachine.transition).
 */
package app.camera.engine;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public interface EngineStep extends Callable<Task<Object>> {
}
