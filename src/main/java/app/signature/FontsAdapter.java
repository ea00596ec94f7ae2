/*
 * Adapter for the font list. It uses each Font's slug to look for a downloaded file under the
 * app's files/fonts directory. If the file exists, the row gets that typeface and the downloaded
 * indicator. Otherwise a shimmer runs, and if the device is online a FontDownloadTask starts for
 * that slug, which is then added to the downloading set so later binds do not start it again. Each
 * row shows the shared sampleText, and the row whose index equals the saved last position is
 * highlighted in the theme's primary color.
 */
package app.signature;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.FontDownloadTask;
import app.fonts.FontStoreSettings;

import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.FontsFromServer.models.Font;
import com.dranoren.digitalsignaturemaker.R;

import colors.ColorUtils;

import listeners.FontSelectionListener;

import preferences.PreferenceNames;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FontsAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Static, so one value is shared by every adapter instance; a null or empty value makes rows
     * show "Signature".
     */
    public static String sampleText = "";
    public List fonts;
    public final FontSelectionListener host;
    /**
     * Slugs whose download this adapter has started; nothing here removes entries, so rebinding a
     * row never starts a second download for the same slug.
     */
    public final HashSet downloading = new HashSet();
    public FontsAdapter(ArrayList arrayList, MellaFen_Activity mellaFenActivity, FragmentActivity fragmentActivity) {
        this.fonts = arrayList;
        this.host = mellaFenActivity;
        this.activity = fragmentActivity;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_list_item ,viewGroup, false);
        return new FontViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;

        int selectedPosition = 0;
        // Keeps this holder out of the recycled pool, so RecyclerView creates new holders instead
        // of reusing it.
        fontViewHolder.setIsRecyclable(false);
        String slug = ((Font) this.fonts.get(i)).getSlug();

        if (ColorUtils.exists(new File( this.activity.getFilesDir(),"fonts").getAbsoluteFile() + "/" + slug)) {
            fontViewHolder.downloadedIndicator.setVisibility(View.VISIBLE);
            fontViewHolder.shimmer.setVisibility(View.GONE);
            try {
                String fontPath = new File( this.activity.getFilesDir(),"fonts").getAbsoluteFile() + "/" + slug;
                // If createFromFile throws on an unreadable file, the error is printed and the row
                // keeps its default typeface while still showing as downloaded.
                Typeface createFromFile = Typeface.createFromFile(fontPath);
                fontViewHolder.fontName.setTypeface(createFromFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fontViewHolder.downloadedIndicator.setVisibility(View.GONE);
            fontViewHolder.shimmer.setVisibility(View.VISIBLE);
            fontViewHolder.shimmer.startShimmer();
            // Start each font's download only once, and only while online
            if (!this.downloading.contains(((Font) this.fonts.get(i)).getSlug())) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // Offline binds start nothing and leave the slug out of downloading, so a later
                // bind while connected can still start the download.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    String str = FontStoreSettings.downloadsUrl(this.activity) + ((Font) this.fonts.get(i)).getSlug();
                    FontDownloadTask fontDownloadTask = new FontDownloadTask();
                    fontDownloadTask.fontHolder = fontViewHolder;
                    fontDownloadTask.context = this.activity;
                    fontDownloadTask.url = str;
                    fontDownloadTask.execute(new String[]{str});
                    this.downloading.add(((Font) this.fonts.get(i)).getSlug());
                }
            }
        }

        if (sampleText != null && !sampleText.isEmpty()) {
            fontViewHolder.fontName.setText(sampleText);
        } else {
            fontViewHolder.fontName.setText("Signature");
        }
        String string = fontViewHolder.itemView.getContext().getString(R.string.pref_merge_last_position);
        SharedPreferences a = PreferenceNames.getPreferences(this.activity);
        // With no preferences the selection stays 0, so the first row is highlighted by default.
        if (a != null) {
            selectedPosition = a.getInt(string, 0);
        }
        TypedValue typedValue = new TypedValue();
        this.activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int primaryColor = typedValue.data;
        // -1 is opaque white text on a primary-colored card; every other row gets primary-colored
        // text on white_100.
        if (i == selectedPosition) {
            fontViewHolder.fontName.setTextColor(-1);
            fontViewHolder.card.setCardBackgroundColor(primaryColor);
            return;
        }
        fontViewHolder.fontName.setTextColor(primaryColor);
        fontViewHolder.card.setCardBackgroundColor(this.activity.getResources().getColor(R.color.white_100));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }
}
