/*
 * Moves a page element view between two states: idle, where it sits directly in the page layout,
 * and active, where signature and letter-spaced text views are moved into a wrapper RelativeLayout
 * together with a delete button. createDeleteButton must run first, because it is the only place
 * that builds the wrapper and button that activate, detach and measureOverlay use. activate and
 * detach mirror each other: they swap the on-page position between target and wrapper and toggle
 * the border and the active flag. Text goes back into the page model through commitText, which
 * hideKeyboard also calls, and delete removes the element from the page's element list.
 */
package app.dispatch;

import com.dranoren.digitalsignaturemaker.R;

// Controls the behavior of an overlay view for interacting with document elements
public final class OverlayController {

    public float lastScale;
    public android.content.Context context;
    public app.dispatch.DocumentImageView pageView;

    /**
     * The element view being controlled. Its tag is read as the page element's ElementTag, and
     * several methods cast it to AutoCompleteTextView.
     */
    public android.view.View target;

    /**
     * While active, this holds the target at (0,0) plus the delete button, and the wrapper itself
     * carries the on-page position.
     */
    public android.widget.RelativeLayout wrapper;

    public app.pages.ElementTag annotation;
    public float downX;
    public float downY;
    public boolean dragging;
    /**
     * Set by activate and cleared by detach.
     */
    public boolean active;
    public boolean editing;

    public android.widget.ImageButton deleteButton;

    public final void activate() {

        this.setHighlight(true);
        // Only signature views and letter-spaced text views get the wrapper; other views are just
        // highlighted and bordered below. The parent check keeps a repeated activate from adding
        // the wrapper and button twice.
        if (!(this.target instanceof com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView) && !(this.target instanceof app.dispatch.LetterSpacedSuggestionTextView)) {
        } else if (this.wrapper.getParent() == null) {
            // The target is moved into the wrapper only while it still sits directly in the page
            // layout. Its focus listener is dropped first, and detach installs a new one when it
            // moves the target back.
            if (this.target.getParent() == this.pageView.getPageView()) {
                
                this.target.setOnFocusChangeListener(null);
                this.pageView.getPageView().removeView(this.target);
                

                this.wrapper.addView(this.target);
            }
            android.widget.ImageButton deleteButton = this.deleteButton;
            this.wrapper.addView(deleteButton);
            android.widget.RelativeLayout wrapper = this.wrapper;
            // The wrapper takes over the target's page position and the target is pinned to the
            // wrapper's origin, so the element does not move on screen.
            wrapper.setX(this.target.getX());
            android.widget.RelativeLayout wrapper2 = this.wrapper;
            wrapper2.setY(this.target.getY());
            this.target.setX(0.0f);
            this.target.setY(0.0f);
            android.view.View view = this.target;
            int measuredWidth = 0;
            int measuredHeight = 0;
            // Wrapper width is the target width plus half the delete button, because the
            // right-aligned button overlaps the target's right edge by its other half. For
            // example, a 200 px target and a 48 px button give a 224 px wrapper, with the button
            // spanning 176 to 224.
            if (view instanceof com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView) {
                measuredWidth = ((com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView) view).getSignatureViewWidth();
                measuredWidth = measuredWidth + this.deleteButton.getMeasuredWidth() / 2;
                measuredHeight = ((com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView) this.target).getSignatureViewHeight();
            } else {
                // The text view is measured and then laid out at its measured size, so getWidth
                // and getHeight below are current before the view is re-added.
                view.measure(java.lang.Math.round(-2.0f), java.lang.Math.round(-2.0f));
                android.view.View view2 = this.target;
                view2.layout(0, 0, view2.getMeasuredWidth(), this.target.getMeasuredHeight());
                int width = this.target.getWidth();
                measuredWidth = width + (this.deleteButton.getMeasuredWidth()) / 2;
                measuredHeight = this.target.getHeight();
                // Focus goes to the text view so editing can start at once; the wrapper was built
                // non-focusable, so it does not take the focus.
                this.target.requestFocus();
            }
            android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(measuredWidth, measuredHeight);
            this.wrapper.setLayoutParams(layoutParams);
            this.pageView.getPageView().addView(this.wrapper);
        }
        // Every target, wrapped or not, gets a 2 px border in the overlay border colour; detach
        // removes it by setting a null background.
        android.graphics.drawable.GradientDrawable border = new android.graphics.drawable.GradientDrawable();
        border.setStroke(2, this.context.getResources().getColor(R.color.overlay_border));
        this.target.setBackground(border);
        this.active = true;
    }


