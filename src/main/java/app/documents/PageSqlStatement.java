/*
 * Supplies the SQL text for a reusable Room statement that changes or removes one page row, chosen
 * by kind.
 */
package app.documents;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class PageSqlStatement extends SharedSQLiteStatement {
   public final int kind;

   public PageSqlStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Kinds 0 and 1 expect the new URI, pageId and documentId bound in that order; any other
      // kind deletes by pageId alone.
      switch (this.kind) {
         case 0:
            return "UPDATE pages SET croppedImageUri = ? WHERE pageId = ? AND documentId = ?";
         case 1:
            return "UPDATE pages SET filteredImageUri = ? WHERE pageId = ? AND documentId = ?";
         default:
            return "DELETE FROM pages WHERE pageId = ? ";
      }
   }
}
