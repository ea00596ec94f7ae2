/*
 * ZXing's Writer for one format, under the name app.imagetopdf.ui.MultiTypeWrapper gives it; formats
 * are coded as BarcodeFormat ordinal + 1 (8 = EAN_13, 15 = UPC_A).
 */
package app.barcode.core;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface CameraListener {
    BitMatrix encodeUpcA(String contents, int format, int width, int height, Map hints) throws WriterException;
}
