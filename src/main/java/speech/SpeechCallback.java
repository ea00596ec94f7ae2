package speech;

/** Told when reading aloud has reached the end: the last sentence of the last page it reads. */
public interface SpeechCallback {
    void onFinished();
}
