/*
 * Builds the lock keypad in code and checks the digits typed on it. The constructor stacks a
 * title, a row of dots, a three-column grid of buttons, a forgot-password text and a hidden
 * success text, then lays an invisible clickable overlay over everything. Each digit button calls
 * addDigit, which stores the digit as the tag of a new dot; getInput reads those tags back in
 * order. checkInput runs once the row holds pinLength dots. The fields are public and read when
 * each step runs, but title and successTitle are read only once, while the view is built.
 */
package com.dranoren.digitalsignaturemaker.PasswordLib;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;

import app.passcode.DeleteClickListener;
import app.passcode.DotView;

/**
 * The lock screen's keypad: each digit adds a dot; at pinLength digits the entry is checked.
 * passcodeMode 1 checks it against passcode; passcodeMode 0 sets a new one, asked twice.
 */
public class PasscodeView extends FrameLayout {
    /** What the lock screen hears of an entry. */
    public interface PasscodeViewListener {
        /**
         * Called after a wrong entry, once the dots have already been cleared for the next try.
         */
        void onFail();

        /**
         * Receives the entered digits, for example "1234". The dots stay on screen, so addDigit's
         * length check ignores any later taps.
         */
        void onSuccess(String number);
    }

    /**
     * This is the number of dots that starts the check, and addDigit refuses any digit past it.
     */
    public int pinLength = 4;
    public String passcode = "";
    /**
     * With 0, a new code is entered twice and the two entries are compared; any other value
     * compares the entry with passcode.
     */
    public int passcodeMode;
    public PasscodeViewListener listener;
    /**
     * An empty value means the next full entry in mode 0 is the first of the two.
     */
    public String firstInput = "";
    public String title = "Enter passcode";
    public String confirmTitle = "Confirm passcode";
    public String successTitle = "Unlocked";
    public String wrongTitle = "Wrong passcode";
    public int normalDotColor = Color.GRAY;
    public int confirmDotColor = Color.BLUE;
    public int successDotColor = Color.GREEN;
    public int wrongDotColor = Color.RED;
    public final TextView titleView;
    public final LinearLayout dotsLayout;
    public final GridLayout keypadView;
    public final Button fingerprintButton;
    public final TextView successView;
    /**
     * The overlay is added last, so it sits above the keypad; it takes touches only once it is
     * made visible.
     */
    public final View overlayView;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(20);
        column.addView(titleView);
        dotsLayout = new LinearLayout(context);
        dotsLayout.setGravity(Gravity.CENTER);
        column.addView(dotsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(32)));
        keypadView = new GridLayout(context);
        keypadView.setColumnCount(3);
        // Digits 1 to 9 fill three rows; the fingerprint button, 0 and delete then form the
        // fourth.
        for (int digit = 1; digit <= 9; digit++) {
            keypadView.addView(digitButton(context, digit));
        }
        fingerprintButton = new Button(context);
        fingerprintButton.setText("Fingerprint");
        keypadView.addView(fingerprintButton);
        keypadView.addView(digitButton(context, 0));
        Button deleteButton = new Button(context);
        deleteButton.setText("Delete");
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        keypadView.addView(deleteButton);
        column.addView(keypadView);
        TextView forgotView = new TextView(context);
        // The id lets the hosting screen find this text with R.id.forgotPasswordView.
        forgotView.setId(R.id.forgotPasswordView);
        forgotView.setText("Forgot password?");
        forgotView.setPadding(dp(8), dp(16), dp(8), dp(16));
        column.addView(forgotView);
        successView = new TextView(context);
        successView.setText(successTitle);
        // At alpha 0 the text keeps its place in the column but is hidden until a successful check
        // sets alpha to 1.
        successView.setAlpha(0f);
        column.addView(successView);
        overlayView = new View(context);
        overlayView.setVisibility(View.INVISIBLE);
        overlayView.setClickable(true);
        addView(overlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density; for example, at density 2.0 dp(24) is 48
        // px, and the cast truncates any fraction.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private Button digitButton(Context context, int digit) {
        Button button = new Button(context);
        button.setText(String.valueOf(digit));
        button.setOnClickListener(v -> addDigit(digit));
        return button;
    }

    /** The digits entered so far, one dot each. */
    public String getInput() {
        StringBuilder input = new StringBuilder();
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Each tag is the Integer set in addDigit, so tags 1, 2, 3 and 4 give "1234".
            input.append(dotsLayout.getChildAt(i).getTag());
        }
        return input.toString();
    }

    public void addDigit(int digit) {
        if (dotsLayout.getChildCount() >= pinLength) {
            return;
        }
        DotView dot = new DotView(getContext());
        dot.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(normalDotColor);
        // The digit is kept only in the tag, and getInput rebuilds the entry from it.
        dot.setTag(digit);
        dot.setPadding(dp(4), dp(4), dp(4), dp(4));
        dotsLayout.addView(dot, new LinearLayout.LayoutParams(dp(24), dp(24)));
        // The check runs exactly once per entry, when the row fills; the guard above stops the
        // count from going past pinLength.
        if (dotsLayout.getChildCount() == pinLength) {
            checkInput(getInput());
        }
    }

    private void checkInput(String input) {
        // In mode 0 the first full entry is stored and the row is emptied for the confirming
        // entry.
        if (passcodeMode == 0 && firstInput.isEmpty()) {
            firstInput = input;
            titleView.setText(confirmTitle);
            setDotsColor(this, confirmDotColor);
            dotsLayout.removeAllViews();
            return;
        }
        // In mode 0 with first entry "1234", a second entry of "1234" succeeds and "1243" fails.
        String expected = passcodeMode == 0 ? firstInput : passcode;
        if (input.equals(expected)) {
            setDotsColor(this, successDotColor);
            titleView.setText(successTitle);
            successView.setAlpha(1f);
            if (listener != null) {
                listener.onSuccess(input);
            }
        } else {
            setDotsColor(this, wrongDotColor);
            titleView.setText(wrongTitle);
            // The shake moves the whole dots row, and the dots are removed at once, so the row is
            // already empty while it moves.
            createDotsAnimator(dotsLayout).start();
            dotsLayout.removeAllViews();
            if (listener != null) {
                listener.onFail();
            }
        }
    }

    /**
     * Takes one of View.VISIBLE, INVISIBLE or GONE.
     */
    public void setOnClickFingerPrintVisibilty(int visibility) {
        fingerprintButton.setVisibility(visibility);
    }

    public void setOnClickFingerPrintListener(View.OnClickListener onClickListener) {
        fingerprintButton.setOnClickListener(onClickListener);
    }

    /**
     * The cast holds because addDigit puts only DotView children into dotsLayout.
     */
    public static void setDotsColor(PasscodeView view, int color) {
        for (int i = 0; i < view.dotsLayout.getChildCount(); i++) {
            ((DotView) view.dotsLayout.getChildAt(i)).setColor(color);
        }
    }

    /** A short shake of the dots. */
    public static Animator createDotsAnimator(View dots) {
        // These are translationX keyframes in pixels, played over 500 ms and ending at 0, so the
        // row comes back to its laid-out place.
        return ObjectAnimator.ofFloat(dots, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).setDuration(500L);
    }
}
