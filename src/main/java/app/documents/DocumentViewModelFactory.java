/*
 * Gives the lifecycle ViewModel provider DocumentViewModel instances bound to one data source and
 * one document id. Both create overloads reach the same class check, and the extras are ignored.
 */
package app.documents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class DocumentViewModelFactory implements ViewModelProvider.Factory {
   public final DatabaseSession dataSource;
   public final int documentId;

   public DocumentViewModelFactory(DatabaseSession dataSource, int documentId) {
      super();
      this.dataSource = dataSource;
      this.documentId = documentId;
   }

   @Override
   public ViewModel create(Class modelClass) {
      // isAssignableFrom also accepts a supertype of DocumentViewModel, and any unrelated class
      // throws IllegalArgumentException.
      if (modelClass.isAssignableFrom(DocumentViewModel.class)) {
         return new DocumentViewModel(this.dataSource, this.documentId);
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }

   @Override
   public ViewModel create(Class modelClass, CreationExtras extras) {
      return this.create(modelClass);
   }
}
