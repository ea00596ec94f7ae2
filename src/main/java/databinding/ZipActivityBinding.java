package databinding;

import com.dranoren.digitalsignaturemaker.documentviewer.AppToolBar;
import com.dranoren.digitalsignaturemaker.documentviewer.RoundCornerLayout;

/** The views of the zip screen's layout (ZipActivity): its toolbar and the zip's details. */
public final class ZipActivityBinding {
    public final RoundCornerLayout root;
    public final RoundCornerLayout roundLayout;
    public final AppToolBar tertiary;
    public final ZipInfoBinding quaternary;

    public ZipActivityBinding(RoundCornerLayout root, RoundCornerLayout roundLayout, AppToolBar toolBar,
            ZipInfoBinding zipInfo) {
        this.root = root;
        this.roundLayout = roundLayout;
        this.tertiary = toolBar;
        this.quaternary = zipInfo;
    }
}
