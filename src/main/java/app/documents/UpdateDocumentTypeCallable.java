package app.documents;

import app.scan4.DocumentType;

import app.support.DataHolder;

import app.invalidation.A_2;

import l1.h_2;

import kotlin.Unit;

import app.ui.d_2;

import java.util.concurrent.Callable;

public final class UpdateDocumentTypeCallable implements Callable {
   public final DataHolder $database;
   public final DocumentType $type;
   public final int $documentId;

   public UpdateDocumentTypeCallable(DataHolder database, DocumentType type, int documentId) {
      super();
      this.$database = database;
      this.$type = type;
      this.$documentId = documentId;
   }

   @Override
   public Object call() {
      DataHolder database = this.$database;
      h_2 _stmt = ((d_2) database.tertiary).c();
      DocumentType type = this.$type;
      // Stores the enum constant name, which DocumentQueryCallable later reads back with
      // DocumentType.valueOf. Renaming a constant makes existing rows unreadable.
      _stmt.o(1, type.name());
      _stmt.z(2, this.$documentId);

      try {
         ((A_2) database.primary).c();
         try {
            _stmt.p();
            ((A_2) database.primary).o();
         } finally {
            ((A_2) database.primary).j();
         }
      } finally {
         ((d_2) database.tertiary).o(_stmt);
      }
      return l_2.a;
   }
}
