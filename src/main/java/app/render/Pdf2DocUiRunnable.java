/*
 * Updates the pdf-to-doc screen, with mode choosing the update. Mode 0 only reposts itself as mode
 * 1 through runOnUiThread. Mode 1 shows the processing message, mode 2 shows the uploading
 * message, and any other mode plays the drop-down animation once and sets a title and a wait
 * message. Modes 1, 2 and the default change views, so they must run on the UI thread;
 * PathResponseListener posts mode 2 that way.
 */
package app.render;

import app.binding.Pdf2DocBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Pdf2DocUiRunnable implements Runnable {

    public final int mode;

    public final Pdf2DocActivity activity;

    public final String documentName;

    public Pdf2DocUiRunnable(Pdf2DocActivity activity,
                             String documentName, int mode) {

        this.mode = mode;
        this.activity = activity;
        this.documentName = documentName;
    }

    @Override
    public void run() {

        int mode = this.mode;
        String filename = this.documentName;
        Pdf2DocActivity this$0 = this.activity;
        switch (mode) {
            case 0:
                int flag0 = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(filename, "$documentName");

                // Mode 0 can be run from any thread; it forwards the same document name to mode 1
                // on the UI thread.
                this$0.runOnUiThread(new Pdf2DocUiRunnable(this$0, filename, 1));
                return;

            case 1:
                int flag1 = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(filename, "$documentName");
                Pdf2DocBinding statusBinding = this$0.getBinding();
                // The document name fills the placeholder in the processing message.
                String statusText = this$0.getString(R.string.processing_file_s, filename);
                statusBinding.messageText.setText(statusText);
                return;

            case 2:

                int flag2 = Pdf2DocActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(filename, "$documentName");
                Pdf2DocBinding uploadBinding = this$0.getBinding();
                String uploadMessage = this$0.getString((int) R.string.uploading_the_file_s_wait_moment, filename);
                uploadBinding.messageText.setText(uploadMessage);
                return;

            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(this.documentName, "$defaultName");
                LottieAnimationView animationView2 = this.activity
                        .getBinding().animationView;
                animationView2.setAnimation(R.raw.drop_down_image);

                // A repeat count of 0 plays the animation once.
                animationView2.setRepeatCount(0);

                // The view is invalidated after the animation is changed so that it redraws before
                // playAnimation starts.
                this.activity.getBinding()
                        .animationView.invalidate();

                this.activity.getBinding()
                        .animationView.playAnimation();

                Pdf2DocBinding binding = this.activity.getBinding();
                String title = this.activity
                        .getString(R.string.processing_drop);

                binding.titleText.setText(title);
                Pdf2DocBinding pdf2DocBinding1 = this.activity.getBinding();
                // The wait message embeds documentName, while the title above has no placeholder.
                String waitMessage = this.activity
                        .getString(R.string.plz_wait_for_file_is_being_w_for_you, this.documentName);

                pdf2DocBinding1.messageText.setText(waitMessage);
                return;
        }

    }
}
