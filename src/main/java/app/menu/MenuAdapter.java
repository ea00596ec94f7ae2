/*
 * Lays out a menu list from sections, where each section shows one header row followed by its item
 * rows, and two fixed positions show a banner row. getItemCount, getItemViewType and
 * onBindViewHolder walk the sections with the same running offset, so they must agree on that
 * layout. onCreateViewHolder inflates and wires a holder per view type, and onBindViewHolder fills
 * it.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdUtils;
import app.ads.AppUtils;
import app.ads4.BillingManager;
import com.dranoren.digitalsignaturemaker.R;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 1;
    static final int TYPE_HEADER = 2;
    static final int TYPE_BANNER2 = 3;

    public final Context context;
    public final List<Section> sections;
    public final boolean compact;

    // Adapter positions that show a banner row
    public final int[] specialPositions = {9, 38};

    public MenuAdapter(Context ctx, List<Section> sections, boolean compact) {
        this.context = ctx;
        this.sections = sections;
        this.compact = compact;
    }

    /**
     * One row per item plus one header per section, so sections with 3 and 2 items give 7; banner
     * positions add no rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for(Section sec : sections) count += sec.items.size() + 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Banners are checked first, so the row the section walk would put at 9 or 38 is replaced,
        // not shifted.
        if(position == specialPositions[0] || position == specialPositions[1])
            return TYPE_BANNER2;

        // prevCount is the current section's header index, and its items occupy prevCount+1
        // through prevCount+size.
        int prevCount = 0;
        for(Section sec: sections) {
            if(position == prevCount) {
                return TYPE_HEADER;
            } else if(position > prevCount && position <= prevCount + sec.items.size()) {
                return TYPE_ITEM;
            }
            prevCount += sec.items.size() + 1;
        }
        // Positions past the last section give -1, which onCreateViewHolder turns into a header
        // row.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        if(p == specialPositions[0] || p == specialPositions[1]) {
            BannerHolder banner = (BannerHolder)holder;
            Boolean ratingDialogShown = AppUtils.hasRated;
            // When BillingManager's purchasesUpdated flag is set, the banner is hidden; otherwise
            // a native ad is loaded into it.
            if (BillingManager.getInstance().purchasesUpdated)
                banner.banner.setVisibility(View.GONE);
            else {
                AdUtils.loadNativeAd(this.context, banner.banner);
            }
            return;
        }

        int prevCount = 0;
        for(int i = 0; i < this.sections.size(); ++i) {
            Section sec = this.sections.get(i);
            if(p == prevCount) {
                // assign header
                HeaderHolder item = (HeaderHolder)holder;
                item.title.setText(sec.title);
            } else if(p > prevCount && p <= prevCount + sec.items.size()) {
                // This is the item's offset within its section, past the header: position 5 with
                // prevCount 4 gives item 0.
                int ofs = p - prevCount - 1;
                // assign item
                ItemHolder item = (ItemHolder)holder;
                item.label.setText(this.sections.get(i).items.get(ofs).label);
                int image = this.sections.get(i).items.get(ofs).iconRes;
                item.icon.setImageResource(image);
                // A View keeps one click listener, so this replaces the ItemHolder listener set in
                // onCreateViewHolder.
                item.itemView.setOnClickListener(this.sections.get(i).items.get(ofs).onClick);
            }
            prevCount += sec.items.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = this.context;
        if(viewType == TYPE_ITEM) {
            View v;
            // compact picks the smaller item layout, and both layouts must contain the au and tv
            // ids used below.
            if(this.compact) {
                v = LayoutInflater.from(ctx).inflate(R.layout.menu_item_compact, parent, false);
            } else {
                v = LayoutInflater.from(ctx).inflate(R.layout.menu_item, parent, false);
            }
            ItemHolder item = new ItemHolder(v);
            item.icon = v.findViewById(R.id.au);
            item.label = v.findViewById(R.id.tv);
            ConstraintLayout container = v.findViewById(R.id.container);

            v.setOnClickListener(item);
            // The holder shares this sections list so its click handler maps positions the same
            // way.
            item.sections = sections;
            return item;
        } else if(viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(ctx).inflate(R.layout.menu_header, parent, false);

            return new HeaderHolder(v);
        } else if(viewType == TYPE_BANNER2) {
            View v = LayoutInflater.from(ctx).inflate(R.layout.menu_banner, parent, false);
            BannerHolder banner = new BannerHolder(v);
            banner.banner = v.findViewById(R.id.banner);
            return banner;
        }

        // Any other view type, such as -1, falls back to a header row.
        View v = LayoutInflater.from(ctx).inflate(R.layout.menu_header, parent, false);

        return new HeaderHolder(v);
    }
}
