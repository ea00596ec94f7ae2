/*
 * Builds the read-aloud settings dialog in code: a vertical layout holds one labelled slider per
 * setting. Each slider writes its value to the activity's preferences and, when an engine was
 * passed in, sets it on that engine straight away.
 */
package ui;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

/**
 * The read-aloud settings: speech rate and pitch (0.5 to 2.0), saved under "speechRate" and "pitch"
 * where PageSpeaker reads them, and applied at once to an engine that is already speaking.
 */
public final class TextToSpeechDialog extends Dialog {
    public final PDFViewActivity activity;
    public final TextToSpeech tts;

    public TextToSpeechDialog(PDFViewActivity activity, TextToSpeech tts) {
        super(activity);
        this.activity = activity;
        this.tts = tts;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 density-independent pixels to pixels, so at density 2.0 the padding is 32
        // px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        addSlider(content, "Speech rate", "speechRate");
        addSlider(content, "Pitch", "pitch");
        setContentView(content);
    }

    private void addSlider(LinearLayout content, String title, String key) {
        TextView label = new TextView(getContext());
        label.setText(title);
        content.addView(label);
        SeekBar slider = new SeekBar(getContext());
        // Progress 0..15 stands for 0.5..2.0 in steps of 0.1.
        slider.setMax(15);
        // Maps the saved float back to a step: the default 1.0 gives (1.0 - 0.5) * 10 = 5, and a
        // value off the grid such as 1.25 rounds to 8.
        slider.setProgress(Math.round((activity.prefs.getFloat(key, 1.0f) - 0.5f) * 10));
        // The listener is attached after setProgress, so setting the initial position does not
        // write the preference back.
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Step 8 gives 0.5 + 0.8 = 1.3.
                float value = 0.5f + progress / 10.0f;
                activity.prefs.edit().putFloat(key, value).apply();
                // Without an engine the value is only saved.
                if (tts != null) {
                    if (key.equals("pitch")) {
                        tts.setPitch(value);
                    } else {
                        tts.setSpeechRate(value);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        content.addView(slider);
    }
}
