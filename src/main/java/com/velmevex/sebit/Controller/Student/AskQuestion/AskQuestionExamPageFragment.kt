/*
 * Shows one similar question inside a CookieWebView. A caller creates the fragment through
 * newInstance, which stores the question in the arguments, and onCreate reads it back. initViews,
 * run from onViewCreated, builds a preview URL from session values and the question id, then loads
 * it while a progress bar is visible.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.CustomControl.CookieWebView
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.databinding.FragmentAskQuestionPageBinding

class AskQuestionExamPageFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(question: MSimilarQuestion) = AskQuestionExamPageFragment().apply {
            // The question must be Serializable, and it is stored under the same QUESTION key that
            // onCreate reads.
            arguments = Bundle().apply { putSerializable(QUESTION, question) }
        }

        const val QUESTION = "QUESTION"
    }

    private val viewModel: AskQuestionSharedViewModel by activityViewModels()
    private var _binding: FragmentAskQuestionPageBinding? = null
    /**
     * Throws NullPointerException if used before onViewCreated or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    private var question: MSimilarQuestion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and above uses the typed overload. Older versions cast with as?, so a value
            // of the wrong type gives null and question stays unset.
            val question: MSimilarQuestion? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(QUESTION, MSimilarQuestion::class.java) else it.getSerializable(
                    QUESTION
                ) as? MSimilarQuestion
            question?.let { this.question = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates only when the base class holds no root view, so a kept root is returned again
        // without being inflated a second time.
        if (rootView == null) {
            _binding = FragmentAskQuestionPageBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding here is needed because onDestroyView clears _binding, and a reused rootView
        // skips inflation in onCreateView.
        _binding = FragmentAskQuestionPageBinding.bind(view)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is destroyed before _binding is cleared, since it can only be reached
        // through binding.
        binding.webView.destroy()
        _binding = null
    }

    private fun initViews() {
        // If no question was read, the template writes the text null as the id.
        val url =
            "${AppDelegate.getSession().getISPUrl()}/${AppDelegate.getSession().getMobilePlayerUrl()}projects/index.html?project=questionpreview&adminurl=${AppDelegate.getSession().getEcoSystemUrl()}&id=${question?.id}&solved=false"
        binding.webView.setQuestionPreview(true)
        // Answer events coming from the web view are passed back into it through
        // changeQuestionAnswer.
        binding.webView.setAnswerListener {
            binding.webView.changeQuestionAnswer(it)
        }
        binding.webView.setListener(object : CookieWebView.OnCookieWebViewListener {
            override fun didLoadUrl(url: String?) {
                binding.progressBar.hide()
            }

            override fun didFailToLoadUrl(url: String?) {
                binding.progressBar.hide()

            }
        })
        // Shown before the load starts, and both callbacks hide it, so it disappears whether the
        // page loads or fails.
        binding.progressBar.show()
        binding.webView.loadUrl(url)
    }


}
