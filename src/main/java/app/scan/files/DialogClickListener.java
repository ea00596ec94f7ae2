/*
 * Handles a dialog button in a mode chosen by action. Actions 0 and 1 only finish the activity,
 * and only when finishActivity is set. Any other value, which the TakePicturesActivity constructor
 * sets to 2, discards project images that are not in savedImages. It then resets the capture
 * screen's count, thumbnail and done button from what remains, and with finishActivity set it also
 * returns a closeActivity result before finishing. ScanFileUtils.showRetryDialog uses action 0.
 */
package app.scan.files;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int action;
    public final boolean finishActivity;

    public DialogClickListener(int action, Activity activity, boolean finish) {
        this.action = action;
        this.finishActivity = finish;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(this.action) {
            case 0:
                if (this.finishActivity) {
                    this.activity.finish();
                }

                return;
            case 1:
                if (this.finishActivity) {
                    this.activity.finish();
                }

                return;
            default:
                // This branch requires the activity to be a TakePicturesActivity; any other
                // activity throws ClassCastException here.
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity)this.activity;
                ArrayList images = takePicturesActivity.loadProjectImages();

                // delete every project image that is not among the saved ones
                deleteUnsaved: {
                    // Each project image is kept only if savedImages contains it, by File equality
                    // on the path; when savedImages is null every image is deleted along with its
                    // thumbnail folder, and a failed delete is printed while the loop goes on.
                    if (images.size() > 0) {
                        Iterator iterator = images.iterator();

                        while(true) {
                            while(true) {
                                if (!iterator.hasNext()) {
                                    break deleteUnsaved;
                                }

                                File file = (File)iterator.next();
                                ArrayList saved = takePicturesActivity.savedImages;

                                deleteFile: {
                                    if (saved != null && saved.contains(file)) {
                                        break deleteFile;
                                    }

                                    try {
                                        ScanFileUtils.deleteScanFile(file);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }

                ArrayList savedImages = takePicturesActivity.savedImages;
                // With saved images left, the label shows their count and the thumbnail shows the
                // last one: for three saved images that is '3' and the image at index 2.
                if (savedImages != null && !savedImages.isEmpty()) {
                    ArrayList savedImages2 = takePicturesActivity.savedImages;
                    takePicturesActivity.imageCount = savedImages2.size();
                    TextView textView = takePicturesActivity.imageCountText;
                    textView.setText(String.valueOf(takePicturesActivity.imageCount));
                    ArrayList savedImages3 = takePicturesActivity.savedImages;
                    ArrayList savedImages4 = takePicturesActivity.savedImages;
                    ScanFileUtils.loadThumbnail(takePicturesActivity, (File)savedImages3.get(savedImages4.size() - 1), takePicturesActivity.thumbnailImage);
                    ImageView imageView = takePicturesActivity.doneButton;
                    imageView.setVisibility(View.INVISIBLE);
                }
                else {
                    // With nothing saved, the count goes back to 0 and the thumbnail area is
                    // hidden.
                    takePicturesActivity.imageCount = 0;
                    View view = takePicturesActivity.thumbnailContainer;
                    view.setVisibility(View.INVISIBLE);
                    ImageView imageView2 = takePicturesActivity.doneButton;
                    imageView2.setVisibility(View.INVISIBLE);
                }

                if (this.finishActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("closeActivity", true);
                    // -1 is Activity.RESULT_OK; the result carries closeActivity=true for the
                    // launching activity to read.
                    takePicturesActivity.setResult(-1, intent);
                    takePicturesActivity.finish();
                }

                return;
        }
    }

    /**
     * Constructor for the discard mode; action 2 falls through to the default branch of onClick.
     */
    public DialogClickListener(TakePicturesActivity takePicturesActivity, boolean finish) {
        this.action = 2;
        this.activity = takePicturesActivity;
        this.finishActivity = finish;
    }
}
