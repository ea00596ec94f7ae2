package filters;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches. It is ColorView's listener under the pen toolbar's name (ComponentDispatcher kind 3,
 * PenToolbar.colorPicker): a picked colour is persisted for the tool.
 */
public interface FilterListener extends picker.ProfileListener {
    void persistSelection(int color);

    @Override
    default void onColorSelected(int color) {
        persistSelection(color);
    }
}
