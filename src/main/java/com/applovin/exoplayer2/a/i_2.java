package com.applovin.exoplayer2.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import java.io.FileOutputStream;

/**
 * Not the library's: ImageRotateWorker's job, which the build this code was taken from merged into
 * this class. Turns the picture at path by degrees (clockwise) on a thread of its own and writes it
 * back as a JPEG; the work succeeds, or fails when the picture cannot be read or written.
 */
public final class i_2 implements CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    public final int degrees;
    public final ListenableWorker worker;
    public final String path;

    public i_2(int degrees, ListenableWorker worker, String path) {
        this.degrees = degrees;
        this.worker = worker;
        this.path = path;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        new Thread(() -> {
            Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
            if (source == null) {
                completer.set(ListenableWorker.Result.failure());
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            try (FileOutputStream out = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
                completer.set(ListenableWorker.Result.success());
            } catch (Exception e) {
                completer.set(ListenableWorker.Result.failure());
            }
        }).start();
        return "rotate " + path;
    }
}
