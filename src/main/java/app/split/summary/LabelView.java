/*
 * A LinearLayout that inflates layout_label into itself and exposes the text of its inner TextView
 * as a plain string to read and write.
 */
package app.split.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;

public final class LabelView extends LinearLayout {
    public final TextView label;

    public LabelView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this layout, which is why
        // findViewById on the next line can find R.id.text.
        LayoutInflater.from(context).inflate(R.layout.layout_label, this, true);
        label = (TextView) findViewById(R.id.text);
    }

    public String getTextvalue() {
        return this.label.getText().toString();
    }

    public void setTextValue(String str) {
        this.label.setText(str);
    }
}
