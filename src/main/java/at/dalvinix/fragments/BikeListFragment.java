package at.dalvinix.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.ListFragment;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.model.BikeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shared.core.adapter.BikeListAdapter;
import analytics.TrackerHelper;
import app.service.BikeService;
import app.service.ImageService;
import app.service.UserProfileService;
import auth.AuthenticationService;
import shared.core.analytics.AnalyticsCategory;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link Callbacks}
 * interface.
 */
public class BikeListFragment extends ListFragment {

    /**
     * A list of the user's bikes, with an add button and a login hint card; the host activity gets
     * the clicks through Callbacks.
     */
    private static final Logger logger = LoggerFactory.getLogger(BikeListFragment.class);

    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    private Callbacks callbacks = dummyCallbacks;


    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
     * selections.
     */
    public interface Callbacks {
        void onLoginHintClicked();

        /**
         * Callback for when an item has been selected.
         */
        void onBikeSelected(long id);

        void onAddBikeClicked();
    }

    /**
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    private static Callbacks dummyCallbacks = new Callbacks() {
        @Override
        public void onLoginHintClicked() {

        }

        @Override
        public void onBikeSelected(long id) {
        }

        @Override
        public void onAddBikeClicked() {

        }
    };

    /**
     * The current activated item position.
     */
    private int activatedPosition = ListView.INVALID_POSITION;

    /**
     * Null until loadBikes completes, so item clicks before then would throw at bikes.size().
     */
    private List bikes;

    @BindView(R.id.btnAddBike)
    FloatingActionButton btnAddBike;

    @BindView(R.id.cardBikeLoginHint)
    CardView cardBikeLoginHint;

    @Inject
    BikeService bikeRepository;

    @Inject
    AuthenticationService accountService;

    @Inject
    UserProfileService preferenceStore;

    @Inject
    ImageService bikeService;

    @Inject
    AuthenticationService authManager;

    @Inject
    Tracker tracker;

    private void bindBikesToList() {
        // The adapter is only set while the fragment is attached and visible, so a late async
        // result for a hidden fragment is dropped.
        if (getActivity() != null && isVisible()) {
            setListAdapter(new BikeListAdapter(
                    getActivity(),
                    R.layout.bike_card, bikes, bikeRepository, bikeService)
            );
        } else {
            logger.debug("Fragment ist not visible! Do not load tours into list.");
        }
    }

    private void loadBikes() {
        Tasks.forResult(bikeRepository.getBikes()).addOnCompleteListener(new OnCompleteListener<List<BikeModel>>() {
            @Override
            public void onComplete(Task<List<BikeModel>> task) {

                // Results that arrive after detach are ignored so that no UI is touched without an
                // activity.
                if (getActivity() == null) {
                    return;
                }

                logger.debug("list bikes async onComplete");
                // getResult throws if the task failed.
                bikes = task.getResult();
                bindBikesToList();
            }
        });
    }

    private void setActivatedPosition(int position) {
        // INVALID_POSITION clears the check on the previous position instead of setting one.
        if (position == ListView.INVALID_POSITION) {
            getListView().setItemChecked(activatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }

        activatedPosition = position;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released when the view is destroyed.
        setListAdapter(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        callbacks = dummyCallbacks;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The hint card is shown only while not signed in with a real account.
        if (!authManager.isRegistered()) {
            cardBikeLoginHint.setVisibility(View.VISIBLE);
        } else {
            cardBikeLoginHint.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnAddBike)
    void onAddBikeClick() {
        callbacks.onAddBikeClicked();
    }

    @OnClick(R.id.cardBikeLoginHint)
    void onLoginHintClick() {
        callbacks.onLoginHintClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bike_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, after onCreateView; the injected fields are null before this
        // runs.
        AnalyticsApp.getAppComponent().inject(this);

        TrackerHelper.sendScreenView(tracker, AnalyticsCategory.BIKE_LIST);
        // The position is restored only when an earlier state saved activated_position.
        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }

        getListView().setDivider(null);
        loadBikes();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        callbacks = (Callbacks) activity;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        // The row id is used as the list index; ids outside 0..size-1 are ignored. For example,
        // with 3 bikes only ids 0 to 2 pass.
        if ((id < 0) || (id >= bikes.size())) return;


        Object item = bikes.get((int) id);
        // Only BikeModel items are reported, by their model id and not by row position.
        if ((item != null) && item instanceof BikeModel) {
            callbacks.onBikeSelected(((BikeModel) item).getId());
        }
    }

}
