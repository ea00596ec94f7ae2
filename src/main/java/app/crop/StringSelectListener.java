/*
 * Receives the string of a selected item, once per selection.
 */
package app.crop;

public interface StringSelectListener {

    void onStringSelected(String val);
}
