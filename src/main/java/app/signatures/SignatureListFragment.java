package app.signatures;

import androidx.fragment.app.Fragment;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list of the saved signatures; its host sets onSignatureSelection before the list is shown
 * (MultiCallback's permission result fills the RecyclerView with a SignatureAdapter).
 */
public class SignatureListFragment extends Fragment {
    public SignatureSelectionListener onSignatureSelection;

    /** The image files in the signatures folder, newest first; empty when there is none. */
    public static ArrayList<File> loadSignatures() {
        ArrayList<File> signatures = new ArrayList<>();
        File[] files = new File(DigitalSignatureApp.getSignaturesDirPath()).listFiles(File::isFile);
        if (files != null) {
            signatures.addAll(Arrays.asList(files));
            signatures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        return signatures;
    }
}
