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
    Object loadDocument(int documentId, Continuation continuation);

    /** The document documentId, again whenever its pages or the document change. */
    LiveData observeDocument(int documentId);

    /** The highest page number of the document, or null when it has no pages. */
    Integer queryMaxPageNumber(int documentId);
}
