package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Draws a barcode with ZXing; the format is coded as BarcodeFormat ordinal + 1 (8 = EAN_13), as
 * app.imagetopdf.ui.MultiTypeWrapper passes it.
 */
public final class BarcodeWriter {
    public final int kind;

    public BarcodeWriter(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public BitMatrix encode(String contents, int format, int width, int height, Map hints) throws WriterException {
        return new MultiFormatWriter().encode(contents, BarcodeFormat.values()[format - 1], width, height,
                (Map<EncodeHintType, ?>) hints);
    }
}
