/*
 * A single adapter that plays many callback roles, chosen when it is built: the `type` code picks
 * the role and `target` holds the object that role works on. Each constructor fills both fields,
 * for example 12 for an insets controller wrapper, 13 for a serialization output, 24 for a pool of
 * GIF header readers, and 0 for a map built from entries. Each interface method casts `target` to
 * the class its role expects, so calling a method meant for another role fails with a
 * ClassCastException. Only a few methods also branch on `type`, and every option query goes
 * through Formatter2 with this dispatcher as the source.
 */
package app.ralvalor.dispatch;

import com.dranoren.digitalsignaturemaker.R;

import app.dialog.OptionsDialog;

import common.AdLoadState;
import common.OptionKey;
import common.OptionPriority;
import common.OptionReader;
import common.OptionSet;

import logging.LogHelper;

import app.dispatch.StampAdapter;

import format.Formatter2;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;

import viewcompat.Toolbar;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.datastore.preferences.protobuf.D_2;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.i_2;
import androidx.datastore.preferences.protobuf.o_2;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loader.ByteConverter;
import loader.ContentUriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.ResourceIdLoader;
import loader.UriFetcherFactory;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.dranoren.digitalsignaturemaker.Activities.PreviewTextActivity;
import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.annotation.edit.AnnotationTask;

import app.files.FileItem;
import app.documents.ui.DocumentBrowserFragment;
import app.documents.ui.FileItemCallback;

import compat.DelegateImpl;

import app.checks.Checks;

import app.pdf2.NoOpDialogInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import app.handlers.TypedDelegate;

import fonts.FontStyleReader;

import app.ui.ItemTouchCallback;
import app.ui.MenuGroup;
import app.ui.MenuPresenterCallback;
import app.ui.SubMenuGroup;

import app.io.TextTable;

import app.tasks.DocumentViewHolder;

import viewcompat.InsetsControllerImpl;
import viewcompat.InsetsControllerImpl30;
import viewcompat.MenuHook;

import capture.CaptureSessionImpl;
import capture.SessionOpener;
import capture.SessionStates;

import quirks.DeviceQuirks;
import quirks.ModeQuirk;
import quirks.ValueQuirk;

import async.ListFutureImpl;

import app.pdf.toolbar.LabeledPoint;
import app.pdf.toolbar.ToolbarState;

import rendering.RenderInfo;

import app.ads.AppUtils;

import app.filebrowser.FileListAdapter;

import signature.view.SignatureDialogFragment;

import moe.feng.common.view.breadcrumbs.model.BreadcrumbItem;

import gif.GifHeaderReader;

import filter.OptionVisitor;

import ads.AdListeners;
import ads.NativeAdLoader;

import actionmenu.ActionMenuHelper;

import results.ResultEntry;

import app.listeners2.ImageSaveTask;

public class EventDispatcher implements MenuPresenterCallback, ItemTouchCallback, async.ResultCallback, OptionReader, CallbackToFutureAdapter.Resolver, FontStyleReader, func.Mapper, OnAttributionChangedListener, OnPaidEventListener, ByteConverter, LoaderFactory, UriFetcherFactory, FileItemCallback, app.pdf.toolbar.ActionListener, OnFailureListener, render.RenderListener {
   /**
    * The object the chosen role acts on; methods cast it without checking, so its runtime class
    * must match the role that `type` selects.
    */
   public Object target;
   /**
    * Role code; only build, onCloseMenu, onOpenSubMenu and onShapeUpdated read it, and every other
    * method relies on the class of `target` alone.
    */
   public int type;

   /**
    * Picks the insets controller implementation by API level; both branches use role 12, so
    * callers never need to know which one they got.
    */
   public EventDispatcher(View view) {
      this.type = 12;
      if (Build.VERSION.SDK_INT >= 30) {
         // On API 30 and above the view is also written into the wrapper's `view` field after
         // construction, which the older wrapper does not need.
         this.target = new InsetsControllerImpl30(view);
         ((InsetsControllerImpl30)this.target).view = view;
      } else {
         this.target = new InsetsControllerImpl(view);
      }

   }

