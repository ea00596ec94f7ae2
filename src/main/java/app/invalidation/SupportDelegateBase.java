package app.invalidation;

import sqlitedb.SqlClosable;

/**
 * Empty base type; subclasses provide all SqlClosable behaviour.
 */
public abstract class SupportDelegateBase implements SqlClosable {
}
