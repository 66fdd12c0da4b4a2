/*
 * Shows a student's achievement percentages for up to two exams, labelled TYT and AYT, in two
 * lists. The show companion function packs the title, exam ids and report types into the Intent.
 * onCreate reads them back, sets the title and lists, and requests data for each exam whose id and
 * report type are both present. Each successful response appends its child section courses to the
 * matching backing list, notifies that list's adapter and makes its heading and list visible.
 * Country percentages appear for every user, while section and school percentages appear only when
 * AppPrefManager.isUserCorp() is true.
 */
package com.velmevex.sebit.Controller.Student.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.MTrailExamDetailResult
import com.velmevex.sebit.Network.Apis.ExamAPI
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamDetailResultListener
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.databinding.ActivityPercantageOfAchiementBinding
import com.velmevex.sebit.databinding.ItemTableCoursePercentageBinding

class PercantageOfAchiementActivity : BaseActivity() {

    private lateinit var binding: ActivityPercantageOfAchiementBinding

    /**
     * Extras for the TYT half. The list backs percantageAdapterTyt, and onGetData appends to it
     * without clearing it.
     */
    private var reportTypeTyt: String? = null
    private var examIdTyt: String? = null
    private val coursesPercantageListTyt: ArrayList<MSectionCourse> = ArrayList()

    /**
     * The same set for the AYT half, backing percantageAdapterAyt.
     */
    private var reportTypeAyt: String? = null
    private var examIdAyt: String? = null
    private val coursesPercantageListAyt: ArrayList<MSectionCourse> = ArrayList()

    /**
     * Both adapters hold these same list objects, so new rows show once a list is appended to and
     * notifyItemRangeInserted is called.
     */
    private val percantageAdapterAyt = PercentageRecyclerViewAdapter(coursesPercantageListAyt)
    private val percantageAdapterTyt = PercentageRecyclerViewAdapter(coursesPercantageListTyt)

