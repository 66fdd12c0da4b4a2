/*
 * Lets the user page through a list of similar questions, one AskQuestionExamPageFragment per
 * item, and rate each one. onCreate reads the start index, the question list and the sending
 * question's id from the arguments. onViewCreated then builds the pager and registers its
 * page-change callback. That callback keeps currentIndex in step with the visible page and calls
 * updateView to refresh the title, the navigation buttons, the rating tint and the path labels.
 * Like and dislike taps store the rating in the list item and pass it to the shared view model
 * together with sendQuestionId.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Common.VideoPlayerActivity
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.Utils.UtilsKotlin.Companion.getColorFromAttr
import com.velmevex.sebit.databinding.FragmentAskQuestionExamBinding

class AskQuestionExamFragment : BaseFragment() {

    private var _binding: FragmentAskQuestionExamBinding? = null
    private val viewModel: AskQuestionSharedViewModel by activityViewModels()
    /**
     * This is the selected page, first taken from START_INDEX and then set by onPageSelected.
     * Every click handler uses it to index questionList.
     */
    private var currentIndex: Int = 0
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var sendQuestionId: String? = null

    /**
     * The list starts empty and is replaced only when the arguments hold a non-null list.
     * setFeedback changes its items in place.
     */
    private var questionList: ArrayList<MSimilarQuestion>? = ArrayList()
    /**
     * This accessor is valid only between binding in onCreateView or onViewCreated and the reset
     * in onDestroyView.
     */
    private fun getBinding () = _binding!!

    companion object {
        const val START_INDEX = "START_INDEX"
        const val QUESTION_LIST = "QUESTION_LIST"
        const val SEND_QUESTION_ID = "SEND_QUESTION_ID"

        @JvmStatic
        fun newInstance(questionList: ArrayList<MSimilarQuestion>?,startIndex: Int, sendQuestionId: String) =
            AskQuestionExamFragment().apply {
                arguments = Bundle().apply {
                    putInt(START_INDEX, startIndex)
                    putSerializable(QUESTION_LIST, questionList)
                    putSerializable(SEND_QUESTION_ID, sendQuestionId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentIndex = it.getInt(START_INDEX)
        }
        arguments?.let {
            // On API 33 and above the typed overload is used, and older versions use a safe cast.
            // In both cases an absent list leaves the empty default in place.
            val tmpList: ArrayList<MSimilarQuestion>? = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(QUESTION_LIST, ArrayList::class.java) as ArrayList<MSimilarQuestion>?
            } else {
                it.getSerializable(QUESTION_LIST) as? ArrayList<MSimilarQuestion>
            }
            if (tmpList != null) {
                questionList = tmpList
            }
        }

        arguments?.let {
            val resourceId = it.getString(SEND_QUESTION_ID)
            if (resourceId != null) {
                sendQuestionId = resourceId
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView comes from BaseFragment and is inflated only once. Later view creations return
        // the same view, which is why onViewCreated binds it again after onDestroyView has cleared
        // _binding.
        if (rootView == null) {
            _binding = FragmentAskQuestionExamBinding.inflate(inflater,container, false)
            rootView =  getBinding().root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAskQuestionExamBinding.bind(view)
        initViews()
        initCollectors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is unregistered here because doing so needs the binding, which is cleared
        // just below.
        if (pageChangeCallback != null) {
            getBinding().viewPager2.unregisterOnPageChangeCallback(pageChangeCallback!!)
            pageChangeCallback = null
        }
        _binding = null
    }

    private fun initViews() {
        if (questionList != null) {
            getBinding().viewPager2.offscreenPageLimit = 1
            getBinding().viewPager2.adapter = ViewPagerAdapter(questionList, this)

            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    updateView(position)
                }
            }
            // The initial jump is posted so it runs after the pager has its adapter. The callback
            // is registered only after the jump, so the jump does not reach the callback, and
            // updateView is called directly once instead.
            getBinding().viewPager2.post {
                getBinding().viewPager2.setCurrentItem(currentIndex, false)
                updateView(currentIndex)
                getBinding().viewPager2.registerOnPageChangeCallback(pageChangeCallback!!)
            }
            getBinding().tvPlayVideo.setOnClickListener {
                VideoPlayerActivity.instance(
                    requireContext(),
                    Utils.parseVideoURL(questionList!![currentIndex].solutionVideoUrl),
                    "Benzer Soru - ${currentIndex + 1}"
                )
            }

            // These handlers never change currentIndex themselves; onPageSelected does that. At
            // either end updateView disables the matching button, so the index stays in range.
            getBinding().btnPrev.setOnClickListener {
                getBinding().viewPager2.post { getBinding().viewPager2.setCurrentItem(currentIndex - 1,false) }
            }

            getBinding().btnNext.setOnClickListener {
                getBinding().viewPager2.post { getBinding().viewPager2.setCurrentItem(currentIndex + 1,false) }
            }

            // Any existing rating is cleared; only an unrated question gets the new one
            getBinding().btnLike.setOnClickListener {
                // The scale holds 5 for liked, 1 for disliked and 0 for unrated. For example,
                // tapping Dislike on a liked item (5) sends 0, and a second tap then sends 1.
                if (questionList!![currentIndex].approvalScale == 0) {
                    setFeedback(5)
                    viewModel.setScale(sendQuestionId!!, questionList!![currentIndex].id, 5)
                } else {
                    setFeedback(0)
                    viewModel.setScale(sendQuestionId!!, questionList!![currentIndex].id, 0)
                }
            }

            getBinding().btnDislike.setOnClickListener {
                if (questionList!![currentIndex].approvalScale == 0) {
                    setFeedback(1)
                    viewModel.setScale(sendQuestionId!!, questionList!![currentIndex].id, 1)
                } else {
                    setFeedback(0)
                    viewModel.setScale(sendQuestionId!!, questionList!![currentIndex].id, 0)
                }
            }
        }
    }

    /**
     * The value is written into the current item, and then both buttons are tinted. A value of 5
     * makes Like green and dims Dislike to half alpha. A value of 1 makes Dislike red and dims
     * Like. A value of 0 gives both buttons the neutral colour at full alpha. Any other value is
     * stored but leaves the tints as they were.
     */
    private fun setFeedback(value: Int) {
        questionList!![currentIndex].approvalScale = value

        when(value) {
            5 -> {
                getBinding().btnLike.apply {
                    val color = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorSuccessGreen))
                    setTintStateList(color)
                    backgroundTintList = color
                    alpha = 1.00f
                }
                getBinding().btnDislike.apply {
                    val color = ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.color_primary_variant_2))
                    setTintStateList(color)
                    backgroundTintList = color
                    alpha = 0.50f
                }
            }
            1 -> {
                getBinding().btnDislike.apply {
                    val color = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.colorErrorRed))
                    setTintStateList(color)
                    backgroundTintList = color
                    alpha = 1.00f
                }
                getBinding().btnLike.apply {
                    val color = ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.color_primary_variant_2))
                    setTintStateList(color)
                    backgroundTintList = color
                    alpha = 0.50f
                }
            }
            0 -> {
                getBinding().btnLike.apply {
                    val color = ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.color_primary_variant_2))
                    setTintStateList(color)
                    backgroundTintList = color
                    alpha = 1.00f
                }
                getBinding().btnDislike.apply {
                    val color = ColorStateList.valueOf(requireContext().getColorFromAttr(R.attr.color_primary_variant_2))
                    setTintStateList(color)
                    backgroundTintList = color
                    alpha = 1.00f
                }
            }
        }
    }

    private fun initCollectors() {

    }


    /**
     * This refreshes everything that depends on the page at index. Callers set currentIndex to
     * index first, so the setFeedback call below writes back the item's own stored scale.
     */
    private fun updateView(index: Int) {
        (requireActivity() as BaseActivity).setTitle("Benzer Soru - ${(index +1)}")

        setFeedback(questionList!![index].approvalScale)
        // Prev is disabled only on the first page.
        if (index == 0) {
            getBinding().btnPrev.apply {
                isEnabled = false
                alpha = 0.5f
            }
        } else {
            getBinding().btnPrev.apply {
                isEnabled = true
                alpha = 1.0f
            }
        }

        // Next is disabled on the last page. For example, with 4 questions, index 3 gives 3+1 ==
        // 4.
        if ((index +1) == questionList!!.size) {
            getBinding().btnNext.apply {
                isEnabled = false
                alpha = 0.5f
            }
        } else {
            getBinding().btnNext.apply {
                isEnabled = true
                alpha = 1.0f
            }
        }

        // The path is split on "!", and parts 0, 2 and 3 become the course, unit and subject
        // labels; part 1 is not shown. For example, "A!B!C!D" shows Ders: A, Ünite: C and Konu: D.
        // A shorter path leaves the labels with no matching part untouched.
        val pathList = questionList!![index].path.split("!")
        if (pathList.size > 0){
            getBinding().tvCourseName.text = "Ders: ${pathList[0]}"
        }
        if (pathList.size > 2){
            getBinding().tvUnitName.text = "Ünite: ${pathList[2]}"
        }
        if (pathList.size > 3){
            getBinding().tvSubjectName.text = "Konu: ${pathList[3]}"
        }
    }

    /**
     * The adapter reports zero pages for a null list and creates one page fragment for each
     * question, by position.
     */
    class ViewPagerAdapter(
        private val mSimilarQuestions: ArrayList<MSimilarQuestion>?,
        fragment: Fragment
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return mSimilarQuestions?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            return AskQuestionExamPageFragment.newInstance(mSimilarQuestions!![position])
        }
    }

}
