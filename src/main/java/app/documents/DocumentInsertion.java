package app.documents;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts a Document row; a documentId of 0 lets the database pick the next id. The type is stored
 * by its constant name, as DocumentQueryCallable reads it back.
 */
public final class DocumentInsertion extends EntityInsertionAdapter<Document> {
    public DocumentInsertion(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `documents` (`documentId`,`documentName`,`defaultImageUri`,`document_type`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Document document) {
        statement.bindLong(1, document.documentId);
        if (document.documentName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, document.documentName);
        }
        if (document.defaultImageUri == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, document.defaultImageUri);
        }
        statement.bindString(4, document.type.name());
    }
}
