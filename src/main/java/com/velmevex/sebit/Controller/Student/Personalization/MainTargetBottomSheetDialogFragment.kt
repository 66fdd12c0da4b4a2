/*
 * A bottom sheet that lets the user pick one of three DersLabStateType filters from a spinner and
 * writes the choice into a view model shared with the host activity. When opened, it reads the
 * current state from that view model and preselects the matching spinner row. From then on, each
 * selection is pushed back to the same LiveData.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmevex.sebit.Model.Enums.DersLabStateType
import com.velmevex.sebit.R
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel
import com.velmevex.sebit.databinding.FragmentMainTargetBottomSheetDialogBinding

class MainTargetBottomSheetDialogFragment : BottomSheetDialogFragment() {

    // binding
    private var _binding: FragmentMainTargetBottomSheetDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    // viewModel
    private val viewModel: DersLabSharedViewModel by activityViewModels()

    companion object{
        @JvmStatic
        fun show(supportFragmentManager: FragmentManager) {
            val fragment = MainTargetBottomSheetDialogFragment()
            // The tag lets the fragment manager find this dialog instance later.
            fragment.show(supportFragmentManager, "DersLabBottomSheetFilterFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {

        // binding initial
        _binding = FragmentMainTargetBottomSheetDialogBinding.inflate(inflater, container, false)

        return binding.root
    }
    // after view created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  { super.onViewCreated(view, savedInstanceState)
        // binding after view created
        _binding = FragmentMainTargetBottomSheetDialogBinding.bind(view)
        // init views
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding destroy
        _binding = null
    }

    private fun initViews() {
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            DersLabStateType.getNameList())

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.spiinnerOne.adapter=spinnerAdapter

        // The stored state is read before the listener is attached and is used below to restore
        // the previous choice.
        var length = viewModel.spinnerOne.value
        binding.spiinnerOne.onItemSelectedListener= object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions 0 to 2 map to the three states; any other position leaves the value
                // unchanged.
                when (position) {
                    0 -> viewModel.spinnerOne.value=DersLabStateType.AllDersLabs
                    1 -> viewModel.spinnerOne.value=DersLabStateType.ActiveDersLabs
                    2 -> viewModel.spinnerOne.value=DersLabStateType.LastDersLabs
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // A null or unmatched value leaves the spinner on its first item.
        when(length){
            DersLabStateType.AllDersLabs -> {binding.spiinnerOne.setSelection(0)}
            DersLabStateType.ActiveDersLabs -> {binding.spiinnerOne.setSelection(1)}
            DersLabStateType.LastDersLabs -> {binding.spiinnerOne.setSelection(2)}
            else -> {}
        }
    }
}
