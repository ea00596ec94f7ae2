/* The merge and protect screens' name for the material dialog builder stand-in (app.dialog.DialogBuilder). */
package dialogs;

import android.content.Context;

public class DialogBuilder extends app.dialog.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
