/*
 * Bottom sheet that edits the list filter kept in the activity-scoped DersLabSharedViewModel:
 * search text, a checkbox that shows or hides the date range, start and end dates, and a state
 * type picked from a spinner. Each control first takes its value from the view model and then
 * writes every change straight back, so the sheet keeps no state of its own and reopening it shows
 * the last choices. Tapping apply asks the view model to reload, sets a summary text for the
 * chosen type and closes the sheet.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmevex.sebit.Model.Enums.DersLabStateType
import com.velmevex.sebit.R
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel
import com.velmevex.sebit.databinding.FragmentDerslabBottomSheetFilterBinding
import java.util.Calendar

class DersLabBottomSheetFilterFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentDerslabBottomSheetFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only set
     * between those two calls.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the values this sheet writes stay in the view model after
     * it is dismissed and are read again when it next opens.
     */
    private val viewModel: DersLabSharedViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager) {
            DersLabBottomSheetFilterFragment().show(
                supportFragmentManager,
                "DersLabBottomSheetFilterFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDerslabBottomSheetFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDerslabBottomSheetFilterBinding.bind(view)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        // The stored search is filled in before the watcher is attached, so this setText does not
        // write the same text back to the view model.
        binding.etSearch.setText(viewModel.search.value, TextView.BufferType.EDITABLE)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.search.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.etSearch.clearFocus()
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
            }
            // Returning true marks every editor action as handled, not only search; only search
            // also clears focus and hides the keyboard.
            true
        }

        binding.checkBoxAll.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checkboxState.value = isChecked
            if (isChecked) {
                binding.layoutDatesFilter.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the date row's space, so the sheet does not
                // change height when the box is toggled.
                binding.layoutDatesFilter.visibility = View.INVISIBLE
            }
        }

        // The listener is attached first, so restoring the stored state also sets the date row's
        // visibility. This happens only when the stored value differs from the inflated checkbox
        // state, because the listener fires only on a change.
        binding.checkBoxAll.isChecked = viewModel.checkboxState.value!!

        binding.tvChoices.setOnClickListener {
            binding.checkBoxAll.isChecked = true
        }

        // Each date label is built as year-month-day from the stored Calendar, adding one to
        // Calendar's zero-based month and with no padding, so month index 2 and day 5 show as -3-5
        // after the year.
        binding.tvStartDateFilter.text = viewModel.startDate.value!!.let {
            "${it.get(Calendar.YEAR)}-${it.get(Calendar.MONTH) + 1}-${it.get(Calendar.DAY_OF_MONTH)}"
        }
        binding.tvEndDateFilter.text = viewModel.endDate.value!!.let {
            "${it.get(Calendar.YEAR)}-${it.get(Calendar.MONTH) + 1}-${it.get(Calendar.DAY_OF_MONTH)}"
        }

        binding.tvStartDateFilter.setOnClickListener {
            // The picker opens at the stored start date, and the chosen day is written into the
            // stored Calendar in place, so the holder's value object is changed rather than
            // replaced.
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    viewModel.startDate.value!!.set(Calendar.YEAR, year)
                    viewModel.startDate.value!!.set(Calendar.MONTH, month)
                    viewModel.startDate.value!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.tvStartDateFilter.text = "$year-${month + 1}-${dayOfMonth}"
                },
                viewModel.startDate.value!!.get(Calendar.YEAR),
                viewModel.startDate.value!!.get(Calendar.MONTH),
                viewModel.startDate.value!!.get(Calendar.DAY_OF_MONTH)
            )
            // Limits the start picker to days up to the current end date, so the start cannot be
            // chosen after the end.
            datePickerDialog.datePicker.maxDate = viewModel.endDate.value!!.timeInMillis
            datePickerDialog.show()
        }
        binding.tvEndDateFilter.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, year, month, dayOfMonth ->
                    viewModel.endDate.value!!.set(Calendar.YEAR, year)
                    viewModel.endDate.value!!.set(Calendar.MONTH, month)
                    viewModel.endDate.value!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.tvEndDateFilter.text = "$year-${month + 1}-${dayOfMonth}"
                },
                viewModel.endDate.value!!.get(Calendar.YEAR),
                viewModel.endDate.value!!.get(Calendar.MONTH),
                viewModel.endDate.value!!.get(Calendar.DAY_OF_MONTH)
            )
            // Likewise the end picker cannot go below the stored start date; both bounds are read
            // when a picker opens and are not kept in sync afterwards.
            datePickerDialog.datePicker.minDate = viewModel.startDate.value!!.timeInMillis
            datePickerDialog.show()
        }

        // The positions used below assume getNameList lists the three types in the order active,
        // last, all.
        val dersLabsTypeAdapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            DersLabStateType.getNameList()
        )
        dersLabsTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.spiinnerOne.adapter = dersLabsTypeAdapter
        // Read before the listener is set, so the value restored below is the one stored when the
        // sheet opened.
        val dersLabTypeStart = viewModel.spinnerOne.value
        binding.spiinnerOne.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    0 -> {
                        viewModel.spinnerOne.value = DersLabStateType.ActiveDersLabs
                    }

                    1 -> {
                        viewModel.spinnerOne.value = DersLabStateType.LastDersLabs
                    }

                    2 -> {
                        viewModel.spinnerOne.value = DersLabStateType.AllDersLabs
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The listener is already attached, so the spinner's first selection callback after layout
        // reports this restored position and stores the same type again. Any other stored value
        // leaves the spinner on item 0, which then stores ActiveDersLabs.
        when (dersLabTypeStart) {
            DersLabStateType.ActiveDersLabs -> {
                binding.spiinnerOne.setSelection(0)
            }

            DersLabStateType.LastDersLabs -> {
                binding.spiinnerOne.setSelection(1)
            }

            DersLabStateType.AllDersLabs -> {
                binding.spiinnerOne.setSelection(2)
            }

            else -> {}
        }

        binding.tvApplyFilter.setOnClickListener {
            // The reload is requested before filterText is set; for a type outside the three cases
            // the previous filterText stays.
            viewModel.loadAllWebinars()

            val dersLabType = viewModel.spinnerOne.value
            when (dersLabType) {
                DersLabStateType.ActiveDersLabs -> {
                    viewModel.filterText.value = "Tüm Dersler için Aktif Canlı Dersler listeleniyor"
                }

                DersLabStateType.LastDersLabs -> {
                    viewModel.filterText.value =
                        "Tüm Dersler için Süresi Geçmiş Canlı Dersler listeleniyor"
                }

                DersLabStateType.AllDersLabs -> {
                    viewModel.filterText.value = "Tüm Dersler için Tüm Canlı Dersler listeleniyor"
                }

                else -> {}
            }

            dismiss()
        }
    }
}
