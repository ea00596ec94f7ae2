package signature.view;

/** What a bitmap placed on a page stands for: a drawn signature, a stamp, an icon or a picked image. */
public enum StampType {
    BitmapSignature,
    BitmapStamp,
    BitmapIcon,
    BitmapImage
}
