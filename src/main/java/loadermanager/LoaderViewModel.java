/*
 * A ViewModel that holds loaders in a SparseObjectArray. onCleared nulls the array's values and
 * resets its count and garbage flag.
 */
package loadermanager;

import androidx.lifecycle.ViewModel;

import collection.SparseObjectArray;

import com.documentreader.docxreader.xs.fc.hssf.formula.FormulaSupport;

import shape.EdgeStyle;

public final class LoaderViewModel extends ViewModel {

    public static final EdgeStyle FACTORY = new EdgeStyle(1);
    public final SparseObjectArray store = new SparseObjectArray();

    @Override
    public final void onCleared() {

        int size;
        SparseObjectArray loaders = this.store;
        size = loaders.size();

        // A non-empty store passes its first value to FormulaSupport.verify and then throws
        // NullPointerException, so the reset below runs only for an empty store.
        if (size > 0) {

            FormulaSupport.verify(loaders.valueAt(0));

            throw null;
        }

        // Clears slots up to count rather than the array length, then sets count to zero.
        size = loaders.count;
        Object[] values = loaders.values;

        for (int i = 0; i < size; ++i) {
            values[i] = null;
        }

        loaders.count = 0;
        loaders.garbage = false;
    }
}
