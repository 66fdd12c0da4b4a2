/*
 * Shows a student's latest rapid-reading measurement, or a web-based reading test when no
 * measurement exists, and saves a finished test through RapidReadViewModel. onViewCreated binds
 * the view, wires the two buttons and two pie charts, launches two collectors and then requests
 * the read data. The rapidRead collector chooses between the web test and the two result cards.
 * The saveReadData collector requests the read data again after a successful save. The params
 * field links the web view's close listener to the save retry, so a retry resends the same query.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Viewmodels.RapidReadViewModel
import com.velmevex.sebit.databinding.FragmentRapidReadBinding

class RapidReadFragment : BaseFragment() {

    private var _binding: FragmentRapidReadBinding? = null
    /**
     * Throws through !! if read before onViewCreated or after onDestroyView, so click handlers and
     * collectors may touch it only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<RapidReadViewModel>()
    /**
     * Query built when the web test closes, kept so the save-failure retry sends exactly the same
     * values; it is empty until the first test finishes.
     */
    private var params = ""


    companion object {
        @JvmStatic
        fun newInstance() =
            RapidReadFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //not load xml again
        if (rootView == null) {
            _binding = FragmentRapidReadBinding.inflate(inflater, container, false)
            rootView = binding.root
        }

        // rootView belongs to BaseFragment and is kept after onDestroyView, so inflation happens
        // only once and later calls return the same view object with its WebView and visibility
        // state.
        return rootView as View

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds because onDestroyView clears _binding while the cached root can be reused;
        // without this, binding would throw on the second view creation.
        _binding = FragmentRapidReadBinding.bind(view)
        initViews()

        initCollectors()

        // The result reaches the UI only through the rapidRead collector launched above.
        viewModel.getReadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        showPieChart()
        showPieChart2()

        binding.rfivRapidReadAgain.changeLayoutForTag()
        binding.rfivHizliGoSite.changeLayoutForTag()

        // Hides both result cards and reloads the web test, whose close listener saves a new
        // measurement.
        binding.rfivRapidReadAgain.setOnClickListener {
            binding.cv1.visibility = View.GONE
            binding.cv2.visibility = View.GONE
            initWebView()
        }


        binding.rfivHizliGoSite.setOnClickListener {
            val url = "https://www.hizligo.com"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        }
    }

    private fun initCollectors() {
        // launchWhenResumed pauses collection while the fragment is not resumed and stops with the
        // view lifecycle, which keeps binding access inside the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.rapidRead.collect { outcome ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        outcome.data?.let { data ->

                            // no earlier measurement: show the reading test
                            if (data.mRapidReadDataList?.getOrNull(0) == null) {
                                // initWebView already makes the web view visible; the cards are
                                // hidden so earlier results do not show under the test.
                                initWebView()

                                binding.cookieWebView.visibility = View.VISIBLE
                                binding.cv1.visibility = View.GONE
                                binding.cv2.visibility = View.GONE

                            } else {
                                binding.cookieWebView.visibility = View.GONE
                                binding.cv1.visibility = View.VISIBLE
                                binding.cv2.visibility = View.VISIBLE

                                //last data
                                binding.tvReadData.text = data.mRapidReadDataList?.get(0)!!.readdata.toString()

                                //calculate % understanding
                                val understanding = if (data.mRapidReadDataList?.get(0)!!.totalQuestion == 0) 0 else (data.mRapidReadDataList?.get(0)!!.correctCount * 100
                                        / data.mRapidReadDataList?.get(0)!!.totalQuestion)
                                // Integer percentage of correct answers: 7 correct of 10 gives 700
                                // / 10 = 70; zero total questions gives 0 instead of dividing by
                                // zero.
                                binding.tvUnderstanding.text = understanding.toString()

                                // createdate arrives as a Double and is formatted with the pattern
                                // dd MMMM yyyy.
                                val date = DateManager.convertDoubleDateTo(data.mRapidReadDataList?.get(0)!!.createdate,"dd MMMM yyyy")
                                binding.tvDateInfo.text = "$date tarihinde yaptığın ölçüme göre;"


                                //prepare  bottom layout
                                var oldReadingTime = 11000 / data.mRapidReadDataList?.get(0)!!.readdata

                                // Integer math throughout. For readdata 200: 11000 / 200 = 55, so
                                // 165 - 55 = 110 minutes are left, the target is 55 / 2 = 27, the
                                // target leaves 138, and the bottom text reports 28 minutes
                                // gained. For readdata 50 the result of 220 is capped to 165,
                                // which leaves 0.
                                if (oldReadingTime > 165) {
                                    oldReadingTime = 165
                                }
                                // Halving truncates, so for an odd reading time the saved minutes
                                // are the larger half.
                                var targetReadingTime = oldReadingTime / 2
                                val oldLeftTime = 165 - oldReadingTime

                                binding.tvOldLeftTime.text = oldLeftTime.toString()
                                binding.tvOldReadingTime.text = oldReadingTime.toString()
                                binding.tvTargetLeftTime.text = (165 - targetReadingTime).toString()
                                binding.tvTargetReadingTime.text = targetReadingTime.toString()

                                // Both texts use the capped value, so neither sentence states more
                                // than 165 minutes of reading.
                                binding.tvTop.text = prepareTopText(oldReadingTime, oldLeftTime)
                                binding.tvBottom.text = prepareBottomText(oldReadingTime - targetReadingTime)

                            }
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // The retry lambda requests the read data again, the same call made in
                        // onViewCreated.
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            outcome.code ?: 0
                        ) {
                            viewModel.getReadData()
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveReadData.collect { outcome ->
                when (outcome) {
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Refreshes the read data so the rapidRead collector can show the newly
                        // saved measurement.
                        viewModel.getReadData()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            outcome.code ?: 0
                        ) {
                            // Resends params, the query from the most recent test close, rather
                            // than rebuilding it.
                            viewModel.saveReadData(params)
                        }
                    }
                    is Outcome.EMPTY -> {

                    }
                }
            }
        }
    }

    /**
     * Loads the test page under the base URL from AppPrefManager, shows it, and registers a close
     * listener that turns the test result into a query string and saves it.
     */
    fun initWebView() {

        val url =
            AppPrefManager.getVelmevexSiteUrl() + "/NewVelmevexSite/hizligo-player/dataLevel.html";

        binding.apply {
            cookieWebView.loadUrl(url)
            cookieWebView.isHorizontalScrollBarEnabled = false
            cookieWebView.disableTouch()
            cookieWebView.visibility = View.VISIBLE
            cookieWebView.setRapidReadClosedListener { closed ->


                params = "readdata=" + closed.data.readSpeed + "&understandingdata=" + closed.data.levelOfComprehension + "&correctcount=" +
                        closed.data.correctCount + "&textlength=" + closed.data.textLength + "&readtime=" + closed.data.timeText + "&totalquestion=" +
                        (closed.data.correctCount + closed.data.wrongCount)

                // totalquestion is built as correct plus wrong answers, not taken directly from
                // the test result.
                viewModel.saveReadData(params)
            }

        }
    }

    /**
     * Inserts the capped reading time and the remaining minutes into a fixed sentence.
     */
    private fun prepareTopText(oldReadingTime: Int, oldLeftTime: Int): String {
        return "Yaklaşık 11.000 kelimeden oluşan TYT sorularını mevcut okuma hızınla " + oldReadingTime + " dakikada okuyabilirsin, " +
                "soru çözmek için " + oldLeftTime + " dakikan kalır. Hızlıgo'yla günde 20 dakika çalışarak soruları iki kat " +
                "hızlı ve anlayarak okuyabilirsin."
    }

    /**
     * earnTime is oldReadingTime minus targetReadingTime, the minutes that halving the reading
     * time would save.
     */
    private fun prepareBottomText(earnTime: Int): String {
        return "Kazanacağın $earnTime dakikalık zaman ile soruları daha rahat çözebilirsin."
    }

    @SuppressLint("ResourceAsColor")
    private fun showPieChart() {
        val entries: ArrayList<PieEntry> = ArrayList()

        val data = HashMap<String, Int>();
        data["Toys"] = 63
        data["Snacks"] = 102

        val colors = ArrayList<Int>();
        colors.add(Color.parseColor("#76787A"))
        colors.add(Color.parseColor("#E02828"))


        // Initializing data

        for (type in data.keys) {
            entries.add(PieEntry(data[type]!!.toFloat()))
        }

        // Initializing Pie Data set

        val dataSet = PieDataSet(entries, "type")
        dataSet.valueTextSize = 12f;
        dataSet.colors = colors;
        val pieData = PieData(dataSet)
        // Slice values are hidden, so only the colored proportions show.
        pieData.setDrawValues(false)
        binding.pieChart11.isDrawHoleEnabled=true
        // A transparent hole color lets the background show through the ring.
        binding.pieChart11.setHoleColor(ContextCompat.getColor(requireContext(),R.color.zm_transparent))
        binding.pieChart11.legend.isEnabled = false
        binding.pieChart11.description.isEnabled = false

        binding.pieChart11.data = pieData
        binding.pieChart11.invalidate()

    }

    @SuppressLint("ResourceAsColor")
    private fun showPieChart2() {
        val entries: ArrayList<PieEntry> = ArrayList()

        val data = HashMap<String, Int>();


        data["Toys"] = 31
        data["Snacks"] = 134

        val colors = ArrayList<Int>();
        colors.add(Color.parseColor("#76787A"))
        colors.add(Color.parseColor("#0DAD54"))
        // Initializing data

        for (type in data.keys) {
            entries.add(PieEntry(data[type]!!.toFloat()))
        }

        // Initializing Pie Data set

        val dataSet = PieDataSet(entries, "type")
        dataSet.valueTextSize = 12f;
        dataSet.colors = colors;
        val pieData2 = PieData(dataSet)
        pieData2.setDrawValues(false)

        binding.pieChart22.legend.isEnabled = false
        binding.pieChart22.description.isEnabled = false

        binding.pieChart22.data = pieData2
        binding.pieChart22.invalidate()

    }
}
