/*
 * Shows a teacher's generated exam for review before it is saved. The questions of the exam's
 * first section feed a ViewPager2 with one child page per question, and the Prev/Next buttons,
 * page swipes and a dialog spinner keep a local index and the shared view model's index in step.
 * The shared view model also delivers replace, delete and reorder requests. Each one rewrites the
 * questions LiveData, whose observer rebuilds the pager adapter and restores the current page.
 * Creating the test writes the edited list back into the exam, serializes it with Gson and posts
 * it; an ok operation code finishes the host activity.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.GsonBuilder
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.ExamType
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Teacher.MGenerateExamForTeacherResultTwo
import com.velmevex.sebit.Model.Teacher.Question
import com.velmevex.sebit.Viewmodels.TestRegulationSharedViewModel
import com.velmevex.sebit.databinding.FragmentTestRegulationBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Relies on BaseFragment for rootView, the progress and error views, baseActivity and the action
 * bar helpers used below.
 */
class TestRegulationFragment : BaseFragment() {

    /**
     * When a question is deleted, the entry whose label equals the question count before deletion
     * is removed from this adapter and the next one; with 5 questions, the label "5" goes.
     */
    var spinnerAdapter: ArrayAdapter<String>? = null
    var spinnerAdapterTwo: ArrayAdapter<String>? = null
    var isSpinnerOneInıtıalized: Boolean = false
    var isSpinnerTwoInıtıalized: Boolean = false
    private var viewPagerAdapter: ViewPagerAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    //region initialization
    private var _binding: FragmentTestRegulationBinding? = null
    /**
     * Filled only from the arguments in onCreate, so it stays null when no arguments were set or
     * the stored value is of another type.
     */
    private var mGenerateExamForTeacherResult: MGenerateExamForTeacherResultTwo? = null
    /**
     * Valid only between onViewCreated and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    //endregion

    //region job
    var job: Job? = null
    /**
     * job runs changeQuestion and job2 runs saveNewExam; job3 to job7 wrap the observer
     * registrations. Before each relaunch, an active job is cancelled so that repeated calls do
     * not leave two collectors running.
     */
    var job2: Job? = null

    var job4: Job? = null
    var job5: Job? = null
    var job6: Job? = null
    var job7: Job? = null

    var job3: Job? = null

    //endregion

    //region viewModel
    private val viewModel: TestRegulationSharedViewModel by activityViewModels()

