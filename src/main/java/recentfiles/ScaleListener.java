/*
 * Each time it receives the recent-files value, it rebuilds the recents screen's RecyclerView with
 * a new layout manager and adapter, using the grid flag fixed at construction.
 */
package recentfiles;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackAdapter;

import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents.RecentsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FileListAdapter;

/**
 * Shows the recent files it is handed in the recents list: as a grid when gridMode is set, as a
 * list with details otherwise.
 */
public final class ScaleListener implements Function1 {
    public final RecentsFragment fragment;
    public final boolean gridMode;

    public ScaleListener(RecentsFragment fragment, boolean gridMode) {
        this.fragment = fragment;
        this.gridMode = gridMode;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value is treated as an empty list, so the screen shows no files instead of
        // failing.
        List<String> files = value != null ? (List<String>) value : new ArrayList<>();
        // With no binding there is no list to fill, so the value is dropped.
        if (this.fragment.binding == null) {
            return Unit.INSTANCE;
        }
        RecyclerView recyclerView = this.fragment.binding.recyclerView;
        // Grid mode lays files out three to a row, and the same flag is also passed to the
        // adapter.
        recyclerView.setLayoutManager(this.gridMode
                ? new GridLayoutManager(this.fragment.requireContext(), 3)
                : new LinearLayoutManager(this.fragment.requireContext()));
        recyclerView.setAdapter(new FileListAdapter(this.fragment.requireActivity(), files, this.gridMode, new CallbackAdapter(this.fragment, 22)));
        return Unit.INSTANCE;
    }
}
