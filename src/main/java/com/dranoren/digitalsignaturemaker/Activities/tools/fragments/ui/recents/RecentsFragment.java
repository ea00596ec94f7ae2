/*
 * Shows the recent-files list held by a RecentsViewModel, and lets the options menu refresh it,
 * reorder it or toggle how it is observed. onCreate fetches the view model and enables the menu,
 * onCreateView builds the binding, and onViewCreated subscribes through observeRecents. Sort
 * actions replace the LiveData value with a sorted mutable copy, which then reaches the registered
 * observers. The binding lives only between onCreateView and onDestroyView. onActivityResult
 * copies the bytes of saveFile into a Uri returned for requestCode.
 */
package com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.recents;

import recentfiles.ScaleListener;
import recentfiles.RecentsViewModel;

import views.ViewFinder;

import databinding.FragmentHomeBinding;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import app.lifecycle.ObserverAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

import androidx.lifecycle.ViewModelProvider;

import editor.TextEditor;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.collections.CollectionsKt;

import filters.RecentsFilter;

public final class RecentsFragment extends Fragment {
    public static final int unsetValue = 0;
    public FragmentHomeBinding binding;
    public RecentsViewModel recentsViewModel;
    /**
     * onActivityResult matches results against this code, and results carrying any other code pass
     * through untouched.
     */
    public final int requestCode = 4145;
    /**
     * This file's bytes are written to the picked Uri. If it is left unset, the copy throws inside
     * the try and the failure is only printed.
     */
    public File saveFile;
    /**
     * The fileSort menu item toggles this flag. It starts false, so the first subscription in
     * onViewCreated passes false to the listener.
     */
    public boolean isFiltered;

    public RecentsFragment() {
    }

