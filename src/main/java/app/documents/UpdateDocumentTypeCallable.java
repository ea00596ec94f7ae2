/*
 * Writes a new type for one document as a single update inside a Room transaction, using the
 * shared statement held in the holder's third slot, and returns Unit.INSTANCE when done.
 */
package app.documents;

import app.scan4.DocumentType;

import app.support.DataHolder;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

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
      SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) database.third).acquire();
      DocumentType type = this.$type;
      // Stores the enum constant name, which is the text DocumentType.valueOf expects when
      // documents are read back.
      _stmt.bindString(1, type.name());
      _stmt.bindLong(2, this.$documentId);

      // The outer finally hands the shared statement back even when the update or the transaction
      // throws, so later callers can acquire it again.
      try {
         ((RoomDatabase) database.first).beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            ((RoomDatabase) database.first).setTransactionSuccessful();
         } finally {
            ((RoomDatabase) database.first).endTransaction();
         }
      } finally {
         ((SharedSQLiteStatement) database.third).release(_stmt);
      }
      return Unit.INSTANCE;
   }
}
