/*
 * Stand-in for androidx.media's RatingCompat (androidx.media is not served), named only by a branch
 * (kind 3) of the shared creator android.support.v4.media.SharedCreator: a rating style and its value.
 */
package android.support.v4.media;

public final class RatingCompat {
    public final int ratingStyle;
    public final float ratingValue;

    public RatingCompat(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }
}
