/*
 * Mutable value holder pairing an x, y float position with a text label.
 */
package app.pdf.toolbar;

// ─────────────────────────────────────────────────────────────
//  Value Objects
// ─────────────────────────────────────────────────────────────

public final class LabeledPoint {
    public float  x, y;
    public String label;
}
