/*
 * Activity that binds a toolbar-and-pager layout by hand, reads a document id and page number from
 * its intent, colors the system bars and app bar, and starts PageCountObserver on the main
 * dispatcher. onCreate looks up each required child view in turn and builds a
 * ToolbarContentBinding from them; the first missing view aborts creation with an exception naming
 * its resource. getBinding guards later access to that binding, and the pager field is filled from
 * the same layout before the observer launches.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import views.ViewFinder;

import app.scan.SignatureImageUtils;

import app.helpers.AppUtils;

import app.binding.ToolbarContentBinding;

import kotlin.jvm.internal.Intrinsics;

import app.scan4.PageCountObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.ActionBar;

import app.receiver.ActivityHolder;

public final class PageSliderActivity extends ActivityHolder {
    public static final int $stable = 0;
    public ToolbarContentBinding binding;
    /**
     * Both default to 1 and are replaced in onCreate by the key_document_id and key_page_number
     * extras, which also fall back to 1.
     */
    public int documentId = 1;
    public int pageNumber = 1;
    public ViewPager2 pager;

    /**
     * Returns the binding set in onCreate; before that, Kotlin's Intrinsics throws
     * UninitializedPropertyAccessException naming binding, so the following throw is never
     * reached.
     */
    public final ToolbarContentBinding getBinding() {
        ToolbarContentBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; the first missing one is reported by its id.
        View root = this.getLayoutInflater().inflate(2131558470, null, false);
        // Always holds the id of the lookup in progress, so after a break it is the id of the view
        // that was not found; a missing card, for example, leaves it at 2131362303.
        int missingId;
        ToolbarContentBinding inflated = null;
        // The labelled block lets any failed lookup skip the remaining lookups and the
        // construction, leaving inflated null.
        bindViews:
        {
            missingId = 2131362072;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildView(missingId, root);
            if (appBar == null) {
                break bindViews;
            }
            missingId = 2131362303;
            MaterialCardView card = (MaterialCardView) ViewFinder.findChildView(missingId, root);
            if (card == null) {
                break bindViews;
            }
            missingId = 2131362401;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(missingId, root);
            if (constraintLayout == null) {
                break bindViews;
            }
            missingId = 2131362405;
            LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (linearLayout1 == null) {
                break bindViews;
            }
            missingId = 2131362407;
            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (linearLayout2 == null) {
                break bindViews;
            }
            missingId = 2131362413;
            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (linearLayout3 == null) {
                break bindViews;
            }
            missingId = 2131362416;
            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (linearLayout4 == null) {
                break bindViews;
            }
            missingId = 2131362421;
            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildView(missingId, root);
            if (linearLayout5 == null) {
                break bindViews;
            }
            missingId = 2131362977;
            ImageView imageView1 = (ImageView) ViewFinder.findChildView(missingId, root);
            if (imageView1 == null) {
                break bindViews;
            }
            missingId = 2131362978;
            ImageView imageView2 = (ImageView) ViewFinder.findChildView(missingId, root);
            if (imageView2 == null) {
                break bindViews;
            }
            missingId = 2131362987;
            ImageView imageView3 = (ImageView) ViewFinder.findChildView(missingId, root);
            if (imageView3 == null) {
                break bindViews;
            }
            missingId = 2131362988;
            ImageView imageView4 = (ImageView) ViewFinder.findChildView(missingId, root);
            if (imageView4 == null) {
                break bindViews;
            }
            missingId = 2131362989;
            ImageView imageView5 = (ImageView) ViewFinder.findChildView(missingId, root);
            if (imageView5 == null) {
                break bindViews;
            }
            // This view only has to exist; it is neither kept nor passed to the binding.
            missingId = 2131364193;
            if (ViewFinder.findChildView(missingId, root) == null) {
                break bindViews;
            }
            missingId = 2131364194;
            TextView textView1 = (TextView) ViewFinder.findChildView(missingId, root);
            if (textView1 == null) {
                break bindViews;
            }
            missingId = 2131364199;
            TextView textView2 = (TextView) ViewFinder.findChildView(missingId, root);
            if (textView2 == null) {
                break bindViews;
            }
            missingId = 2131364200;
            TextView textView3 = (TextView) ViewFinder.findChildView(missingId, root);
            if (textView3 == null) {
                break bindViews;
            }
            missingId = 2131364201;
            TextView textView4 = (TextView) ViewFinder.findChildView(missingId, root);
            if (textView4 == null) {
                break bindViews;
            }
            missingId = 2131364286;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(missingId, root);
            if (toolbar == null) {
                break bindViews;
            }
            missingId = 2131364431;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(missingId, root);
            if (viewPager == null) {
                break bindViews;
            }
            // The root must be a RelativeLayout or this cast throws ClassCastException, and the
            // argument order must match ToolbarContentBinding's constructor.
            inflated = new ToolbarContentBinding((RelativeLayout) root, appBar, card, constraintLayout,
                    linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                    imageView1, imageView2, imageView3, imageView4, imageView5,
                    textView1, textView2, textView3, textView4, toolbar, viewPager);
        }
        // inflated is null exactly when a lookup broke out early, so missingId is the failed id
        // here.
        if (inflated == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflated;
        // getBinding() cannot throw here because binding was just assigned.
        this.setContentView(this.getBinding().rootLayout);
        this.documentId = this.getIntent().getIntExtra("key_document_id", 1);
        this.pageNumber = this.getIntent().getIntExtra("key_page_number", 1);
        // The layout carries its own MaterialToolbar, so any action bar the theme supplies is
        // hidden.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The pager is fetched by the same id bound as viewPager above; Intrinsics throws a
        // NullPointerException if it is absent, which the binding step has already ruled out.
        View pagerView = this.findViewById(2131364431);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(...)");
        this.pager = (ViewPager2)pagerView;

        SignatureImageUtils.setLightStatusBar(this);

        // One color from resources paints the status bar, navigation bar and app bar alike.
        int color = this.getResources().getColor(2131099882);
        this.getWindow().setStatusBarColor(color);
        this.getWindow().setNavigationBarColor(color);
        this.getBinding().appBar.setBackgroundColor(color);

        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // PageCountObserver is launched with this activity on a new scope bound to the main
        // dispatcher with default start, so it is scheduled at once; the scope is created here and
        // not stored.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageCountObserver(this, null));
    }
}
