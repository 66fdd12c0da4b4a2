/*
 * Bottom sheet that fills a detail layout from one MGuidance. `show` passes the guidance to the
 * constructor and also stores it as JSON in the arguments. This lets `onCreate` restore it when
 * the sheet is recreated without it. `onCreateView` inflates the binding and calls `initViews`,
 * and the binding is released in `onDestroyView`.
 */
package com.velmevex.sebit.Controller.Student.guidance.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Utils.GsonManager
import com.velmevex.sebit.databinding.DialogGuidanceDeatailLayoutBinding

class GuidanceDetailBottomSheet(var guidance: MGuidance? = null) : BottomSheetDialogFragment() {

    /**
     * Holds a value only between `onCreateView` and `onDestroyView`.
     */
    private var _binding: DialogGuidanceDeatailLayoutBinding? = null
    /**
     * Reading this outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates has no guidance of its own; it is read back from the
        // arguments that show put it in.
        if (guidance == null) {
            guidance = GsonManager.parse(arguments?.getString("guidance"), MGuidance::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGuidanceDeatailLayoutBinding.inflate(inflater, container, false)

        // Must run after `_binding` is set, because `initViews` reads every view through
        // `binding`.
        initViews()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the sheet keeps no views after they are destroyed.
        _binding = null
    }

    fun initViews() {
        binding.apply { 
            // With no guidance, the views are left as inflated.
            val guidance = guidance ?: return
            universityNameTextView.text = guidance.universityName
            programNameTextView.text = guidance.programName
            programCodeTextView.text = ": " + guidance.programCode
            cityTextView.text = ": " + guidance.cityName
            // A missing university type shows a bare dash, with no leading colon.
            if (guidance.universityType != null) {
                universityTypeTextView.text = ": " + guidance.universityType
            } else {
                universityTypeTextView.text = "-"
            }
            // Checks run in order: no `scholarshipId` shows a dash, a `percentage` of exactly
            // 100.0 shows fixed text, and any other value shows `perc`.
            if (guidance.scholarshipId == null) {
                scholarshipRateTextView.text = ": -"
            } else if (guidance.percentage == 100.0) {
                scholarshipRateTextView.text = ": Tam Burslu"
            } else {
                scholarshipRateTextView.text = ": ${guidance.perc} Burslu"
            }
            educationTypeTextView.text = ": ${guidance.educationStyleName}"
            educationLanguageTextView.text = ": ${guidance.languageName}"
            timeOfEducationTextView.text = ": ${guidance.studyPeriod} yıl"
            // Formats with two decimals in the default locale, then turns dots into commas, so
            // 412.5 gives "412.50" and then "412,50".
            pointTextView.text = ": ${String.format("%.2f", guidance.lowerPoint).replace(".", ",")}"
            pointTypeTextView.text = ": ${guidance.pointTypeName}"
            successOrderTextView.text = ": ${guidance.performanceCount}"
            quotaTextView.text = ": ${guidance.quota}"
            // The first text is chosen once `filledQuota` reaches `quota`, so a quota of 50 with
            // 50 filled picks it.
            quotaStatusTextView.text = ": ".plus(
                if (guidance.quota <= guidance.filledQuota) "Doldu" else "Dolmadı"
            )

        }
    }

    companion object{
        fun show(activity: BaseActivity, guidance: MGuidance?) {
            val sheet = GuidanceDetailBottomSheet(guidance)
            // The same guidance is kept as JSON under "guidance", which `onCreate` parses if the
            // constructor value is lost.
            sheet.arguments = Bundle().apply { putString("guidance", GsonManager.manager().toJson(guidance)) }
            sheet.show(activity.supportFragmentManager, "GuidanceDetailBottomSheetDialogFragment")
        }
    }

}
