package app.mellafen.sheets;

import com.dranoren.digitalsignaturemaker.R;
import app.binding.AbstractRecyclerBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;

/**
 * Dialog that lays its previews out in a two-column grid and needs an MellaFen_Activity as
 * its host.
 */
public class SignatureGridFragment extends BottomSheetDialogFragment {

    public final char[] base62Chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy".toCharArray();
    public final char[] extendedBase62Chars =("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy"+"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy").toCharArray();

    public MellaFen_Activity activity;

    public SignatureGridFragment() {
        // The letters-only alphabet is built here but not kept
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy".toCharArray();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast limits the host to MellaFen_Activity; attaching to any other context
        // throws ClassCastException here.
        activity = (MellaFen_Activity) context;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingConstant = AbstractRecyclerBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = databinding.LayoutBindingInflater.binderMapper;
        // Inflate the list layout and return its root view
        return ((AbstractRecyclerBinding) databinding.LayoutBindingInflater.inflate(inflater, R.layout.fragment_swash_list_dialog, container, null)).root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast only holds while the inflated layout's root view is the RecyclerView itself.
        RecyclerView recyclerView = (RecyclerView) view;
        // Two items per row; the span count is fixed here, not taken from the arguments.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        getArguments().getInt("item_count");
        // The adapter gets this fragment, so it can reach the host activity through the activity
        // field.
        recyclerView.setAdapter(new PreviewAdapter(this));
    }
}
