/*
 * Bottom sheet with bold, italic and underline toggle buttons for the signature text in
 * MellaFen_Activity. onViewCreated restores each button's checked state from saved preferences,
 * and the sheet itself handles clicks on all three buttons. Each click saves all three states and
 * rebuilds the activity's signature text as a SpannableString with full-length spans for the
 * checked styles. It then redraws both the text and the sticker view.
 */
package app.mellafen.sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.storage.AppDatabaseProvider;
import preferences.PreferenceNames;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.button.MaterialButton;

public class TextStyleSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public MaterialButton boldButton;
    public MaterialButton italicButton;
    public MaterialButton underlineButton;
    public MellaFen_Activity activity;
    public MellaFen_Activity host;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is MellaFen_Activity. activity
        // and host hold the same object.
        this.activity = (MellaFen_Activity) context;
        // Both fields are read later: onClick uses activity, and StyleCloseListener uses host.
        this.host = this.activity;
    }

    @Override
    public void onClick(View view) {
        boolean z = false;
        switch (view.getId()) {
            case R.id.boldStyleButton:
                z = this.boldButton.isChecked();
                break;
            case R.id.italicStyleButton:
                z = this.italicButton.isChecked();
                break;
            case R.id.underlineStyleButton:
                z = this.underlineButton.isChecked();
                break;
        }
        // All three flags are saved on every click, not only the tapped one, so the stored state
        // matches the buttons.
        AppDatabaseProvider.saveBoolean(getActivity(), getString(R.string.signature_style_bold_enabled), this.boldButton.isChecked());
        AppDatabaseProvider.saveBoolean(getActivity(), getString(R.string.signature_style_italic_enabled), this.italicButton.isChecked());
        AppDatabaseProvider.saveBoolean(getActivity(), getString(R.string.signature_style_underline_enabled), this.underlineButton.isChecked());
        MellaFen_Activity activitySignature = this.activity;
        boolean bold = this.boldButton.isChecked();
        boolean italic = this.italicButton.isChecked();
        boolean underline = this.underlineButton.isChecked();
        // toString drops any spans already on the text, so the result carries only the styles
        // checked now.
        String text = activitySignature.signatureText.getText().toString();
        SpannableString spannable = new SpannableString(text);
        if (underline) {
            // Spans cover the whole text; an empty text gets zero-length spans.
            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        } else {
            spannable.removeSpan(new UnderlineSpan());
        }
        if (bold) {
            // StyleSpan 1 is Typeface.BOLD and 2 is Typeface.ITALIC, and both can apply at once.
            spannable.setSpan(new StyleSpan(1), 0, spannable.length(), 0);
        } else {
            spannable.removeSpan(new StyleSpan(1));
        }
        if (italic) {
            spannable.setSpan(new StyleSpan(2), 0, spannable.length(), 0);
        } else {
            spannable.removeSpan(new StyleSpan(2));
        }
        activitySignature.signatureText.setText(spannable);
        activitySignature.signatureText.invalidate();
        // The sticker view is redrawn as well as the text view.
        activitySignature.stickerView.invalidate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflaterInflate, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflaterInflate.inflate(R.layout.layout_signature_text_style, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.boldButton = (MaterialButton) view.findViewById(R.id.boldStyleButton);
        this.italicButton = (MaterialButton) view.findViewById(R.id.italicStyleButton);
        this.underlineButton = (MaterialButton) view.findViewById(R.id.underlineStyleButton);
        ((MaterialButton) view.findViewById(R.id.buttonCancelStyle)).setOnClickListener(new StyleCloseListener(this));
        // One listener serves all three buttons, and onClick tells them apart by view id.
        this.boldButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.underlineButton.setOnClickListener(this);
        FragmentActivity boldActivity = getActivity();
        String boldKey = getString(R.string.signature_style_bold_enabled);
        SharedPreferences boldPreferences = PreferenceNames.getPreferences(boldActivity);
        // A null preferences object or a missing key leaves the button unchecked; the italic and
        // underline buttons below follow the same rule.
        this.boldButton.setChecked(boldPreferences != null ? boldPreferences.getBoolean(boldKey, false) : false);
        FragmentActivity italicActivity = getActivity();
        String italicKey = getString(R.string.signature_style_italic_enabled);
        SharedPreferences italicPreferences = PreferenceNames.getPreferences(italicActivity);
        this.italicButton.setChecked(italicPreferences != null ? italicPreferences.getBoolean(italicKey, false) : false);
        FragmentActivity underlineActivity = getActivity();
        String underlineKey = getString(R.string.signature_style_underline_enabled);
        SharedPreferences underlinePreferences = PreferenceNames.getPreferences(underlineActivity);
        this.underlineButton.setChecked(underlinePreferences != null ? underlinePreferences.getBoolean(underlineKey, false) : false);
    }
}
