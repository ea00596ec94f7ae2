/*
 * Runs the wrapped action only if the owner's state is at least requiredState when run executes,
 * not when it was created; otherwise nothing happens, and both mode branches apply the same check.
 */
package app.camera.state;

public final class GuardedRunnable implements Runnable {

    public final int mode;

    public final CameraStateMachine owner;
    public final StateLevel requiredState;
    public final Runnable action;

    public GuardedRunnable(CameraStateMachine owner, StateLevel state, Runnable action, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.requiredState = state;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.mode){
            case 0:
                // Example: required BIND with state PREVIEW (3 ≥ 2) runs the action; with state
                // ENGINE it is skipped silently.
                if (owner.state.isAtLeast(this.requiredState)) {
                    this.action.run();
                }
                return;
            default:
                if (this.owner.state.isAtLeast(this.requiredState)) {
                    this.action.run();
                }
                return;
        }

    }
}
