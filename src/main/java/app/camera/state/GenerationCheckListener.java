/*
 * Completion listener for one transition: if the owner's sequence still equals the generation
 * captured at scheduling, targetState is reset to state; a stale completion after a newer
 * transition leaves the newer target intact.
 */
package app.camera.state;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GenerationCheckListener implements OnCompleteListener<Object> {
    public final int generation;

    public final CameraStateMachine owner;

    public GenerationCheckListener(CameraStateMachine owner, int generation) {
        this.owner = owner;
        this.generation = generation;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        if (this.generation == this.owner.sequence) {
            this.owner.targetState = this.owner.state;
        }
    }
}
