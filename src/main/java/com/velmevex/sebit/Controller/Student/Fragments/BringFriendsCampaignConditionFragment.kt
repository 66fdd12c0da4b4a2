/*
 * Shows one campaign condition text, the entry titled "2", as formatted HTML. The text comes from
 * a view model shared by the whole activity. The view model's getTexts stream drives the screen: a
 * progress dialog while loading, the text on success, and an error view whose retry asks the view
 * model for the texts again.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Viewmodels.BringFriendsSharedViewModel
import com.velmevex.sebit.databinding.FragmentBringFriendsCampaignConditionBinding
import kotlinx.coroutines.cancel

class BringFriendsCampaignConditionFragment : BaseFragment() {

    private var _binding : FragmentBringFriendsCampaignConditionBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels scopes the view model to the activity, so other fragments there share the
     * same texts.
     */
    private val viewModel : BringFriendsSharedViewModel by activityViewModels()

    companion object {
        fun newInstance() =
            BringFriendsCampaignConditionFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // The view is inflated only once and reused when the fragment's view is created again.
        if (rootView == null) {
            _binding =
                FragmentBringFriendsCampaignConditionBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding again to the given view keeps binding pointing at whichever root, fresh or
        // reused, is now shown.
        _binding =
            FragmentBringFriendsCampaignConditionBinding.bind(view)

        setTitle("Kullanıcı Sözleşmesi")


        initCollectors()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; onViewCreated binds
        // again.
        _binding = null
    }


    private fun initCollectors() {
        // launchWhenResumed suspends the collection whenever the view lifecycle is below RESUMED.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                viewModel.getTexts.collect {
                    when (it) {
                        is Outcome.PROGRESS -> {
                            showProgressDialog(false)
                        }
                        is Outcome.SUCCESS -> {
                            dismissProgressDialog()
                            it.data?.let { data ->
                                val text = data.pokusTexts.find { text -> text.title == "2" }
                                text?.let { text ->
                                    binding.tvTwo.text = HtmlCompat.fromHtml(
                                        text.text,
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                }
                            }

                            // cancel() here acts on the enclosing collecting coroutine, so
                            // emissions after the first success are ignored.
                            cancel()
                        }
                        is Outcome.FAILURE -> {
                            dismissProgressDialog()
                            // A null code falls back to 0. The collector is still running after a
                            // failure, so the outcomes of the retried getTexts() reach this same
                            // when.
                            showErrorView(it.code ?: 0) { viewModel.getTexts() }
                        }
                        is Outcome.EMPTY -> {
                        }
                    }
                }
            }
        }
    }

}
