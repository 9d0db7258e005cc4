/*
 * Subclasses choose only the period. This class wires the view to a RankingViewModel obtained
 * through the injected factory. Rankings feed the adapter, and the loading flag drives the spinner
 * and ends pull-to-refresh. Any change of rank or distance sends both current values to the
 * listener again.
 */
package at.dalvinix.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;

import app.adapter.RankingAdapter;
import app.format.DistanceFormatter;
import app.viewmodel.RankingViewModel;

import javax.inject.Inject;

/**
 * A tab of the older ranking screen: the user and the friends ranked by the distance they rode in
 * one period (see getRankingMode). The user's own rank and distance go to the hosting activity when
 * it is a RankingListener.
 */
public abstract class RankingFragment extends Fragment {

    /**
     * Told the user's rank (null while unknown) and distance in the shown period.
     */
    public interface RankingListener {
        void onRankingChanged(Integer rank, String distance);
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RankingViewModel viewModel;
    private RankingListener listener;

    /**
     * The period of the ranking, as RankingViewModel counts it: 0 the last 30 days, 1 this year,
     * 2 overall.
     */
    protected abstract int getRankingMode();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onViewCreated reads viewModelFactory.
        AnalyticsApp.getAppComponent().inject(this);
        if (context instanceof RankingListener) {
            listener = (RankingListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that reportRanking stops calling an activity the fragment has left.
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_base, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RankingAdapter adapter = new RankingAdapter();
        RecyclerView list = view.findViewById(R.id.rvRankingList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        final SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swiperefresh);
        final View progress = view.findViewById(R.id.prgLoading);

        // The view model is scoped to this fragment, so each tab keeps its own view model and its
        // own ranking mode.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RankingViewModel.class);
        viewModel.getRankings().observe(getViewLifecycleOwner(), adapter::setItems);
        viewModel.getLoading4().observe(getViewLifecycleOwner(), loading -> {
            // A null value counts as not loading. Once loading ends, the swipe spinner stops,
            // whether the load came from a swipe or from the first load below.
            boolean busy = loading != null && loading;
            progress.setVisibility(busy ? View.VISIBLE : View.GONE);
            if (!busy) {
                swipeRefresh.setRefreshing(false);
            }
        });
        // Rank and distance arrive separately, so either change triggers one report that reads
        // both current values.
        viewModel.getRankingPosition().observe(getViewLifecycleOwner(), rank -> reportRanking());
        viewModel.getOverallDistance().observe(getViewLifecycleOwner(), distance -> reportRanking());
        swipeRefresh.setOnRefreshListener(() -> viewModel.loadRanking());

        // The mode is set before refresh and loadRanking so that the first fetch uses this tab's
        // period.
        viewModel.setRankingMode(getRankingMode());
        viewModel.refresh();
        viewModel.loadRanking();
    }

    private void reportRanking() {
        // Skipped when no activity listens or the fragment is detached, because formatting the
        // distance needs a context.
        if (listener == null || getContext() == null) {
            return;
        }
        Float meters = viewModel.getOverallDistance().getValue();
        Boolean metric = viewModel.getMetricUnits().getValue();
        // The flag is true only when the metric setting is known and false, so an unknown setting
        // passes false, the same as metric. A missing distance is reported as null.
        String distance = meters == null ? null
                : DistanceFormatter.formatDistance(getContext(), meters, metric != null && !metric);
        listener.onRankingChanged(viewModel.getRankingPosition().getValue(), distance);
    }
}
