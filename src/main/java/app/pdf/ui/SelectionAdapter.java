/*
 * RecyclerView adapter serving two different lists, picked once by the constructor through
 * viewType. Type 0 lists Language rows for the language screen and preselects the last saved
 * language. Type 1 lists PDF size choices as Pair(Size, label) rows with checkboxes for the
 * document scan screen. Creating, binding and counting all branch on the same viewType, so items
 * must hold the element type that viewType expects, and both kinds draw the row at selectedIndex
 * as checked.
 */
package app.pdf.ui;

import app.callbacks.ActionFlags;
import app.gallery.CheckBoxClickListener;
import app.gallery.CheckablePageViewHolder;
import app.listeners2.ClickHandler;
import app.receiver.ActivityHolder;

import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.size.Size;

import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.Activities.language.LanguageSelectionActivity;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import kotlin.Pair;

public final class SelectionAdapter extends RecyclerView.Adapter {
    /**
     * Public and reassignable; the type 1 constructor leaves it empty, so that list has rows only
     * after items is replaced.
     */
    public List items;
    public final ActivityHolder host;
    /**
     * Index of the row drawn as checked; it stays 0, the first row, when no saved language
     * matches.
     */
    public int selectedIndex;
    public final int viewType;

    public SelectionAdapter(ArrayList arrayList, LanguageSelectionActivity languageSelectionActivity) {
        super();
        this.viewType = 0;
        this.items = arrayList;
        this.host = languageSelectionActivity;
        // The default 'English' applies when no language has been saved yet.
        String string = PreferenceManager.getDefaultSharedPreferences(this.host).getString("lastSelectedLanguage", "English");

        // The scan runs over every entry without stopping, so if several names match the saved
        // one, the last match sets selectedIndex.
        for(Object obj : this.items) {
            if (Objects.equals(((Language)obj).name, string)) {
                this.selectedIndex = this.items.indexOf(obj);
            }
        }
    }

    public SelectionAdapter(DocumentScanActivity documentScanActivity) {
        super();
        EmptyList emptyList = EmptyList.INSTANCE;
        this.viewType = 1;
        this.host = documentScanActivity;
        this.items = emptyList;
    }

    @Override
    public int getItemCount() {
        switch(this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isSelected;

        switch(this.viewType) {
            case 0:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder)holder;
                // Only the row at selectedIndex gets a checked card; every other bound row is
                // explicitly unchecked, so a recycled view never keeps a stale check.
                isSelected = position == this.selectedIndex;
                languageViewHolder.cardView.setChecked(isSelected);

                Language language = (Language)this.items.get(position);
                languageViewHolder.nameView.setText(language.name);

                String url = "https://flagcdn.com/w40/" + language.countryFlag + ".png";

                // The plain flag_<code> drawable shows while the flag loads, and stays when it can't
                // be fetched.
                int placeholder = languageViewHolder.itemView.getResources().getIdentifier("flag_" + language.countryFlag, "drawable", languageViewHolder.itemView.getContext().getPackageName());
                // Loads the remote flag image built from countryFlag into the flag view;
                // getIdentifier yields 0 when no flag_ drawable of that name exists.
                Glide.with(languageViewHolder.itemView.getContext())
                        .load(url)
                        .placeholder(placeholder)
                        .into(languageViewHolder.flagView);

                // A fresh listener per bind captures this row's language and position, since a
                // recycled holder may now show a different row.
                languageViewHolder.itemView.setOnClickListener(new ActionClickListener(this, language, position, 0));
                return;
            default:
                CheckablePageViewHolder checkablePageViewHolder = (CheckablePageViewHolder)holder;
                isSelected = this.selectedIndex == position;
                checkablePageViewHolder.checkBox.setChecked(isSelected);
                // A size row's Pair holds the Size first and its label second.
                Pair pair = (Pair)this.items.get(position);
                Object label = pair.getSecond();
                Object size = pair.getFirst();

                // The builder starts with the label, 'M (', the width and 'x'; the height and the
                // closing parenthesis are passed with it to ActionFlags.appendAndBuild.
                String text = ActionFlags.appendAndBuild(
                        new StringBuilder().append(label).append("M (").append(((Size)size).getWidth()).append('x'),
                        ((Size)size).getHeight(),
                        ")"
                );
                checkablePageViewHolder.nameView.setText(text);
                // The bound position is stored as the row's tag so code holding only the view can
                // read it back.
                checkablePageViewHolder.itemView.setTag(position);

                // Row taps and checkbox taps get separate listeners, each given this adapter and
                // the row's pair.
                checkablePageViewHolder.itemView.setOnClickListener(new ClickHandler(5, this, pair));
                checkablePageViewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(0, this, checkablePageViewHolder, pair));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // The second argument is not consulted; the layout follows the adapter's own viewType.
        switch(this.viewType) {
            case 0:
                View languageView = LayoutInflater.from((LanguageSelectionActivity)this.host).inflate(R.layout.list_item_language, parent, false);
                return new LanguageViewHolder(languageView);
            default:
                View sizeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_scan_pdf_size_item, parent, false);
                return new CheckablePageViewHolder(sizeView);
        }
    }
}
