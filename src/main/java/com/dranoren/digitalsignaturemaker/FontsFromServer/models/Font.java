package com.dranoren.digitalsignaturemaker.FontsFromServer.models;

/**
 * One font of the font server's list; the slug names its download and its file under filesDir/fonts.
 */
public class Font {
    private String slug;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
