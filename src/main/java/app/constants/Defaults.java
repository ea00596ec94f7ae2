/*
 * Holds one shared ResultHandler constant, built once with argument 22.
 */
package app.constants;

import handler.ResultHandler;

public final class Defaults {
    public static final ResultHandler DEFAULT = new ResultHandler(22);
}
