package models;

import java.util.ArrayList;

/** The filter strip entries of the images-to-PDF filter screen. */
public final class ColorList {
    public ArrayList<ColorItem> items;
}
