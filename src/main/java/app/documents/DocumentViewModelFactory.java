package app.documents;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;

import T0.e_2;

public final class DocumentViewModelFactory implements i0_2 {
   public final DatabaseSession dataSource;
   public final int documentId;

   public DocumentViewModelFactory(DatabaseSession dataSource, int documentId) {
      super();
      this.dataSource = dataSource;
      this.documentId = documentId;
   }

   @Override
   public f0_2 f(Class modelClass) {
      // Accepts DocumentViewModel or any supertype of it. Any other requested class throws.
      if (modelClass.isAssignableFrom(DocumentViewModel.class)) {
         return new DocumentViewModel(this.dataSource, this.documentId);
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }

   @Override
   public f0_2 v(Class modelClass, e_2 extras) {
      // The extras are ignored, so both creation paths build the same model.
      return this.f(modelClass);
   }
}