    private var titleExtra: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPercantageOfAchiementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before initViews, because it uses titleExtra and the ids to set the
        // title and start the requests.
        initiateData()
    }

    private fun initiateData() {
        getValuesFromIntent()
        initViews()
    }

    override fun initViews() {
        // A null or empty titleExtra gives the bare title. Any other value is added in parentheses.
        if (titleExtra.isNullOrEmpty()) {
            title = "Başarı Sıraları"
        } else {
            title = "Başarı Sıraları ($titleExtra)"
        }

        showBackButton()

        // Each list needs a layout manager before RecyclerView can lay out any rows.
        binding.percentageTableRanksTytRv.layoutManager = LinearLayoutManager(this)
        binding.percentageTableRanksTytRv.adapter = percantageAdapterTyt
        binding.percentageTableRanksAytRv.layoutManager = LinearLayoutManager(this)
        binding.percentageTableRanksAytRv.adapter = percantageAdapterAyt

        // A request starts only when both the id and the report type are non-null and non-empty.
        // AYT is requested before TYT, and both requests can be in flight at once.
        examIdAyt?.let { examId -> if (examId.isNotEmpty()) reportTypeAyt?.let { reportType -> if (reportType.isNotEmpty()) { getPercentageListData(examId, reportType) } } }
        examIdTyt?.let { examId -> if (examId.isNotEmpty()) reportTypeTyt?.let { reportType -> if (reportType.isNotEmpty()) { getPercentageListData(examId, reportType) } } }
    }

    private fun getValuesFromIntent() {
        reportTypeTyt = getStringFromIntentOrNull("reportTypeTyt")
        examIdTyt = getStringFromIntentOrNull("examIdTyt")

        reportTypeAyt = getStringFromIntentOrNull("reportTypeAyt")
        examIdAyt = getStringFromIntentOrNull("examIdAyt")

        titleExtra = getStringFromIntentOrNull("titleExtra")
    }

    /**
     * Returns null when the key is absent. getStringExtra also gives null when a null value was
     * stored, which show does whenever a caller passes null.
     */
    private fun getStringFromIntentOrNull(key: String): String? {
        val isIntentExist = intent.hasExtra(key)
        return if (isIntentExist)
            intent.getStringExtra(key)
        else
            null
    }

    /**
     * examType is the report type taken from the Intent, and onGetData uses it to pick which list
     * receives the result.
     */
    private fun getPercentageListData(examId: String, examType: String) {
        showProgressDialog(false)
        ExamAPI.getStudentExamDetail(examId, examType, null, object : OnTrailExamDetailResultListener {
            override fun onFail(statusCode: HTTPStatusCode) {
                dismissProgressDialog()
                // A missing record shows a message with code 0 and no retry action. Any other
                // failure passes its status code and a lambda that repeats this request with the
                // same arguments.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Kayıt bulunamadı.", 0, null)
                } else {
                    showErrorView("Bir hata meydana geldi.", statusCode.value) {
                        getPercentageListData(examId, examType)
                    }
                }
            }

            override fun onGetData(result: MTrailExamDetailResult) {
                dismissProgressDialog()
                // Matching is exact and case-sensitive, so a report type other than "TYT" or "AYT"
                // closes the dialog but adds no rows and changes no visibility.
                if (examType.equals("TYT")) {
                    // Example: the list holds 0 rows and the result has two section courses with 3
                    // and 2 children. That adds 5 rows, and the adapter is told of 5 inserts
                    // starting at position 0.
                    val sizeBeforeAddedNewItem = coursesPercantageListTyt.size
                    result.sectionCourses.forEach {
                        coursesPercantageListTyt.addAll(it.childSectionCourseList)
                    }
                    percantageAdapterTyt.notifyItemRangeInserted(sizeBeforeAddedNewItem, coursesPercantageListTyt.size - sizeBeforeAddedNewItem)
                    binding.examScoreTitleTytTv.visibility = View.VISIBLE
                    binding.percentageTableRanksTytRv.visibility = View.VISIBLE
                } else if (examType.equals("AYT")) {
                    val sizeBeforeAddedNewItem = coursesPercantageListAyt.size
                    result.sectionCourses.forEach {
                        coursesPercantageListAyt.addAll(it.childSectionCourseList)
                    }
                    percantageAdapterAyt.notifyItemRangeInserted(sizeBeforeAddedNewItem, coursesPercantageListAyt.size - sizeBeforeAddedNewItem)
                    binding.examScoreTitleAytTv.visibility = View.VISIBLE
                    binding.percentageTableRanksAytRv.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Reads straight from the list it is given, so it reflects whatever the activity appends once
     * the activity notifies it.
     */
    class PercentageRecyclerViewAdapter(private val results: ArrayList<MSectionCourse>) : RecyclerView.Adapter<PercentageRecyclerViewAdapter.PercentTableViewHolder>() {

        inner class PercentTableViewHolder(val binding: ItemTableCoursePercentageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PercentTableViewHolder {
            val binding = ItemTableCoursePercentageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PercentTableViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return results.size
        }

        override fun onBindViewHolder(holder: PercentTableViewHolder, position: Int) {
            with(holder.binding) {
                val courseListObject = results[position]

                // Row title is the course name followed by its topNodeID in parentheses.
                tableTitle.text = "${courseListObject.name} (${courseListObject.topNodeID})"
                // The user label depends on AppPrefManager.isUserStudent(), checked again on each
                // bind.
                userTitle.text = if (AppPrefManager.isUserStudent()) "Sen" else "Öğrenci"

                myPercentage.text = "%" + (textOrDashIfNull(courseListObject.achievementPercentage))

                // Both branches set visibility explicitly, because a recycled holder may still
                // carry the state from an earlier bind.
                if (AppPrefManager.isUserCorp()) {
                    schoolTitleTv.visibility = View.VISIBLE
                    sectionTitleTv.visibility = View.VISIBLE
                    percentageInSection.visibility = View.VISIBLE
                    percentageInSchool.visibility = View.VISIBLE

                    percentageInSection.text = "%" + (textOrDashIfNull(courseListObject.groupAchievementPercentage))
                    percentageInSchool.text = "%" + (textOrDashIfNull(courseListObject.schoolAchievementPercentage))
                } else {
                    schoolTitleTv.visibility = View.GONE
                    sectionTitleTv.visibility = View.GONE
                    percentageInSection.visibility = View.GONE
                    percentageInSchool.visibility = View.GONE
                }
                percentageInCountry.text = "%" + (textOrDashIfNull(courseListObject.countryAchievementPercentage))
            }
        }

        /**
         * A null value becomes "-", so the cell reads "%-". A value of 85.5f gives "%85.5".
         */
        private fun textOrDashIfNull(textInt: Float?): CharSequence {
            return textInt?.toString() ?: "-"
        }
    }

    companion object {
        /**
         * Every extra is put even when its value is null. getStringFromIntentOrNull then finds the
         * key but gets null back, and initViews treats that the same as an absent value.
         */
        fun show(
            context: Context,
            titleExtra: String?,
            reportTypeAyt: String?,
            reportTypeTyt: String?,
            examIdTyt: String?,
            examIdAyt: String?
        ) {
            val intent = Intent(context, PercantageOfAchiementActivity::class.java)
            intent.putExtra("titleExtra", titleExtra)
            intent.putExtra("examIdAyt", examIdAyt)
            intent.putExtra("reportTypeAyt", reportTypeAyt)
            intent.putExtra("examIdTyt", examIdTyt)
            intent.putExtra("reportTypeTyt", reportTypeTyt)
            context.startActivity(intent)
        }
    }
}
