package app.scan3;

/**
 * The view that a PageDetectTask reports to (onPostExecute casts it to DocumentImageView).
 */
public interface DetectListener {
}
