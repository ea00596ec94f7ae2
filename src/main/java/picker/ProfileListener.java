package picker;

/**
 * Told by ColorView when a colour is picked, from its palette or one of the shades under it
 * (ColorView.setColorViewListener).
 */
public interface ProfileListener {
    void onColorSelected(int color);
}
