package app.pdfpages;

import androidx.lifecycle.J_2;
import androidx.lifecycle.ViewModel;

public final class PageSettingsViewModel extends ViewModel {
    public final J_2 marginLive;
    public final J_2 marginAlias;
    public final J_2 pageSizeLive;
    public final J_2 orientationLive;
    public final J_2 orientationAlias;

    /**
     * Defaults match PageAdapter: no margin, A4, portrait. Each alias is the same holder, so a
     * write through either is seen by both.
     */
    public PageSettingsViewModel() {
        J_2 marginLive = new J_2();
        marginLive.k(MarginType.NoMargin);
        this.marginLive = marginLive;
        marginAlias = marginLive;
        J_2 pageSizeLive = new J_2();
        pageSizeLive.k(PageSize.A4);
        this.pageSizeLive = pageSizeLive;
        orientationLive = new J_2();
        J_2 liveData = orientationLive;
        liveData.k(Orientation.Portrait);
        orientationAlias = liveData;
    }
}
