package app.model;

import app.support.ResultDispatcher;

import java.util.Collections;
import java.util.List;

/**
 * Pairs a name with a list of values. Both are fixed at construction, and the list reference is
 * stored as given.
 */
public final class NamedList {

    public static final int NONE = 0;
    public final String name;
    public final List values;

    public NamedList(String name, List values) {
        this.name = name;
        this.values = values;
    }

    static {
        // The wrapped list is built for its side effects only; the result is not kept
        Collections.unmodifiableList((List) new ResultDispatcher(16).list);
    }

}