   /**
    * Wraps an existing controller; the wrapper is built with a null view, so only its `controller`
    * field is set.
    */
   public EventDispatcher(WindowInsetsController controller) {
      this.type = 12;
      InsetsControllerImpl30 impl = new InsetsControllerImpl30(null);
      impl.controller = controller;
      this.target = impl;
   }

   public EventDispatcher(TypedDelegate delegate) {
      this.type = 6;
      // If no ValueQuirk is registered, `target` stays null, so callers of this role must handle a
      // null target.
      ValueQuirk quirk = (ValueQuirk)delegate.findInstanceOf(ValueQuirk.class);
      if (quirk == null) {
         this.target = null;
      } else {
         this.target = quirk.value;
      }

   }

   /**
    * Checks the output, then links it back to this dispatcher, so writeGroup later hands the
    * schema an output that routes through these write methods.
    */
   public EventDispatcher(o_2 output) {
      this.type = 13;
      D_2.a(output, "output");
      this.target = output;
      output.c = this;
   }

   /**
    * No checks here: the caller must pair `type` with a matching target, such as 22 with Resources
    * for build, 1 with DelegateImpl for the menu callbacks, or 29 with an AnnotationDraft for
    * onShapeUpdated.
    */
   public EventDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Only 24 is kept as given; any other value, such as 5, becomes role 7 wrapping the device's
    * ModeQuirk.
    */
   public EventDispatcher(int type) {
      // every type except 24 wraps the device's mode quirk as type 7
      if (type != 24) {
         this.type = 7;
         this.target = (ModeQuirk)DeviceQuirks.all.findInstanceOf(ModeQuirk.class);
         return;
      }
      this.type = type;
      char[] chars = TextTable.CHARS;
      // Starts the reader pool empty with zero initial capacity; the deque grows as release offers
      // readers back.
      this.target = new ArrayDeque(0);
   }

