/*
 * Bottom menu for the open PDF: onItemClick reads the tapped MenuItem from the adapter, toggles
 * checkable items in place, and sends every other item's id to the PDFViewActivity held by
 * listener before dismissing. Each action's failure is caught and printed, so a failing action
 * still closes the menu. With no listener set, a non-checkable tap only dismisses.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import android.widget.ArrayAdapter;
import androidx.appcompat.view.menu.MenuBuilder;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.Utils.RoundShapeImageview;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.BookmarksActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;

import app.pdf2.LanguageTagListener;
import app.recent.RecentFile;
import app.recent.RecentFileStore;
import app.support.PdfFileHelper;

import java.io.File;

/**
 * Menu dialog with actions for the open PDF.
 */
public final class PdfMenuDialog extends AppOpenHolder implements
    AdapterView.OnItemClickListener{
  public MenuBuilder menu;
  public ArrayAdapter adapter;
  public RoundShapeImageview thumbnail;
  public TextView nameLabel;
  public TextView detailsLabel;
  public LanguageTagListener listener;

  public PdfMenuDialog(Context ctx, int menuId) {
    super(ctx, menuId);
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
    MenuItem item = (MenuItem) adapter.getItem(itemIndex);
    // Disabled items are ignored and leave the menu open.
    if (!item.isEnabled()) {
      return;
    }

    // Checkable items only flip their checked state; the menu stays open and no action runs.
    if (item.isCheckable()) {
      item.setChecked(!item.isChecked());
      item.isEnabled();
    } else {
      LanguageTagListener holder = listener;
      if (holder != null) {
        try {
          int itemId = item.getItemId();
          PDFViewActivity activity = holder.activity;
          switch (itemId) {
            case R.id.menu_add_to_fav:
              activity.addToFav();
              break;
            case R.id.menu_text_to_speech:
              activity.pageIndexCache = -1;
              activity.speakFromCurrentPage();
              break;
            // Night mode is flipped from the view's current flag, and invalidate makes the page
            // draw again in the new mode.
            case R.id.menu_night_mode:try {
                PDFView pdfView = activity.pdfView;
                pdfView.setNightMode(!pdfView.nightMode);
                pdfView.invalidate();
              } catch (Exception e) {
                e.printStackTrace();
              }
              break;
            case R.id.menu_open_with:
              {
                try {
                  // The file handed to open is picked in order: the first file in the cache's
                  // inProg folder, else externalUri when no recent record matches
                  // documentRequestId, else that record's uri.
                  RecentFileStore store = RecentFileStore.getInstance(activity);
                  RecentFile recent = store.findById(activity.documentRequestId);

                  Uri inProgressUri = null;
                  try {
                    File dir = new File(activity.getCacheDir(), "inProg");
                    if (dir.exists()) {
                      // listFiles returns null when the folder cannot be listed, so both null and
                      // empty leave inProgressUri null.
                      File[] files = dir.listFiles();
                      if (files != null && files.length != 0)
                        inProgressUri = Uri.fromFile(dir.listFiles()[0]);
                    }

                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  if (inProgressUri != null) {
                    PdfFileHelper.open(activity, new File(inProgressUri.getPath()),
                        activity.documentPassword);
                  } else if (recent == null) {
                    PdfFileHelper.open(activity, new File(activity.externalUri.getPath()),
                        activity.documentPassword);
                  } else {
                    PdfFileHelper.open(activity, new File(recent.uri.getPath()),
                        activity.documentPassword);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
                break;
              }
            case R.id.menu_outline: {
                // The table of contents goes to BookmarksActivity; its result comes back to the
                // activity under request code 5051.
                Intent outline = new Intent(activity, BookmarksActivity.class);
                outline.putExtra("pdf_bookmarks", activity.tableOfContents);
                outline.putExtra("pdf_bookmarks_root", true);
                activity.startActivityForResult(outline, 5051);
                break;
              }
            case R.id.menu_print_document:
              // Printing uses documentUri, not the file chosen by the open-with branch.
              PdfFileHelper.print(activity, new File(activity.documentUri.getPath()), activity.documentPassword);
              break;
            case R.id.menu_save_a_copy:{
                ((PdfMenuDialog) holder.callback).dismiss();

                // Every character outside letters, digits, underscore, hyphen and dot becomes an
                // underscore, so "My file (1).pdf" is suggested as "My_file__1_.pdf".
                String name = activity.documentName.replaceAll("[^a-zA-Z0-9_\\-\\.]", "_");

                // ACTION_CREATE_DOCUMENT lets the user pick where the copy goes; the chosen
                // location returns under request code 4145.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_TITLE, name);
                activity.startActivityForResult(intent, 4145);
              }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Reached for every enabled non-checkable item, including after a caught exception.
      dismiss();
    }
  }
}