    /**
     * Moves a text view so it sits above its tag's rectangle, then writes the moved rectangle
     * back. The rectangle is copied, converted to view coordinates and shifted up by the view
     * height minus the overlay_lift dimension; for example, top 300, height 40 and lift 10 give
     * top 270, with the bottom moved by the same 30. The copy is then converted back to page
     * coordinates and replaces element.rect.
     */
    public final void alignToTag(app.dispatch.SuggestionTextView target, app.pages.ElementTag element) {
        target.measure(java.lang.Math.round(-2.0f), java.lang.Math.round(-2.0f));
        target.layout(0, 0, target.getMeasuredWidth(), target.getMeasuredHeight());
        float height = target.getHeight();
        android.graphics.RectF rect = new android.graphics.RectF(element.rect);
        this.pageView.toViewRect(rect);
        float offset = this.context.getResources().getDimension(R.dimen.overlay_lift);
        rect.top = rect.top - height + offset;
        rect.bottom = rect.bottom - height + offset;
        target.setX(rect.left);
        target.setY(rect.top);
        this.pageView.toPageRect(rect);
        element.rect = rect;
    }

    /**
     * Only a LetterSpacedSuggestionTextView target reacts, by showing or hiding its letter guides;
     * other targets are left unchanged.
     */
    public final void setHighlight(boolean highlighted) {
        if (highlighted) {
            this.context.getResources().getColor(R.color.overlay_border);
        }
        if (!(this.target instanceof android.widget.AutoCompleteTextView)) {
        } else if (this.target instanceof app.dispatch.LetterSpacedSuggestionTextView) {
            ((app.dispatch.LetterSpacedSuggestionTextView) this.target).showLetterGuides = highlighted;
        }
    }


    /**
     * Builds the delete button and a fresh wrapper for the given view, replacing any earlier ones.
     * Letter-spaced text gets the small text icon and every other view gets the field icon.
     */
    public final void createDeleteButton(android.view.View target) {
        this.deleteButton = new android.widget.ImageButton(this.context);
        if (target instanceof app.dispatch.LetterSpacedSuggestionTextView) {
            this.deleteButton.setImageResource(R.drawable.ic_delete_text_small);
        } else {
            this.deleteButton.setImageResource(R.drawable.ic_delete_field);
        }
        this.deleteButton.setBackgroundColor(0);
        this.deleteButton.setPadding(0, 0, 0, 0);
        // The button is wrap-content, aligned to the parent's right edge (rule 11,
        // ALIGN_PARENT_RIGHT) and centred vertically (rule 15, CENTER_VERTICAL) inside the
        // wrapper.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(11);
        layoutParams.addRule(15);
        this.deleteButton.setLayoutParams(layoutParams);
        // The button is measured and laid out now so its measured width is known when activate and
        // measureOverlay add half of it to the wrapper width.
        this.deleteButton.measure(java.lang.Math.round(-2.0f), java.lang.Math.round(-2.0f));
        android.widget.ImageButton button = this.deleteButton;
        button.layout(0, 0, button.getMeasuredWidth(), this.deleteButton.getMeasuredHeight());
        this.wrapper = new android.widget.RelativeLayout(this.context);
        this.wrapper.setFocusable(false);
        this.wrapper.setFocusableInTouchMode(false);
        this.deleteButton.setOnTouchListener(new app.dispatch.DragTouchListener(this, 1));
    }

