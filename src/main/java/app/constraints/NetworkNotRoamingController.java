/*
 * Controller for work whose required network type is 4, with priority 7. It receives NetworkState
 * values and returns true while the network does not satisfy the requirement. Before API 24 it can
 * only judge connectivity.
 */
package app.constraints;

import app.support.WorkSpec;
import app.tracker.ConstraintTracker;
import app.work.constraints.NetworkState;

import android.os.Build;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkNotRoamingController extends ConstraintController {
    /**
     * Built once in the static block from the androidx.work tag helper and passed to Logger with
     * the pre-API-24 message.
     */
    public static final String TAG;
    public final int priority;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
        TAG = tagWithPrefix;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isWorkConstrained(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean isConstraintMet(Object obj) {
        // Anything but a NetworkState fails this cast with ClassCastException, and the check that
        // follows rejects null.
        NetworkState networkState = (NetworkState) obj;
        Intrinsics.checkNotNullParameter(networkState, "value");
        // Below API 24 only isConnected counts: a connected network gives false and a disconnected
        // one gives true.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            if (networkState.isConnected) {
                return false;
            }
        } else if (networkState.isConnected && networkState.isNotRoaming) {
            return false;
        }
        return true;
    }
}
