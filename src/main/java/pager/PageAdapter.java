/*
 * Base class for pager adapters. Subclasses supply the page count, page creation and removal, and
 * view matching. Change notifications go both to one observer set directly and to any observers
 * registered on the shared DataSetObservable.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners.PagerObserver;

public abstract class PageAdapter {

    public final DataSetObservable observable;
    public DataSetObserver observer;

    public PageAdapter() {
        observable = new DataSetObservable();
    }

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup viewGroup, int i);

    public abstract void destroyItem(ViewGroup viewGroup, int i, Object obj);

    public abstract boolean isViewFromObject(View view, Object obj);

    public void startUpdate(ViewGroup viewGroup) {
    }

    public void finishUpdate(Object obj) {
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public int getItemPosition() {
        return -1;
    }

    public CharSequence getPageTitle(int i) {
        return null;
    }

    /**
     * The single observer is read and called under the adapter's lock, which pairs it with
     * setObserver. Registered observers are notified afterwards, outside the lock.
     */
    public final void notifyDataSetChanged() {
        synchronized (this) {
            if (observer != null) {
                observer.onChanged();
            }
        }

        observable.notifyChanged();
    }

    public void reset() {
    }

    public final void setObserver(PagerObserver super_dataSetObserver) {
        synchronized (this) {
            // Replaces any previous observer; passing null stops direct notifications.
            observer = super_dataSetObserver;
        }
    }
}
