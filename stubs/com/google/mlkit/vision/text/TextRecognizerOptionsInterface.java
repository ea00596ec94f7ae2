package com.google.mlkit.vision.text;

/**
 * Stand-in for ML Kit's recognizer options interface (ML Kit is not served): the script's
 * Tesseract language.
 */
public interface TextRecognizerOptionsInterface {
    String getLanguage();
}
