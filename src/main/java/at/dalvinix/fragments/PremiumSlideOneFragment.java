package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import at.dalvinix.R;

/**
 * A page of the premium slides of the purchase screen (section 2 for users without basic crash
 * detection): one premium feature with its title and description.
 */
public class PremiumSlideOneFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Created through newInstance so the section number sits in the arguments, which survive when
     * the system recreates the fragment.
     */
    public static PremiumSlideOneFragment newInstance(int sectionNumber) {
        PremiumSlideOneFragment fragment = new PremiumSlideOneFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares fragment_premium_slide with the other slides; only the title and text strings
        // differ.
        View rootView = inflater.inflate(R.layout.fragment_premium_slide, container, false);
        ((TextView) rootView.findViewById(R.id.tvPremiumSlideTitle)).setText(R.string.premium_slide_one_title);
        ((TextView) rootView.findViewById(R.id.tvPremiumSlideText)).setText(R.string.premium_slide_one_text);
        return rootView;
    }
}
