/*
 * Handles the security question button in two modes chosen by AppUtils.hasRated. When the flag is
 * true, the spinner position and typed answer must equal the saved "QuestionPosition" and
 * "answer_value"; the flag is then cleared and the reset activity shows its fragment. When it is
 * false, a real question and a non-blank answer are saved and the reset activity advances.
 */
package app.pin;

import app.storage.AppDatabaseProvider;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.util.Strings;

import app.ads.AppUtils;

public final class SecurityAnswerClickListener implements View.OnClickListener {
    public final SecurityQuestionFragment fragment;

    public SecurityAnswerClickListener(SecurityQuestionFragment securityQuestionFragment) {
        this.fragment = securityQuestionFragment;
    }

    @Override
    public void onClick(View view) {

        // The answer is read on every click, so the latest typed text is the one compared or
        // saved.
        fragment.answer = String.valueOf(fragment.answerInput.getText());
        if (AppUtils.hasRated) {
            // AppUtils.launchCount holds the spinner position set by
            // SecurityQuestionFragment.onItemSelected.
            if (AppDatabaseProvider.getInt(fragment.getActivity(), 0, "QuestionPosition") == AppUtils.launchCount) {
                if (fragment.answer.equals(AppDatabaseProvider.getString(fragment.getActivity(), "answer_value"))) {
                    // The flag is cleared only on a full match, so a wrong attempt leaves the
                    // verification mode on.
                    AppUtils.hasRated = Boolean.FALSE;
                    fragment.resetActivity.showFragment();
                } else {
                    Toast.makeText(fragment.getActivity(), "Your Question or Answer is incorrect!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Your Question or Answer is incorrect!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Position 0 is the "Please Select" prompt, not a real question.
            if (AppUtils.launchCount == 0) {
                Toast.makeText(fragment.getActivity(), "Please Select Your Question First!", Toast.LENGTH_SHORT).show();
            } else {
                if (Strings.isEmptyOrWhitespace(fragment.answer)) {
                    Toast.makeText(fragment.getActivity(), "Please Answer First!", Toast.LENGTH_SHORT).show();
                } else {
                    // The question position is saved alongside the answer, so verification later
                    // requires both to match.
                    AppDatabaseProvider.saveInt(fragment.getActivity(), AppUtils.launchCount, "QuestionPosition");
                    AppDatabaseProvider.saveString(fragment.getActivity(), "answer_value", fragment.answer);
                    fragment.resetActivity.showFragment();
                }
            }
        }

    }
}