   /**
    * Copies each entry's key and value into a new HashMap; on a duplicate key the entry iterated
    * last wins, and an empty set gives an empty map.
    */
   public EventDispatcher(Set entries) {
      this.type = 0;
      this.target = new HashMap();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         DispatchEntry entry = (DispatchEntry)iterator.next();
         Map map = (Map)this.target;
         map.put(entry.key, entry.value);
      }

   }

   @Override
   public final Class getDataClass() {
      // Matches convert, which turns byte arrays into InputStreams.
      return InputStream.class;
   }

   @Override
   public final Set getPriorities(OptionKey key) {
      // All option queries go through Formatter2 with this dispatcher as the source; getOptionSet
      // is the one method that exposes `target` directly.
      return Formatter2.getPriorities(this, key);
   }

   @Override
   public final Object getOptionOrDefault(OptionKey key, Object defaultValue) {
      return Formatter2.getOptionOrDefault(this, key, defaultValue);
   }

   @Override
   public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
      // `target` must be a ContentResolver for this role; the leading 0 and the uri are forwarded
      // unchanged.
      return new com.bumptech.glide.load.data.a_2(0, (ContentResolver)this.target, uri);
   }

   @Override
   public final int getWeight(Object font) {
      // The font object must be a DocumentViewHolder; weight and italic come straight from its
      // fields.
      return ((DocumentViewHolder)font).weight;
   }

   @Override
   public final boolean isItalic(Object font) {
      return ((DocumentViewHolder)font).italic;
   }

   @Override
   public final Loader build(MultiLoaderFactory factory) {
      // Role 22 resolves resource ids by pairing the Resources in `target` with a
      // Uri-to-InputStream loader built by the factory; any other role returns a content-URI
      // loader that uses this dispatcher as its fetcher factory.
      switch (this.type) {
         default:
            return new ContentUriLoader(this);
         case 22:
            return new ResourceIdLoader((Resources)this.target, factory.create(Uri.class, InputStream.class));
      }
   }

   @Override
   public final void onSelectionCleared() {
      // Starts a new ImageSaveTask with code 4 on the fragment's current path, the same code
      // onItemOpened uses when it enters a folder.
      new ImageSaveTask((DocumentBrowserFragment)this.target, 4).execute(new String[]{((DocumentBrowserFragment)this.target).currentPath});
   }

   @Override
   public final Object getOptionWithPriority(OptionKey key, OptionPriority priority) {
      return Formatter2.getOptionWithPriority(this, key, priority);
   }

   @Override
   public final Object convert(byte[] bytes) {
      // ByteArrayInputStream reads the given array directly, so later writes to `bytes` show
      // through the stream.
      return new ByteArrayInputStream(bytes);
   }

   @Override
   public final void onShapeUpdated(RectF rect, int page, String text, RenderInfo shape) {
      // The rectangle, page, text and shape arguments are ignored; only role 29 reacts, and other
      // roles do nothing.
      if (this.type == 29) {
         // Redo of an erase: the stroke is taken off again, and the document without it is kept.
         pdf.selection.AnnotationDraft draft = (pdf.selection.AnnotationDraft) this.target;
         app.pdf.touch.PdfDocument2 document = draft.view.pdfFile;
         // The annotation's index is looked up by page and id at call time, then removed before
         // the area is redrawn and the page reloaded, so both steps see the page without it; the
         // history commit comes last.
         document.removeAnnotation(document.indexOfAnnot(draft.pageIndex, draft.id), draft.pageIndex);
         draft.view.redrawArea(draft.pageIndex, draft.bounds);
         document.reloadPage(draft.pageIndex);
         ((history.PageState) draft.view.history).commit();
      }
   }

   @Override
   public final void onMenuModeChange(MenuGroup menu) {
      Toolbar toolbar = (Toolbar)this.target;
      ActionMenuHelper presenter = toolbar.c.v;
      // Menu hooks are skipped while the overflow menu is showing; with no presenter they always
      // run.
      if (presenter == null || !presenter.isOverflowShowing()) {
         for (MenuHook hook : (CopyOnWriteArrayList<MenuHook>)toolbar.I.menuHooks) {
            hook.onPrepareMenu(menu);
         }
      }

      // The toolbar's nested callback is told of every mode change, whether or not the hooks ran.
      ItemTouchCallback callback = toolbar.R;
      if (callback != null) {
         callback.onMenuModeChange(menu);
      }

   }

   @Override
   public final void teardown() {
   }

   /**
    * `target` must be a PDFViewActivity; each known action id sets pendingToolMode, switches the
    * activity to edit or selection state, marks ToolbarState as modified and sets up the signature
    * field, and any unknown id is ignored.
    */
   @Override
   public final void onAction(int actionId, LabeledPoint event) {
      switch (actionId) {
         case R.id.pencil_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 16;
            // Edit state 0 is set here and -1 later in this branch; print and share stay disabled
            // while the note is added.
            activity.pdfView.setEditState(0);
            activity.pdfView.signatureField.pendingPlacement = false;
            activity.pdfView.redraw();
            activity.enterSelectionState();
            ToolbarState.modified = true;
            activity.pdfView.setEditState(-1);
            activity.editPanel.setOptionEnabled(R.id.print_icon, false);
            activity.editPanel.setOptionEnabled(R.id.share_icon, false);
            PDFView pdfView = activity.pdfView;
            // The tap is turned into a page point, and its page comes from the document offset:
            // with a current Y offset of -1200 and a tap at y 300, the lookup uses 1500 at the
            // current zoom.
            Point point = pdfView.touchListener.toPagePoint(event.x, event.y);
            int page = pdfView.pdfFile.getPageAtOffset(-pdfView.getCurrentYOffset() + event.y, activity.pdfView.getZoom());
            // The event's label becomes the note text, and the second argument is an empty string.
            new AnnotationTask(page, point, activity.pdfView).addNote(event.label, "");
            activity.bottomToolbar.highlightSelected(R.id.pencil_panel);
            return;
         }
         case R.id.pencil_panel: {
            // Same setup as the pencil icon but without adding a note, resetting edit state 0 or
            // disabling print and share.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 16;
            activity.enterSelectionState();
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = false;
            pdfView.setEditState(-1);
            activity.pdfView.redraw();
            ToolbarState.modified = true;
            return;
         }
         case R.id.highlight_text_icon: {
            // Highlight, draw, underline and strike follow one pattern: a tool number on the
            // signature field, placement marked pending, and the edit state set to the clicked
            // view id.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 10;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.setTool(4);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.highlight_text_icon);
            activity.editModeToolbar.selectGroup(R.id.highlight_text_option);
            return;
         }
         case R.id.label_icon: {
            // Opens a bottom sheet with a vertical list of date formats; the choice is handled by
            // FileListAdapter, which gets the dialog and the activity.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 4;
            activity.enterEditMode();
            ToolbarState.modified = true;
            OptionsDialog dialog = new OptionsDialog(activity);
            dialog.setContentView(R.layout.bottom_sheet_sign_date_formats);
            RecyclerView list = (RecyclerView)dialog.findViewById(R.id.recycler_items_list);
            list.setLayoutManager(new LinearLayoutManager(activity));
            ArrayList entries = AppUtils.getDateFormats();
            list.setAdapter(new FileListAdapter(entries, dialog, activity));
            dialog.show();
            activity.editModeToolbar.selectGroup(R.id.text_icon);
            return;
         }
         case R.id.image_sign_icon: {
            // Picks any image through a GET_CONTENT chooser; the result comes back to the activity
            // with request code 2309547, which its result handler must match.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 8;
            activity.pdfView.signatureField.setTool(6);
            activity.editModeToolbar.selectGroup(R.id.image_sign_icon);
            activity.enterEditMode();
            ToolbarState.modified = true;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_image_title)), 2309547);
            return;
         }
         case R.id.draw_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 9;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.setTool(5);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.draw_icon);
            activity.editModeToolbar.selectGroup(R.id.highlight_text_option);
            return;
         }
         case R.id.scanned_sign_icon: {
            // Scanned signs use a 4-column grid of icon resources; the typed-sign branch below
            // uses 3 columns of rating icons, and the first StampAdapter argument is false here
            // and true there.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 7;
            activity.enterEditMode();
            activity.editModeToolbar.selectGroup(R.id.image_sign_icon);
            ToolbarState.modified = true;
            OptionsDialog dialog = new OptionsDialog(activity);
            dialog.setContentView(R.layout.bottom_sheet_fill_sign_editor);
            RecyclerView list = (RecyclerView)dialog.findViewById(R.id.recycler_items_list);
            TextView title = (TextView)dialog.findViewById(R.id.tvTitle);
            list.setLayoutManager(new GridLayoutManager(activity, 4));
            ArrayList entries = AppUtils.getIconResources(activity);
            list.setAdapter(new StampAdapter(false, activity, entries, dialog));
            title.setText(R.string.select_sign_icon);
            dialog.show();
            return;
         }
         case R.id.typed_sign_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 5;
            activity.enterEditMode();
            activity.editModeToolbar.selectGroup(R.id.image_sign_icon);
            ToolbarState.modified = true;
            OptionsDialog dialog = new OptionsDialog(activity);
            dialog.setContentView(R.layout.bottom_sheet_fill_sign_editor);
            RecyclerView list = (RecyclerView)dialog.findViewById(R.id.recycler_items_list);
            TextView title = (TextView)dialog.findViewById(R.id.tvTitle);
            list.setLayoutManager(new GridLayoutManager(activity, 3));
            ArrayList entries = AppUtils.getRatingIcons();
            list.setAdapter(new StampAdapter(true, activity, entries, dialog));
            title.setText(activity.getString(R.string.select_stamp));
            dialog.show();
            return;
         }
         case R.id.text_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 2;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.setTool(6);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.text_icon);
            activity.editModeToolbar.selectGroup(R.id.text_icon);
            return;
         }
         case R.id.underline_text_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 11;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.setTool(2);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.underline_text_icon);
            activity.editModeToolbar.selectGroup(R.id.highlight_text_option);
            return;
         }
         case R.id.note_icon: {
            // Unlike the other tools, this branch leaves pendingToolMode at its previous value.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.setTool(10);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.note_icon);
            activity.editModeToolbar.selectGroup(R.id.note_option);
            return;
         }
         case R.id.strike_text_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 12;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.setTool(3);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.strike_text_icon);
            activity.editModeToolbar.selectGroup(R.id.highlight_text_option);
            return;
         }
         case R.id.card_redo: {
            // Cancels any pending placement and deactivates the edit toolbar instead of selecting
            // a group.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 13;
            activity.pdfView.signatureField.pendingPlacement = false;
            activity.pdfView.redraw();
            activity.enterSelectionState();
            activity.pdfView.setEditState(R.id.card_redo);
            ToolbarState.modified = true;
            activity.editModeToolbar.setActive(false);
            return;
         }
         case R.id.rect_icon: {
            // Unlike the line, highlight and underline branches below, this one does not clear the
            // view's history before changing the edit state.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 3;
            activity.enterSelectionState();
            activity.pdfView.setEditState(R.id.rect_icon);
            ToolbarState.modified = true;
            activity.editModeToolbar.setActive(false);
            return;
         }
         case R.id.line_icon: {
            // Shares pendingToolMode 9 with the draw icon; the history is cleared and the overlay
            // refreshed before the new edit state is set.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 9;
            activity.enterSelectionState();
            activity.pdfView.history.clear();
            activity.pdfView.refreshOverlay();
            activity.pdfView.setEditState(R.id.line_icon);
            ToolbarState.modified = true;
            activity.editModeToolbar.setActive(false);
            return;
         }
         case R.id.highlight_icon_63b: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 6;
            activity.enterSelectionState();
            ToolbarState.modified = true;
            activity.pdfView.history.clear();
            activity.pdfView.refreshOverlay();
            activity.pdfView.setEditState(R.id.highlight_icon_63b);
            activity.editModeToolbar.setActive(false);
            return;
         }
         case R.id.underline_icon: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 14;
            activity.enterSelectionState();
            ToolbarState.modified = true;
            activity.pdfView.history.clear();
            activity.pdfView.refreshOverlay();
            activity.pdfView.setEditState(R.id.underline_icon);
            activity.editModeToolbar.setActive(false);
            return;
         }
         case R.id.tool_initials: {
            // Initials and signature both use pendingToolMode 1; initials load the saved size with
            // false and place directly on the page, while signature opens a dialog.
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 1;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.pdfView.signatureField.loadSavedSize(false);
            PDFView pdfView = activity.pdfView;
            pdfView.signatureField.pendingPlacement = true;
            pdfView.setEditState(R.id.tool_initials);
            activity.bottomToolbar.highlightSelected(R.id.tool_initials);
            activity.editModeToolbar.selectGroup(R.id.image_sign_icon);
            return;
         }
         case R.id.tool_signature: {
            PDFViewActivity activity = (PDFViewActivity)this.target;
            activity.pendingToolMode = 1;
            activity.enterEditMode();
            ToolbarState.modified = true;
            activity.bottomToolbar.highlightSelected(R.id.drawn_sign_option);
            activity.editModeToolbar.selectGroup(R.id.image_sign_icon);
            DialogFragment dialog = new SignatureDialogFragment();
            // onCancel is called with a no-op dialog interface before the fragment is shown under
            // the tag "signature".
            dialog.onCancel(new NoOpDialogInterface());
            dialog.show(activity.getSupportFragmentManager(), "signature");
            return;
         }
         default:
            return;
      }
   }

   /**
    * Directories are entered, and files open by case-sensitive suffix, so "Scan.PDF" matches none
    * of them; a path that is neither a directory nor a file does nothing.
    */
   @Override
   public final void onItemOpened(FileItem item) {
      File file = item.file;
      if (file.isDirectory()) {
         BreadcrumbItem path = BreadcrumbItem.createSimpleItem(file.getName());
         DocumentBrowserFragment fragment = (DocumentBrowserFragment)this.target;
         // The new path is the breadcrumb path plus the folder name: "/Docs" and "Bills" give
         // "/Docs/Bills", which the task then loads.
         StringBuilder builder = new StringBuilder();
         builder.append(((DocumentBrowserFragment)this.target).buildBreadcrumbPath(-1));
         builder.append("/");
         builder.append(file.getName());
         fragment.currentPath = builder.toString();
         (new ImageSaveTask(4, (DocumentBrowserFragment)this.target, path)).execute(new String[]{((DocumentBrowserFragment)this.target).currentPath});
      } else if (file.isFile()) {
         // PDFs are passed as a file Uri, while every other viewer gets the absolute path string.
         if (file.getAbsolutePath().endsWith(".pdf")) {
            ((DocumentBrowserFragment)this.target).startActivity((new Intent(((DocumentBrowserFragment)this.target).getContext(), PDFViewActivity.class)).putExtra("external_document_request_uri", Uri.fromFile(file)));
         } else if (file.getAbsolutePath().endsWith(".txt")) {
            ((DocumentBrowserFragment)this.target).startActivity((new Intent(((DocumentBrowserFragment)this.target).getContext(), PreviewTextActivity.class)).putExtra("selected", file.getAbsolutePath()));
         } else if (!file.getAbsolutePath().endsWith(".jpg") && !file.getAbsolutePath().endsWith(".jpeg") && !file.getAbsolutePath().endsWith(".png")) {
            // Office files open in DocumentReadActivity; files with any other unmatched suffix are
            // ignored.
            if (file.getAbsolutePath().endsWith(".pptx") || file.getAbsolutePath().endsWith(".xlsx") || file.getAbsolutePath().endsWith(".docx")) {
               Intent intent = new Intent(((DocumentBrowserFragment)this.target).getContext(), DocumentReadActivity.class);
               intent.putExtra("path", file.getAbsolutePath());
               intent.putExtra("file_name", file.getName());
               ((DocumentBrowserFragment)this.target).startActivity(intent);
            }
         } else {
            ((DocumentBrowserFragment)this.target).startActivity((new Intent(((DocumentBrowserFragment)this.target).getContext(), View_Signature_Activity.class)).putExtra("path", file.getAbsolutePath()));
         }
      }

   }

   /**
    * Returns a reader to the pool after dropping its source and state references; `target` must be
    * the queue made by the type 24 constructor, and the method holds this dispatcher's lock.
    */
   public final synchronized void release(GifHeaderReader reader) {
      reader.source = null;
      reader.state = null;
      ((Queue)this.target).offer(reader);
   }

   @Override
   public final Object apply(Object value) {
      List list = (List)value;
      // Gives the first entry's value; a null or empty list gives null.
      return list != null && list.size() > 0 ? ((ResultEntry)list.get(0)).getValue() : null;
   }

   @Override
   public final void onCloseMenu(MenuGroup menu, boolean allMenusAreClosing) {
      switch (this.type) {
         default:
            // For role 0 and every other role except 1, closing a submenu also closes its root
            // menu before the presenter's callback is told.
            if (menu instanceof SubMenuGroup) {
               menu.getRootMenu().close(false);
            }

            MenuPresenterCallback callback = ((ActionMenuHelper)this.target).callback;
            if (callback != null) {
               callback.onCloseMenu(menu, allMenusAreClosing);
            }
            break;
         case 1:
            ((DelegateImpl)this.target).closeActionMenu(menu);
      }

   }

   /**
    * Each write method casts `target` to the output set up by the type 13 constructor and forwards
    * the field number with the value.
    */
   public final void writeBool(int fieldNumber, boolean value) throws IOException {
      ((o_2)this.target).w0(fieldNumber, value);
   }

   public final void writeBytes(int fieldNumber, i_2 value) throws IOException {
      ((o_2)this.target).y0(fieldNumber, value);
   }

   @Override
   public final Object getOption(OptionKey key) {
      return Formatter2.getOption(this, key);
   }

   public final void writeDouble(double value, int fieldNumber) throws IOException {
      o_2 output = (o_2)this.target;
      // The raw bit pattern keeps NaN payloads and goes through the same call writeFixed64 uses;
      // writeDouble and writeFloat take the value before the field number.
      output.C0(fieldNumber, Double.doubleToRawLongBits(value));
   }

   public final void writeEnum(int fieldNumber, int value) throws IOException {
      ((o_2)this.target).E0(fieldNumber, value);
   }

   public final void writeFixed32(int fieldNumber, int value) throws IOException {
      ((o_2)this.target).A0(fieldNumber, value);
   }

   public final void writeFixed64(int fieldNumber, long value) throws IOException {
      ((o_2)this.target).C0(fieldNumber, value);
   }

   @Override
   public final OptionSet getOptionSet() {
      // Used as the source that Formatter2 reads through the other option methods.
      return (OptionSet)this.target;
   }

   public final void writeFloat(float value, int fieldNumber) throws IOException {
      o_2 output = (o_2)this.target;
      output.A0(fieldNumber, Float.floatToRawIntBits(value));
   }

   public final void writeGroup(int fieldNumber, g0_2 schema, Object message) throws IOException {
      o_2 output = (o_2)this.target;
      b_2 group = (b_2)message;
      // start-group tag, body, end-group tag
      output.K0(fieldNumber, 3);
      // When this dispatcher was built from this output, the schema writes the group body back
      // through these write methods; both tags must use the same field number.
      schema.c(group, output.c);
      output.K0(fieldNumber, 4);
   }

   /**
    * Shares its output call with writeEnum, so both write an int value the same way.
    */
   public final void writeInt32(int fieldNumber, int value) throws IOException {
      ((o_2)this.target).E0(fieldNumber, value);
   }

   @Override
   public final boolean onOpenSubMenu(MenuGroup menu) {
      switch (this.type) {
         default:
            ActionMenuHelper presenter = (ActionMenuHelper)this.target;
            // The presenter's own root menu is not treated as a submenu and gives false.
            if (menu == presenter.menu) {
               return false;
            }

            // Records which submenu item opened before asking the callback, which decides the
            // result; with no callback the answer is false.
            presenter.openSubMenuId = ((SubMenuGroup)menu).item.id;
            MenuPresenterCallback callback = presenter.callback;
            if (callback != null) {
               return callback.onOpenSubMenu(menu);
            }

            return false;
         case 1:
            // Role 1 tells the window callback, if there is one, and then falls through to return
            // true.
            Window.Callback windowCallback = ((DelegateImpl)this.target).window.getCallback();
            if (windowCallback != null) {
               windowCallback.onMenuOpened(108, menu);
            }
      }

      return true;
   }

   public final void writeInt64(int fieldNumber, long value) throws IOException {
      ((o_2)this.target).N0(fieldNumber, value);
   }

   public final void writeMessage(int fieldNumber, g0_2 schema, Object message) throws IOException {
      ((o_2)this.target).G0(fieldNumber, (b_2)message, schema);
   }

   @Override
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      // The completer may be attached only once; a second call fails the state check, and the
      // returned string includes this dispatcher's toString.
      Checks.checkState(((ListFutureImpl)this.target).completer == null, "The result can only set once!");
      ((ListFutureImpl)this.target).completer = completer;
      return "ListFuture[" + this + "]";
   }

   public final void writeSFixed32(int fieldNumber, int value) throws IOException {
      ((o_2)this.target).A0(fieldNumber, value);
   }

   @Override
   public final Set listOptions() {
      return Formatter2.listOptions(this);
   }

   public final void writeSFixed64(int fieldNumber, long value) throws IOException {
      ((o_2)this.target).C0(fieldNumber, value);
   }

   public final void writeSInt32(int fieldNumber, int value) throws IOException {
      // zigzag-encoded
      ((o_2)this.target).L0(fieldNumber, value >> 31 ^ value << 1);
   }

   @Override
   public final void onAttributionChanged(AdjustAttribution attribution) {
      // Only logs the attribution; nothing is stored.
      Log.d("AperoAdjust", "Attribution callback called!");
      Log.d("AperoAdjust", "Attribution: " + attribution.toString());
   }

   @Override
   public final void onFailure(Throwable error) {
      CaptureSessionImpl session = (CaptureSessionImpl)this.target;
      // Under the session lock the opener is stopped in every case; the session is logged and
      // closed only for state indexes 3, 5 or 6, and a cancellation closes nothing here.
      synchronized(session.lock) {
         ((SessionOpener)session.sessionOpener.impl).stop();
         int state = SessionStates.indexOf(session.state);
         if ((state == 3 || state == 5 || state == 6) && !(error instanceof CancellationException)) {
            LogHelper.error("CaptureSession", "Opening session with fail ".concat(SessionStates.nameOf(session.state)), error);
            session.finishClose();
         }
      }
   }

   @Override
   public final void onFailure(Exception error) {
      // Failures are only recorded to Crashlytics and are not rethrown.
      FirebaseCrashlytics.getInstance().recordException(error);
   }

   @Override
   public final void onPaidEvent(AdValue value) {
      // Logs under the tag stored in the loader's state; the paid value itself is not read.
      AdLoadState state = ((NativeAdLoader)this.target).state;
      Log.i((String)state.tag, "Ad native revenue paid ");
      androidx.work.B_2 work = ((AdListeners)state.callbacks).work;
   }

   @Override
   public final void onSuccess(Object result) {
      // The result is cast to Void and otherwise ignored.
      Void unused = (Void)result;
   }

   public final void writeSInt64(int fieldNumber, long value) throws IOException {
      // zigzag-encoded
      ((o_2)this.target).N0(fieldNumber, value >> 63 ^ value << 1);
   }

   @Override
   public final boolean onMenuItemSelected(MenuGroup menu, MenuItem item) {
      Toolbar toolbar = (Toolbar)this.target;
      // Without a nested callback the selection is reported as not handled.
      return toolbar.R != null && ((Toolbar)this.target).R.onMenuItemSelected(menu, item);
   }

   public final void writeUInt32(int fieldNumber, int value) throws IOException {
      ((o_2)this.target).L0(fieldNumber, value);
   }

   public final void writeUInt64(int fieldNumber, long value) throws IOException {
      ((o_2)this.target).N0(fieldNumber, value);
   }

   @Override
   public final boolean hasOption(OptionKey key) {
      return Formatter2.hasOption(this, key);
   }

   @Override
   public final OptionPriority getOptionPriority(OptionKey key) {
      return Formatter2.getOptionPriority(this, key);
   }

   @Override
   public final void visitOptions(OptionVisitor visitor) {
      // Walks the options in the set from getOptionSet through Formatter2, like the other option
      // queries.
      Formatter2.visitOptions(this, visitor);
   }
}
