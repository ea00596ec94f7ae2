/* Stand-in for the button kinds of a material dialog library (afollestad material-dialogs, not served). */
package app.dialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
