package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.databinding.FragmentDescriptionBinding

/**
 * Static card showing an image, title and text; build it through newInstance.
 */
class InfoCardFragment : Fragment() {

    private var binding: FragmentDescriptionBinding? = null
    private var imageResId: Int = 0
    private var titleResId: Int = 0
    private var descriptionResId: Int = 0

    companion object {
        /**
         * Ids are kept in fields, not arguments, so after process death or recreation they revert
         * to 0.
         */
        fun newInstance(@DrawableRes imageResId: Int,
                        @StringRes titleResId: Int,
                        @StringRes descriptionResId: Int): InfoCardFragment {
            val fragment = InfoCardFragment();

            fragment.imageResId = imageResId
            fragment.descriptionResId = descriptionResId
            fragment.titleResId = titleResId

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDescriptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only filled on first creation; after a restore, views rely on their own saved state.
        if (savedInstanceState == null) {
            binding!!.icon.setImageResource(imageResId)
            binding!!.message.setText(getString(descriptionResId))
            binding!!.title.setText(getString(titleResId))
        }
    }
}
