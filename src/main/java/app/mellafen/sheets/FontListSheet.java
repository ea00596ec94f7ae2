/*
 * Bottom sheet that lists fonts in a horizontal RecyclerView for the host MellaFen_Activity. When
 * the view is created, it builds the font list from the files in the app's private fonts
 * directory, or from placeholders if that directory does not exist, and hands the list to
 * FontsAdapter. While the sheet is started, it holds a system broadcast receiver for connectivity
 * and airplane-mode changes. While its view lives, it observes SignatureImageUtils.lock. The
 * cancel button is wired to FontsCloseListener.
 */
package app.mellafen.sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.signature.FontsAdapter;
import app.storage.AppDatabaseProvider;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SpacingDecoration;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.receiver.MultiActionReceiver;
import app.scan.SignatureImageUtils;
import app.settings.ValueObserver;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.FontsFromServer.models.Font;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;

public class FontListSheet extends BottomSheetDialogFragment {

    public Context context;
    /**
     * Registered with the context in onStart and removed from it in onStop, so it is live only
     * between those two calls.
     */
    public final MultiActionReceiver connectivityReceiver = new MultiActionReceiver(this, 4);
    public MellaFen_Activity activity;
    public FontsAdapter fontAdapter;
    public RecyclerView fontRecycler;
    public TextView label;
    /**
     * Raw list of Font entries, filled once in onViewCreated; the adapter is built on this same
     * list object.
     */
    public final ArrayList fontList = new ArrayList();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless the sheet is attached to a MellaFen_Activity;
        // the stored activity is later passed to FontsAdapter.
        this.activity = (MellaFen_Activity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_fonts_list, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppDatabaseProvider.getIntPref(getActivity(), 52, getString(R.string.signature_font_selected_index));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both actions share one filter, so the single receiver hears either change; onStop
        // unregisters it, pairing each onStart registration with one removal.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        this.context.registerReceiver(this.connectivityReceiver, intentFilter);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.context.unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.fontRecycler = (RecyclerView) view.findViewById(R.id.fontRecycler);
        this.label = (TextView) view.findViewById(R.id.fontLabel);
        getActivity();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not reversed, so fonts
        // scroll sideways from the start.
        this.fontRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        SpacingDecoration spacingDecoration = new SpacingDecoration();
        spacingDecoration.spacing = 16;
        this.fontRecycler.addItemDecoration(spacingDecoration);
        File file = new File(this.context.getFilesDir(), "fonts");
        if (!file.exists()) {
            // Placeholder entries shown until fonts have been downloaded.
            Font newFont = new Font();
            // A single Font instance is added four times, so the list holds four entries that
            // share the slug "1".
            newFont.setSlug("1");
            this.fontList.add(newFont);
            this.fontList.add(newFont);
            this.fontList.add(newFont);
            this.fontList.add(newFont);
        } else {
            // listFiles returns null if the path is not a directory or cannot be read, and then
            // the list stays empty; entries keep the order listFiles gives, which is not sorted.
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    Font newFont2 = new Font();
                    // Each file name becomes a slug, so the adapter sees one entry per file;
                    // subdirectories are included too.
                    newFont2.setSlug(file2.getName());
                    this.fontList.add(newFont2);
                }
            }
        }
        this.fontAdapter = new FontsAdapter(this.fontList, this.activity, getActivity());
        this.fontRecycler.setAdapter(this.fontAdapter);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // if the fragment itself lives on.
        SignatureImageUtils.lock.observe(getViewLifecycleOwner(), new ValueObserver(this, 1));
        ((MaterialButton) view.findViewById(R.id.buttonCancelStyle)).setOnClickListener(new FontsCloseListener(this));
    }
}
