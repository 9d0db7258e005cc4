/*
 * Shows one info card, an image with a title and a description, built from three resource ids.
 * newInstance stores the ids in the fragment's arguments under fixed keys. The getters read those
 * keys back on every access, so the keys in newInstance and in the getters must match. A fragment
 * created without newInstance fails in requireArguments.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.databinding.FragmentDescriptionBinding

class InfoCardFragment : Fragment() {

    private var binding: FragmentDescriptionBinding? = null
    /**
     * getInt returns 0 for a missing key, and 0 is not a valid resource id.
     */
    private val imageResId: Int get() = requireArguments().getInt("imageResId")
    private val titleResId: Int get() = requireArguments().getInt("titleResId")
    private val descriptionResId: Int get() = requireArguments().getInt("descriptionResId")

    companion object {
        /**
         * Ids are kept in the arguments, so they outlast process death and recreation.
         */
        fun newInstance(@DrawableRes imageResId: Int,
                        @StringRes titleResId: Int,
                        @StringRes descriptionResId: Int): InfoCardFragment {
            val fragment = InfoCardFragment();
            val bundle = Bundle()

            bundle.putInt("imageResId", imageResId)
            bundle.putInt("descriptionResId", descriptionResId)
            bundle.putInt("titleResId", titleResId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept so that onViewCreated can fill the icon, title and message after
        // inflation.
        binding = FragmentDescriptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.icon.setImageResource(imageResId)
        binding!!.message.setText(getString(descriptionResId))
        binding!!.title.setText(getString(titleResId))
    }
}