    /**
     * Undoes activate for wrapped signature and letter-spaced text views whose wrapper is on the
     * page. The target takes back the wrapper's position, the wrapper and button are removed, and
     * the target returns to the page layout with a new focus listener.
     */
    public final void detach() {
        this.setHighlight(false);
        if (!(this.target instanceof com.dranoren.digitalsignaturemaker.sign.fill.signature.SignatureView) && !(this.target instanceof app.dispatch.LetterSpacedSuggestionTextView)) {
        } else if (this.wrapper.getParent() == this.pageView.getPageView()) {
            // The position is copied before the wrapper is removed, because inside the wrapper the
            // target sat at (0,0).
            this.target.setX(this.wrapper.getX());
            this.target.setY(this.wrapper.getY());
            android.widget.RelativeLayout parent = this.pageView.getPageView();
            android.view.View view = this.wrapper;
            parent.removeView(view);
            android.widget.RelativeLayout wrapper = this.wrapper;
            android.widget.ImageButton deleteButton = this.deleteButton;
            wrapper.removeView(deleteButton);
            if (this.target.getParent() == this.wrapper) {
                android.widget.RelativeLayout relativeLayout = this.wrapper;
                relativeLayout.removeView(this.target);
                android.widget.RelativeLayout pageLayout = this.pageView.getPageView();
                android.view.View target = this.target;
                pageLayout.addView(target);
                android.view.View view2 = this.target;
                view2.setOnFocusChangeListener(new app.ui.listeners.FocusChangeDispatcher(this, 1));
            }
            // Hiding the keyboard also commits the text. For this view type commitText reads the
            // wrapper position, which the wrapper still holds after it has been removed.
            if (this.target instanceof app.dispatch.LetterSpacedSuggestionTextView) {
                this.hideKeyboard();
            }
        }
        android.view.View background = this.target;
        background.setBackground(null);
        this.active = false;
    }