    //endregion
    val currentItemIndex = MutableStateFlow(0)
    /**
     * The working copy of the question list. The delete and reorder observers edit it in place and
     * then re-post it so that every observer runs again.
     */
    val questions = MutableLiveData<ArrayList<Question>>(ArrayList())
    var examName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // From TIRAMISU on, the typed overload is used; the older path casts with as?, so a
            // value of another type becomes null instead of throwing.
            mGenerateExamForTeacherResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "mGenerateExamForTeacherResult",
                    MGenerateExamForTeacherResultTwo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("mGenerateExamForTeacherResult") as? MGenerateExamForTeacherResultTwo
            }
            // A missing key yields an empty name.
            examName = requireArguments().getString("examName", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated once and cached in rootView, so coming back from the back stack
        // reuses the same hierarchy instead of building a new one.
        if (rootView == null) {
            _binding = FragmentTestRegulationBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView clears _binding while rootView survives, so the binding is rebuilt over
        // the cached view here.
        _binding = FragmentTestRegulationBinding.bind(view)

        // postValue delivers later on the main thread, so the initViewPager call below still sees
        // the previous value (an empty list on first creation). The questions observer rebuilds
        // the pager once this value arrives. Requires at least one section whenever sections is
        // non-null.
        questions.postValue(mGenerateExamForTeacherResult?.sections?.get(0)?.questions)

        initViews()
        initViewPager()
        initCollectors()
        initObservers()
    }

    override fun onDestroyView() {
        // Clears the binding so that it no longer points at the destroyed view; rootView keeps the
        // hierarchy for the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding.tvCustomExamName.text = examName
        binding.examIconView.setExamIcon(ExamType.HomeWork, null)

        binding.tvSpinnerQuestionNumber.setOnClickListener {
            openDialogSpinner()
        }

        binding.btnPrev.setOnClickListener {
            // Both indexes move down by one. The currentItemIndexVtwo observer then pages the
            // pager, and onPageSelected writes the same value back. For example, from page 2, both
            // become 1 and the label shows "2". The buttons are disabled at the ends, which keeps
            // the index in range.
            currentItemIndex.value -= 1
            viewModel.currentItemIndexVtwo.value = viewModel.currentItemIndexVtwo.value?.minus(1)

        }

        binding.btnNext.setOnClickListener {
            currentItemIndex.value += 1
            // Mirrors Prev; on the last page the button is disabled, so the index never passes
            // size - 1.
            viewModel.currentItemIndexVtwo.value = viewModel.currentItemIndexVtwo.value?.plus(1)
        }

        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Copies the current edited list into the first section, serializes the whole exam with
        // Gson and posts it; nothing is sent while questions holds null.
        binding.btnCreateTest.setOnClickListener {
            questions.value?.let {
                // Sorular atamasını yap
                mGenerateExamForTeacherResult?.sections?.get(0)?.questions = it
                val gson = GsonBuilder().create()
                val teacherExamJson = gson.toJson(mGenerateExamForTeacherResult)
                saveNewExam(teacherExamJson)
            }
        }
    }

    override fun onAttach(context: Context) {
        // The action bar stays hidden for as long as the fragment is attached; onDetach restores
        // it.
        hideActionBar()
        super.onAttach(context)
    }

    override fun onDetach() {
        showActionBar()
        super.onDetach()
    }

    private fun initCollectors() {
        if (job7 != null && job7!!.isActive) {
            job7!!.cancelChildren()
            job7!!.cancel()
        }
        // The block registers the LiveData observer once the view is resumed. The observer is
        // bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        job7 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.currentItemIndexVtwo.observe(viewLifecycleOwner) { index ->
                binding.tvSpinnerQuestionNumber.text = (index + 1).toString()
                // Skipping the page that is already shown avoids a loop: setCurrentItem fires
                // onPageSelected, which writes back into currentItemIndexVtwo.
                if (index != binding.viewPager.currentItem) {
                    binding.viewPager.setCurrentItem(index)
                }
            }
        }
        job7?.start()

        // INVISIBLE keeps the notice's layout space, so the surrounding views do not shift when it
        // toggles.
        viewModel.questionIndexChangeInformatOnVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                // Görünürlük true ise görünür yap
                binding.questionIndexChangeInformation.visibility = View.VISIBLE
            } else {
                // Görünürlük false ise görünmez yap
                binding.questionIndexChangeInformation.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Asks the view model for a replacement for questionid. examquestions is the comma-joined id
     * list of every current question, nodeid is the curriculum id and examtype is the exam type.
     */
    private fun changeQuestion(nodeid: String, questionid: String, examquestions: String, examtype: String) {
        if (job != null && job!!.isActive) {
            job!!.cancelChildren()
            job!!.cancel()
        }
        job = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getChangeQuestion(nodeid, questionid, examquestions, examtype).collect { outcome ->
                when (outcome) {

                    Outcome.EMPTY -> {
                        /* hiç bir şey yapma */
                    }

                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // The retry action calls refreshData, which delegates to the view model's
                        // tryAgain.
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            outcome.code ?: 0
                        ) {
                            refreshData()
                        }
                    }

                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        val newQuestion = outcome.data
                        if (newQuestion != null) {
                            val currentList = questions.value
                            // The replaced question is found by its old id, not by the id of the
                            // new question.
                            val index = currentList?.indexOfFirst {
                                it.id == questionid
                            }
                            if (index != null && index != -1) {
                                // The new question keeps the old question's curriculum name. If
                                // either the old name or the new metadatas is null,
                                // updatedQuestion ends up null and the list stays unchanged.
                                val curriculumName = currentList?.get(index)?.metadatas?.CURRICULUM_NAME
                                //ders ıcın gerekli alanını guncelle
                                val updatedCurriculumName = curriculumName?.let {
                                    newQuestion.metadatas?.copy(
                                        CURRICULUM_NAME = it
                                    )
                                }
                                // Yeni question örneğini oluşturarak metadatas alanını güncelle
                                val updatedQuestion = updatedCurriculumName?.let {
                                    newQuestion.copy(
                                        metadatas = it
                                    )
                                }
                                if (updatedQuestion != null) {
                                    // Replaces the entry at the same position, so the page order
                                    // is kept; the re-post rebuilds the pager on the same index.
                                    currentList?.set(index, updatedQuestion)
                                    questions.postValue(currentList)
                                }
                            }
                        }
                    }
                }
            }
        }
        job?.start()
    }

    /**
     * Posts the serialized exam. Only an operation code equal to HTTPStatusCode.ok closes the
     * screen; every other result shows an error with a retry.
     */
    private fun saveNewExam(examJson: String) {
        if (job2 != null && job2!!.isActive) {
            job2!!.cancelChildren()
            job2!!.cancel()
        }
        job2 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getSaveNewExam(examJson).collect { outcome ->
                when (outcome) {

                    Outcome.EMPTY -> {
                        /* hiç bir şey yapma */
                    }

                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            outcome.code ?: 0
                        ) {
                            refreshData()
                        }
                    }

                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        val message = outcome.data
                        val operation = message?.operationCode?.value
                        if (message != null && operation != null) {
                            if (operation == HTTPStatusCode.ok.value){
                                // Finishing the host activity ends the flow once the save
                                // succeeds.
                                baseActivity.finish()
                            } else {
                                // A non-ok code is passed through to the error view, so the user
                                // sees the server's operation code.
                                showErrorView(
                                    "Veriler alınırken bir hata meydana geldi.",
                                    message.operationCode?.value ?: 0
                                ) {
                                    refreshData()
                                }
                            }
                        } else {
                            // A missing message or code is reported with code 0.
                            showErrorView(
                                "Veriler alınırken bir hata meydana geldi.",
                                message?.operationCode?.value ?: 0
                            ) {
                                refreshData()
                            }
                        }
                    }
                }
            }

        }
        job2?.start()
    }

    /**
     * Shared retry callback for both requests; it only signals the view model.
     */
    fun refreshData() {
        viewModel.tryAgain()
    }

    private fun initObservers() {

        if (job4 != null && job4!!.isActive) {
            job4!!.cancelChildren()
            job4!!.cancel()
        }
        job4 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {

            viewModel.changeQuestion.observe(viewLifecycleOwner) { question ->
                val nodeId = question?.metadatas?.CURRICULUM_ID ?: ""
                val questionId = question?.id ?: ""
                val examType = question?.metadatas?.EXAM_TYPE ?: ""

                // Listedeki soruların id'lerini virgülle ayırarak birleştir
                var examQuestions = ""

                questions.value?.forEach {
                    // Each id is followed by a comma, so ids a, b and c give "a,b,c," with a
                    // trailing comma.
                    examQuestions += it.id + ","
                }

                changeQuestion(nodeId, questionId, examQuestions, examType)
            }
        }
        job4?.start()

        if (job3 != null && job3!!.isActive) {
            job3!!.cancelChildren()
            job3!!.cancel()
        }
        job3 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.deleteQuestion.observe(viewLifecycleOwner) { question ->
                questions.value?.let {
                    // The label removed is the current size, which is the highest number, because
                    // the list is one shorter after the deletion.
                    spinnerAdapter?.remove(it.size.toString())
                    spinnerAdapter?.notifyDataSetChanged()
                    spinnerAdapterTwo?.remove(it.size.toString())
                    spinnerAdapterTwo?.notifyDataSetChanged()
                }
                val index = questions.value?.indexOfFirst {
                    it.id == question?.id
                }
                if (index != null && index != -1) {
                    questions.value?.let { list ->
                        question?.let {
                            // Removes by equality with the received question, not by the index
                            // found above; the index only confirms that an entry with the same id
                            // exists.
                            list.remove(it)
                        }
                    }
                    // Re-posts the same list instance so that the questions observer rebuilds the
                    // pager.
                    questions.postValue(questions.value)
                }
            }
        }
        job3?.start()

        if (job5 != null && job5!!.isActive) {
            job5!!.cancelChildren()
            job5!!.cancel()
        }
        job5 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            questions.observe(viewLifecycleOwner) { list ->
                binding.tvTotalQuestionCount.text = "/${list.size}"
                // A new adapter is built from the new list. The page is restored from the local
                // index first, then from the shared index when it is set.
                initViewPager()
                binding.viewPager.currentItem = currentItemIndex.value
                viewModel.currentItemIndexVtwo.value?.let {
                    binding.viewPager.setCurrentItem(it)
                }
            }
        }
        job5?.start()

        if (job6 != null && job6!!.isActive) {
            job6!!.cancelChildren()
            job6!!.cancel()
        }
        job6 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.changeQuestionIndex.observe(viewLifecycleOwner) { newIndex ->
                if ((questions.value?.size ?: 0) > 0) {
                    // The shared index wins over the local one; the local index is used only while
                    // the shared one is null.
                    val currentIndex = viewModel.currentItemIndexVtwo.value ?: currentItemIndex.value
                    if (newIndex != currentIndex) {
                        val currentQuestion = questions.value?.get(currentIndex)
                        currentQuestion?.let {
                            questions.value?.let { list ->
                                list.remove(it)
                                list?.add(newIndex, it)
                                questions.postValue(list)
                            }
                        }
                    }
                    // Yeni index'i current index'lere atayın
                    currentItemIndex.value = newIndex
                    viewModel.currentItemIndexVtwo.value = newIndex
                }
            }
        }
        job6?.start()

    }

    /**
     * Pages are built from the list passed to the constructor. Fragments are created under
     * childFragmentManager and tied to the view's lifecycle.
     */
    inner class ViewPagerAdapter(
        private val activity: FragmentActivity,
        private val newItems: List<Question>
    ) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        private val items = ArrayList<Question>()

        /**
         * Diffs the held items against the new list before replacing them, then dispatches the
         * changes to this adapter.
         */
        fun setItems(newItems: List<Question>) {
            val diff = PagerDiffUtil(items, newItems)
            val result = DiffUtil.calculateDiff(diff)
            items.clear()
            items.addAll(newItems)
            result.dispatchUpdatesTo(this)
        }

        override fun getItemId(position: Int): Long {
            // Item ids come from hashCode, so questions with equal hashes share an id.
            // containsItem uses the same derivation, which lets FragmentStateAdapter match
            // existing fragments to ids.
            return newItems[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return newItems.map { it.hashCode().toLong() }.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            // Each page is a separate fragment built from the question at that position.
            return ExamQuestionForTeacherFragment.newInstance(newItems[position])
        }

        override fun getItemCount(): Int {
            return newItems.size
        }
    }

    /**
     * Marker that getChangePayload returns for changed items.
     */
    sealed class PayloadKey<Any> {
        object VALUE
    }

    /**
     * Rows count as the same item when their ids match and as unchanged when the whole Question
     * objects are equal.
     */
    inner class PagerDiffUtil(
        private val oldList: List<Question>,
        private val newList: List<Question>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * A non-null payload tells DiffUtil that an item changed in place rather than being
         * removed and reinserted.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = listOf(
            PayloadKey.VALUE
        )
    }

    private fun initViewPager() {
        // Keeps one page on each side of the visible page alive.
        binding.viewPager.offscreenPageLimit = 1
        // Called again on every list change, so each call replaces the adapter with one built from
        // the current list.
        viewPagerAdapter = ViewPagerAdapter(requireActivity(), questions.value ?: ArrayList())
        binding.viewPager.adapter = viewPagerAdapter
        // The previous callback is removed and a new one registered on each call; it keeps both
        // indexes and the button states in line with the shown page.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes update both indexes, so the spinner label and dialog see the page the
                // user reached.
                currentItemIndex.value = position
                viewModel.currentItemIndexVtwo.value = position

                // With a single question both buttons are dimmed and disabled; this check comes
                // first because position 0 would otherwise enable Next.
                if (questions.value?.size == 1) {
                    binding.btnPrev.alpha = 0.5f
                    binding.btnNext.alpha = 0.5f
                    binding.btnPrev.isEnabled = false
                    binding.btnNext.isEnabled = false
                } else {
                    when (position) {
                        0 -> {
                            binding.btnPrev.alpha = 0.5f
                            binding.btnNext.alpha = 1f
                            binding.btnPrev.isEnabled = false
                            binding.btnNext.isEnabled = true
                        }
                        // Last page: with 5 questions, position 4 dims Next and keeps Prev
                        // enabled.
                        questions.value?.size?.minus(1) -> {
                            binding.btnPrev.alpha = 1f
                            binding.btnNext.alpha = 0.5f
                            binding.btnPrev.isEnabled = true
                            binding.btnNext.isEnabled = false
                        }
                        else -> {
                            binding.btnPrev.alpha = 1f
                            binding.btnNext.alpha = 1f
                            binding.btnPrev.isEnabled = true
                            binding.btnNext.isEnabled = true
                        }
                    }
                }
                super.onPageSelected(position)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    //region DialogSpinner
    fun openDialogSpinner() {
        // The dialog receives the question count and the shared index, which is 0 when unset.
        val questionsSize = questions.value?.size ?: 0
        val currentIndex = viewModel.currentItemIndexVtwo.value ?: 0
        val fragment: DialogSpinnerFragment =
            DialogSpinnerFragment.newInstance(questionsSize, currentIndex)
        // The dialog is shown through the activity's manager rather than as a child of this
        // fragment.
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragment.show(transaction, "DialogSpinner")
        // The notice is shown as the dialog opens; the questionIndexChangeInformatOnVisibility
        // observer hides it again.
        binding.questionIndexChangeInformation.visibility = View.VISIBLE
    }
    //endregion

    companion object {
        /**
         * The argument keys must match the ones read in onCreate.
         */
        @JvmStatic
        fun newInstance(
            mGenerateExamForTeacherResult: MGenerateExamForTeacherResultTwo,
            examName: String
        ) = TestRegulationFragment().apply {
            arguments = Bundle().apply {
                putSerializable("mGenerateExamForTeacherResult", mGenerateExamForTeacherResult)
                putString("examName", examName)
            }
        }

        fun changeIndex(i: Int) {
        }
    }

}
