/*
 * WorkManager worker that reads an image path and a rotation from its input data and returns the
 * future that ViewFinder.getFuture builds from an i_2 holding the rotation, this worker and the
 * path.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated;

import views.ViewFinder;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.applovin.exoplayer2.a.i_2;

import com.google.common.util.concurrent.ListenableFuture;

public class ImageRotateWorker extends ListenableWorker {
    public ImageRotateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
    @Override
    public final ListenableFuture<Result> startWork() {
        String filePath = getInputData().getString("inputImagePath");
        Object rotationValue = getInputData().getKeyValueMap().get("degreesToRotate");
        // A missing or non-Integer value gives 0, so a Long holding 90 also yields 0.
        int rotation  = rotationValue instanceof Integer ? ((Integer) rotationValue).intValue() : 0;

        return ViewFinder.getFuture(new i_2(rotation, this, filePath));
    }
}
