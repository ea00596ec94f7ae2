package scan;

import android.os.AsyncTask;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.dranoren.digitalsignaturemaker.documentscanner.SelectedPicturesActivity;

import java.io.File;
import java.util.ArrayList;

import app.scan.files.ScanFileUtils;
import app.scan2.ItemMoveCallback;
import app.scan2.JpgFileFilter;
import app.scan2.PathHolder;
import app.scan2.SelectedPicturesAdapter;

/**
 * Loads the project's pictures (the .jpg files of its cache folder, in number order) into the
 * picked pictures grid, with a blank tile at the end to add more; rows can be dragged to reorder.
 */
public final class LoadImagesTask extends AsyncTask<String, Void, ArrayList<PathHolder>> {
    public final SelectedPicturesActivity activity;

    public LoadImagesTask(SelectedPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<PathHolder> doInBackground(String... params) {
        File[] files = new File(ScanFileUtils.resolveCacheDir(activity, activity.projectUuid)).listFiles(new JpgFileFilter());
        ScanFileUtils.sortFiles(files);
        activity.imageFiles = files;
        ArrayList<PathHolder> items = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                PathHolder holder = new PathHolder();
                holder.path = file.getAbsolutePath();
                items.add(holder);
            }
        }
        items.add(new PathHolder());
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<PathHolder> items) {
        activity.gridAdapter = new SelectedPicturesAdapter(activity, items);
        activity.recyclerView.setAdapter(activity.gridAdapter);
        new ItemTouchHelper(new ItemMoveCallback(activity.gridAdapter)).attachToRecyclerView(activity.recyclerView);
    }
}
