/*
 * Shows a student's trial exam scores as a horizontal bar chart, one column per exam. Two score
 * lists arrive through the arguments, one for VELMEVEX and one for KURUM, and each is split into
 * one integer list per score type. Two spinners set spinnerTitle (the score type) and
 * corpIsVelmevex (the source). A MediatorLiveData merges these into one pair, and its observer
 * picks the matching list, sends it to the adapter, saves the title and shows a placeholder when
 * no score is above zero. The setup order matters: onCreate reads the arguments, then onCreateView
 * creates the views and lists, fills them, and builds the adapter before the observers.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.CourseSuccessActivity
import com.velmevex.sebit.Model.MCommonExamApplicationForTT.MPointNamePointMap
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.UtilsKotlin

/**
 * Acts as the click listener for the report button.
 */
class TrialExamsGraphicFragment : BaseFragment(), View.OnClickListener {

    //XML DEĞİŞKENLER
    private lateinit var spinnerGroup: Spinner
    /**
     * Hidden only when the corp maps are an empty list; null maps leave it visible.
     */
    private lateinit var spinnerCorp: Spinner
    /**
     * View holders read this card's measured width and height to size each column and place its
     * score label.
     */
    private lateinit var cvGrafik: CardView
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvOnTheGraphicContent: TextView
    private lateinit var btnTrialExamsReport: TextView

    //RECYCLERVİEW DEĞİŞKENLERİ
    private var adapter: TTTrialExamsPointAdapter? = null
    /**
     * Points at one of the lists below, not at a copy; it changes whenever the observer runs.
     */
    private var secilenPointList: ArrayList<Int>? = ArrayList()
    /**
     * True selects the VELMEVEX lists and false the KURUM lists; it starts at true, matching
     * spinner position 0.
     */
    val corpIsVelmevex: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * SDS users always start with "SDS", which the group spinner does not offer; others start from
     * the saved preference.
     */
    val spinnerTitle: MutableLiveData<String> =
        MutableLiveData(if (AppPrefManager.isUserSDS()) "SDS" else AppPrefManager.getTTStudentSpinnerItem())
    /**
     * Carries (score type title, source flag) and gets a fresh pair whenever either source
     * changes.
     */
    private val points = MediatorLiveData<Pair<String?, Boolean?>>()

