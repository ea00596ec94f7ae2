package app.invalidation;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Empty base type; subclasses provide all SupportSQLiteStatement behaviour.
 */
public abstract class SupportDelegateBase implements SupportSQLiteStatement {
}
