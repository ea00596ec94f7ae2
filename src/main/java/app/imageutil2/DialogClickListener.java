package app.imageutil2;

import android.app.Activity;
import android.content.DialogInterface;

import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;

/**
 * Dialog button handler shared by several screens; kind decides what the click does and what the
 * target is. 2 opens the picked page of the gallery, 3, 5, 6 and 10 close the target activity
 * (discard or exit), any other kind only dismisses the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 2:
                ((GalleryView_Activity) this.target).viewPager.setCurrentItem(which);
                return;
            case 3:
            case 5:
            case 6:
            case 10:
                ((Activity) this.target).finish();
                return;
            default:
                dialogInterface.dismiss();
        }
    }
}