    /**
     * Registers an observer on the recents LiveData that wraps a ScaleListener built from this
     * fragment and the flag. The observer is tied to the view lifecycle owner, so it stops
     * receiving updates when the view is destroyed, and getViewLifecycleOwner throws if no view
     * exists yet. Each call adds a new observer and does not replace earlier ones.
     */
    public final void observeRecents(boolean filtered) {
        RecentsViewModel recentsViewModel = this.recentsViewModel;
        if (recentsViewModel != null) {
            recentsViewModel.recents.observe(getViewLifecycleOwner(), new ObserverAdapter(3, new ScaleListener(this, filtered)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // Handles only RESULT_OK for this request code, and only when the Intent carries
        // data.
        if (code == this.requestCode && resultCode == Activity.RESULT_OK && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                try {
                    Context context = getContext();
                    ContentResolver contentResolver;
                    File file = this.saveFile;
                    if (file != null) {
                        // The write-mode descriptor is null when the fragment has no context or
                        // resolver. FileOutputStream then throws NullPointerException, which the
                        // catch below absorbs. Resources close in reverse order: output stream,
                        // then input stream, then descriptor.
                        try (ParcelFileDescriptor openFileDescriptor = (context == null || (contentResolver = context.getContentResolver()) == null) ? null : contentResolver.openFileDescriptor(data, "w");
                             FileInputStream fileInputStream = new FileInputStream(file);
                             FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null)) {
                            // Copies all bytes of saveFile in 8192-byte chunks.
                            ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                        }
                        // This toast is shown only after a complete copy, and every failure path
                        // skips it.
                        Toast.makeText(getContext(), R.string.file_saved_success, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("saveFile");
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, the menu callbacks onCreateOptionsMenu and onOptionsItemSelected are
        // not invoked for this fragment.
        setHasOptionsMenu(true);
        // The provider is scoped to this fragment, so the same view model and its list survive
        // configuration changes.
        this.recentsViewModel = (RecentsViewModel) new ViewModelProvider(this).get(RecentsViewModel.class);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.recents, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // If the list view is missing from the inflated layout, the exception at the end names the
        // missing resource id.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerRecentFiles, inflate);
        if (recyclerView != null) {
            this.binding = new FragmentHomeBinding((ConstraintLayout) inflate, recyclerView);
            Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
            return inflate;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerRecentFiles)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so that no destroyed view stays referenced while the fragment itself
        // may live on.
        this.binding = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Every handled item returns true, and only the default branch defers to the base class.
        switch (menuItem.getItemId()) {
            case R.id.action_filter:
                // Below API 26 this item changes nothing but still reports the selection as
                // handled.
                if (Build.VERSION.SDK_INT >= 26) {
                    RecentsViewModel recentsViewModel = this.recentsViewModel;
                    if (recentsViewModel != null) {
                        MutableLiveData mutableLiveData = recentsViewModel.recents;
                        List list = (List) mutableLiveData.getValue();
                        // sortedWith returns a new list ordered by a RecentsFilter built from the
                        // view model, and toMutableList copies it so the stored value is mutable.
                        // A null list stays null, and setValue(null) still notifies observers.
                        List sorted = list != null ? CollectionsKt.sortedWith(list, new RecentsFilter(recentsViewModel, 3)) : null;
                        mutableLiveData.setValue(sorted != null ? CollectionsKt.toMutableList(sorted) : null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                        throw null;
                    }
                }
                return true;
            // This item and recents_refresh both do the same thing: they ask the view model to
            // refresh its list.
            case R.id.bookmarks:
                RecentsViewModel recentsViewModel2 = this.recentsViewModel;
                if (recentsViewModel2 != null) {
                    recentsViewModel2.refresh();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.recents_refresh:
                RecentsViewModel recentsViewModel10 = this.recentsViewModel;
                if (recentsViewModel10 != null) {
                    recentsViewModel10.refresh();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.fileSort:
                // The flag is flipped before the icon is chosen. Starting from false, one tap sets
                // true, shows fsort_asc and subscribes with true; a second tap shows fsort and
                // subscribes with false.
                isFiltered = !isFiltered;
                if (isFiltered) {
                    menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.fsort_asc));
                } else {
                    menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.fsort));
                }
                // Subscribes again with the new flag. Observers registered earlier with the old
                // flag stay attached until the view is destroyed.
                observeRecents(isFiltered);
                return true;
            case R.id.sortByDate:
                RecentsViewModel recentsViewModel3 = this.recentsViewModel;
                if (recentsViewModel3 != null) {
                    MutableLiveData mutableLiveData2 = recentsViewModel3.recents;
                    List list2 = (List) mutableLiveData2.getValue();
                    // Each sort item from here on follows the same steps: sort the current value,
                    // store a mutable copy and let observers redraw. Only the integer passed to
                    // TextEditor differs between these cases.
                    List sorted2 = list2 != null ? CollectionsKt.sortedWith(list2, new TextEditor(7)) : null;
                    mutableLiveData2.setValue(sorted2 != null ? CollectionsKt.toMutableList(sorted2) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.sortBySize:
                RecentsViewModel recentsViewModel4 = this.recentsViewModel;
                if (recentsViewModel4 != null) {
                    MutableLiveData mutableLiveData3 = recentsViewModel4.recents;
                    List list3 = (List) mutableLiveData3.getValue();
                    List sorted3 = list3 != null ? CollectionsKt.sortedWith(list3, new TextEditor(8)) : null;
                    mutableLiveData3.setValue(sorted3 != null ? CollectionsKt.toMutableList(sorted3) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.sortByTitle:
                RecentsViewModel recentsViewModel5 = this.recentsViewModel;
                if (recentsViewModel5 != null) {
                    MutableLiveData mutableLiveData4 = recentsViewModel5.recents;
                    List list4 = (List) mutableLiveData4.getValue();
                    List sorted4 = list4 != null ? CollectionsKt.sortedWith(list4, new TextEditor(9)) : null;
                    mutableLiveData4.setValue(sorted4 != null ? CollectionsKt.toMutableList(sorted4) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.sortLargest:
                RecentsViewModel recentsViewModel6 = this.recentsViewModel;
                if (recentsViewModel6 != null) {
                    MutableLiveData mutableLiveData5 = recentsViewModel6.recents;
                    List list5 = (List) mutableLiveData5.getValue();
                    List sorted5 = list5 != null ? CollectionsKt.sortedWith(list5, new TextEditor(10)) : null;
                    mutableLiveData5.setValue(sorted5 != null ? CollectionsKt.toMutableList(sorted5) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.sortOldest:
                RecentsViewModel recentsViewModel7 = this.recentsViewModel;
                if (recentsViewModel7 != null) {
                    MutableLiveData mutableLiveData6 = recentsViewModel7.recents;
                    List list6 = (List) mutableLiveData6.getValue();
                    List sorted6 = list6 != null ? CollectionsKt.sortedWith(list6, new TextEditor(11)) : null;
                    mutableLiveData6.setValue(sorted6 != null ? CollectionsKt.toMutableList(sorted6) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.sortOnlyPdf:
                RecentsViewModel recentsViewModel8 = this.recentsViewModel;
                if (recentsViewModel8 != null) {
                    MutableLiveData mutableLiveData7 = recentsViewModel8.recents;
                    List list7 = (List) mutableLiveData7.getValue();
                    List sorted7 = list7 != null ? CollectionsKt.sortedWith(list7, new TextEditor(12)) : null;
                    mutableLiveData7.setValue(sorted7 != null ? CollectionsKt.toMutableList(sorted7) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            case R.id.sortSmallest:
                RecentsViewModel recentsViewModel9 = this.recentsViewModel;
                if (recentsViewModel9 != null) {
                    MutableLiveData mutableLiveData8 = recentsViewModel9.recents;
                    List list8 = (List) mutableLiveData8.getValue();
                    List sorted8 = list8 != null ? CollectionsKt.sortedWith(list8, new TextEditor(13)) : null;
                    mutableLiveData8.setValue(sorted8 != null ? CollectionsKt.toMutableList(sorted8) : null);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recentsViewModel");
                throw null;
            default:
                // Items not listed above go to the base Fragment handling, which by default
                // reports them as not handled.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Subscribes once the view exists, using the current flag, so a recreated view resumes
        // with whatever flag was last toggled.
        observeRecents(this.isFiltered);
    }
}
