/*
 * Serializable wrapper for a single mutable path string.
 */
package app.scan2;

import java.io.Serializable;

public final class PathHolder implements Serializable {
    public String path;
}
