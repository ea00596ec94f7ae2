/*
 * One controller class covering five constraints picked by kind: 0 reads requiresBatteryNotLow, 1
 * requiresCharging, 2 network type 2, 3 network type 3 (or 6 from API 30), and kind 4 or any other
 * kind reads requiresStorageNotLow. Kinds 2 and 3 test NetworkState values; every other kind tests
 * a Boolean and returns its negation.
 */
package app.constraints;

import app.support.WorkSpec;
import app.tracker.BatteryTracker;
import app.tracker.ConstraintTracker;
import app.work.constraints.NetworkState;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class StateConstraintController extends ConstraintController {
    public final int kind;
    public final int priority;

    /**
     * This constructor always yields kind 1 with priority 5, whereas the two-argument constructor
     * given kind 1 would yield priority 6.
     */
    public StateConstraintController(BatteryTracker tracker) {
        super(tracker);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.priority = 5;
    }

    public StateConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
        // Priorities: kinds 2 and 3 get 7, kind 4 gets 9, and every other kind, 0 and 1 included,
        // gets 6.
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                this.priority = 7;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                this.priority = 7;
                break;
            case 4:
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                this.priority = 9;
                break;
            default:
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                this.priority = 6;
                break;
        }
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isWorkConstrained(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                return workSpec.constraints.requiresCharging;
            case 2:
                return workSpec.constraints.requiredNetworkType == 2;
            case 3:
                int requiredNetworkType = workSpec.constraints.requiredNetworkType;
                // Type 6 counts for kind 3 only from API 30; below that a spec asking for type 6
                // is not constrained by this controller.
                return requiredNetworkType == 3 || (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == 6);
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isConstraintMet(Object obj) {
        switch (this.kind) {
            case 2:
                return isValidNetwork((NetworkState) obj);
            case 3:
                return isValidNetwork((NetworkState) obj);
            default:
                // A null value throws on unboxing and a non-Boolean throws on the cast; true gives
                // false and false gives true.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return !booleanValue;
        }
    }

    public final boolean isValidNetwork(NetworkState networkState) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(networkState, "value");
                // Kind 2 from API 26 needs both connected and validated to return false; before
                // API 26 connected alone is enough.
                return !(Build.VERSION.SDK_INT >= 26 ? networkState.isConnected && networkState.isValidated :
                        networkState.isConnected);
            default:
                Intrinsics.checkNotNullParameter(networkState, "value");
                // Kind 3 and any other kind return false only for a connected, unmetered network;
                // for example connected and metered gives true.
                return !(networkState.isConnected && !networkState.isMetered);
        }
    }
}
