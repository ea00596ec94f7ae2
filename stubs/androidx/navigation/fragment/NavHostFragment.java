package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Stand-in for androidx.navigation (not served): hosts the graph named by the layout's
 * app:navGraph in its own container and puts its NavController on its view and on the parent
 * container that holds it.
 */
public class NavHostFragment extends Fragment {
    private int graphId;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
    }

    public final NavController getNavController() {
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(requireContext(), getChildFragmentManager(), getId());
        if (graphId != 0) {
            navController.setGraph(graphId, getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        view.setId(getId());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == getId()) {
            Navigation.setViewNavController((View) view.getParent(), navController);
        }
    }
}
