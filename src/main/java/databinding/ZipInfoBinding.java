/*
 * Holds the zip details views as final fields, each set once by the constructor.
 * ZipActivityBinding keeps an instance of this class as its quaternary field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dranoren.digitalsignaturemaker.documentviewer.AppGradientTextView;

/** The zip's details on the zip screen (layout_zip_info). */
public final class ZipInfoBinding {
    /**
     * A separate view from rootLayout below, even though both are RelativeLayouts.
     */
    public final RelativeLayout root;
    public final LinearLayout mainLayout;
    public final ImageView folderIcon;
    public final RelativeLayout rootLayout;
    public final AppGradientTextView fileNameView;
    public final LinearLayout docPreview;

    /**
     * The two RelativeLayouts and the two LinearLayouts are told apart only by position, so the
     * argument order must match the field order.
     */
    public ZipInfoBinding(RelativeLayout root, LinearLayout mainLayout, ImageView folderIcon,
            RelativeLayout rootLayout, AppGradientTextView fileNameView, LinearLayout docPreview) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.folderIcon = folderIcon;
        this.rootLayout = rootLayout;
        this.fileNameView = fileNameView;
        this.docPreview = docPreview;
    }
}
