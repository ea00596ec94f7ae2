package app.imagetopdf.common;

/** Receives the ActivityResult of a screen that DependencyDao.launch started. */
public interface ActivityCallback {
    void onActivityResult(Object result);
}
