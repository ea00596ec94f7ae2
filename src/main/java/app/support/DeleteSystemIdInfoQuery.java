/*
 * Supplies a reusable Room DELETE statement for the SystemIdInfo table, with the variant chosen at
 * construction selecting which WHERE clause it uses.
 */
package app.support;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSystemIdInfoQuery extends SharedSQLiteStatement {
    public final int variant;

    public DeleteSystemIdInfoQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variant 0 matches both work id and generation; any other value deletes every generation
        // of the work id.
        switch (variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
