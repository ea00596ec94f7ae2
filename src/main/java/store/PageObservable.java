package store;

import java.util.Observable;

/**
 * Tells the viewer that a page of its document changed (an element was added, moved or deleted).
 * setChanged is public so that the page views can mark the document as edited.
 */
public final class PageObservable extends Observable {

    @Override
    public synchronized void setChanged() {
        super.setChanged();
        notifyObservers();
    }
}
