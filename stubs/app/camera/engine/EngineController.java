/*
 * Stand-in for a camera library internal (cameraview's CameraEngine, as app.camera.state reads it):
 * the engine's job worker, whose executor runs the state transitions' continuations.
 */
package app.camera.engine;

import com.otaliastudios.cameraview.internal.WorkerHandler;

import app.dispatch.DispatchFilter;

public class EngineController {
    public final Worker handler;

    public EngineController(String name) {
        this.handler = new Worker(WorkerHandler.get(name));
    }

    public static final class Worker {
        public final DispatchFilter executor;

        Worker(WorkerHandler worker) {
            this.executor = command -> worker.getExecutor().execute(command);
        }
    }
}
