package toolbar;

/** A PDF tool screen whose toolbar buttons are handled by the tool's toolbar listener. */
public interface PdfToolbarHost {
}
