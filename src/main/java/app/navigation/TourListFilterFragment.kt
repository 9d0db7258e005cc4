/*
 * Bottom sheet for filtering the tour list. Three view model events open a motorcycle model list
 * and two date pickers, and each choice goes back to the activity-scoped TourFilterViewModel. The
 * from picker allows dates up to startDateData. The until picker allows dates from durationData up
 * to today. Observers are registered in onCreateView against the view's lifecycle, so they end
 * when the sheet's view is destroyed.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.LayoutTourFilterBinding
import app.viewmodel.TourFilterViewModel as TourListFilterViewModel
import at.dalvinix.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TourListFilterFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutTourFilterBinding
    private lateinit var viewModel: TourListFilterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tour_filter, container, false)

        val view = binding.root

        // No factory is passed, so the activity's default factory creates the view model. Activity
        // scope keeps the filter values after the sheet closes.
        viewModel = ViewModelProvider(requireActivity()).get(TourListFilterViewModel::class.java)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        observeViewModel()

        return view
    }

    private fun observeViewModel() {
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            showMotorcycleDialog()
        }

        viewModel.applyEvent.observe(viewLifecycleOwner) {
            showFromDatePicker()
        }

        viewModel.resetEvent.observe(viewLifecycleOwner) {
            showUntilDatePicker()
        }
    }

    private fun showMotorcycleDialog() {
        val names = viewModel.getBikeModelNames()

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.tour_list_filter_motorcycle)
            .setItems(names) { dialog, pos ->
                val listAdapter = (dialog as AlertDialog).listView.adapter
                // The name is read back from the dialog's list adapter at the tapped position, so
                // it is the label that was shown. The cast requires those items to be Strings.
                val modelName = listAdapter.getItem(pos) as String

                viewModel.setModelName(modelName)
            }
            .show()
    }

    private fun showFromDatePicker() {
        val untilTimestamp = viewModel.startDateData.value
        // With no startDateData the bound is Long.MAX_VALUE, so no date is blocked from above.
        val backward = DateValidatorPointBackward.before(untilTimestamp ?: Long.MAX_VALUE)

        val constraints = CalendarConstraints.Builder()
            .setValidator(backward)
            .build()

        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setSelection(viewModel.durationData.value ?: MaterialDatePicker.todayInUtcMilliseconds())
            .setTitleText(R.string.tour_list_filter_fromperiod)
            .build()

        picker.addOnPositiveButtonClickListener {
            // The selection arrives as UTC milliseconds.
            viewModel.setMinDuration(it)
        }

        picker.show(parentFragmentManager, picker.toString())
    }

    private fun showUntilDatePicker() {
        val fromTimestamp = viewModel.durationData.value

        // Without durationData the lower bound is 0, the epoch, so only the no-future rule of
        // now() has an effect. allOf requires a date to pass both validators. For example, with
        // durationData on some day D, only days from D through today can be chosen.
        val forwardValidator = DateValidatorPointForward.from(fromTimestamp ?: 0L)
        val backwardValidator = DateValidatorPointBackward.now()
        val validators = CompositeDateValidator.allOf(listOf(forwardValidator, backwardValidator))

        val constraints = CalendarConstraints.Builder()
            .setValidator(validators)
            .build()

        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .setSelection(viewModel.startDateData.value ?: MaterialDatePicker.todayInUtcMilliseconds())
            .setTitleText(R.string.tour_list_filter_untilperiod)
            .build()

        picker.addOnPositiveButtonClickListener {
            // The chosen day, in UTC milliseconds, is passed to setStartDate.
            viewModel.setStartDate(it)
        }

        picker.show(parentFragmentManager, picker.toString())
    }
}
