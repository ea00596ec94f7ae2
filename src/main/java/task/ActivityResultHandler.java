package task;

/** The crop-organize and rotate screens' name for the picked-PDF handler. */
public final class ActivityResultHandler extends PickerResultHandler {
    public ActivityResultHandler(Object host, int kind) {
        super(host, kind);
    }
}
