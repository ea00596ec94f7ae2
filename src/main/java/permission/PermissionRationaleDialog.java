package permission;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Explains why a permission is needed before asking again. Arguments: "message" (string id),
 * "permissions", "request_code" (the activity's onRequestPermissionsResult gets it) and
 * "not_granted_message" (shown when the user declines; the screen then closes).
 */
public final class PermissionRationaleDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String[] permissions = args.getStringArray("permissions");
        int requestCode = args.getInt("request_code");
        int notGrantedMessage = args.getInt("not_granted_message");
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getInt("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    FragmentActivity activity = requireActivity();
                    Toast.makeText(activity, notGrantedMessage, Toast.LENGTH_LONG).show();
                    activity.finish();
                })
                .create();
    }
}
