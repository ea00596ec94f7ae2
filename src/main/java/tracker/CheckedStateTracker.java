package tracker;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.utils.RelativeRadioGroup;

/**
 * Keeps one RelativeRadioGroup to a single checked RadioButton: a button that gets checked
 * unchecks the one checked before and becomes the group's checked id.
 */
public final class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
    public final RelativeRadioGroup group;

    public CheckedStateTracker(RelativeRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Changes made by the group itself are not tracked again.
        if (group.isChecking) {
            return;
        }
        group.isChecking = true;
        if (group.checkedId != -1) {
            View previous = group.findViewById(group.checkedId);
            if (previous instanceof RadioButton) {
                ((RadioButton) previous).setChecked(false);
            }
        }
        group.isChecking = false;
        group.setCheckedId(button.getId());
    }
}
