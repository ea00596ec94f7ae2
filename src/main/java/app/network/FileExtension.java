/*
 * Enum of file extensions; each constant carries its dotted suffix, which toString also returns.
 */
package app.network;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.extension;
    }
}
