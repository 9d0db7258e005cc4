/*
 * Builds a pager page that shows only a formatted section number. newInstance stores the number in
 * the fragment's arguments, and onCreateView reads it back when the view is inflated.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import at.dalvinix.R;

/**
 * The page a pager shows for a section it has no screen for: it names the section number.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    public static PlaceholderFragment newInstance(int sectionNumber) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        // The number goes into the arguments rather than a field, because Android keeps arguments
        // when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_placeholder, container, false);
        // Without arguments, for example when the fragment is created without newInstance, the
        // label shows section 0.
        int section = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER) : 0;
        ((TextView) rootView.findViewById(R.id.section_label)).setText(getString(R.string.section_format, section));
        return rootView;
    }
}
