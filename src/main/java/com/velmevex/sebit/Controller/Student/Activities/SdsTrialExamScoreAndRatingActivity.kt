/*
 * Shows a student's trial-exam score, rankings and per-subject answer counts, or a current or
 * entry score, depending on the extras it is started with. The companion `show` methods build the
 * intent. `onCreate` then reads the extras, lays out the subject rows, and starts one of three
 * request chains. A `reportType` starts the rank request, which then starts the exam-detail
 * request. Without one, `pageType` chooses the current-info or entry-info request. Every chain
 * ends by writing a flattened list of subject results into the same table; the row order depends
 * on whether the student's classroom is 9.
 */
package com.velmevex.sebit.Controller.Student.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.text.HtmlCompat

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.MTrailExamDetailResult
import com.velmevex.sebit.Model.MTrailExamRankDetailResult
import com.velmevex.sebit.Model.Teacher.MGetCurrentUserInfoResult
import com.velmevex.sebit.Network.Apis.ExamAPI
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamDetailResultListener
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamRankDetailResultListener
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGetCurrentUserInfoResultListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.ActivitySdsTrialExamScoreAndRatingBinding

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class SdsTrialExamScoreAndRatingActivity : BaseActivity() {
    private lateinit var binding: ActivitySdsTrialExamScoreAndRatingBinding

    /**
     * Filled from the intent extras in `getIntentData` before any request runs. `examId` and
     * `reportType` feed the exam requests; `studentID` and `pageType` feed the user-info requests.
     */
    private var examId: String? = null
    /**
     * Holds the latest exam-detail response; it is written only in the `getStudentExamDetail`
     * callback.
     */
    private var mTrailExamDetailResult: MTrailExamDetailResult? = null
    /**
     * Holds the first entry of the rank response's `userTrialExamList`; `fillInRankDetails` reads
     * every rank field from it.
     */
    private var mUserTrialExam: MTrailExamRankDetailResult.MUserTrialExam? = null
    private var reportType: String? = null
    private var studentID: String? = null
    private var pageType: String? = null

    companion object {
        /**
         * For non-student users, the default student ID and `pageType` "3" are added. When
         * `reportType` is also null, `onCreate` then falls to the entry-score branch, because "3"
         * is not "1".
         */
        fun show(context: Context, examId: String?, reportType: String?) {
            val intent = Intent(context, SdsTrialExamScoreAndRatingActivity::class.java)
            intent.putExtra("examId", examId)
            intent.putExtra("reportType", reportType)
            if (!AppPrefManager.isUserStudent()) {
                intent.putExtra("studentID", AppPrefManager.getDefaultStudentID())
                intent.putExtra("pageType", "3")
            }
            context.startActivity(intent)
        }

        /**
         * Opens the screen in user-info mode. No `reportType` is set, so `onCreate` routes by
         * `pageType`.
         */
        fun show(context: Context, studentID: String?, pageType: String, differ: Boolean) {
            val intent = Intent(context, SdsTrialExamScoreAndRatingActivity::class.java)
            intent.putExtra("studentID", studentID)
            intent.putExtra("pageType", pageType)
            context.startActivity(intent)
        }

    }

    /**
     * The intent data is read first, then the colored texts and views are set, and only then is a
     * request started. This order is needed because the row layout and the field mapping in the
     * fill methods both depend on `isStudentClassroom9`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySdsTrialExamScoreAndRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton()

        getIntentData()
        setColoredTexts()
        initViews()

        // A `reportType` takes priority. Otherwise both `studentID` and `pageType` must be
        // present, or no request is made and the layout stays as initialised.
        if (reportType != null) {
            getStudentTrailExamRankDetail()
        } else if (studentID != null && pageType != null) {
            // In user-info mode, `layoutDatas` is hidden before either request runs.
            binding.layoutDatas.hide()
            when (pageType) {
                "1" -> {
                    title = "Güncel Puan"
                    getUserCurrentInfo()
                }
                else -> {
                    title = "Giriş Puanı"
                    getUserBeginningInfo()
                }
            }

        }
    }

    /**
     * Students are checked against their own classroom; other users are checked against their
     * default student's classroom. The stored value is converted with `toInt()` and compared to 9.
     */
    private fun isStudentClassroom9(): Boolean {
        return if (AppPrefManager.isUserStudent()) {
            AppPrefManager.getUserClassroom().toInt() == 9
        } else {
            AppPrefManager.getDefaultStudentClassroom().toInt() == 9
        }

    }

    /**
     * For any classroom other than 9, the philosophy row is shown. The math, physics, chemistry
     * and biology rows are then recoloured to alternate `variant_3`, `variant_2`, `variant_3`,
     * `variant_2`, for the label, correct and wrong cells alike.
     */
    override fun initViews() {
        if (!isStudentClassroom9()) {
            binding.layoutFelsefe.show()
            binding.tvMatematik.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_3))
            binding.tvMatematikCorrectCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_3))
            binding.tvMatematikWrongCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_3))

            binding.tvFizik.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_2))
            binding.tvFizikCorrectCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_2))
            binding.tvFizikWrongCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_2))

            binding.tvKimya.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_3))
            binding.tvKimyaCorrectCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_3))
            binding.tvKimyaWrongCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_3))

            binding.tvBiyoloji.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_2))
            binding.tvBiyolojiCorrectCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_2))
            binding.tvBiyolojiWrongCount.setBackgroundColor(UtilsKotlin.getColorFromAttr(this, R.attr.color_container_bg_variant_2))
        }

    }

    /**
     * Any missing extra leaves its field null, and `onCreate` branches on that nullness.
     */
    private fun getIntentData() {
        examId = intent?.getStringExtra("examId")
        reportType = intent?.getStringExtra("reportType")
        studentID = intent?.getStringExtra("studentID")
        pageType = intent?.getStringExtra("pageType")
    }

    /**
     * First step of the report chain. A successful response starts `getStudentExamDetail` and then
     * fills the rank views from the first user entry.
     */
    private fun getStudentTrailExamRankDetail() {
        showProgressDialog(false)
        ExamAPI.getStudentTrailExamRankDetail(examId, reportType, null, object : OnTrailExamRankDetailResultListener {
            override fun onGetData(result: MTrailExamRankDetailResult?) {
                dismissProgressDialog()
                // The detail request shows its own progress dialog, so it runs alongside the rank
                // fill below.
                getStudentExamDetail()
                mUserTrialExam = result?.userTrialExamList?.get(0)

                fillInRankDetails()
            }

            override fun onFail(statusCode: HTTPStatusCode?) {
                dismissProgressDialog()
                // A no-item status shows a plain message with no retry. Any other status shows its
                // code and a retry action that re-runs this same request.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Kayıt bulunamadı!")
                } else {
                    showErrorView("Bir hata meydana geldi.", statusCode!!.value) {
                        getStudentTrailExamRankDetail()
                    }
                }
            }

        })
    }

    /**
     * Any null rank or count becomes "---". For example, a missing school rank with a count of 340
     * shows "---/340".
     */
    private fun fillInRankDetails() {
        // Formatted with the default locale's number grouping and decimal separator. For example,
        // 412.5 shows as "412,5" in a locale that uses a comma as its decimal separator.
        binding.tvSdsPoint.text = NumberFormat.getNumberInstance(Locale.getDefault()).format(mUserTrialExam?.point)
        binding.tvSdsPointName.text = "${mUserTrialExam?.pointTypeName}"

        binding.tvCountryData.text = getColoredSpannedForRank((mUserTrialExam?.countryRank ?: "---").toString(), (mUserTrialExam?.countryCount
                ?: "---").toString())
        // The corporation rank row is made visible and filled only for corporate users. For
        // everyone else it keeps its layout visibility.
        if (AppPrefManager.isUserCorp()) {
            binding.layoutCorporationRank.visibility = View.VISIBLE
            binding.tvCorpData.text = getColoredSpannedForRank((mUserTrialExam?.corporationRank ?: "---").toString(), (mUserTrialExam?.corporationCount
                    ?: "---").toString())
        }
        binding.tvSchoolData.text = getColoredSpannedForRank((mUserTrialExam?.schoolRank ?: "---").toString(), (mUserTrialExam?.schoolCount
                ?: "---").toString())
        binding.tvGroupData.text = getColoredSpannedForRank((mUserTrialExam?.groupRank ?: "---").toString(), (mUserTrialExam?.groupCount
                ?: "---").toString())
    }

    /**
     * Second step of the report chain. It flattens the two-level section tree into one ordered
     * list for `fillInExamDetails`.
     */
    private fun getStudentExamDetail() {
        showProgressDialog(false)
        ExamAPI.getStudentExamDetail(examId, reportType, null, object : OnTrailExamDetailResultListener {
            override fun onGetData(result: MTrailExamDetailResult?) {
                dismissProgressDialog()

                mTrailExamDetailResult = result

                // Falls back to "SDS" when the response or its exam name is null.
                binding.tvExamName.text = mTrailExamDetailResult?.examName ?: "SDS"

                val itemList = ArrayList<MSectionCourse>()
                val mSectionCourseList = mTrailExamDetailResult?.sectionCourses ?: ArrayList()
                // Children are appended section by section, in response order. For example,
                // sections `[A:[t,h,g], B:[m,p,c,b]]` give `[t,h,g,m,p,c,b]`. The positions in
                // this list are what `fillInExamDetails` maps to rows.
                for (mSectionCourse in mSectionCourseList) {
                    for (mSectionCourse1 in mSectionCourse.childSectionCourseList) {
                        itemList.add(mSectionCourse1)
                    }
                }
                fillInExamDetails(itemList)
            }

            override fun onFail(statusCode: HTTPStatusCode?) {
                dismissProgressDialog()
                // Same split as the rank request: a no-item status has no retry, and any other
                // status retries this detail request.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Kayıt bulunamadı!")
                } else {
                    showErrorView("Bir hata meydana geldi.", statusCode!!.value) {
                        getStudentExamDetail()
                    }
                }
            }


        })
    }

    /**
     * Sets each subject label with its question count in the muted italic style. Classroom 9 gets
     * 15 history and 15 geography questions and no philosophy label. Other classrooms get 12 each
     * plus a philosophy label with 6.
     */
    private fun setColoredTexts() {
        binding.tvTurkDiliVeEdebiyati.text = getColoredSpannedForNumberOfQuestion("Türk Dili ve Edebiyatı", "(30)")
        if (isStudentClassroom9()) {
            binding.tvTarih.text = getColoredSpannedForNumberOfQuestion("Tarih", "(15)")
            binding.tvCografya.text = getColoredSpannedForNumberOfQuestion("Coğrafya", "(15)")
        } else {
            binding.tvTarih.text = getColoredSpannedForNumberOfQuestion("Tarih", "(12)")
            binding.tvCografya.text = getColoredSpannedForNumberOfQuestion("Coğrafya", "(12)")

            binding.tvFelsefe.text = getColoredSpannedForNumberOfQuestion("Felsefe", "(6)")
        }
        binding.tvMatematik.text = getColoredSpannedForNumberOfQuestion("Matematik", "(30)")
        binding.tvFizik.text = getColoredSpannedForNumberOfQuestion("Fizik", "(10)")
        binding.tvKimya.text = getColoredSpannedForNumberOfQuestion("Kimya", "(10)")
        binding.tvBiyoloji.text = getColoredSpannedForNumberOfQuestion("Biyoloji", "(10)")


    }

    /**
     * Expects the subjects in a fixed order. For classroom 9 that is 7 entries: indices 0 to 6 are
     * Turkish, history, geography, math, physics, chemistry and biology. Other classrooms have 8
     * entries, with philosophy inserted at index 3 and the rest shifted up by one.
     */
    private fun fillInExamDetails(sectionCourseList: ArrayList<MSectionCourse>) {
        // An index past the list end throws. The exception is caught here, so rows before that
        // index are already filled and later rows keep their previous text.
        try {
            binding.tvTurkDiliVeEdebiyatiCorrectCount.text = "${sectionCourseList[0].correctCount}"
            binding.tvTurkDiliVeEdebiyatiWrongCount.text = "${sectionCourseList[0].wrongCount}"

            binding.tvTarihCorrectCount.text = "${sectionCourseList[1].correctCount}"
            binding.tvTarihWrongCount.text = "${sectionCourseList[1].wrongCount}"

            binding.tvCografyaCorrectCount.text = "${sectionCourseList[2].correctCount}"
            binding.tvCografyaWrongCount.text = "${sectionCourseList[2].wrongCount}"

            if (isStudentClassroom9()) {
                binding.tvMatematikCorrectCount.text = "${sectionCourseList[3].correctCount}"
                binding.tvMatematikWrongCount.text = "${sectionCourseList[3].wrongCount}"

                binding.tvFizikCorrectCount.text = "${sectionCourseList[4].correctCount}"
                binding.tvFizikWrongCount.text = "${sectionCourseList[4].wrongCount}"

                binding.tvKimyaCorrectCount.text = "${sectionCourseList[5].correctCount}"
                binding.tvKimyaWrongCount.text = "${sectionCourseList[5].wrongCount}"

                binding.tvBiyolojiCorrectCount.text = "${sectionCourseList[6].correctCount}"
                binding.tvBiyolojiWrongCount.text = "${sectionCourseList[6].wrongCount}"
            } else {
                binding.tvFelsefeCorrectCount.text = "${sectionCourseList[3].correctCount}"
                binding.tvFelsefeWrongCount.text = "${sectionCourseList[3].wrongCount}"

                binding.tvMatematikCorrectCount.text = "${sectionCourseList[4].correctCount}"
                binding.tvMatematikWrongCount.text = "${sectionCourseList[4].wrongCount}"

                binding.tvFizikCorrectCount.text = "${sectionCourseList[5].correctCount}"
                binding.tvFizikWrongCount.text = "${sectionCourseList[5].wrongCount}"

                binding.tvKimyaCorrectCount.text = "${sectionCourseList[6].correctCount}"
                binding.tvKimyaWrongCount.text = "${sectionCourseList[6].wrongCount}"
                binding.tvBiyolojiCorrectCount.text = "${sectionCourseList[7].correctCount}"
                binding.tvBiyolojiWrongCount.text = "${sectionCourseList[7].wrongCount}"
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Same index mapping as `fillInExamDetails`, but it writes each subject's `net` into the
     * correct-count cells. `changeNetShowing` runs first so the column header matches.
     */
    private fun fillInExamNetDetails(sectionCourseList: ArrayList<MSectionCourse>) {
        changeNetShowing()
        try {
            binding.tvTurkDiliVeEdebiyatiCorrectCount.text = "${sectionCourseList[0].net}"
            binding.tvTarihCorrectCount.text = "${sectionCourseList[1].net}"
            binding.tvCografyaCorrectCount.text = "${sectionCourseList[2].net}"

            if (isStudentClassroom9()) {
                binding.tvMatematikCorrectCount.text = "${sectionCourseList[3].net}"
                binding.tvFizikCorrectCount.text = "${sectionCourseList[4].net}"
                binding.tvKimyaCorrectCount.text = "${sectionCourseList[5].net}"
                binding.tvBiyolojiCorrectCount.text = "${sectionCourseList[6].net}"
            } else {
                binding.tvFelsefeCorrectCount.text = "${sectionCourseList[3].net}"
                binding.tvMatematikCorrectCount.text = "${sectionCourseList[4].net}"
                binding.tvFizikCorrectCount.text = "${sectionCourseList[5].net}"
                binding.tvKimyaCorrectCount.text = "${sectionCourseList[6].net}"
                binding.tvBiyolojiCorrectCount.text = "${sectionCourseList[7].net}"
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Turns the two-column correct/wrong table into a single "Net" column. It relabels the first
     * header and hides the wrong header and every wrong-count cell, including philosophy's.
     * Nothing here restores the wrong column, so it stays hidden for the rest of the activity.
     */
    private fun changeNetShowing() {
        binding.tvDogru0.text = "Net"
        binding.tvYanlis0.hide()

        binding.tvTurkDiliVeEdebiyatiWrongCount.hide()
        binding.tvTarihWrongCount.hide()
        binding.tvCografyaWrongCount.hide()
        binding.tvFelsefeWrongCount.hide()
        binding.tvMatematikWrongCount.hide()
        binding.tvFizikWrongCount.hide()
        binding.tvKimyaWrongCount.hide()
        binding.tvBiyolojiWrongCount.hide()
    }

    /**
     * Two spaces join the parts, and the span starts at the last space. For "Tarih" and "(15)" the
     * text is "Tarih  (15)", which is 11 characters long. The last space is at index 6, so " (15)"
     * from index 6 to 11 is colored and italic.
     */
    private fun getColoredSpannedForNumberOfQuestion(text1: String, text2: String): SpannableStringBuilder {
        val color = UtilsKotlin.getColorFromAttr(this, R.attr.color_main_text_variant_2)
        var mText = "$text1  $text2"
        val spannableString = SpannableStringBuilder(mText)

        val firstIndex = mText.lastIndexOf(' ')
        spannableString.setSpan(ForegroundColorSpan(color), firstIndex, mText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.ITALIC), firstIndex, mText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }


    /**
     * Only the part from the first '/' to the end is colored. For example, "12" and "340" give
     * "12/340", and the span covers "/340" from index 2 to 6. For "---/---" the span starts at
     * index 3.
     */
    private fun getColoredSpannedForRank(text1: String, text2: String): SpannableStringBuilder {
        val color = UtilsKotlin.getColorFromAttr(this, R.attr.color_main_text_variant_2)
        var mText = "$text1/$text2"
        val spannableString = SpannableStringBuilder(mText)

        val firstIndex = mText.indexOf('/')

        spannableString.setSpan(ForegroundColorSpan(color), firstIndex, mText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun getColoredSpanned(text1: String, text2: String, color: String): Spanned {
        return HtmlCompat.fromHtml("$text1<font color=$color> / $text2</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Current-score request for `studentID`. It shows an info line naming the exams used, then the
     * score and the subject table. `infoType` 0 fills nets; types 1 and 2 fill correct and wrong
     * counts. Any other type leaves the table as set in `setColoredTexts` and `initViews`.
     */
    private fun getUserCurrentInfo() {
        showProgressDialog(false)
        FrontEndAPI.getUserCurrentInfo(studentID, object : OnGetCurrentUserInfoResultListener {
            override fun onGetData(result: MGetCurrentUserInfoResult) {
                dismissProgressDialog()

                // The info line is made visible whenever the list is non-null. Text is set only
                // for lists of size 1 or 2, where it names the first exam or the first two exams.
                // Any other size leaves the view with its layout text.
                if (result.calculateExamList != null) {
                    binding.tvTopInformation.visibility = View.VISIBLE
                    if (result.calculateExamList.size == 1)
                        binding.tvTopInformation.text = "Güncel Puan öğrencinin girmiş olduğu en yakın tarihli sınavın başarı puanına " +
                                "denktir. Burada " + "" + result.calculateExamList[0] + " verisi " + "kullanılmıştır."
                    else if (result.calculateExamList.size == 2)
                        binding.tvTopInformation.text = "Güncel Puan öğrencinin girmiş olduğu en yakın tarihli sınavın başarı puanına " +
                                "denktir. Burada " + "" + result.calculateExamList[0] + " ve " + result.calculateExamList[1] + " verisi " + "kullanılmıştır."

                }
                // Only the first point entry is shown.
                binding.tvSdsPoint.text = "${result.userExamPointList[0].point}"
                binding.tvSdsPointName.text = result.userExamPointList[0].pointName
                val itemList = ArrayList<MSectionCourse>()
                // This tree is one level deeper than in the exam detail. It starts from the first
                // top-level section's children and flattens their children into the same ordered
                // list that the fill methods index.
                val mSectionCourseList = result.sectionCourseList[0].childSectionCourseList!!
                for (mSectionCourse in mSectionCourseList) {
                    for (mSectionCourse1 in mSectionCourse.childSectionCourseList!!) {
                        itemList.add(mSectionCourse1)
                    }
                }
                if (result.infoType == 0)
                    fillInExamNetDetails(itemList)
                else if (result.infoType == 1)
                    fillInExamDetails(itemList)
                else if (result.infoType == 2)
                    fillInExamDetails(itemList)

            }

            override fun onFail(statusCode: HTTPStatusCode) {
                dismissProgressDialog()
                showErrorView("Veriler alınırken bir hata meydana geldi.")
            }

        })
    }

    /**
     * Entry-score request for `studentID`. The info text is chosen by `infoType` 0, 1 or 2; any
     * other type leaves the layout text, but the view is still made visible. Types 0 and 1 fill
     * nets, and type 2 fills correct and wrong counts.
     */
    private fun getUserBeginningInfo() {
        showProgressDialog(false)
        FrontEndAPI.getUserBeginningInfo(studentID, object : OnGetCurrentUserInfoResultListener {
            override fun onGetData(result: MGetCurrentUserInfoResult) {
                dismissProgressDialog()
                val infoType = result.infoType
                if (infoType == 0) {
                    binding.tvTopInformation.text = "Giriş puanı, öğrencinin Quizora kullanmaya başlamadan önceki seviyesini gösterir. " +
                            "Bu net ve sıralamalar sistemin tanımladığı en düşük netler kullanılarak hesaplanmıştır."
                } else if (result.infoType == 1)
                    binding.tvTopInformation.text = "Giriş puanı, öğrencinin Quizora kullanmaya başlamadan önceki seviyesini gösterir. " +
                            "Bu net ve sıralamalar öğrencinin yaptığı net tahmini üzerinden hesaplanmıştır."
                else if (result.infoType == 2)
                    binding.tvTopInformation.text = "Giriş puanı, öğrencinin Quizora kullanmaya başlamadan önceki seviyesini gösterir. " +
                            "Bu net ve sıralamalar öğrencinin Hazır Bulunuşluk Sınavı üzerinden hesaplanmıştır."

                binding.tvTopInformation.visibility = View.VISIBLE
                binding.tvSdsPoint.text = "${result.userExamPointList[0].point}"
                binding.tvSdsPointName.text = result.userExamPointList[0].pointName
                val itemList = ArrayList<MSectionCourse>()
                // Flattened exactly as in `getUserCurrentInfo`, so the same index-to-subject
                // mapping applies.
                val mSectionCourseList = result.sectionCourseList[0].childSectionCourseList!!
                for (mSectionCourse in mSectionCourseList) {
                    for (mSectionCourse1 in mSectionCourse.childSectionCourseList!!) {
                        itemList.add(mSectionCourse1)
                    }
                }
                if (result.infoType == 0)
                    fillInExamNetDetails(itemList)
                else if (result.infoType == 1)
                    fillInExamNetDetails(itemList)
                else if (result.infoType == 2)
                    fillInExamDetails(itemList)

            }

            // Unlike the exam requests, both user-info requests show one generic message for every
            // failure status and offer no retry.
            override fun onFail(statusCode: HTTPStatusCode) {
                dismissProgressDialog()
                showErrorView("Veriler alınırken bir hata meydana geldi.")
            }
        })
    }
}
