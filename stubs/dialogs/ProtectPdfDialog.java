/* The merge and protect screens' name for the material dialog stand-in (app.dialog.ProtectPdfDialog). */
package dialogs;

public class ProtectPdfDialog extends app.dialog.ProtectPdfDialog {
    public ProtectPdfDialog(app.dialog.DialogBuilder builder) {
        super(builder);
    }
}