    //NAVİGATİON DEĞİŞKENLER
    private var pointMapsVelmevex: ArrayList<MPointNamePointMap>? = null
    private var pointMapsCorp: ArrayList<MPointNamePointMap>? = null
    /**
     * Each list holds one score per exam, in the order of pointMapsVelmevex; the Corp lists follow
     * pointMapsCorp the same way.
     */
    private var yTYTlist: ArrayList<Int>? = null
    private var ySAYlist: ArrayList<Int>? = null
    private var ySOZlist: ArrayList<Int>? = null
    private var yEAlist: ArrayList<Int>? = null
    private var TYTlist: ArrayList<Int>? = null
    private var SAYlist: ArrayList<Int>? = null
    private var SOZlist: ArrayList<Int>? = null
    private var EAlist: ArrayList<Int>? = null
    private var SDSlist: ArrayList<Int>? = null
    private var yTYTlistCorp: ArrayList<Int>? = null
    private var ySAYlistCorp: ArrayList<Int>? = null
    private var ySOZlistCorp: ArrayList<Int>? = null
    private var yEAlistCorp: ArrayList<Int>? = null
    private var TYTlistCorp: ArrayList<Int>? = null
    private var SAYlistCorp: ArrayList<Int>? = null
    private var SOZlistCorp: ArrayList<Int>? = null
    private var EAlistCorp: ArrayList<Int>? = null
    private var SDSlistCorp: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are written by newInstance; the casts are unchecked, so a wrong type only
        // fails when the lists are used.
        if (arguments != null) {
            pointMapsVelmevex =
                requireArguments().getSerializable("pointMapsVelmevex") as ArrayList<MPointNamePointMap>?
            pointMapsCorp =
                requireArguments().getSerializable("pointMapsCorp") as ArrayList<MPointNamePointMap>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are built only once; if rootView already exists it is returned as is, and
        // setup and observers are not run again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tt_student_trial_exams_graphic, container, false)
            // Must run before listeleriHazirla, because it creates the empty lists that
            // listeleriHazirla adds to with !!.
            initViews()
            // The lists are filled only when the velmevex maps arrived. Otherwise every list stays
            // empty and the placeholder text is shown.
            if (pointMapsVelmevex != null) {
                listeleriHazirla()
            }
            // The adapter has to exist before setUpObservers, since the observer calls adapter!!.
            setUpRecyclerView()
            setUpSpinners()
            setUpSpinnerCorp()
            // Runs last, so the observer sees views, lists and adapter that are already set up.
            setUpObservers()
        }
        return rootView
    }

    private fun setUpObservers() {
        // Tek bir observer kullanarak filtreleme işlemini tetikleyelim
        points.addSource(corpIsVelmevex) {
            // Example: choosing KURUM while the title is "SAY" posts ("SAY", false), which selects
            // SAYlistCorp.
            points.postValue(Pair(spinnerTitle.value, it))
        }
        // İkinci observer için de aynı işlemi yapalım
        points.addSource(spinnerTitle) {
            points.postValue(Pair(it, corpIsVelmevex.value))
        }
        // Artık birleşik bir şart olduğu için tek bir observe kullanabiliriz
        points.observe(this, Observer { values ->
            if (values.second!!) {
                // A title that matches no branch, such as null, leaves secilenPointList as it was.
                when (values.first) {
                    "Y-TYT" -> secilenPointList = yTYTlist
                    "Y-SAY" -> secilenPointList = ySAYlist
                    "Y-SÖZ" -> secilenPointList = ySOZlist
                    "Y-EA" -> secilenPointList = yEAlist
                    "TYT" -> secilenPointList = TYTlist
                    "SAY" -> secilenPointList = SAYlist
                    "SÖZ" -> secilenPointList = SOZlist
                    "EA" -> secilenPointList = EAlist
                    "SDS" -> secilenPointList = SDSlist
                }
            } else {
                when (values.first) {
                    "Y-TYT" -> secilenPointList = yTYTlistCorp
                    "Y-SAY" -> secilenPointList = ySAYlistCorp
                    "Y-SÖZ" -> secilenPointList = ySOZlistCorp
                    "Y-EA" -> secilenPointList = yEAlistCorp
                    "TYT" -> secilenPointList = TYTlistCorp
                    "SAY" -> secilenPointList = SAYlistCorp
                    "SÖZ" -> secilenPointList = SOZlistCorp
                    "EA" -> secilenPointList = EAlistCorp
                    "SDS" -> secilenPointList = SDSlistCorp
                }
            }
            // Saving the title lets the next creation of the fragment start spinnerTitle from it.
            AppPrefManager.setTTStudentSpinnerItem(values.first)
            // Passing null to submitList clears the chart.
            adapter!!.submitList(secilenPointList)
            // Example: [0, 0, 0] or an empty list keeps the flag true and shows the placeholder;
            // [0, 312] clears it.
            var isNoTrial = true
            if (secilenPointList != null) {
                for (i in secilenPointList!!) {
                    if (i > 0) isNoTrial = false
                }
            }
            if (isNoTrial) {
                tvOnTheGraphicContent.visibility = View.VISIBLE
                // SDS users see wording about process evaluation exams; everyone else sees wording
                // about trial exams.
                if (AppPrefManager.isUserSDS()) {
                    tvOnTheGraphicContent.text =
                        "Süreç Değerlendirme Sınavlarında alacağın puanları\n" + "bu alanda  görebilirsin."
                } else {
                    tvOnTheGraphicContent.text =
                        "Deneme Sınavlarında alacağın puanları\n" + "bu alanda  görebilirsin."
                }
            } else {
                tvOnTheGraphicContent.visibility = View.GONE
            }
        })
    }

    private fun initViews() {
        spinnerGroup = rootView!!.findViewById(R.id.spinnerGroup)
        // SDS users keep the fixed "SDS" title, so the score type choice is hidden.
        if (AppPrefManager.isUserSDS()) {
            spinnerGroup.visibility = View.GONE
        }
        spinnerCorp = rootView!!.findViewById(R.id.spinnerCorp)
        if (pointMapsCorp != null) {
            if (pointMapsCorp!!.size == 0) {
                spinnerCorp.visibility = View.GONE
            }
        }
        recyclerView = rootView!!.findViewById(R.id.recyclerView)
        cvGrafik = rootView!!.findViewById(R.id.cvGrafik)
        tvOnTheGraphicContent = rootView!!.findViewById(R.id.tvOnTheGraphicContent)
        btnTrialExamsReport = rootView!!.findViewById(R.id.btnTrialExamsReport)
        // The report button is hidden for students without the velmevex bundle type; onClick branches
        // on the same condition.
        if (AppPrefManager.isUserStudent() && !AppPrefManager.getStudentUsingVelmevexBundleType()) {
            btnTrialExamsReport.visibility = View.GONE
        }
        btnTrialExamsReport.setOnClickListener(this)
        //Listeleri temizleyerek başla
        secilenPointList = ArrayList()
        yTYTlist = ArrayList()
        ySAYlist = ArrayList()
        ySOZlist = ArrayList()
        yEAlist = ArrayList()
        TYTlist = ArrayList()
        SAYlist = ArrayList()
        SOZlist = ArrayList()
        EAlist = ArrayList()
        SDSlist = ArrayList()
        yTYTlistCorp = ArrayList()
        ySAYlistCorp = ArrayList()
        ySOZlistCorp = ArrayList()
        yEAlistCorp = ArrayList()
        TYTlistCorp = ArrayList()
        SAYlistCorp = ArrayList()
        SOZlistCorp = ArrayList()
        EAlistCorp = ArrayList()
        SDSlistCorp = ArrayList()
    }

    //MPointNamePointMap leri ilgili listelere ayırır
    private fun listeleriHazirla() {
        // Each score is turned into a Double and then truncated by toInt, so 312.87 becomes 312.
        for (i in pointMapsVelmevex!!.indices) {
            yTYTlist!!.add((pointMapsVelmevex!![i].yTYT.toDouble()).toInt())
            ySAYlist!!.add((pointMapsVelmevex!![i].ySAY.toDouble()).toInt())
            ySOZlist!!.add((pointMapsVelmevex!![i].ySOZ.toDouble()).toInt())
            yEAlist!!.add((pointMapsVelmevex!![i].yEA.toDouble()).toInt())
            TYTlist!!.add((pointMapsVelmevex!![i].TYT.toDouble()).toInt())
            SAYlist!!.add((pointMapsVelmevex!![i].SAY.toDouble()).toInt())
            SOZlist!!.add((pointMapsVelmevex!![i].SOZ.toDouble()).toInt())
            EAlist!!.add((pointMapsVelmevex!![i].EA.toDouble()).toInt())
            // Exams with a null SDS add nothing, so the SDS lists can be shorter than the others,
            // and their positions may not line up with exam numbers.
            val sds: Double? = pointMapsVelmevex!![i].SDS?.toDouble()
            if (sds != null) {
                SDSlist!!.add(sds.toInt())
            }
        }
        // orEmpty turns null corp maps into zero loop passes, so the corp lists stay empty.
        for (i in pointMapsCorp.orEmpty().indices) {
            yTYTlistCorp!!.add((pointMapsCorp!![i].yTYT.toDouble()).toInt())
            ySAYlistCorp!!.add((pointMapsCorp!![i].ySAY.toDouble()).toInt())
            ySOZlistCorp!!.add((pointMapsCorp!![i].ySOZ.toDouble()).toInt())
            yEAlistCorp!!.add((pointMapsCorp!![i].yEA.toDouble()).toInt())
            TYTlistCorp!!.add((pointMapsCorp!![i].TYT.toDouble()).toInt())
            SAYlistCorp!!.add((pointMapsCorp!![i].SAY.toDouble()).toInt())
            SOZlistCorp!!.add((pointMapsCorp!![i].SOZ.toDouble()).toInt())
            EAlistCorp!!.add((pointMapsCorp!![i].EA.toDouble()).toInt())
            val sds: Double? = pointMapsCorp!![i].SDS?.toDouble()
            if (sds != null) {
                SDSlistCorp!!.add(sds.toInt())
            }
        }
    }

    private fun setUpRecyclerView() {
        // A horizontal layout puts the exams side by side as vertical bars.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter = TTTrialExamsPointAdapter()
        recyclerView.adapter = adapter
    }

    //Seçilen başlığa göre spinnerdeki tüm puanları verir
    private fun setUpSpinners() {
        // The order here sets the spinner positions; "SDS" is not one of them.
        val titles = ArrayList<String>()
        titles.add("TYT")
        titles.add("EA")
        titles.add("SAY")
        titles.add("SÖZ")
        titles.add("Y-TYT")
        titles.add("Y-SAY")
        titles.add("Y-SÖZ")
        titles.add("Y-EA")

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, titles)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinnerGroup.adapter = adapter
        // A title that is not in the list, such as "SDS" or null, gives -1, so the spinner stays
        // at position 0.
        val savedIndex = titles.indexOf(spinnerTitle.value)
        if (savedIndex >= 0) {
            spinnerGroup.setSelection(savedIndex)
        }
        spinnerGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner also calls this for its first selection after layout, so a title is
                // posted even if the user never touches the spinner.
                spinnerTitle.postValue(titles[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setUpSpinnerCorp() {
        val titles = ArrayList<String>()
        // Index 0 and index 1 are what onItemSelected maps to the two sources.
        titles.add("VELMEVEX")
        titles.add("KURUM")

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, titles)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinnerCorp.adapter = adapter
        spinnerCorp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions follow the titles order: 0 is "VELMEVEX" (velmevex lists), 1 is "KURUM"
                // (corp lists).
                when (position) {
                    0 -> {
                        corpIsVelmevex.postValue(true)
                    }

                    1 -> {
                        corpIsVelmevex.postValue(false)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onClick(v: View) {
        // Matches the condition in initViews: such students get CourseSuccessFragment in the
        // current activity, which must be a BaseActivity; others open CourseSuccessActivity.
        if (AppPrefManager.isUserStudent() && !AppPrefManager.getStudentUsingVelmevexBundleType()) {
            (requireActivity() as BaseActivity).navigateToFragment(CourseSuccessFragment.newInstance(), true)
        } else {
            val intent = Intent(requireActivity(), CourseSuccessActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * An inner class, so it can read cvGrafik and the fragment's context.
     */
    private inner class TTTrialExamsPointAdapter :
        ListAdapter<Int, RecyclerView.ViewHolder>(MyDiffCallback()) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tt_student_trial_exams_graphic, parent, false)
            return TrialExamsPointViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates
            // TrialExamsPointViewHolder.
            val trialExamsPointViewHolder = holder as TrialExamsPointViewHolder
            val point = getItem(position)
            trialExamsPointViewHolder.updateView(point)
        }

        private inner class TrialExamsPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvPoint: TextView = itemView.findViewById(R.id.tvPoint)
            private val tvTrialNumber: TextView = itemView.findViewById(R.id.tvTrialNumber)
            private val verticalProgress: ProgressBar = itemView.findViewById(R.id.verticalProgress)

            init {
                // Each column is one tenth of the card width, so about ten exams fit on screen;
                // before the card is measured this width is 0.
                val width = cvGrafik.measuredWidth / 10
                val layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                itemView.layoutParams = layoutParams
            }

            fun updateView(point: Int) {
                // The label counts from one: position 0 shows "1.".
                tvTrialNumber.text = (adapterPosition + 1).toString() + "."
                // A zero or negative score hides the number, empties the bar and uses the
                // variant_5 background; a positive score uses variant_4.
                if (point <= 0) {
                    tvPoint.visibility = View.GONE
                    verticalProgress.progress = 0
                    context?.let {
                        verticalProgress.setBackgroundColor(
                            UtilsKotlin.getColorFromAttr(
                                it,
                                R.attr.color_container_bg_variant_5
                            )
                        )
                    }
                } else {
                    tvPoint.text = "" + point
                    tvPoint.visibility = View.VISIBLE
                    // The score is used as the progress value directly, so the bar's max from the
                    // item layout sets the scale.
                    verticalProgress.progress = point
                    context?.let {
                        verticalProgress.setBackgroundColor(
                            UtilsKotlin.getColorFromAttr(
                                it,
                                R.attr.color_container_bg_variant_4
                            )
                        )
                    }
                }
                // A bottom margin the height of the filled bar puts the score text just above the
                // bar's top.
                if (tvPoint.layoutParams is ViewGroup.MarginLayoutParams) {
                    val p = tvPoint.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(0, 0, 0, marginHesapla(verticalProgress))
                    tvPoint.requestLayout()
                }
            }
        }

        //Puan yazısının alt boşluğunu kartın yüksekliğine ve ilerlemeye göre hesaplar
        private fun marginHesapla(pb: ProgressBar): Int {
            // Example: card height 400, progress 250 of max 500 gives 400 × 0.7 = 280, then 280 ×
            // 250 / 500 = 140, plus 10 = 150. An empty bar gives 10.
            return ((cvGrafik.measuredHeight * 0.7).toLong() * pb.progress / pb.max).toInt() + 10
        }
    }

    /**
     * Both checks return false, so every item counts as changed and each submitted list rebinds
     * every row.
     */
    class MyDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            pointMapsVelmevex: ArrayList<MPointNamePointMap>?, pointMapsCorp: ArrayList<MPointNamePointMap>?
        ): TrialExamsGraphicFragment {
            // Either list may be null; onCreate reads them back under the same keys.
            val fragment = TrialExamsGraphicFragment()
            val args = Bundle()
            args.putSerializable("pointMapsVelmevex", pointMapsVelmevex)
            args.putSerializable("pointMapsCorp", pointMapsCorp)
            fragment.arguments = args
            return fragment
        }
    }
}
