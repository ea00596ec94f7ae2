/*
 * Routes a dashboard tile click to one action on the given DashboardActivity, chosen by the index
 * fixed at construction. Indexes 0 and 3 build an OptionsDialog bottom sheet from a layout and
 * look up its controls by id. Each control is wired to a DismissSheetClickListener or
 * BottomSheetClickListener that shares the same sheet, and then the sheet is shown. Indexes 1, 2
 * and 6 start an activity directly, 4 and 5 pass their intent to showAdThenStart, and every other
 * index, negatives included, opens SubscribeActivity.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.OptionsDialog;
import kotlin.jvm.internal.Intrinsics;
import com.dranoren.digitalsignaturemaker.Activities.DashboardActivity;
import com.dranoren.digitalsignaturemaker.Activities.Settings_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.subscribe.SubscribeActivity;

public final class DashboardTileClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. The values 0 to 6 each have their own action, and any
     * other value falls to the default.
     */
    public final int index;
    public final DashboardActivity activity;

    public DashboardTileClickListener(DashboardActivity dashboardActivity, int index) {
        this.index = index;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        DashboardActivity dashboardActivity = this.activity;
        switch (index) {
            case 0: {
                int flag = DashboardActivity.NO_FLAGS;
                // Throws if the activity given to the constructor was null, before any dialog or
                // intent is built.
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                OptionsDialog bottomSheet = new OptionsDialog(dashboardActivity);
                // The content view must be set before the findViewById calls, because the ids are
                // looked up inside this inflated layout.
                bottomSheet.setContentView(R.layout.bottom_sheet_layout_for_sign_create_options);
                View stackBlurView = bottomSheet.findViewById(R.id.stack_blur);
                View searchView = bottomSheet.findViewById(R.id.search);
                View closeDialogView = bottomSheet.findViewById(R.id.close_dialog);
                View viewPagerView = bottomSheet.findViewById(R.id.view_pager);
                // checkNotNull throws if the layout lacks this id, so a missing view fails here
                // rather than at setOnClickListener.
                Intrinsics.checkNotNull(stackBlurView);
                // stack_blur only dismisses the sheet. close_dialog, search and view_pager get
                // BottomSheetClickListener kinds 0, 1 and 2, which also receive the activity.
                stackBlurView.setOnClickListener(new DismissSheetClickListener(bottomSheet, 0));
                Intrinsics.checkNotNull(closeDialogView);
                closeDialogView.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 0));
                Intrinsics.checkNotNull(searchView);
                searchView.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 1));
                Intrinsics.checkNotNull(viewPagerView);
                viewPagerView.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 2));
                bottomSheet.show();
                return;
            }
            case 1: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                Intent intent = new Intent(dashboardActivity, BatchDocActivity.class);
                // The extra is set explicitly to false rather than left out.
                intent.putExtra("openGalleryOnStart", false);
                dashboardActivity.startActivity(intent);
                return;
            }
            case 2: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Cases 2, 4 and 6 all open the DashboardActivity in the tools package, not this
                // one. They differ only in the boolean extra (pdftools here, office_reader in case
                // 4, none in case 6) and in whether showAdThenStart is used.
                Intent intent = new Intent(dashboardActivity,
                        com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity.class);
                intent.putExtra("pdftools", true);
                dashboardActivity.startActivity(intent);
                return;
            }
            case 3: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                OptionsDialog bottomSheet = new OptionsDialog(dashboardActivity);
                bottomSheet.setContentView(R.layout.bottom_sheet_layout_for_input_options);
                // The cast throws ClassCastException if the view found is not a LinearLayout.
                // After it, checkNotNull guards against a missing id.
                View selectSignatureLayout = (LinearLayout) bottomSheet.findViewById(R.id.select_signature_layout);
                Intrinsics.checkNotNull(selectSignatureLayout);
                // The six rows map to BottomSheetClickListener kinds 3 through 8 in this order,
                // continuing the 0 to 2 used by case 0.
                selectSignatureLayout.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 3));
                View manageSignatureLayout = (LinearLayout) bottomSheet.findViewById(R.id.manage_signature_layout);
                Intrinsics.checkNotNull(manageSignatureLayout);
                manageSignatureLayout.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 4));
                View selectStampLayout = (LinearLayout) bottomSheet.findViewById(R.id.select_stamp_layout);
                Intrinsics.checkNotNull(selectStampLayout);
                selectStampLayout.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 5));
                View multiSignLayout = (LinearLayout) bottomSheet.findViewById(R.id.multi_sign_layout);
                Intrinsics.checkNotNull(multiSignLayout);
                multiSignLayout.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 6));
                View selectInitialLayout = (LinearLayout) bottomSheet.findViewById(R.id.select_initial_layout);
                Intrinsics.checkNotNull(selectInitialLayout);
                selectInitialLayout.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 7));
                View addTextLayout = (LinearLayout) bottomSheet.findViewById(R.id.add_text_layout);
                Intrinsics.checkNotNull(addTextLayout);
                addTextLayout.setOnClickListener(new BottomSheetClickListener(bottomSheet, dashboardActivity, 8));
                bottomSheet.show();
                return;
            }
            case 4: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                Intent intent = new Intent(dashboardActivity,
                        com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity.class);
                intent.putExtra("office_reader", true);
                // Unlike cases 1, 2 and 6, this intent is not started here. It is handed to the
                // activity's showAdThenStart.
                dashboardActivity.showAdThenStart(intent);
                return;
            }
            case 5: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                dashboardActivity.showAdThenStart(new Intent(dashboardActivity, Settings_Activity.class));
                return;
            }
            case 6: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                dashboardActivity.startActivity(new Intent(dashboardActivity,
                        com.dranoren.digitalsignaturemaker.Activities.tools.DashboardActivity.class));
                return;
            }
            // Reached by every index outside 0 to 6.
            default: {
                int flag = DashboardActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                dashboardActivity.startActivity(new Intent(dashboardActivity, SubscribeActivity.class));
                return;
            }
        }
    }
}
