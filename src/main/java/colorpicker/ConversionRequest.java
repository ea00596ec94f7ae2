package colorpicker;

/**
 * Takes the colour picked from a palette list (SignatureListAdapter's colour rows): the colour
 * picker's ColorPickerListener, or a MultiDispatcher that forwards it to the signature style sheet.
 */
public interface ConversionRequest {
    void onColorSelected(int color);
}
