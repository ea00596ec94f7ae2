/*
 * Stand-in for a library internal that only app.helpers.AppUtils names; nothing in the app creates
 * one. Android 11's resource loaders, for a resource table held in memory.
 */
package resloader;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;

public final class ResourcesApi {
    private ResourcesApi() {
    }

    public static FileDescriptor createMemoryFileDescriptor() throws ErrnoException {
        return Os.memfd_create("temp.arsc", 0);
    }

    public static void prepare() {
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadProvider(ParcelFileDescriptor descriptor) throws IOException {
        return ResourcesProvider.loadFromTable(descriptor, null);
    }
}
