/*
 * Shows the answer key of the exam held in the app delegate's mainExamHolder as a horizontal grid
 * of question numbers and correct letters. If no holder exists, the activity closes at once. The
 * first section's questions are padded with blank MQuestion entries to a multiple of ten and
 * passed to ExamAnswerKeysGridViewAdapter.
 */
package com.velmevex.sebit.Controller.Teacher.Exam

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Exam.MQuestion
import com.velmevex.sebit.Model.MainExamHolder
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.databinding.ActivityExamAnswerKeysBinding
import kotlin.math.min

class ExamAnswerKeysActivity : BaseActivity() {
    private var mainExamHolder: MainExamHolder? = null
    private lateinit var gridAdapter: ExamAnswerKeysGridViewAdapter

    private lateinit var binding: ActivityExamAnswerKeysBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamAnswerKeysBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showBackButton()
        mainExamHolder = AppDelegate.getAppDelegate().mainExamHolder
        // initViews dereferences mainExamHolder with !!, so this early return must come before it.
        if (mainExamHolder == null) {
            finish()
            return
        }
        initViews()
    }

    override fun initViews() {
        binding.commonExamHeaderView.update(mainExamHolder!!.exam)

        val questionList: MutableList<MQuestion> = ArrayList()
        // Only the first section's questions are shown.
        questionList.addAll(mainExamHolder?.exam?.sections?.get(0)?.questions!!)

        // Not sufficient rows.
        while (questionList.size % 10 != 0) {
            // For example, 23 questions gain 7 blank entries and become 30.
            questionList.add(MQuestion())
        }
        gridAdapter = ExamAnswerKeysGridViewAdapter(questionList = questionList)

        // With HORIZONTAL orientation, the span count is the number of rows, so 30 items give 10
        // rows and 3 columns. An empty list gives 0 items, which is raised to 1 because a span
        // must be positive.
        val gridLayoutManager = GridLayoutManager(context, min(gridAdapter.itemCount, 10).coerceAtLeast(1), GridLayoutManager.HORIZONTAL, false)
        binding.examTruthTableRecyclerView.layoutManager = gridLayoutManager
        binding.examTruthTableRecyclerView.adapter = gridAdapter
    }

    companion object {
        @JvmStatic
        fun newInstance() = ExamAnswerKeysActivity()
    }
}
