/*
 * Shows a student's next score target for a teacher, taking the student ID from the fragment
 * arguments and loading the target data once the view exists. getUserTargetInfo fills a summary
 * text and up to two lists of per-section net counts. When the reply holds exactly one exam
 * section set, the name, diploma and achievement areas and the list headings are hidden. Otherwise
 * it also shows diploma figures and chains a profile request for the student's name. Both network
 * callbacks share _binding, which onDestroyView clears, so each checks it before touching views.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult
import com.velmevex.sebit.Model.Teacher.StudentProfile.ExamSectionNetX
import com.velmevex.sebit.Model.Teacher.StudentProfile.MGetUserTargetInfoResult
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGetUserTargetInfoResultListener
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener
import com.velmevex.sebit.Network.Apis.TeacherAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.databinding.FragmentStudentNextTargetBinding
import com.velmevex.sebit.databinding.ItemSectionCourseTargetNetBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class StudentNextTargetFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(studentID: String) =
            StudentNextTargetFragment().apply {
                arguments = Bundle().apply {
                    putString("studentID",studentID)
                }
            }
    }

    private var _binding: FragmentStudentNextTargetBinding? = null
    /**
     * Throws if read while _binding is null, which is the case after onDestroyView, so async code
     * must test _binding first.
     */
    private val binding get() = _binding!!
    private var studentID : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves studentID null, and that null is passed on to both API calls.
        arguments?.let {
            it.getString("studentID")?.let { studentID = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView is inflated only the first time and reused afterwards; _binding may still be
        // null on later passes, which is why onViewCreated binds again.
        if (rootView == null) {
            _binding = FragmentStudentNextTargetBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding to the given view restores _binding after onDestroyView cleared it, even when
        // rootView was reused.
        _binding = FragmentStudentNextTargetBinding.bind(view)
        initViews()
        setUpRecyclerview()
        getUserTargetInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each list gets its own adapter instance so the two section sets can be submitted
     * independently.
     */
    private fun setUpRecyclerview() {
        binding.recyclerViewTYT.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ExamSectionNetAdapter()
        }
        binding.recyclerViewAYT.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ExamSectionNetAdapter()
        }
    }

    /**
     * Only called from the multi-section branch of getUserTargetInfo, so the name is fetched only
     * when that area is visible.
     */
    private fun getStudentProfile(){
        showProgressDialog(false)
        TeacherAPI.getStudentProfile(studentID, object : OnStudentProfileResultListener{
            override fun onGetData(result: MStudentProfileResult) {
                dismissProgressDialog()
                // The reply can arrive after the view is destroyed; without this check the binding
                // getter would throw.
                if (_binding == null) return
                binding.tvIsimSoyisim.text = "${result.student.name} ${result.student.surname}"
            }

            override fun onFail(statusCode: HTTPStatusCode) {
                dismissProgressDialog()
                // The retry lambda repeats only the profile request, not the target request.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz!" , statusCode.value) { getStudentProfile() }
            }

        })
    }

    private fun getUserTargetInfo() {
        showProgressDialog(false)
        FrontEndAPI.getUserTargetInfo(studentID, object : OnGetUserTargetInfoResultListener {
            override fun onGetData(result: MGetUserTargetInfoResult) {
                dismissProgressDialog()
                if (_binding == null) return

                // Exactly one section set hides the profile-related rows. Any other size shows
                // diploma grade and the derived value, e.g. grade 85.5 shows "85.5" and 85.5 × 5 =
                // 427.5.
                if (result.examSectionNet.size == 1){
                    binding.layoutNameSurname.hide()
                    binding.layoutDiplomaGrade.hide()
                    binding.layoutAchievementPoint.hide()
                }else{
                    binding.tvDiplomaNotu.text = NumberFormat.getNumberInstance(Locale.getDefault())
                        .format(result.diplomaGrade.toDouble())
                    binding.tvOBP.text = NumberFormat.getNumberInstance(Locale.getDefault())
                        .format(result.diplomaGrade.toDouble() * 5)
                    // Started from inside the first callback, so a second progress dialog opens
                    // after the first is dismissed.
                    getStudentProfile()
                }

                // Always two fraction digits with grouping in the device locale, e.g. 452.3
                // becomes "452.30" in an English locale and "452,30" in a Turkish one.
                val pointFormatter = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault()))

                val targetPoint = pointFormatter.format(result.nextTargetPoint.toDouble())

                binding.targetLevelTextView.text = "Hedef " + result.nextTargetLevel
                binding.tvPoint.text = "$targetPoint puan"

                // Both texts start with the same sentence; only the multi-section case adds the
                // guidance rank paragraph.
                if (result.examSectionNet.size == 1){
                    val sequence = "$targetPoint ${result.pointTypeName} puanını yakalamak için öğrencinin ders başına çıkarmayı hedeflediği net sayıları aşağıdadır."
                    val text = SpannableString(sequence)
                    // Bolds from index 0 through the first space, i.e. the formatted point plus
                    // its trailing space, e.g. "452,30 ".
                    text.setSpan(StyleSpan(Typeface.BOLD), 0, sequence.indexOf(' ') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Bolds from after the first space through the second space, which covers
                    // pointTypeName only if it is a single word; a multi-word name gets only its
                    // first word bold.
                    text.setSpan(StyleSpan(Typeface.BOLD), sequence.indexOf(' ') + 1, sequence.indexOf(' ', sequence.indexOf(' ') + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvInfo.text = text
                }else{
                    val sequence = "$targetPoint ${result.pointTypeName} puanını yakalamak için öğrencinin ders başına çıkarmayı hedeflediği net sayıları aşağıdadır.\n\n Bu puan yakalandığında ÖSYM sıralama yakınsamasına göre ${result.nextTargetGuidenceRank} sıraya yerleşebilir."
                    val text = SpannableString(sequence)
                    text.setSpan(StyleSpan(Typeface.BOLD), 0, sequence.indexOf(' ') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Same two bold ranges as the single-section case; the added paragraph stays
                    // unstyled.
                    text.setSpan(StyleSpan(Typeface.BOLD), sequence.indexOf(' ') + 1, sequence.indexOf(' ', sequence.indexOf(' ') + 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvInfo.text = text
                }

                // One set goes to the first list with all headings hidden. Otherwise the first two
                // sets go to the two lists and any later entries are not shown.
                if (result.examSectionNet.size == 1){
                    binding.tvOturum.hide()
                    binding.tvTYT.hide()
                    binding.tvAYT.hide()
                    (binding.recyclerViewTYT.adapter as ExamSectionNetAdapter).submitList(result.examSectionNet[0].examSectionNet)
                }else{
                    (binding.recyclerViewTYT.adapter as ExamSectionNetAdapter).submitList(result.examSectionNet[0].examSectionNet)
                    (binding.recyclerViewAYT.adapter as ExamSectionNetAdapter).submitList(result.examSectionNet[1].examSectionNet)
                }
            }

            override fun onFail(statusCode: HTTPStatusCode) {
                dismissProgressDialog()
                // The retry lambda reruns the whole target request, which again triggers the
                // profile request on success.
                showErrorView("Veriler alınırken bir hata meydana geldi.", 0){ getUserTargetInfo() }
            }
        })
    }

    fun initViews() {
    }

    private inner class ExamSectionNetAdapter : ListAdapter<ExamSectionNetX, RecyclerView.ViewHolder>(
        MyDiffCallback()
    ) {
        /**
         * Resolved once when the adapter is built, not per row.
         */
        private var darkColor = 0
        private var lightColor = 0

        init {
            // context!! relies on the adapter being created while the fragment is attached, as it
            // is from onViewCreated.
            darkColor = UtilsKotlin.getColorFromAttr(context!!, R.attr.color_container_bg_variant_2)
            lightColor = UtilsKotlin.getColorFromAttr(context!!, R.attr.color_container_bg_variant_3)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSectionCourseTargetNetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExamSectionNetViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows alternate colors by position: 0, 2, 4 use darkColor and 1, 3 use lightColor.
            val bgColor = if (position % 2 == 0) darkColor else lightColor

            (holder as ExamSectionNetViewHolder).updateView(
                getItem(position),
                bgColor
            )
        }

        private inner class ExamSectionNetViewHolder(private val binding: ItemSectionCourseTargetNetBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Kept on the holder but not read anywhere in the shown code.
             */
            private var examSectionNetX: ExamSectionNetX? = null

            fun updateView(examSectionNetX: ExamSectionNetX, bgColor: Int) {
                this.examSectionNetX = examSectionNetX

                binding.tvSectionName.setBackgroundColor(bgColor)
                binding.tvCurrentNet.setBackgroundColor(bgColor)
                binding.tvTargetNet.setBackgroundColor(bgColor)

                // Bold marks a target above the current net. For example target 12.5 with current
                // 10 gives 2.5 > 0 and is bold, while equal or lower values are normal. The
                // typeface is reset in both branches because holders are recycled.
                if (examSectionNetX.targetNet - examSectionNetX.currentNet > 0){
                    binding.tvTargetNet.setTypeface(null,Typeface.BOLD)
                }else{
                    binding.tvTargetNet.setTypeface(null,Typeface.NORMAL)
                }

                // Appends the question count in parentheses after the section name, e.g.
                // "Matematik (40)".
                binding.tvSectionName.text = getColoredSpannedForNumberOfQuestion(
                    examSectionNetX.sectionName,
                    "(${examSectionNetX.questionCount})"
                )
                binding.tvCurrentNet.text = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(examSectionNetX.currentNet)
                binding.tvTargetNet.text = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(examSectionNetX.targetNet)
            }

            /**
             * Styles everything from the last space to the end, so "Matematik (40)" colors and
             * italicizes " (40)" from index 9 to 14. The index is taken from the combined string,
             * so spaces inside text2 would shrink the range.
             */
            private fun getColoredSpannedForNumberOfQuestion(text1: String, text2: String): SpannableStringBuilder {
                val sequence = "$text1 $text2"
                val text = SpannableStringBuilder(sequence)

                val start = sequence.lastIndexOf(' ')
                val end = sequence.length
                val woColor = UtilsKotlin.getColorFromAttr(itemView.context, R.attr.color_main_text_variant_3)
                text.setSpan(ForegroundColorSpan(woColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return text
            }
        }
    }

    /**
     * Item identity and content use the same equality check, so any changed field makes DiffUtil
     * treat the entry as removed and re-inserted rather than updated in place.
     */
    class MyDiffCallback : DiffUtil.ItemCallback<ExamSectionNetX>() {
        override fun areItemsTheSame(
            oldItem: ExamSectionNetX,
            newItem: ExamSectionNetX
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ExamSectionNetX,
            newItem: ExamSectionNetX
        ): Boolean {
            return oldItem == newItem
        }
    }

}
