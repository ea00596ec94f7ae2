package app.document;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.dranoren.digitalsignaturemaker.R;

import java.io.InputStream;

/**
 * A picked document by its content Uri: whether it can still be opened for reading. The same class
 * also serves, by kind:
 * <ul>
 * <li>19: the settings screen's biometric switch (toolbar = the fragment, point = its BiometricManager,
 * view = the switch);</li>
 * <li>21: a text signature waiting for its label (toolbar = the edit toolbar, point = the labeled
 * point, view = the marker image), read by TextInputDialog;</li>
 * <li>a ViewModelProvider over a store and a factory (LoaderManagerImpl).</li>
 * </ul>
 */
public final class DocumentDao implements Preference.OnPreferenceClickListener {
    public final Context context;
    public final Uri uri;
    public final int kind;
    public final Object toolbar;
    public final Object point;
    public final Object view;
    public final ViewModelProvider provider;

    public DocumentDao(Context context, Uri uri) {
        this(-1, null, null, null, context, uri, null);
    }

    public DocumentDao(int kind, Object toolbar, Object point, Object view) {
        this(kind, toolbar, point, view, null, null, null);
    }

    public DocumentDao(ViewModelStore store, ViewModelProvider.Factory factory) {
        this(-1, null, null, null, null, null, new ViewModelProvider(store, factory));
    }

    private DocumentDao(int kind, Object toolbar, Object point, Object view, Context context, Uri uri, ViewModelProvider provider) {
        this.kind = kind;
        this.toolbar = toolbar;
        this.point = point;
        this.view = view;
        this.context = context;
        this.uri = uri;
        this.provider = provider;
    }

    public boolean isAvailable() {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return inputStream != null;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isAccessible() {
        return isAvailable();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }

    /**
     * Kind 19: the switch keeps its own value under "biometric" when the device can authenticate.
     * Otherwise it goes back off with the same summary and toast as the screen shows on opening; with
     * nothing enrolled (status 11) the system's enrolment screen opens.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Fragment fragment = (Fragment) this.toolbar;
        SwitchPreferenceCompat biometricSwitch = (SwitchPreferenceCompat) this.view;
        int status = ((BiometricManager) this.point).canAuthenticate(255);
        if (status == BiometricManager.BIOMETRIC_SUCCESS) {
            return true;
        }
        biometricSwitch.setChecked(false);
        if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            biometricSwitch.setSummaryOff(fragment.getString(R.string.biometric_not_enrolled));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, 255);
                fragment.startActivity(enrollIntent);
            }
            return true;
        }
        biometricSwitch.setSummaryOff(fragment.getString(R.string.biometric_unavailable));
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.biometric_unavailable), Toast.LENGTH_SHORT).show();
        return true;
    }
}
