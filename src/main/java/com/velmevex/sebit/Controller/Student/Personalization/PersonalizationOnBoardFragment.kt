/*
 * Shows the onboarding start screen and, when its start button is tapped, asks the activity-scoped
 * shared view model to move on to the next fragment. The layout is inflated once and cached in
 * rootView. onViewCreated rebinds to whatever view it gets, and onDestroyView clears the binding
 * while rootView stays cached.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboardBinding

class PersonalizationOnBoardFragment : BaseFragment() {

    private var _binding: FragmentPersonalizationOnboardBinding? = null
    /**
     * Throws if read before onCreateView/onViewCreated set _binding or after onDestroyView cleared
     * it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so every fragment there asking for this type gets the same
     * instance.
     */
    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is recreated, the cached rootView is returned without inflating again, so
        // _binding stays null until onViewCreated.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboardBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed on every pass: after onDestroyView nulled _binding, a cached rootView skips
        // inflation in onCreateView.
        _binding = FragmentPersonalizationOnboardBinding.bind(view)

        initViews()
        initCollectors()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding's view references; rootView remains cached for reuse.
        _binding = null
    }

    companion object {

        /**
         * Creates a new instance of this fragment with empty arguments.
         */
        @JvmStatic
        fun newInstance() = PersonalizationOnBoardFragment().apply {
            arguments = Bundle()
        }
    }

    private fun initViews() {
        binding.tvStartButton.setOnClickListener {
            viewModel.nextFragment()
        }
    }

    private fun initCollectors() {
    }
}
