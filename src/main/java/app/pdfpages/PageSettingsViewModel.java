/*
 * Holds margin, page size and orientation choices as LiveData, starting at NoMargin, A4 and
 * Portrait. Each Alias field is assigned the same object as its Live field, not a copy. A value
 * set through either field is therefore seen by observers of both.
 */
package app.pdfpages;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PageSettingsViewModel extends ViewModel {
    public final MutableLiveData marginLive;
    public final MutableLiveData marginAlias;
    public final MutableLiveData pageSizeLive;
    public final MutableLiveData orientationLive;
    public final MutableLiveData orientationAlias;

    public PageSettingsViewModel() {
        MutableLiveData marginLive = new MutableLiveData();
        marginLive.setValue(MarginType.NoMargin);
        this.marginLive = marginLive;
        marginAlias = marginLive;
        MutableLiveData pageSizeLive = new MutableLiveData();
        pageSizeLive.setValue(PageSize.A4);
        this.pageSizeLive = pageSizeLive;
        orientationLive = new MutableLiveData();
        MutableLiveData liveData = orientationLive;
        liveData.setValue(Orientation.Portrait);
        orientationAlias = liveData;
    }
}
