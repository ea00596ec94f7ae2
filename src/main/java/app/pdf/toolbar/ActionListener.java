/*
 * Receives a clicked view id and an optional, possibly null, detail.
 */
package app.pdf.toolbar;

public interface ActionListener {
    void onAction(int actionId, LabeledPoint detail);
}
