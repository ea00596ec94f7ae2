package app.documents;

import app.invalidation.A_2;

import app.ui.d_2;

public final class PageSqlStatement extends d_2 {
   public final int kind;

   public PageSqlStatement(A_2 database, int kind) {
      this.kind = kind;
      super(database);
   }

   @Override
   public final String g() {
      // Kinds 0 and 1 bind the URI, pageId and documentId in that order. Any other kind deletes by
      // pageId alone, across all documents.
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
