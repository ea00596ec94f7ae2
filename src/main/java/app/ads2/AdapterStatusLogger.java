/*
 * Runs once mobile-ads initialization completes and writes one debug log line per mediation
 * adapter, with the adapter class name, its description and its reported latency.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
	@Override
	public final void onInitializationComplete(InitializationStatus initializationStatus) {
		Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
		// Iterates the adapter map's keys, so an empty map writes no log lines.
		for (String adapterClass : statusMap.keySet()) {
			AdapterStatus status = statusMap.get(adapterClass);
			String str = String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass,
					status.getDescription(), status.getLatency());
			Log.d("NimbusAdmob", str);
		}
	}
}
