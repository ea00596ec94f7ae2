/*
 * Runs a prepared Room query and maps its rows to document objects, with the branch chosen by
 * kind. Kind 0 reads only the first row into a Document, or returns null when the query yields no
 * rows. Any other kind works inside a transaction. It gathers one empty page list per distinct
 * document id, hands that map to the holder's queryPagesByDocumentIds, then builds a
 * DocumentWithPages from the first row and the list stored under its id. The cursor is closed on
 * every path. The statement is released after kind 0, and for kind 1 it is released in finalize.
 */
package app.documents;

import app.scan4.DocumentType;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.support.DataHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DocumentQueryCallable implements Callable {
   /**
    * Selects the branch in both call and finalize: 0 for a single plain document, any other value
    * for a document with its pages.
    */
   public final int kind;
   public final DataHolder $database;
   public final RoomSQLiteQuery $statement;

   public DocumentQueryCallable(DataHolder database, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.$database = database;
      this.$statement = statement;
   }

   @Override
   public Object call() {
      int kind = this.kind;
      // Stays null when the cursor has no rows, so callers get null for a missing document.
      Object result = null;
      RoomSQLiteQuery statement = this.$statement;
      DataHolder database = this.$database;
      switch (kind) {
         case 0: {
            Cursor _cursor = DBUtil.query((RoomDatabase) database.first, statement, false);
            try {
               int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
               int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
               int _cursorIndexOfDefaultImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImageUri");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
               if (_cursor.moveToFirst()) {
                  int documentId = _cursor.getInt(_cursorIndexOfDocumentId);
                  String documentName = _cursor.getString(_cursorIndexOfDocumentName);
                  String defaultImageUri = _cursor.getString(_cursorIndexOfDefaultImageUri);
                  String typeName = _cursor.getString(_cursorIndexOfType);
                  // Enum.valueOf throws if the stored document_type text is null or is not an
                  // exact constant name.
                  DocumentType type = DocumentType.valueOf(typeName);
                  result = new Document(documentId, documentName, defaultImageUri, type);
               }
            } finally {
               _cursor.close();
               statement.release();
            }
            return result;
         }
         default:
            ((RoomDatabase) database.first).beginTransaction();
            try {
               Cursor _cursor = DBUtil.query((RoomDatabase) database.first, statement, true);
               try {
                  int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
                  int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
                  int _cursorIndexOfDefaultImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultImageUri");
                  int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
                  LongSparseArray itemMap = new LongSparseArray();

                  // Collect an empty page list for every document id in the result
                  while (_cursor.moveToNext()) {
                     long key = _cursor.getLong(_cursorIndexOfDocumentId);
                     // Skips ids already in the map so each document gets exactly one list; rows
                     // with ids 5, 5, 7 leave keys 5 and 7.
                     if (itemMap.indexOfKey(key) >= 0) {
                        continue;
                     }
                     itemMap.put(key, new ArrayList<>());
                  }

                  // Puts the cursor back before its first row, because the id scan has moved it
                  // past the end.
                  _cursor.moveToPosition(-1);
                  database.queryPagesByDocumentIds(itemMap);

                  if (_cursor.moveToFirst()) {
                     int documentId = _cursor.getInt(_cursorIndexOfDocumentId);
                     String documentName = _cursor.getString(_cursorIndexOfDocumentName);
                     String defaultImageUri = _cursor.getString(_cursorIndexOfDefaultImageUri);
                     String typeName = _cursor.getString(_cursorIndexOfType);
                     DocumentType type = DocumentType.valueOf(typeName);
                     Document _tmpDocument = new Document(documentId, documentName, defaultImageUri, type);
                     // Looked up by the same long id used as the map key, so it is the list that
                     // was put in the map for this document and passed to queryPagesByDocumentIds.
                     ArrayList pages = (ArrayList) itemMap.get(_cursor.getLong(_cursorIndexOfDocumentId));
                     result = new DocumentWithPages(_tmpDocument, pages);
                  }
                  ((RoomDatabase) database.first).setTransactionSuccessful();
               } finally {
                  _cursor.close();
               }
            } finally {
               ((RoomDatabase) database.first).endTransaction();
            }
            return result;
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only kind 1 releases the query statement here; every other kind falls through to the
      // default finalize.
      switch (this.kind) {
         case 1:
            this.$statement.release();
            break;
         default:
            super.finalize();
      }
   }
}
