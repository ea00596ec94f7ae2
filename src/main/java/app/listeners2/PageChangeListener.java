/*
 * Page-change callback shared by several pagers; the int given at construction selects how the
 * stored object is cast and handled. Type 0 serves the gallery, 1 the how-to slides, 2 the files
 * fragment, 3 and 4 two filter screens, and any other value a FASViewPager. onPageSelected updates
 * each owner's current page, counters and adapters. onPageScrolled repeats the selection handling
 * only for types 0 and 2, and scroll-state changes are ignored.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dispatch.DocumentImageView;
import app.imagelist.FilterAdapter;
import app.imagelist.ImageItem;
import app.signature.ItemAdapter;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.HowToActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.files.FilesFragment;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.FilterImageActivity;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASDocumentViewer;
import com.dranoren.digitalsignaturemaker.sign.fill.document.FASViewPager;

public final class PageChangeListener implements pager.PageChangeListener {

    /**
     * Chooses the branch in both callbacks. It must match the runtime type of object, or the cast
     * fails.
     */
    public final int type;
    public final Object object;

    public PageChangeListener(Object obj, int i) {
        this.type = i;
        this.object = obj;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (type) {
            case 0: {
                GalleryView_Activity galleryView = (GalleryView_Activity) this.object;
                // The same handler also runs from onPageScrolled, so the gallery's page logic
                // fires during a drag and not only when a page settles.
                galleryView.handlePageSelected(galleryView.viewPager, position);
                return;
            }

            case 1: {
                HowToActivity activity = (HowToActivity) this.object;

                // The dot indicator is updated first. The last slide is index slideLayouts.length
                // - 1, so with 4 slides it is position 3.
                activity.updateDots(position);
                int length = activity.slideLayouts.length - 1;
                if (position == length) {
                    String string = activity.getString(2132018028);
                    activity.actionButton.setText(string);

                } else {
                    String text = activity.getString(2132018028);
                    activity.actionButton.setText(text);

                }
                return;
            }
            case 2: {
                FilesFragment fragment = (FilesFragment) this.object;
                fragment.updateFragmentType(fragment.getViewPager(), position);
                return;
            }

            case 3: {
                FilterActivity activity = (FilterActivity) this.object;
                // The position is saved on both the activity and the thumbnail adapter, and the
                // adapter is refreshed so the strip redraws with the new page highlighted.
                activity.currentPosition = position;
                FilterAdapter filterActivity = activity.thumbnailAdapter;
                filterActivity.selectedPosition = position;
                filterActivity.notifyDataSetChanged();
                TextView textView = activity.binding.pageCounter;
                StringBuilder message = new StringBuilder();
                message.append("(");
                // The counter is 1-based: page index 0 shows as "(1".
                message.append(activity.currentPosition + 1);
                textView.setText(message.toString());
                return;
            }

            case 4: {
                FilterImageActivity activity = (FilterImageActivity) this.object;
                activity.position = position;
                // images must hold an ImageItem at every pager position, or get throws.
                activity.currentItem = (ImageItem) activity.images.get(position);

                TextView textView = activity.binding.pageCounter;
                StringBuilder message = new StringBuilder();
                message.append("(");
                message.append(activity.position + 1);
                textView.setText(message.toString());

                ItemAdapter itemAdapter = activity.thumbnailAdapter;
                // The adapter takes the new page's thumbnail, and its selection is reset to index
                // 0 for every page.
                itemAdapter.thumbnail = activity.currentItem.thumbnail;
                itemAdapter.notifyDataSetChanged();
                itemAdapter.selectedPosition = 0;
                itemAdapter.notifyDataSetChanged();
                // Re-enables the controls and hides the overlay (8 is View.GONE) once a page is
                // selected.
                FilterImageActivity.setEnabledRecursively(activity.binding.controlsLayout, true);
                activity.binding.overlayView.setVisibility(8);
                return;
            }

            default: {
                FASViewPager fASViewPager = (FASViewPager) this.object;
                // Only the pager child that holds focus is reset. When no child has focus, nothing
                // is reset and only the indicator updates.
                View focusedChild = fASViewPager.getFocusedChild();
                if (focusedChild != null) {
                    DocumentImageView childView = (DocumentImageView) ((ViewGroup) focusedChild).getChildAt(0);
                    if (childView != null) {

                        // Reset zoom and scroll of the page that is left
                        DocumentImageView drawingPageView = (DocumentImageView) childView.pageHolder.pageView;
                        // The touch points, the scale back to 1.0, the pan offsets, the view scale
                        // and the scroll are all reset before applyTransform, so the transform is
                        // rebuilt from a neutral state.
                        drawingPageView.touchStart = new PointF(0.0f, 0.0f);
                        drawingPageView.touchMid = new PointF(0.0f, 0.0f);
                        drawingPageView.previousScale = 1.0f;
                        drawingPageView.scale = 1.0f;
                        drawingPageView.panX = 0;
                        drawingPageView.panY = 0;
                        View view = drawingPageView.contentView;
                        view.setScaleX(1.0f);
                        view.setScaleY(drawingPageView.scale);
                        drawingPageView.scrollView.scrollTo(0, 0);
                        drawingPageView.applyTransform();
                        childView.resetView();
                    }
                }
                // context is cast to FASDocumentViewer. The indicator is 1-based, so position 0
                // shows page 1.
                Context context = fASViewPager.context;
                if (context != null) {
                    ((FASDocumentViewer) context).updatePageIndicator(position + 1);
                }
                return;
            }

        }
    }

    @Override
    public final void onPageScrolled(int position, float f10, int offsetPixels) {
        switch (type) {

            case 0: {
                GalleryView_Activity galleryView = (GalleryView_Activity) this.object;
                galleryView.handlePageSelected(galleryView.viewPager, position);
                return;
            }
            case 2: {
                FilesFragment fragment = (FilesFragment) this.object;
                fragment.updateFragmentType(fragment.getViewPager(), position);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i10) {
    }
}
