/*
 * Fragment showing one bike through data binding to a BikeDetailViewModel that is shared across
 * the host activity. Dependencies are injected in onCreate before onCreateView uses the factory
 * and tracker, and the host must implement OnFragmentInteractionListener or attaching fails.
 * Adding an image follows a fixed order: after a permission result with code 2112 grants storage
 * and camera, the picker starts with code 32165, and its bitmap is applied to the view model.
 */
package at.dalvinix.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;

import java.io.File;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.TrackerHelper;
import app.databinding.FragmentBikeDetailBinding;
import app.service.ImageService;
import app.util2.ImagePicker;
import app.viewmodel.BikeDetailViewModel;
import permission.PermissionHelper;
import shared.core.analytics.AnalyticsCategory;

public class BikeDetailFragment extends Fragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbar_title;

    private static final Logger logger = LoggerFactory.getLogger(BikeDetailFragment.class);
    /**
     * Set in onCreateView; onActivityResult uses it to force a redraw after an image is applied.
     */
    private FragmentBikeDetailBinding binding;

    /**
     * Passed to ImagePicker both when building the picker intent and when reading its result, so
     * both calls see the same file.
     */
    private File imageFile = null;

    /**
     * The injected fields stay null until the inject call in onCreate.
     */
    @Inject
    Tracker tracker;

    @Inject
    ImageService service;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Requires the host to be an AppCompatActivity and the toolbar to be bound already. The
     * built-in title is hidden, and the up arrow is shown.
     */
    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    private BikeDetailViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bike_detail, container, false);
        View rootView = binding.getRoot();
        // Binding must happen before setupToolbar, which reads the bound toolbar.
        ButterKnife.bind(this, rootView);
        setupToolbar();

        // Scoping the ViewModel to the activity keeps its state across recreations of this
        // fragment's view.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BikeDetailViewModel.class);
        // Setting the lifecycle owner lets LiveData in the layout update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        initListeners();

        TrackerHelper.sendScreenView(tracker, AnalyticsCategory.BIKE_DETAIL);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsApp.getAppComponent().inject(this);

        if (getArguments() != null && getArguments().containsKey("bike_id")) {
            long bikeId = getArguments().getLong("bike_id");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw, naming the host in
        // the message.
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Inflates the menu only while the fragment is attached.
        if (isAdded()) {
            menuInflater.inflate(R.menu.menu_bike_detail, menu);
        }
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Both permission states are read fresh through PermissionHelper rather than from
            // grantResults, and the picker opens only when the view model reports that all
            // permissions are held. Any exception is logged and not rethrown.
            if (requestCode == 2112) {
                viewModel.putPermissionStatus(2112, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PermissionHelper.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE));
                viewModel.putPermissionStatus(2112, Manifest.permission.CAMERA,
                        PermissionHelper.checkPermission(getActivity(), Manifest.permission.CAMERA));

                if (viewModel.hasAllPermissions()) {
                    startActivityForResult(ImagePicker.createPickerIntent(getActivity(), imageFile, false), 32165);
                } else {
                    logger.warn("User declined permissions to add profile image.");
                }
            }
        } catch (Exception e) {
            logger.error("Error onRequestPermissionsResult! Can't open picture intent due to error on permission request.", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled, and a null bitmap is ignored. The image
        // is set as pending and then applied.
        if (requestCode == 32165) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bmap = ImagePicker.getImageFromResult(getActivity(), resultCode, data, imageFile);
                if (bmap != null) {
                    viewModel.setPendingImage(bmap);
                    viewModel.applyPendingImages();
                    // invalidateAll makes data binding draw the new image.
                    binding.invalidateAll();
                }
            }
        }
    }

    private void initListeners() {
    }
}
