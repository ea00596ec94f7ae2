package signature.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;

import app.scan.SignatureImageUtils;

/**
 * The saved-signature picker that the PDF signing and watermark screens open under the tag
 * "signature". It lists the saved signature images, with a last cell that clears the screen's
 * signature; "All signatures" opens the saved-signatures screen, whose pick comes back through
 * SignatureImageUtils.lastBitmap. The screen that opens it receives the picked bitmap as its
 * BitmapCallback.
 */
public class SignatureDialogFragment extends BottomSheetDialogFragment {
    public final int signatureRequestCode = 1413;
    public final ArrayList<String> paths = new ArrayList<>();
    public PathAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_signature_picker, container, false);
        view.findViewById(R.id.signature_picker_close).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.signature_picker_all).setOnClickListener(new DialogClickListener(this, 1));
        RecyclerView list = view.findViewById(R.id.signature_picker_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        paths.clear();
        File[] files = new File(DigitalSignatureApp.getSignaturesDirPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // The last position is the cell that clears the signature; it shows no image.
        paths.add("");
        adapter = new PathAdapter(this, paths, getBitmapCallback());
        list.setAdapter(adapter);
        return view;
    }

    /** The screen that opened the picker, when it takes bitmaps. */
    public BitmapCallback getBitmapCallback() {
        return getActivity() instanceof BitmapCallback ? (BitmapCallback) getActivity() : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BitmapCallback callback = getBitmapCallback();
        if (requestCode == signatureRequestCode && resultCode == Activity.RESULT_OK
                && SignatureImageUtils.lastBitmap != null && callback != null) {
            callback.showBitmap(SignatureImageUtils.lastBitmap, StampType.BitmapSignature);
            dismiss();
        }
    }
}
