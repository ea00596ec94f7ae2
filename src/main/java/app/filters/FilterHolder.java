package app.filters;

import java.util.List;

/** The crop screen's filter list (the same list object as its filterItems). */
public final class FilterHolder {
    public List items;
}
