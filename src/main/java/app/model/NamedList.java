/*
 * Holds a name and a raw list together; the list reference is kept, not copied.
 */
package app.model;

import java.util.List;

public final class NamedList {

    public static final int NONE = 0;
    public final String name;
    public final List values;

    public NamedList(String name, List values) {
        this.name = name;
        this.values = values;
    }

}
