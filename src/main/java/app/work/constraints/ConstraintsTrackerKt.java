package app.work.constraints;

import app.helpers.AppUtils;

import app.imageutil.MediaUtils;

import app.support.WorkSpec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import androidx.work.Logger;

import tracker.WorkConstraintsTracker;

public abstract class ConstraintsTrackerKt {

	/**
	 * Launches a coroutine on the dispatcher that tracks the constraints of the spec
	 * and reports them to the listener.
	 *
	 * @param tracker    the tracker whose constraint states are observed
	 * @param allSpecs   the work spec passed to the listener
	 * @param dispatcher [CoroutineDispatcher] on which the coroutine runs.
	 * @param listener   receives the constraint states
	 * @return Job [Job] that controls the coroutine; cancel it to stop.
	 */
	public static final Job observeConstraints(
			WorkConstraintsTracker tracker,
			WorkSpec allSpecs, CoroutineDispatcher dispatcher,
			ConstraintsListener listener) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tracker, "<this>");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");

		// This job is joined to the dispatcher's context and returned, so cancelling it stops the
		// tracking coroutine.
		final Job connectionControl = m5.i_2.a();

		final var newContext = MediaUtils
				.plusContext(dispatcher, connectionControl);

		// The coroutine receives the tracker, the spec and the listener; the spec is passed on
		// without the checks the other arguments get.
		kotlinx.coroutines.BuildersKt.launch(AppUtils.wrapWithContext(newContext), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConstraintsTrackingJob(tracker, allSpecs, listener, null));

		return connectionControl;
	}


	/**
	 * Log tag for the constraint tracking code.
	 */
	public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
}
