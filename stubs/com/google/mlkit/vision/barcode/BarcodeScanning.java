package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.MultiFormatReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's BarcodeScanning (ML Kit is not served): the scanner hands the picture's
 * pixels to ZXing (com.google.zxing:core) and returns every code that it reads, an empty list
 * when there is none. Scanning runs on the calling thread.
 */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                return Tasks.forResult(scan(image.getBitmapInternal()));
            }

            @Override
            public void close() {
            }
        };
    }

    static List<Barcode> scan(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary)) {
                int format = result.getBarcodeFormat() == com.google.zxing.BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
                barcodes.add(new Barcode(format, result.getText()));
            }
        } catch (NotFoundException e) {
            // No code in the picture.
        }
        return barcodes;
    }
}
