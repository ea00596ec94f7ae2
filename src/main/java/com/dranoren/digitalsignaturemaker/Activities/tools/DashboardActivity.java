package com.dranoren.digitalsignaturemaker.Activities.tools;

import E0.b_2;
import E0.e_2;

import Gb.f_2;
import Gb.k_2;

import J1.w_2;

import J6.s_2;

import R6.l_2;

import app.binding.AbstractBottomNavBinding;

import X0.v_2;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;

import h0.c_2;
import h0.h_2;

import app.receiver.p_2;

import com.dranoren.digitalsignaturemaker.R;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.menu.a_2;

public final class DashboardActivity extends p_2 {


    public AbstractBottomNavBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int flags = AbstractBottomNavBinding.flags;
        DataBinderMapperImpl mapper = b_2.a;
        AbstractBottomNavBinding binding = (AbstractBottomNavBinding) e_2.O(layoutInflater, 2131558439, null, null);
        j_2.g(binding, "inflate(...)");
        this.binding = binding;
        setContentView(binding.c);
        Window window = getWindow();
        // A status bar colour set through the window only shows with this flag set and translucent
        // status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = findViewById(android.R.id.content);
        // On API 27+ both bars get dark icons. On 23–26 only the status bar does, and below 23
        // neither does.
        if (Build.VERSION.SDK_INT >= 27) {
            decorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        int color = s_2.a(3, this);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        AbstractBottomNavBinding abstractBottomNavBinding = this.binding;
        if (abstractBottomNavBinding == null) {
            j_2.H("binding");
            throw null;
        }
        l_2 bottomNavigationView = abstractBottomNavBinding.bottomNavigationView;
        j_2.g(bottomNavigationView, "bottomNavigationView");
        int compatState = h_2.a;
        View navHostView;
        // On API 28+ the platform lookup is used. Older versions use findViewById and throw the
        // same message when the id is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = (View) c_2.a(this, 2131363551);
        } else {
            navHostView = findViewById(2131363551);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        j_2.g(navHostView, "requireViewById<View>(activity, viewId)");
        // Walks up from the nav host view and takes the first NavController found
        Gb.h_2 viewSequence = k_2.I(navHostView, X0.b_2.m);
        X0.b_2 toNavController = X0.b_2.n;
        Gb.n_2 mappedSequence = new Gb.n_2(viewSequence, toNavController, 1);
        f_2 nonNullSequence = new f_2(mappedSequence);
        Gb.e_2 iterator = new Gb.e_2(nonNullSequence);
        v_2 n = (v_2) (!iterator.hasNext() ? null : iterator.next());
        // The activity cannot route without a NavController, so it fails at once.
        if (n == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131363551");
        }
        // These destination ids go, with the fallback listener, into the configuration handed to
        // the controller below.
        Set topLevelIds = j_2.A(new Integer[]{
                2131363569, R.id.pdf_Dialog, 2131363570, 2131363565, R.id.office_reader_frag
        });
        Set topLevelDestinations = new HashSet<>();
        topLevelDestinations.addAll((Collection) topLevelIds);
        a_2 fallbackListener = new a_2();
        w_2 appBarConfiguration = new w_2(topLevelDestinations, fallbackListener);
        n.b(new a1.a_2(this, appBarConfiguration));
        bottomNavigationView.setOnItemSelectedListener(new w.l_2(n, 12));
        // A weak reference, so this listener does not keep the bottom navigation view reachable.
        n.b(new a1.b_2(new WeakReference<>(bottomNavigationView), n));

        // The office_reader extra takes priority. Otherwise pdf_Dialog opens with the pdftools
        // flag, which defaults to false.
        boolean officeReader = getIntent().getBooleanExtra("office_reader", false);
        boolean pdf = getIntent().getBooleanExtra("pdftools", false);
        if (officeReader) {
            n.k(R.id.office_reader_frag, null, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("pdftools", pdf);
        n.k(R.id.pdf_Dialog, bundle, null);
    }
}
