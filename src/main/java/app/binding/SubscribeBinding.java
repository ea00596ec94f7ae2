/*
 * Inflates the subscribe layout and keeps its root as c plus nineteen of its views, each found
 * once by id. The four plans (monthly, half-yearly, yearly, lifetime) each have a card, a radio
 * button and a price text, so code that handles one plan usually needs the matching three fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.card.MaterialCardView;

/** The views of the subscribe screen (layout activity_subscribe); c is its root. */
public final class SubscribeBinding {
    public final View c;
    public final View container;
    public final View closeButton;
    public final View restoreButton;
    public final View continueButton;
    public final TextView vipTitle;
    public final TextView vipSubtitle;
    public final TextView statusText;
    public final MaterialCardView cardMonthly;
    public final MaterialCardView cardHalfYearly;
    public final MaterialCardView cardYearly;
    public final MaterialCardView cardLifetime;
    public final RadioButton radioMonthly;
    public final RadioButton radioHalfYearly;
    public final RadioButton radioYearly;
    public final RadioButton radioLifetime;
    public final TextView monthlyPrice;
    public final TextView halfYearlyPrice;
    public final TextView yearlyPrice;
    public final TextView lifetimePrice;

    /**
     * Private, so inflate is the only way to build one. Each findViewById result is cast to its
     * field's type, so a view of another class under an id throws ClassCastException here, while a
     * missing id leaves the field null.
     */
    private SubscribeBinding(View root) {
        this.c = root;
        // container, closeButton, restoreButton and continueButton are kept as plain View, so only
        // View methods such as setOnClickListener can be used on them without a cast.
        this.container = root.findViewById(R.id.container);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.restoreButton = root.findViewById(R.id.restoreButton);
        this.continueButton = root.findViewById(R.id.continueButton);
        this.vipTitle = root.findViewById(R.id.vipTitle);
        this.vipSubtitle = root.findViewById(R.id.vipSubtitle);
        this.statusText = root.findViewById(R.id.statusText);
        this.cardMonthly = root.findViewById(R.id.cardMonthly);
        this.cardHalfYearly = root.findViewById(R.id.cardHalfYearly);
        this.cardYearly = root.findViewById(R.id.cardYearly);
        this.cardLifetime = root.findViewById(R.id.cardLifetime);
        this.radioMonthly = root.findViewById(R.id.radioMonthly);
        this.radioHalfYearly = root.findViewById(R.id.radioHalfYearly);
        this.radioYearly = root.findViewById(R.id.radioYearly);
        this.radioLifetime = root.findViewById(R.id.radioLifetime);
        this.monthlyPrice = root.findViewById(R.id.monthlyPrice);
        this.halfYearlyPrice = root.findViewById(R.id.halfYearlyPrice);
        this.yearlyPrice = root.findViewById(R.id.yearlyPrice);
        this.lifetimePrice = root.findViewById(R.id.lifetimePrice);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to the screen
     * itself.
     */
    public static SubscribeBinding inflate(LayoutInflater inflater) {
        return new SubscribeBinding(inflater.inflate(R.layout.activity_subscribe, null, false));
    }
}
