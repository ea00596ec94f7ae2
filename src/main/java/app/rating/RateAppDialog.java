package app.rating;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.dranoren.digitalsignaturemaker.R;

/**
 * Asks for a star rating. A rating at or above config.threshold opens the store page
 * (RateDialogAction 0); a lower one swaps the stars for the extra buttons (RateDialogAction 1).
 */
public final class RateAppDialog extends AppCompatDialog {
    public final RateAppState config;

    public RateAppDialog(Context context, RateAppState config) {
        super(context);
        this.config = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_app);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (!fromUser) {
                return;
            }
            boolean good = rating >= config.threshold;
            if (config.listener != null) {
                config.listener.onRatingSelected(rating, good);
            }
            new RateDialogAction(this, good ? 0 : 1).invoke(this, rating, fromUser);
        });
        Button close = findViewById(R.id.rateLater);
        close.setOnClickListener(v -> dismiss());
    }
}
