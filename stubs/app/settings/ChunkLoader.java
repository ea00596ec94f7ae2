package app.settings;

import androidx.collection.LongSparseArray;

/**
 * One batch of the document DAO's page loading (app.support.DataHolder.queryPagesByDocumentIds):
 * more than 999 document ids are loaded 999 at a time, each batch through this.
 */
public class ChunkLoader {
    public final app.support.DataHolder holder;
    public final int kind;

    public ChunkLoader(app.support.DataHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void invoke(LongSparseArray batch) {
        holder.queryPagesByDocumentIds(batch);
    }
}
