/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. A field of an object read and written by reflection, with the type of its values.
 */
package reflect;

import java.lang.reflect.Field;

public class FieldHolder {
    public final Object owner;
    public final Field field;
    public final Class type;
    public final int kind;

    public FieldHolder(Object owner, Field field, Class type, int kind) {
        this.owner = owner;
        this.field = field;
        this.type = type;
        this.kind = kind;
    }

    public Object get() throws IllegalAccessException {
        return type.cast(field.get(owner));
    }

    public void set(Object value) throws IllegalAccessException {
        field.set(owner, value);
    }
}
