/*
 * Dialog option that opens the activity's selected PDF in FASDocumentViewer. It strips any
 * "_edit_" part from the file name and looks for a stored document with that title; if one exists,
 * it is reopened by its uuid. Otherwise the file is imported into DocumentStore under a fresh
 * random uuid. In both cases the viewer receives the uuid as the "document_uuid" extra and this
 * activity finishes.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.dialog.OptionsDialog;
import com.dranoren.digitalsignaturemaker.Activities.ViewPdf_Signature_Activity;
import store.SavedDocument;
import store.DocumentStore;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.UUID;

public final class OpenDocumentClickListener implements View.OnClickListener {

    public final ViewPdf_Signature_Activity activity;
    public final OptionsDialog dialog;

    public OpenDocumentClickListener(ViewPdf_Signature_Activity editPdfActivity, OptionsDialog dialog) {
        this.activity = editPdfActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        OptionsDialog optionsDialog = this.dialog;
        optionsDialog.dismiss();

        ViewPdf_Signature_Activity activity = this.activity;
        DocumentStore documentStore = DocumentStore.getInstance(activity);

        Intent intent;
        // The uuid is generated up front but is only used when the file has to be imported.
        String uuid = UUID.randomUUID().toString();
        String title = activity.selectedFile.getName();
        // Example: "contract_edit_2.pdf" splits to "contract", so an edited copy maps back to its
        // source title. A name without "_edit_" is compared exactly as it is.
        if (title.contains("_edit_")) {
            title = title.split("_edit_")[0];
        }
        // Look for an already imported document with the same title
        SavedDocument metadataFromTitle = null;
        if (title != null) {
            // Linear scan over all stored documents, where the first equal title wins. If titles
            // repeat, the collection's iteration order decides which document is reopened.
            Iterator iterator = documentStore.documents.values().iterator();
            while (iterator.hasNext()) {
                SavedDocument metadata = (SavedDocument) iterator.next();
                Log.d("title", "getMetadataFromTitle: " + metadata.title);
                Log.d("title", "getMetadataFromTitle: Compare".concat(title));
                if (title.equals(metadata.title)) {
                    metadataFromTitle = metadata;
                    break;
                }
            }
        }
        if (metadataFromTitle != null) {
            Intent intent2 = new Intent(activity, FASDocumentViewer.class);
            intent2.putExtra("document_uuid", metadataFromTitle.uuid);
            activity.startActivity(intent2);
            // finish removes this PDF screen, so going back from the viewer does not return to it.
            activity.finish();
        } else {
            try {
                Intent intent3 = new Intent(activity, FASDocumentViewer.class);
                FileInputStream fileInputStream = new FileInputStream(activity.selectedFile);
                // The import stores the full original name, including any "_edit_" part, while the
                // lookup above used the shortened title.
                documentStore.importDocument(fileInputStream, uuid, activity.selectedFile.getName());
                intent = intent3;

                intent.putExtra("document_uuid", uuid);
                this.activity.startActivity(intent);
                this.activity.finish();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Unable to open the selected file", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
