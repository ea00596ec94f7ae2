package watermark;

/** What a watermark is made of: typed text, a picked image or a stamp. */
public enum WatermarkType {
    Text,
    Image,
    Stamp
}
