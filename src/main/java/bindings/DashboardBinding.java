/*
 * Nothing here inflates or finds views: whoever builds this looks each one up and passes it in.
 * The final fields keep those references unchanged for callers to read.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * View binding of the signature dashboard's layout (main_dashboard): its root, the ad container,
 * the tool cards and the header icons.
 */
public final class DashboardBinding {
    public final RelativeLayout root;
    public final LinearLayout adContainer;
    public final CardView creatorCard;
    public final CardView designCard;
    public final CardView documentSignCard;
    public final CardView galleryCard;
    public final ImageView premiumIcon;
    public final CardView sampleCard;
    public final ImageView settingsIcon;
    public final ImageView headerImage;
    public final CardView textSignCard;

    /**
     * Six CardView and three ImageView parameters are interleaved in a fixed order. Swapping two
     * arguments of the same type still compiles but stores the wrong view in a field, and no
     * argument is checked for null.
     */
    public DashboardBinding(RelativeLayout root, LinearLayout adContainer, CardView creatorCard, CardView designCard,
                            CardView documentSignCard, CardView galleryCard, ImageView premiumIcon, CardView sampleCard,
                            ImageView settingsIcon, ImageView headerImage, CardView textSignCard) {
        this.root = root;
        this.adContainer = adContainer;
        this.creatorCard = creatorCard;
        this.designCard = designCard;
        this.documentSignCard = documentSignCard;
        this.galleryCard = galleryCard;
        this.premiumIcon = premiumIcon;
        this.sampleCard = sampleCard;
        this.settingsIcon = settingsIcon;
        this.headerImage = headerImage;
        this.textSignCard = textSignCard;
    }
}
