package app.documents;

import androidx.lifecycle.LiveData;

import app.scan4.DocumentType;

import kotlin.coroutines.Continuation;

/**
 * The scanner database's document queries (the DAO that AppDatabase.documentDao() hands out).
 */
public interface DatabaseSession {
    /** Sets the type of the document documentId; a suspending call. */
    Object runInTransaction(int documentId, DocumentType type, Continuation continuation);

    /** The document documentId, or null; a suspending call. */
    Object loadDocument(int documentId, Continuation<? super Document> continuation);

    /** Inserts the document (a documentId of 0 takes the next id) and returns its row id. */
    long insert(Document document);

    /** The document documentId, again whenever its pages or the document change. */
    LiveData observeDocument(int documentId);

    /** The highest page number of the document, or null when it has no pages. */
    Integer queryMaxPageNumber(int documentId);
}
