package app.pdf.handlers;

/** A screen whose file grid rows report their taps to it (the merge screen). */
public interface ScanHost {
}
