package app.list;

import android.graphics.Typeface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The font list of the PDF editor's text tool (app.dispatch.TaggedCallback): titleData is the name
 * of the font last tapped, countData its Typeface.
 */
public final class SearchViewModel extends ViewModel implements ItemClickListener {
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<Typeface> countData = new MutableLiveData<>();

    @Override
    public void onItemClick(String item) {
        titleData.setValue(item);
        countData.setValue(Typeface.create(item, Typeface.NORMAL));
    }
}
