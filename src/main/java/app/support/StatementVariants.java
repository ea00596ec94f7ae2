package app.support;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared update statement of the document DAO (DataHolder kind 11 keeps it in its third slot):
 * it sets the type of one document; bind 1 is the type's name, bind 2 the document id.
 */
public final class StatementVariants extends SharedSQLiteStatement {

    public final DataHolder owner;

    public final int variant;

    public StatementVariants(DataHolder owner, RoomDatabase database, int variant) {
        super(database);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        return "UPDATE documents SET document_type = ? WHERE documentId = ?";
    }
}
