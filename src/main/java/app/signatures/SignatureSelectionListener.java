package app.signatures;

import java.io.File;

/** Told which saved signature the user picked from a SignatureListFragment. */
public interface SignatureSelectionListener {
    void onSignatureSelected(File signature);
}
