package app.listeners2;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.dranoren.digitalsignaturemaker.Activities.GetStartedActivity;
import com.dranoren.digitalsignaturemaker.R;

import java.util.Arrays;

import preferences.PreferenceNames;

/**
 * The get-started screen's language box: a picked language name stores its code under
 * "language" and switches the app to it; a name that is not in language_name changes nothing.
 */
public final class LanguageSelectListener implements AdapterView.OnItemClickListener {
    public final GetStartedActivity activity;

    public LanguageSelectListener(GetStartedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = String.valueOf(parent.getItemAtPosition(position));
        int index = Arrays.asList(activity.getResources().getStringArray(R.array.language_name)).indexOf(name);
        if (index < 0) {
            return;
        }
        String code = activity.getResources().getStringArray(R.array.language_code)[index];
        activity.getSharedPreferences(PreferenceNames.getName(activity), 0).edit().putString("language", code).apply();
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code));
    }
}
