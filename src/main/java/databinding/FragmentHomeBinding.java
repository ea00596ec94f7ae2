package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the recents tab (fragment_home): the list of recent files. */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public FragmentHomeBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
