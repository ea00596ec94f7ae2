package app.documents;

import androidx.lifecycle.f0_2;

import app.invalidation.F_2;

import app.support.DataHolder;

public final class DocumentViewModel extends f0_2 {
   public final F_2 liveData;

   public DocumentViewModel(DatabaseSession documentDao, int documentId) {
      super();
      // documentDao must really be a DataHolder, or this cast throws ClassCastException.
      this.liveData = ((DataHolder)documentDao).observeDocument(documentId);
   }
}
