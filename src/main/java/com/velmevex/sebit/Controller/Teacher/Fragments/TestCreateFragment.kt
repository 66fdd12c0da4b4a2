/*
 * Builds a teacher's test from a course tree. refreshData loads the courses, and four list
 * LiveData fill four spinners. The chosen child at each of the first three levels loads the next
 * level through getChilds. addTest loads the question counts of the chosen level-four node into
 * mGenerateQuestionCountResultList, and the inner adapter edits the asked counts in place. It then
 * reassigns the list, which redraws the rows and the total. createTest sends the asked counts
 * together with the test name.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.Teacher.MChild
import com.velmevex.sebit.Model.Teacher.MGenerateQuestionCountResult
import com.velmevex.sebit.Model.Teacher.MGetChildsResult
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Viewmodels.TestCreateViewModel
import com.velmevex.sebit.databinding.FragmentTestCreateBinding
import com.velmevex.sebit.databinding.ItemTestCreateBinding
import kotlinx.coroutines.launch

/**
 * The teacher picks a course, unit, subject and sub subject with four spinners, adds the question
 * counts of each chosen sub subject to the list, sets how many easy, normal and hard questions to
 * ask from each, and creates the test, which TestRegulationFragment then shows.
 */
class TestCreateFragment : BaseFragment() {

    /**
     * Non-null only between onViewCreated and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: FragmentTestCreateBinding? = null
    val binding get() = _binding!!

    private val viewModel: TestCreateViewModel by viewModels()

    /**
     * One list per spinner level, from 0 (course) to 3 (sub subject).
     */
    val mainCourseList = MutableLiveData<MGetChildsResult>()
    val subCourseList = MutableLiveData<MGetChildsResult>()
    val twoSubCourseList = MutableLiveData<MGetChildsResult>()
    val threeSubCourseList = MutableLiveData<MGetChildsResult>()

    /**
     * The child chosen at each level. Levels 0 to 2 load the next level in initObserver, and level
     * 3 is the node that addTest uses.
     */
    val mainCourseChild = MutableLiveData<MChild>()
    val subCourseChild = MutableLiveData<MChild>()
    val twoSubCourseChild = MutableLiveData<MChild>()
    val threeSubCourseChild = MutableLiveData<MChild>()

    /**
     * Starts as an empty list, not null. Rows are added and removed in this same instance, which
     * is then reassigned so observers run.
     */
    val mGenerateQuestionCountResultList = MutableLiveData<ArrayList<MGenerateQuestionCountResult>>(arrayListOf())

    /**
     * False while the chosen subject is locked by the yearly plan.
     */
    var isCourseValid = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is inflated only once and reused when the view is created again.
        // onViewCreated binds it afresh, which restores _binding after onDestroyView has cleared
        // it.
        if (rootView == null) {
            _binding = FragmentTestCreateBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentTestCreateBinding.bind(view)
        initViews()
        refreshData()
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view is no longer reachable through binding.
        _binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = QuestionCountAdapter()
        // Sets the starting button state. The listener below reads the isCourseValid field at each
        // text change, so it sees later changes to that field.
        buttonAddTestCheckValidity(binding.descEditText.text, isCourseValid)
        binding.descEditText.doAfterTextChanged { buttonAddTestCheckValidity(it, isCourseValid) }
        binding.btnAddTest.setOnClickListener { addTest() }
        binding.btnAddTestTop.setOnClickListener { addTest() }
        binding.btnCreateTest.setOnClickListener { createTest() }
    }

