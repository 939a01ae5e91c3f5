/*
 * Builds the DJ page list screen. onCreateView inflates fragment_dj_page and binds its views by id
 * into a PlaylistDao. onViewCreated then takes the progress bar and RecyclerView from that
 * binding, attaches the adapter and a scroll listener, and observes the DJPageListViewModel's list
 * data and errors before asking it to load djId. onCreate must run first, because onViewCreated
 * uses the view model that onCreate fetches.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;
import lanmevia.mb32.model.DJPageListViewModel;

public final class DjPageListFragment extends Fragment {
    /**
     * Because this is true, onViewCreated uses the progress bar and list held directly under the
     * root (seed and publicSeed), not the ones inside the land_layout content binding.
     */
    public final boolean isSimpleLayout = true;
    public PlaylistDao binding;
    public RecyclerView playList;
    public String djId = "";
    public final DjPageAdapter adapter = new DjPageAdapter();
    public ProgressBar progressBar;
    public boolean ready = false;
    public DJPageListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlaylistViewModel playlistViewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
        viewModel = new ViewModelProvider(this).get(DJPageListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent, so the root is not attached and container is not
        // used.
        View root = inflater.inflate(R.layout.fragment_dj_page, null, false);
        // id always holds the last id looked up, so each thrown message names the first required
        // view that was missing; for example, a missing dj_header is reported as dj_header.
        int id = R.id.land_layout;
        View view = ViewBindings.findChildViewById(root, R.id.land_layout);
        if (view != null) {
            ConstraintLayout landLayout = (ConstraintLayout) view;
            id = R.id.dj_header;
            View headerView = ViewBindings.findChildViewById(view, R.id.dj_header);
            if (headerView != null) {
                DjPageHeaderBinding djHeaderBinding = DjPageHeaderBinding.bind(headerView);
                id = R.id.progressBar;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progress != null) {
                    id = R.id.rl_dj_play_list;
                    RecyclerView playlist = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rl_dj_play_list);
                    if (playlist != null) {
                        DjContentBinding djContentLand = new DjContentBinding(landLayout, landLayout, djHeaderBinding, progress, playlist);
                        ProgressBar rootProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, app.draritra.R.id.progress_bar);
                        if (rootProgressBar == null) {
                            id = app.draritra.R.id.progress_bar;
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        }
                        // At this point id is rl_dj_play_list, so if the list is missing from root
                        // the message reports that id.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rl_dj_play_list);
                        if (recyclerView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        }
                        // The binding's database field holds the inflated root, which is also what
                        // this method returns.
                        binding = new PlaylistDao((ConstraintLayout) root, djContentLand, rootProgressBar, recyclerView);
                        return (ConstraintLayout) binding.database;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            if (isSimpleLayout) {
                progressBar = (ProgressBar) binding.seed;
                playList = (RecyclerView) binding.publicSeed;
            } else {
                playList = (RecyclerView) ((DjContentBinding) binding.state).playList;
                progressBar = (ProgressBar) ((DjContentBinding) binding.state).progressBar;
            }
            // The returned context is discarded; the call throws IllegalStateException if the
            // fragment is not attached.
            requireContext();
            playList.setLayoutManager(new LinearLayoutManager(getActivity()));
            playList.setAdapter(adapter);
            ((ConstraintLayout) binding.database).setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }
        // The progress bar is shown before loading starts. Each observer is a
        // ProgressHidingCallback built for this fragment, with mode 0 for list data and mode 1 for
        // errors.
        progressBar.setVisibility(View.VISIBLE);

        // Both observers are tied to the view lifecycle owner, so they belong to this fragment's
        // view rather than to the fragment instance.
        viewModel.getListData().observe(getViewLifecycleOwner(), new ProgressHidingCallback(this, 0)::invoke);
        viewModel.getErrorThrowable().observe(getViewLifecycleOwner(), new ProgressHidingCallback(this, 1)::invoke);

        // Loading is requested only after both observers are registered, using djId as it stands;
        // its default is the empty string.
        viewModel.getData(djId);

        playList.addOnScrollListener(new PlaylistScrollListener(this));
    }
}
