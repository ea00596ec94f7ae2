/*
 * Holds one SnackbarBase reference, fixed at construction, and adds no behavior.
 */
package snackbar;

public final class SnackbarHolder {
    public final SnackbarBase snackbar;

    public SnackbarHolder(SnackbarBase snackbar) {
        this.snackbar = snackbar;
    }
}
