/*
 * Handles a dialog button that discards the pages shown in a PolygonViewScreen. It deletes the
 * source files of pages without kept corners. The screen then either reopens TakePicturesActivity
 * for the same project in edit mode, or returns an OK result asking its caller to close too. Only
 * kind 0 does anything.
 */
package app.scan2;

import android.content.DialogInterface;
import android.content.Intent;

import app.scan.files.ScanFileUtils;

import com.dranoren.digitalsignaturemaker.documentscanner.PolygonViewScreen;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class DiscardClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the action in onClick; only 0 is handled, and any other value makes the click a
     * no-op.
     */
    public final int kind;
    public final PolygonViewScreen screen;

    public DiscardClickListener(PolygonViewScreen polygonViewScreen, int i) {
        this.kind = i;
        this.screen = polygonViewScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                ExecutorService executorService = ScanFileUtils.executor;
                PolygonViewScreen polygonViewScreen = this.screen;
                List<ScanPage> pages = polygonViewScreen.adapter.pages;
                if (pages.size() > 0) {
                    for (ScanPage scanPage : pages) {
                        // Pages marked keepCorners keep their source file; a failed delete is
                        // printed and the loop goes on with the next page.
                        if (!scanPage.keepCorners) {
                            try {
                                scanPage.sourceFile.delete();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
                if (polygonViewScreen.getIntent().getExtras() != null && polygonViewScreen.getIntent().getExtras().getBoolean("editMode")) {
                    Intent intent = new Intent(polygonViewScreen, TakePicturesActivity.class);
                    intent.putExtra("projectUuid", polygonViewScreen.getIntent().getExtras().getString("projectUuid"));
                    intent.putExtra("editMode", true);
                    intent.setData(polygonViewScreen.getIntent().getData());
                    // In edit mode the screen stays open and waits for request 9090 instead of
                    // finishing.
                    polygonViewScreen.startActivityForResult(intent, 9090);
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("closeActivity", true);
                polygonViewScreen.setResult(-1, intent2);
                polygonViewScreen.finish();
                return;
            default:
                return;
        }
    }
}
