/*
 * Completion callback for a Play Services task, shared by two DrawSignActivity actions. Action 0
 * stores the ReviewInfo result only when the task succeeded and otherwise leaves the activity's
 * previous value. Any other action shows the save options whatever the task's outcome.
 */
package app.brush;

import com.dranoren.digitalsignaturemaker.drawsign.DrawSignActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.review.ReviewInfo;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int actionId;
    public final DrawSignActivity activity;

    public TaskCompleteListener(DrawSignActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.actionId) {
            case 0: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");

                // Task.getResult throws on a failed task, so the result is read only after
                // isSuccessful.
                if (task.isSuccessful()) {
                    this.activity.reviewInfo = (ReviewInfo) task.getResult();
                }

                return;
            }

            default: {
                int resultFlag = DrawSignActivity.RESULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                this.activity.showSaveOptions();
            }
        }
    }
}
