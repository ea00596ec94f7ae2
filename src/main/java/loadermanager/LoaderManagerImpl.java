/*
 * Keeps the lifecycle owner and, during construction, obtains a LoaderViewModel from the given
 * ViewModelStore through DocumentDao with LoaderViewModel.FACTORY. toString builds a debug label
 * from the identity hashes of this manager and its owner.
 */
package loadermanager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;

import app.document.DocumentDao;

public final class LoaderManagerImpl extends LoaderManager {

    public final LifecycleOwner owner;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner, ViewModelStore store) {

        this.owner = lifecycleOwner;

        DocumentDao viewModelProvider = new DocumentDao(store, LoaderViewModel.FACTORY);
        LoaderViewModel mLoaderViewModel = (LoaderViewModel) viewModelProvider.get(LoaderViewModel.class);

    }

    @Override
    public final String toString() {

        // With an owner, the result looks like LoaderManager{1a2b in MainFragment{3c4d}}, where
        // both hex values come from System.identityHashCode.
        StringBuilder builder = new StringBuilder(128);

        builder.append("LoaderManager{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" in ");

        LifecycleOwner owner = this.owner;
        if(owner == null){
            builder.append("null");
        }
        else{
            String name = owner.getClass().getSimpleName();

            // Anonymous classes have an empty simple name, so the full class name is used instead,
            // cut after its last dot.
            if(name.length() <= 0) {

                name = owner.getClass().getName();
                int idx = name.lastIndexOf('.');
                if (idx > 0) {
                    name = name.substring(idx + 1);
                }
            }

            builder.append(name);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(owner)));
        }

        builder.append("}}");

        return builder.toString();
    }
}