    /**
     * Returns whether the element counts as small. Types 4, 5 and 6 always do; types 1, 2, 3 and 7
     * do only when both scaled width and scaled height are within the overlay_small_width and
     * overlay_small_height dimensions; any other type never does. For example, a 100 px wide view
     * at scale 1.5 is compared as 150.
     */
    public final boolean fitsOnPage() {
        int type = this.annotation.type;
        if (type == 5 || type == 4 || type == 6) {
            return true;
        }
        if (type == 2 || type == 3 || type == 7 || type == 1) {
            if (((float) this.target.getWidth()) * this.pageView.getScaleFactor() <= this.context.getResources().getDimension(R.dimen.overlay_small_width)) {
                if (((float) this.target.getHeight()) * this.pageView.getScaleFactor() <= this.context.getResources().getDimension(R.dimen.overlay_small_height)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resizes the wrapper to follow the current text: target width plus half the button width, and
     * target height. The target must be an AutoCompleteTextView, because it is cast to one.
     */
    public final void measureOverlay() {
        this.target.measure(java.lang.Math.round(-2.0f), java.lang.Math.round(-2.0f));
        android.view.View target = this.target;
        target.layout(0, 0, target.getMeasuredWidth(), this.target.getMeasuredHeight());
        this.deleteButton.measure(java.lang.Math.round(-2.0f), java.lang.Math.round(-2.0f));
        android.widget.ImageButton deleteButton = this.deleteButton;
        deleteButton.layout(0, 0, deleteButton.getMeasuredWidth(), this.deleteButton.getMeasuredHeight());
        int width = this.target.getMeasuredWidth();
        int measuredWidth = width + this.deleteButton.getMeasuredWidth() / 2;
        int height = this.target.getMeasuredHeight();
        // With more than one line the button is made invisible rather than gone, so it keeps its
        // layout space.
        if (((android.widget.AutoCompleteTextView) this.target).getLineCount() > 1) {
            this.deleteButton.setVisibility(android.view.View.INVISIBLE);
        } else {
            this.deleteButton.setVisibility(android.view.View.VISIBLE);
        }
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(measuredWidth, height);
        this.wrapper.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing if the target is detached. Otherwise it removes the target's tag from the page
     * element list, marks the document changed unless the element was an empty type-1 element,
     * refreshes the page and removes the view from the page layout.
     */
    public final void delete() {

        if (this.target.getParent() != null) {
            app.dispatch.DocumentImageView pageViewState = this.pageView;
            app.pages.PageSet page = pageViewState.getPage();
            app.pages.ElementTag tag = (app.pages.ElementTag) this.target.getTag();
            page.elements.remove(tag);
            // An empty type-1 element is dropped without notifying the observable; any other
            // deletion notifies it when one is set.
            if (tag.type != 1 || !tag.content.value.toString().isEmpty()) {
                store.PageObservable observable = page.document.observable;
                if (observable != null) {
                    observable.setChanged();
                }
            }
            pageViewState.refreshElements();
            pageViewState.getPageView().removeView(this.target);
        }
    }

    /**
     * Acts only on AutoCompleteTextView targets: it commits the text, then hides the soft keyboard
     * for the view's window. The context must be an Activity, because it is cast to one.
     */
    public final void hideKeyboard() {
        android.view.View view = this.target;
        if (!(view instanceof android.widget.AutoCompleteTextView)) {
        } else {
            this.commitText();
            android.view.View focusedChild = this.target;
            ((android.view.inputmethod.InputMethodManager) ((android.app.Activity) this.context).getSystemService("input_method")).hideSoftInputFromWindow(((android.widget.AutoCompleteTextView) focusedChild).getWindowToken(), 0);
        }
    }

    /**
     * Writes the text field's content, bounds and text size back to its page element. With empty
     * text nothing is stored and the element keeps its earlier values.
     */
    public final void commitText() {
        android.view.View target = this.target;
        android.widget.AutoCompleteTextView textField = (android.widget.AutoCompleteTextView) target;

        float x = target.getX();
        float y = this.target.getY();
        // A letter-spaced view's position is read from the wrapper, because while active the view
        // sits at (0,0) inside it.
        if (this.target instanceof app.dispatch.LetterSpacedSuggestionTextView) {
            android.widget.RelativeLayout wrapper = this.wrapper;
            x = wrapper.getX();
            float y2 = this.wrapper.getY();
            y = y2;
        }
        if (textField.getText().length() != 0) {
            app.pages.BitmapPageSource content = new app.pages.BitmapPageSource(textField.getText().toString());

            // Right and bottom are truncated to whole pixels; for example, x 10.5 and width 100
            // give right 110, while left stays 10.5. The rect and text size are then converted
            // from view units to page units.
            android.graphics.RectF rect = new android.graphics.RectF(x, y, (int) (textField.getWidth() + x), (int) (textField.getHeight() + y));
            float rawSize = textField.getTextSize();
            app.dispatch.DocumentImageView pageViewState = this.pageView;
            pageViewState.toPageRect(rect);
            app.pages.PageSet pageSet = pageViewState.getPage();
            app.pages.ElementTag element = (app.pages.ElementTag) this.target.getTag();
            pageSet.updateElement(element, rect, content, pageViewState.toPageTextSize(rawSize), 0.0f, 0.0f, 0.0f);
        }
    }

    /**
     * Picks the delete icon from the text size: below fill_text_min_size it is small, below the
     * minimum plus five fill_text_size_step steps it is medium, and otherwise it is large. For
     * example, a minimum of 12 and a step of 2 give small under 12, medium from 12 to under 22,
     * and large from 22.
     */
    public final void updateDeleteIcon() {

        float textsize = ((android.widget.AutoCompleteTextView) this.target).getTextSize();
        float minSize = this.context.getResources().getDimension(R.dimen.fill_text_min_size);
        float rawsize = this.context.getResources().getDimension(R.dimen.fill_text_size_step);
        if (textsize < minSize) {
            this.deleteButton.setImageResource(R.drawable.ic_delete_text_small);
        } else {
            if (textsize < minSize + (rawsize * 5.0f)) {
                this.deleteButton.setImageResource(R.drawable.ic_delete_text_medium);
            } else {
                this.deleteButton.setImageResource(R.drawable.ic_delete_text_large);
            }
        }
    }
}
