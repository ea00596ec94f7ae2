package imageloading;

import imagerequest.ImageRequest;

/** Runs image requests: loads each one's data and hands the result to its target. */
public interface ImageLoader {
    void enqueue(ImageRequest request);
}
