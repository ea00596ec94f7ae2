/*
 * Stand-in for a library internal that app.receiver.MultiActionReceiver names (kind 3); the task
 * that a broadcast hands to ExecutorHolder's executor. With no library behind it, it has no work.
 */
package executors;

public class ExecutorTask implements Runnable {
    public final ExecutorHolder holder;
    public final int kind;

    public ExecutorTask(ExecutorHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
