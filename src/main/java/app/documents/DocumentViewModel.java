package app.documents;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import app.support.DataHolder;

public final class DocumentViewModel extends ViewModel {
   public final LiveData liveData;

   public DocumentViewModel(DatabaseSession documentDao, int documentId) {
      super();
      // documentDao must really be a DataHolder, or this cast throws ClassCastException.
      this.liveData = ((DataHolder)documentDao).observeDocument(documentId);
   }

   /** The document with its pages, as the batch screen observes it. */
   public final LiveData<DocumentWithPages> getPagesLiveData() {
      return (LiveData<DocumentWithPages>) liveData;
   }
}
