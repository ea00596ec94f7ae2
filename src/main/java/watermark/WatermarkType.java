package watermark;

/**
 * What a watermark is made of: a picked image or stamp drawn in the signature dialog, or typed
 * text. The watermark screens branch on the ordinal: 0 opens the signature dialog, 1 renders the
 * text.
 */
public enum WatermarkType {
    Image,
    Text,
    Stamp
}
