/*
 * Stand-in for ML Kit's ModelResource (ML Kit is not served) under the name
 * app.languageid.ThickLanguageIdentifier2 extends: a model loaded and released on its own task
 * queue (an app.handlers.PdfEncryptor made with no arguments, which runs one task at a time).
 */
package app.ui;

import app.handlers.PdfEncryptor;

import com.google.mlkit.common.MlKitException;

public abstract class WatermarkType {
    public final Object taskQueue = new PdfEncryptor();

    public abstract void load() throws MlKitException;

    public abstract void release();
}
