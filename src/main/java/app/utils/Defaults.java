/*
 * Keeps one shared ResultHandler, created when the class is loaded.
 */
package app.utils;

import handlers.ResultHandler;

public abstract class Defaults {
    public static final ResultHandler instance = new ResultHandler(23);
}
