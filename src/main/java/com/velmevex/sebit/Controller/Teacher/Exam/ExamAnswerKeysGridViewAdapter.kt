/*
 * Binds a list of MQuestion objects to grid cells, with each cell showing a question's order
 * number and its correct answer as a letter. Cells are inflated from ExamTruthTableItemBinding,
 * and each position binds the question at the same index.
 */
package com.velmevex.sebit.Controller.Teacher.Exam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Model.Exam.MQuestion
import com.velmevex.sebit.databinding.ExamTruthTableItemBinding

class ExamAnswerKeysGridViewAdapter(val questionList: List<MQuestion>) : RecyclerView.Adapter<ExamAnswerKeysGridViewAdapter.TruthItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TruthItemViewHolder {
        val binding = ExamTruthTableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TruthItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    override fun onBindViewHolder(holder: TruthItemViewHolder, position: Int) {
        holder.bind(questionList[position])
    }

    inner class TruthItemViewHolder(val binding: ExamTruthTableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Maps answer indices 0 to 4 to the letters A to E.
         */
        private val answerLetterMap = mapOf(0 to "A", 1 to "B", 2 to "C", 3 to "D", 4 to "E")
        fun bind(question: MQuestion) {
            // An order of 0 leaves both texts empty, which is how the padding questions show as
            // blank cells.
            binding.questionNumberTextView.text = if(question.order!=0) question.order.toString() else ""
            // For example, correctAns 2 shows "C". Any index outside 0 to 4, or a missing one,
            // shows "-".
            binding.questionTrueAnswerTextView.text = if(question.order!=0) ( answerLetterMap[question.correctAns] ?: "-" ) else ""
        }
    }
}
