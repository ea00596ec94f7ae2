/*
 * Handles taps on the document viewer's tool buttons. Every action except opening settings first
 * calls selectToolIcon with the tapped view's id and stores a mode number in the static
 * FASDocumentViewer.initialPage. The signature tool opens the signature dialog once storage read
 * access is granted, and asks for that access with or without an explanation first. The check-mark
 * tool adds a check-mark bitmap through addElementAtFocus, and action 5 opens a list dialog.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.DocumentSettingsActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import permissions.ThemeUtils;
import app.consent.DataProcessingPolicy;
import app.dialog.OptionsDialog;
import app.filebrowser.FileListAdapter;
import app.pages.BitmapPageSource;
import androidx.core.content.ContextCompat;
import app.receiver.AlertDialogBuilder;
import app.ads.AppUtils;
import signature.view.SignatureDialogFragment;

// Tool buttons of the document viewer; actionId selects what a click does.
public final class ToolbarActionListener implements View.OnClickListener {

    public final FASDocumentViewer viewer;

    // Which action this listener performs
    public final int actionId;

    public ToolbarActionListener(FASDocumentViewer fASDocumentViewer, int i) {
        this.actionId = i;
        this.viewer = fASDocumentViewer;
    }

    @Override
    public final void onClick(View view) {
        FASDocumentViewer viewer = this.viewer;
        switch (actionId) {
            case 0: {
                viewer.getClass();
                // Action 0 only opens DocumentSettingsActivity and leaves the selected tool and
                // initialPage unchanged.
                viewer.startActivity(new Intent(viewer, (Class<?>) DocumentSettingsActivity.class));
            }
            break;
            case 1: {
                viewer.getClass();
                viewer.selectToolIcon(view.getId());
                FASDocumentViewer.initialPage = 2;
                // Continues only when the sign tool is selected after selectToolIcon has run for
                // this tap.
                if (viewer.binding.signTool.isSelected()) {
                    // storageGranted caches a positive permission check, so later taps skip the
                    // check.
                    boolean z = viewer.storageGranted;
                    FragmentActivity fragmentManager = viewer;
                    if (z) {
                        new SignatureDialogFragment().show(fragmentManager.getSupportFragmentManager(), "signature");
                    } else if (Build.VERSION.SDK_INT < 23) {
                        new SignatureDialogFragment().show(fragmentManager.getSupportFragmentManager(), "signature");
                    } else {
                        // 0 is PackageManager.PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(viewer, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                            viewer.storageGranted = true;
                            new SignatureDialogFragment().show(fragmentManager.getSupportFragmentManager(), "signature");
                        } else if (ThemeUtils.isRationaleShown(viewer)) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(viewer);
                                alertDialogBuilder.setTitle("We need permission to load images from gallery");
                                alertDialogBuilder.setMessage("This app relies on read access to your images. We require access to this permission to load/save images from gallery .We don not save it on our server, Because it is not part of our plateform. For further read our privacy policy.");
                                alertDialogBuilder.setPositiveButton("OK", new DialogButtonListener(viewer, 2));
                                alertDialogBuilder.create().show();
                            } else {
                                viewer.storageGranted = true;
                            }
                        } else {
                            ThemeUtils.requestPermissions(viewer, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        }
                    }
                }
            }
            break;

            // Actions 2 and 4 only select the tool and set initialPage, to 2 and 3 respectively.
            case 2: {
                viewer.getClass();
                viewer.selectToolIcon(view.getId());
                FASDocumentViewer.initialPage = 2;
            }
            break;

            case 3: {
                viewer.getClass();
                viewer.selectToolIcon(view.getId());
                FASDocumentViewer.initialPage = 2;
                // decodeResource returns null when the drawable cannot be decoded as a bitmap;
                // that case is reported with a toast instead of adding an element.
                Bitmap loadedCheckMark = BitmapFactory.decodeResource(viewer.getResources(), R.drawable.ic_check_mark_white);
                if (loadedCheckMark != null) {
                    viewer.addElementAtFocus(2, DataProcessingPolicy.scaledHeight(20, loadedCheckMark), viewer.getResources().getDimension(R.dimen.stamp_dimension), new BitmapPageSource(loadedCheckMark));
                } else {
                    Toast.makeText(viewer.appContext, "Can't add Check Mark try again", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case 4: {
                viewer.getClass();
                viewer.selectToolIcon(view.getId());
                FASDocumentViewer.initialPage = 3;
            }
            break;

            case 5: {
                viewer.getClass();
                viewer.selectToolIcon(view.getId());
                FASDocumentViewer.initialPage = 8;
                // Action 5 shows a dialog with a vertical list of the values from
                // AppUtils.getDateFormats(), displayed through a FileListAdapter that also
                // receives the dialog and the viewer.
                OptionsDialog optionsDialog = new OptionsDialog(viewer);
                optionsDialog.setContentView(R.layout.file_explorer);
                RecyclerView recyclerView = (RecyclerView) optionsDialog.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(viewer));
                recyclerView.setAdapter(new FileListAdapter(AppUtils.getDateFormats(), optionsDialog, viewer));
                optionsDialog.show();
            }
            break;

            // Any other action id only selects the tool and sets initialPage to 1.
            default: {
                viewer.getClass();
                viewer.selectToolIcon(view.getId());
                FASDocumentViewer.initialPage = 1;
            }
            break;
        }
    }
}
