/*
 * Shows an exam's ranking details in two lists: a "setup" list for point types starting with "Y-"
 * and a "normal" list for all others. Callers start it through show(), which puts the title, exam
 * ids and report types in the intent. onCreate reads these extras, sets up both RecyclerViews, and
 * then requests rank details once for each id and type pair that is present and non-empty. Each
 * response is split into the two shared lists, and each adapter is told only about the rows that
 * were appended. When both pairs run, their rows build up in the same lists in the order the
 * responses arrive.
 */
package com.velmevex.sebit.Controller.Student.Activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.MTrailExamRankDetailResult
import com.velmevex.sebit.Model.MTrailExamRankDetailResult.MUserTrialExam
import com.velmevex.sebit.Network.Apis.ExamAPI
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamRankDetailResultListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.ActivityScoreComparisonBinding
import com.velmevex.sebit.databinding.ItemTableScoreComparisonBinding

import java.text.NumberFormat
import java.util.Locale

class ScoreComparisonActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned here, before initiateData, because initViews
        // reads it.
        binding = ActivityScoreComparisonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initiateData()
    }

    companion object {
        /**
         * Each argument is stored under the key that getValuesFromIntent reads back. A null
         * argument still creates its key, and it reads back as null.
         */
        fun show(
            context: Context,
            titleExtra: String?,
            reportTypeAyt: String?,
            reportTypeTyt: String?,
            examIdTyt: String?,
            examIdAyt: String?
        ) {
            val intent = Intent(context, ScoreComparisonActivity::class.java)
            intent.putExtra("titleExtra", titleExtra)
            intent.putExtra("examIdAyt", examIdAyt)
            intent.putExtra("reportTypeAyt", reportTypeAyt)
            intent.putExtra("examIdTyt", examIdTyt)
            intent.putExtra("reportTypeTyt", reportTypeTyt)
            context.startActivity(intent)
        }
    }

    //region Variables
    private val setupResults = ArrayList<MUserTrialExam>()
    /**
     * The adapters hold these same list objects, so rows added here appear once the matching
     * adapter is notified.
     */
    private val normalResults = ArrayList<MUserTrialExam>()

    private var titleExtra: String? = null
    private var reportTypeTyt: String? = null
    private var examIdTyt: String? = null
    private var reportTypeAyt: String? = null
    private var examIdAyt: String? = null

    /**
     * The wrapper passes calls on to this activity. It is only used for getString while rows are
     * bound, which happens after onCreate.
     */
    private val setupResultAdapter = ResultRecyclerViewAdapter(setupResults, ContextWrapper(this))
    private val normalResultAdapter = ResultRecyclerViewAdapter(normalResults, ContextWrapper(this))
    private lateinit var binding: ActivityScoreComparisonBinding
    //endregion

    //region Fill views
    private fun initiateData() {
        // Extras must be read before initViews, because the title is built from titleExtra.
        getValuesFromIntent()

        initViews()

        // The two requests are independent. With both pairs present, two calls are made and each
        // shows its own progress dialog.
        examIdTyt?.let { idTyt ->
            reportTypeTyt?.let { typeTyt ->
                if (idTyt.isNotEmpty() && typeTyt.isNotEmpty()) {
                    getStudentTrailExamRankDetail(idTyt, typeTyt)
                }
            }
        }
        examIdAyt?.let { idAyt ->
            reportTypeAyt?.let { typeAyt ->
                if (idAyt.isNotEmpty() && typeAyt.isNotEmpty()) {
                    getStudentTrailExamRankDetail(idAyt, typeAyt)
                }
            }
        }
    }

    private fun getValuesFromIntent() {
        reportTypeTyt = getStringFromIntentOrNull("reportTypeTyt")
        examIdTyt = getStringFromIntentOrNull("examIdTyt")
        reportTypeAyt = getStringFromIntentOrNull("reportTypeAyt")
        examIdAyt = getStringFromIntentOrNull("examIdAyt")
        titleExtra = getStringFromIntentOrNull("titleExtra")
    }

    private fun getStringFromIntentOrNull(key: String): String? {
        // A missing key gives null rather than relying on getStringExtra for absent keys.
        return if (intent.hasExtra(key)) intent.getStringExtra(key) else null
    }
    //endregion

    //region API
    private fun getStudentTrailExamRankDetail(examId: String, examType: String) {
        showProgressDialog(false)
        ExamAPI.getStudentTrailExamRankDetail(examId, examType, null, object : OnTrailExamRankDetailResultListener {
            override fun onFail(statusCode: HTTPStatusCode) {
                dismissProgressDialog()
                // "No item found" shows a message with no retry. Any other status shows its code
                // and a retry that repeats the request with the same id and type.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Kayıt bulunamadı!")
                } else {
                    showErrorView("Bir hata meydana geldi.", statusCode.value) {
                        getStudentTrailExamRankDetail(examId, examType)
                    }
                }
            }

            override fun onGetData(result: MTrailExamRankDetailResult) {
                dismissProgressDialog()
                // Sizes are taken before fillResults so that only the new tail is announced. For
                // example, if normal had 3 rows and the response adds 2, the insert starts at 3
                // with a count of 2. A response that adds nothing announces a count of 0.
                val oldNormalRbSize = normalResults.size
                val oldSetupSize = setupResults.size
                fillResults(result)
                normalResultAdapter.notifyItemRangeInserted(oldNormalRbSize, normalResults.size-oldNormalRbSize)
                setupResultAdapter.notifyItemRangeInserted(oldSetupSize, setupResults.size-oldSetupSize)
            }
        })
    }

    private fun fillResults(result: MTrailExamRankDetailResult) {
        // A null list adds nothing. A null entry or a null pointTypeName makes the !! operator
        // throw, and no later entries are processed.
        result.userTrialExamList?.forEach {
            // Point types prefixed with "Y-" belong to the setup table
            if (it!!.pointTypeName!!.startsWith("Y-")) {
                setupResults.add(it)
            } else {
                normalResults.add(it)
            }
        }
    }

    //endregion

    override fun initViews() {
        // An empty or missing title leaves out the parenthesised suffix.
        title = if (titleExtra.isNullOrEmpty()) {
            "Başarı Sıraları"
        } else {
            "Başarı Sıraları (${titleExtra})"
        }
        showBackButton()
        binding.apply {
            examScoreTableRanksRv.layoutManager = LinearLayoutManager(this@ScoreComparisonActivity)
            examScoreTableRanksRv.adapter = normalResultAdapter
            setupExamScoreTableRanksRv.layoutManager = LinearLayoutManager(this@ScoreComparisonActivity)
            setupExamScoreTableRanksRv.adapter = setupResultAdapter
        }
    }

    /**
     * Binds each MUserTrialExam in the shared list to one table row. The adapter reads the list by
     * position and does not copy it.
     */
    class ResultRecyclerViewAdapter(
        private val results: ArrayList<MUserTrialExam>,
        private val contextWrapper: ContextWrapper
    ) :
        RecyclerView.Adapter<ResultRecyclerViewAdapter.NormalResultViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalResultViewHolder {
            val binding = ItemTableScoreComparisonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return NormalResultViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return results.size
        }

        override fun onBindViewHolder(holder: NormalResultViewHolder, position: Int) {
            val binding = holder.binding
            val result = results[position]

            binding.apply {
                tableTitle.text = contextWrapper.getString(
                    R.string.s_point_s_text, result.pointTypeName,
                    String.format("%.5f", result.point?.takeIf { it >= 0.0 } ?: 0.0f))
                myScoreInOsym.text = textOrDashIfNull(result.rankByPastExamData)
                osymCapacity.text = textOrDashIfNull(result.countByPastExamData)
                myScoreInCountry.text = textOrDashIfNull(result.countryRank)
                countryCapacity.text = textOrDashIfNull(result.countryCount)
                myScoreInSchool.text = textOrDashIfNull(result.schoolRank)
                schoolCapacity.text = textOrDashIfNull(result.schoolCount)
                myScoreInSection.text = textOrDashIfNull(result.groupRank)
                sectionCapacity.text = textOrDashIfNull(result.groupCount)
                // For users who are not corp users, these four views are set to GONE. This branch
                // never sets them back to visible.
                if(AppPrefManager.isUserCorp().not()) {
                    layout1.visibility = View.GONE
                    layout2.visibility = View.GONE
                    tv1.visibility = View.GONE
                    tv2.visibility = View.GONE
                }
            }
        }

        private fun textOrDashIfNull(textInt: Int?): CharSequence {
            if (textInt == null) return "-"
            // Formats with US grouping and then swaps commas for dots, so 1234567 becomes
            // "1,234,567" and then "1.234.567". A null value shows "-".
            return NumberFormat.getNumberInstance(Locale.US).format(textInt).replace(',', '.')
        }

        /**
         * Only holds the inflated row binding so onBindViewHolder can reach the row's views.
         */
        inner class NormalResultViewHolder(val binding: ItemTableScoreComparisonBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
