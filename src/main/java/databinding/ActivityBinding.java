/*
 * Inflates the viewer layout and keeps its root and image buttons, each found once by id, so the
 * viewer never has to search the tree again. The constructor is private, so inflate is the only
 * way to get an instance. inflate passes no parent, which leaves the caller to attach getRoot() to
 * a window or parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranoren.digitalsignaturemaker.R;

/** The views of the fill-and-sign viewer's layout (activity_document_view) that the viewer binds. */
public final class ActivityBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView signTool;
    public final ImageView toolbarAction1;
    public final ImageView toolbarAction2;
    public final ImageView toolbarAction3;
    public final ImageView toolbarAction4;
    public final ImageView toolbarAction5;
    public final ImageView toolbarAction6;
    public final ImageView disableModeButton;
    public final ImageView enableModeButton;
    public final ImageView imagePickButton;
    public final ImageView checkMarkButton;
    public final ImageView checkMarkTwoButton;
    public final ImageView setModeButton;

    /**
     * Casting root to RelativeLayout throws ClassCastException if the layout's top view is any
     * other type; each findViewById below returns null for an id missing from the layout.
     */
    private ActivityBinding(View root) {
        this.root = (RelativeLayout) root;
        this.backButton = root.findViewById(R.id.back_button);
        this.signTool = root.findViewById(R.id.sign_tool);
        // the first tool is the sign tool: its tap selects it and opens the signature sheet
        this.toolbarAction1 = this.signTool;
        // Actions 2 to 6 are each their own view; only action 1 shares its object with another
        // field.
        this.toolbarAction2 = root.findViewById(R.id.toolbar_action_2);
        this.toolbarAction3 = root.findViewById(R.id.toolbar_action_3);
        this.toolbarAction4 = root.findViewById(R.id.toolbar_action_4);
        this.toolbarAction5 = root.findViewById(R.id.toolbar_action_5);
        this.toolbarAction6 = root.findViewById(R.id.toolbar_action_6);
        this.disableModeButton = root.findViewById(R.id.disable_mode_button);
        this.enableModeButton = root.findViewById(R.id.enable_mode_button);
        this.imagePickButton = root.findViewById(R.id.image_pick_button);
        this.checkMarkButton = root.findViewById(R.id.check_mark_button);
        this.checkMarkTwoButton = root.findViewById(R.id.check_mark_two_button);
        this.setModeButton = root.findViewById(R.id.set_mode_button);
    }

    /**
     * With a null parent and attachToRoot false, the returned tree is detached and the root's
     * layout_ parameters are not applied until some parent adds it.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return new ActivityBinding(inflater.inflate(R.layout.activity_document_view, null, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
