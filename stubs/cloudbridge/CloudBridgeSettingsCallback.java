/*
 * Stand-in for a Facebook SDK internal (not served; an analytics service is not rebuilt) that only
 * app.protect.ui.SdkInitializer names; nothing in the app creates one. The callback of the cloud-bridge settings request.
 */
package cloudbridge;

import com.facebook.r_2;
import com.facebook.z_2;

public class CloudBridgeSettingsCallback implements r_2 {
    public final int kind;

    public CloudBridgeSettingsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(z_2 response) {
    }
}
