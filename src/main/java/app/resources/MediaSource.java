/*
 * Contract for a media item that exposes its page dimensions, a matrix, its resources and a byte
 * stream that may fail with IOException.
 */
package app.resources;

import content.ResourceSet;

import java.io.IOException;
import java.io.InputStream;

import page.PageDimensions;
import pdf.geom.Matrix2;

public interface MediaSource {
   PageDimensions getDescriptor();

   Matrix2 getMetadata();

   ResourceSet getResources();

   InputStream openStream() throws IOException;
}
