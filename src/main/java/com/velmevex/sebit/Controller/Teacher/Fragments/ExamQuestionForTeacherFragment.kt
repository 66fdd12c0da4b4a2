/*
 * Shows one exam question to a teacher: a header with the curriculum name, a difficulty label and
 * a used-status banner, above a CookieWebView that loads a question-preview page. The question
 * comes from the "mQuestion" argument written by newInstance, or later from setValue. Change and
 * delete taps are passed to the activity-scoped TestRegulationSharedViewModel. The web view
 * reports back through didLoadUrl and didFailToLoadUrl, which either hide the spinner or show an
 * error view that retries the load.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.CustomControl.CookieWebView
import com.velmevex.sebit.Model.Teacher.Question
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Viewmodels.TestRegulationSharedViewModel
import com.velmevex.sebit.databinding.FragmentExamQuestionForTeacherBinding

class ExamQuestionForTeacherFragment : BaseFragment(), CookieWebView.OnCookieWebViewListener {

    private var _binding: FragmentExamQuestionForTeacherBinding? = null
    private val binding get() = _binding!!

    private var mQuestion: Question? = null
    private var webView: CookieWebView? = null

    private var positionIndex: Int = 0
    private val viewModel: TestRegulationSharedViewModel by activityViewModels()

    /**
     * Reads binding, so this must only be called after onCreateView has inflated the view, or the
     * !! in binding throws. It reloads only the web page; the header labels set by initViews keep
     * showing the earlier question.
     */
    fun setValue(mQuestion: Question) {
        this.mQuestion = mQuestion
        initCookieWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // API 33 and later use the typed getSerializable. Older versions cast instead, and as?
            // leaves mQuestion null if the stored value is not a Question.
            mQuestion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "mQuestion",
                    Question::class.java
                )
            } else {
                requireArguments().getSerializable("mQuestion") as? Question
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When rootView is already set, the earlier view is returned as is, so initViews and the
        // first page load run only once per rootView.
        if (rootView == null) {

            _binding = FragmentExamQuestionForTeacherBinding.inflate(inflater, container, false)
            rootView = binding.root

            initViews()
            initCookieWebView()
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds _binding to the view returned above, which may be the reused rootView.
        _binding = FragmentExamQuestionForTeacherBinding.bind(view)
    }

    private fun initViews() {

        binding.tvQuestionCurriculumName.text = mQuestion?.metadatas?.CURRICULUM_NAME

        // Difficulty 1 gets the first label and 2 the second. Anything else, including missing
        // metadata or a null question, falls through to the third.
        if (mQuestion?.metadatas?.q_difficulty != null && mQuestion?.metadatas?.q_difficulty?.toInt() == 1) {
            binding.tvDifficulty.text = "Kolay Soru"
        } else if (mQuestion?.metadatas?.q_difficulty != null && mQuestion?.metadatas?.q_difficulty?.toInt() == 2) {
            binding.tvDifficulty.text = "Orta Soru"
        } else {
            binding.tvDifficulty.text = "Zor Soru"
        }

        if (mQuestion?.metadatas?.USAGE_STATUS == "used") {
            binding.layoutUsedInformation.visibility = View.VISIBLE
        } else {
            binding.layoutUsedInformation.visibility = View.GONE
        }

        binding.layoutChange.setOnClickListener {
            // Posts the current question to changeQuestion, which may be null here.
            viewModel.changeQuestion.value = mQuestion
        }

        binding.layoutDelete.setOnClickListener {
            if (mQuestion != null) {
                viewModel.delete(mQuestion!!)
            }
        }

    }

    private fun initCookieWebView() {
        binding.progressBar.visibility = View.VISIBLE

        // No separator is added between mobilePlayerUrl and "projects/", and a null question
        // yields "&id=null".
        val url =
            AppDelegate.getSession().getISPUrl() + "/" + AppDelegate.getSession().mobilePlayerUrl + "projects/index.html?project=questionpreview&adminurl=" + AppDelegate.getSession().ecoSystemUrl + "&id=" + mQuestion?.id + "&solved=false"
        Log.d("QUESTIONPREVIEW URL", url)

        webView = binding.webView
        webView?.setQuestionPreview(true)
        webView?.setListener(this)
        webView?.loadUrl(url)
    }

    override fun didLoadUrl(url: String?) {
        binding.progressBar.visibility = View.GONE

        // Pads main-container by 50px after each successful load. The null callback discards the
        // script's result.
        webView!!.evaluateJavascript(
            "document.getElementById(\"main-container\").style.paddingBottom = \"50px\";",
            null
        )
    }

    override fun didFailToLoadUrl(url: String?) {
        showErrorView("Soru yüklenemedi.", 0) { initCookieWebView() }
    }

    fun setListener(indexChangeOnClick: IndexChangeOnClick) {
        this.indexChangeOnClick = indexChangeOnClick
    }

    interface IndexChangeOnClick {
        fun clicked()
    }

    private var indexChangeOnClick: IndexChangeOnClick? = null

    companion object {

        @JvmStatic
        fun newInstance(mQuestion: Question) =
            ExamQuestionForTeacherFragment().apply {
                // Stored under the same key that onCreate reads back.
                arguments = Bundle().apply {
                    putSerializable("mQuestion", mQuestion)
                }
            }
    }

}
