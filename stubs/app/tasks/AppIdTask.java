/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * branches of the hubs name; nothing in the app creates one. A background step for an app id; nothing runs without the SDK.
 */
package app.tasks;

public class AppIdTask implements Runnable {
    public final String appId;
    public final int kind;

    public AppIdTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