    /**
     * Loads the courses again; InitCollectorCollector then sets up the observers.
     */
    fun refreshData() {
        // Tied to the view's lifecycle, so the collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCourses().collect(InitCollectorCollector(this@TestCreateFragment))
        }
    }

    fun initObserver() {
        // Old observers are removed first, so calling this again does not add a second observer to
        // each LiveData.
        listOf(mainCourseList, subCourseList, twoSubCourseList, threeSubCourseList).forEach {
            it.removeObservers(viewLifecycleOwner)
        }
        listOf(mainCourseChild, subCourseChild, twoSubCourseChild).forEach { it.removeObservers(viewLifecycleOwner) }
        mGenerateQuestionCountResultList.removeObservers(viewLifecycleOwner)

        mainCourseList.observe(viewLifecycleOwner) { setUpSpinner(0, it, binding.spiinnerOne) }
        subCourseList.observe(viewLifecycleOwner) { setUpSpinner(1, it, binding.spiinnerTwo) }
        twoSubCourseList.observe(viewLifecycleOwner) { setUpSpinner(2, it, binding.spinnerThree) }
        threeSubCourseList.observe(viewLifecycleOwner) { setUpSpinner(3, it, binding.spinnerFour) }

        // Each choice loads the level below it. Only the third level's choice asks for sub
        // subjects (isSubSubject = true).
        mainCourseChild.observe(viewLifecycleOwner) { getChilds(it, false, 1) }
        subCourseChild.observe(viewLifecycleOwner) { getChilds(it, false, 2) }
        twoSubCourseChild.observe(viewLifecycleOwner) { getChilds(it, true, 3) }

        // Runs for the initial empty list and again after each reassignment in
        // QuestionCountAdapter.change.
        mGenerateQuestionCountResultList.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
            updateTotalCount()
        }
    }

    private fun setUpSpinner(spinnerNumber: Int, list: MGetChildsResult, spinner: Spinner) {
        // A null name is shown as an empty string.
        spinner.adapter = TestCreateSpinnerAdapter(list, requireContext(), list.map { it.name.orEmpty() }.toMutableList())
        spinner.onItemSelectedListener =
            SetUpSpinnerItemSelectedListener(spinnerNumber, this, list, if (spinnerNumber == 3) spinner else null)
    }

    private fun getChilds(child: MChild, isSubSubject: Boolean, spinnerNumber: Int) {
        // A child with no id sends no request.
        val parentId = child.id ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getChildsByParentId(parentId, isSubSubject)
                .collect(GetChildsInfoForSpinnerNumberCollector(this@TestCreateFragment, spinnerNumber))
        }
    }

    /**
     * The add buttons work only with a test name and a subject that is not locked.
     */
    fun buttonAddTestCheckValidity(text: Editable?, isCourseValid: Boolean) {
        // A name of only spaces counts as blank. For example, "  " leaves both buttons disabled.
        val enabled = !text.isNullOrBlank() && isCourseValid
        listOf(binding.btnAddTest, binding.btnAddTestTop).forEach {
            it.isEnabled = enabled
            // Disabled buttons are dimmed to half opacity.
            it.alpha = if (enabled) 1.0f else 0.5f
        }
    }

    private fun addTest() {
        // Nothing is requested until a level-4 sub subject has been chosen.
        val nodeId = threeSubCourseChild.value?.id ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getGenerateQuestionCount(nodeId).collect(CollectGenerateQuestionCountCollector(this@TestCreateFragment))
        }
    }

    /**
     * Each added sub subject is sent with its node and the asked counts in place of the available
     * ones.
     */
    private fun createTest() {
        val list = mGenerateQuestionCountResultList.value.orEmpty()
        // Also catches an empty list. For example, two rows that both have 0 easy, 0 normal and 0
        // hard asked give a sum of 0, which shows the toast.
        if (list.sumOf { it.askedEasyCount + it.askedNormalCount + it.askedHardCount } == 0) {
            ToastManager.show("Lütfen teste soru ekleyiniz.", ToastType.INFO)
            return
        }
        val examInfoJson = Gson().toJson(list.map {
            // copy() leaves the listed items unchanged, so the rows keep showing the available
            // counts.
            it.copy(easyCount = it.askedEasyCount, normalCount = it.askedNormalCount, hardCount = it.askedHardCount)
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getGenerateExamForTeacher(examInfoJson, binding.descEditText.text.toString())
                .collect(GenerateExamCollector(this@TestCreateFragment))
        }
    }

    private fun updateTotalCount() {
        // Adds the asked counts of every row. For example, rows asking 2+1+0 and 0+3+1 give 7.
        binding.tvTotalAllQuestionCount.text = mGenerateQuestionCountResultList.value.orEmpty()
            .sumOf { it.askedEasyCount + it.askedNormalCount + it.askedHardCount }.toString()
    }

    private inner class QuestionCountAdapter : RecyclerView.Adapter<QuestionCountAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemTestCreateBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemTestCreateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * A null list gives no rows, so onBindViewHolder is called only when the value is
         * non-null.
         */
        override fun getItemCount() = mGenerateQuestionCountResultList.value?.size ?: 0

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mGenerateQuestionCountResultList.value!![position]
            with(holder.binding) {
                tvExamHeader.text = item.headerText
                tvExamCourseDetails.text = item.subText
                tvTotalEasyCount.text = item.easyCount.toString()
                tvTotalNormalCount.text = item.normalCount.toString()
                tvTotalHardCount.text = item.hardCount.toString()
                tvAskedEasyCount.text = item.askedEasyCount.toString()
                tvAskedNormalCount.text = item.askedNormalCount.toString()
                tvAskedHardCount.text = item.askedHardCount.toString()
                tvTotalAskedCount.text = (item.askedEasyCount + item.askedNormalCount + item.askedHardCount).toString()

                // Each asked count stays between 0 and the number of questions available.
                rfivIncreaseEasyCount.setOnClickListener { change { if (item.askedEasyCount < item.easyCount) item.askedEasyCount++ } }
                rfivDecreaseEasyCount.setOnClickListener { change { if (item.askedEasyCount > 0) item.askedEasyCount-- } }
                rfivIncreaseNormalCount.setOnClickListener { change { if (item.askedNormalCount < item.normalCount) item.askedNormalCount++ } }
                rfivDecreaseNormalCount.setOnClickListener { change { if (item.askedNormalCount > 0) item.askedNormalCount-- } }
                rfivIncreaseHardCount.setOnClickListener { change { if (item.askedHardCount < item.hardCount) item.askedHardCount++ } }
                rfivDecreaseHardCount.setOnClickListener { change { if (item.askedHardCount > 0) item.askedHardCount-- } }
                // remove() drops the first element equal to this row's item.
                layoutDelete.setOnClickListener { change { mGenerateQuestionCountResultList.value?.remove(item) } }
            }
        }

        private fun change(block: () -> Unit) {
            block()
            // Setting the same instance still notifies observers, which redraw the list and update
            // the total.
            mGenerateQuestionCountResultList.value = mGenerateQuestionCountResultList.value
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        @JvmStatic
        fun newInstance() = TestCreateFragment().apply {
            arguments = Bundle()
        }
    }
}
