package signature.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved signatures as a sheet: tapping one hands its bitmap to the screen that opened the
 * sheet (a BitmapCallback), the last cell asks that screen for a new drawing, and "All
 * signatures" opens the signatures list.
 */
public final class SignatureDialogFragment extends BottomSheetDialogFragment {
    public final int signatureRequestCode = 1234;
    public RecyclerView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new GridLayoutManager(context, 3));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button allButton = new Button(context);
        allButton.setText(R.string.all_signatures);
        allButton.setOnClickListener(new DialogClickListener(this, 1));
        root.addView(allButton);
        Button closeButton = new Button(context);
        closeButton.setText(android.R.string.cancel);
        closeButton.setOnClickListener(new DialogClickListener(this, 0));
        root.addView(closeButton);
        loadSignatures();
        return root;
    }

    /** The PNG files of the signatures folder, then the cell for a new drawing. */
    public final void loadSignatures() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(DigitalSignatureApp.getSignaturesDirPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".png")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        paths.add("");
        BitmapCallback callback = getActivity() instanceof BitmapCallback ? (BitmapCallback) getActivity() : null;
        listView.setAdapter(new PathAdapter(this, paths, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signatureRequestCode && listView != null) {
            loadSignatures();
        }
    }
}
