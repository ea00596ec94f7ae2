package storage;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The type of a saved typed-signature list ("type_signature", "type_initials"): a list of texts. */
public final class SavedListType extends TypeToken<ArrayList<String>> {
    public final Type type = getType();
}
