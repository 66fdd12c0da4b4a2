/*
 * Shows an onboarding step where a student adjusts each course's correct-answer count until a
 * computed point total meets a target. Course and point results come from flows on the
 * activity-scoped shared view model, and each flow is handed to a collector object that receives
 * this fragment. The shared state these collectors and the adapter act on is allList plus the
 * targetPoint and totalPoint fields. Every repost of allList makes its observer send the courses
 * to the view model for a fresh point calculation: TYT/YKS courses as they are, SDS courses merged
 * by parent. Saving is allowed only when totalPoint lands in a narrow window at or above
 * targetPoint.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateCorrectWrongDialog
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.hideAll
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard34Binding
import com.velmevex.sebit.databinding.ItemCourseNetTwoBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class PersonalizationOnBoard34Fragment : BaseFragment() {

    /**
     * Only valid between onViewCreated and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!
    private var _binding: FragmentPersonalizationOnboard34Binding? = null
    val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed; filterCourses matches against it to choose which
     * parent courses to drop.
     */
    internal val userPointTypeName = AppDelegate.getSession().user.pointTypeName
    /**
     * Master course list shared with the adapters' dialog callback. It is mutated in place and
     * reposted, so every change reruns the point calculation in initObserver.
     */
    val allList = MutableLiveData<ArrayList<MSectionCourse>>(arrayListOf())
    /**
     * The save handler and the row dialog compare this with totalPoint.
     */
    var targetPoint = 0.0f
    var totalPoint = 0
    /**
     * Only its observer reads it, setting the save button's alpha.
     */
    val saveAvailability = MutableLiveData(true)
    /**
     * Kept so a repeated initCollectors call can cancel the previous point-result collectors
     * before launching replacements.
     */
    var job1: Job? = null
    var job2: Job? = null
    /**
     * Upper slack for saving: a target of 400 allows totals of 400 through 405, while 406 is
     * rejected as too high.
     */
    internal val maxDifference = 6

    /**
     * rootView lives in BaseFragment and is inflated only once, so coming back to this fragment
     * reuses the same view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard34Binding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds to the reused view because onDestroyView cleared _binding while rootView
        // survived.
        _binding = FragmentPersonalizationOnboard34Binding.bind(view)
        initViews()
        initRecyclerView()
        initCollectors()
        initObserver()
        // The answer arrives through the getUserTargetStageResult collector started above.
        viewModel.getUserTargetStage()
        fadeIn(binding.cardView2) { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after its view is destroyed.
        _binding = null
    }

    private fun initViews() {
        // When the shared fragmentList is empty, the main layout is skipped and the second layout
        // is shown directly.
        if ((viewModel.fragmentList.value as ArrayList<*>).size == 0) {
            binding.constraintLayoutMain.visibility = View.GONE
            binding.constraintLayoutSecond.visibility = View.VISIBLE
        }

        // SDS users see only the SDS list and header; everyone else sees the TYT and AYT lists.
        if (AppPrefManager.isUserSDS()) {
            hideAll(
                arrayListOf<View>(
                    binding.recyclerViewTYT,
                    binding.recyclerViewAYT,
                    binding.headerLayoutTYT,
                    binding.headerLayoutAYT
                )
            )
        } else {
            hideAll(
                arrayListOf<View>(
                    binding.recyclerViewSDS,
                    binding.headerLayoutSDS
                )
            )
        }
        // Same layout switch as the empty-list case, triggered by the user.
        binding.tvDeciseWithNets.setOnClickListener {
            binding.constraintLayoutMain.visibility = View.GONE
            binding.constraintLayoutSecond.visibility = View.VISIBLE
        }
        binding.tvCancel.setOnClickListener {
            // Fades the card out over one second and then passes this fragment to cancelFadeOut.
            fadeOut(binding.cardView2) { cancelFadeOut(this) }
        }
        binding.tvSave.setOnClickListener {
            // Three-way check with target 400: total 395 asks for more nets, 403 saves, and 410
            // asks for fewer.
            if (targetPoint > totalPoint) {
                ToastManager.show(
                    "Hedef puanı yakalamak için ders netlerini artırın.",
                    ToastType.INFO
                )
            } else if (totalPoint < targetPoint + maxDifference) {
                saveData()
            } else {
                ToastManager.show(
                    "Hedef puanı çok fazla aştın, ders netlerinizi azaltın.",
                    ToastType.INFO
                )
            }
        }
    }

    internal fun saveData() {
        // Every course is prepared before the whole list is sent to the view model together with
        // the constant 3.
        val value = allList.value ?: arrayListOf()
        value.forEach {
            it.prepareData()
        }
        viewModel.saveUserTargetNet(value, 3)
    }

    private fun initRecyclerView() {
        // One decoration instance is shared by all three lists. The count check stops a second
        // copy being added when the cached view goes through this again.
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.decorator)?.apply {
            itemDecoration.setDrawable(this)
        }
        arrayListOf(
            binding.recyclerViewSDS,
            binding.recyclerViewTYT,
            binding.recyclerViewAYT
        ).forEach { recyclerView ->
            recyclerView.let {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                it.adapter = CourseAdapter()
                if (it.itemDecorationCount == 0) it.addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * Merges by id and keeps the first copy: main list A,B plus incoming A,C gives A,B,C. The same
     * list instance is mutated and then posted, so the observer runs on the main thread
     * afterwards.
     */
    internal fun addToAllList(list: ArrayList<MSectionCourse>) {
        val mainlist = allList.value ?: arrayListOf()
        for (course in list) {
            val c = mainlist.firstOrNull { it.id == course.id }
            if (c == null) {
                mainlist.add(course)
            }
        }
        allList.postValue(mainlist)
    }

    companion object {
        @JvmStatic
        fun newInstance() = PersonalizationOnBoard34Fragment().apply {
            arguments = Bundle()
        }
    }

    private fun initCollectors() {
        // The collector started below for this flow first sees EMPTY instead of an outcome stored
        // on an earlier visit.
        viewModel.userStepResult.value = Outcome.EMPTY

        // Each launchWhenResumed block collects only while the view lifecycle is resumed and ends
        // with the view. Each collector gets the fragment and the collecting scope.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getIdentifyUserPointSDSResult.collect(
                SdsResultCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getIdentifyUserPointTYTResult.collect(
                TytResultCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getIdentifyUserPointAYTResult.collect(
                AytCourseResultCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getUserTargetStageResult.collect(
                TargetStageResultCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetNetResult.collect(
                SaveTargetNetCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetStageResult.collect(
                SaveTargetStageCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.targetNetCalculationResult.collect(
                PersonalizationOnBoard34TargetNetCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userCaseResult.collect(
                PersonalizationOnBoard34UserCaseCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userStepResult.collect(
                PersonalizationOnBoard34OutcomeCollector(
                    this@PersonalizationOnBoard34Fragment,
                    this
                )
            )
        }

        // Cancels a still-running collector left from a previous call so two collectors never
        // consume calculateTytYksResult at once.
        if (job1?.isActive == true) {
            job1!!.cancelChildren()
            job1!!.cancel()
        }

        job1 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Unlike the collectors above, this one receives only the fragment, not the scope.
            viewModel.calculateTytYksResult.collect(
                PointResultsCollector(
                    this@PersonalizationOnBoard34Fragment
                )
            )
        }
        job1?.start()

        // Same replacement rule as job1, applied to the SDS point result.
        if (job2?.isActive == true) {
            job2!!.cancelChildren()
            job2!!.cancel()
        }

        job2 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.calculateSdsResult.collect(
                PersonalizationOnBoard34SdsPointCollector(
                    this@PersonalizationOnBoard34Fragment
                )
            )
        }
        job2?.start()
    }

    fun initObserver() {
        // Fires on every repost, whether from addToAllList or a row dialog, and recalculates
        // points from the current counts.
        allList.observe(viewLifecycleOwner) {
            val value = allList.value ?: arrayListOf()
            value.forEach { it.prepareData() }
            // An empty list keeps the recyclers hidden and requests no calculation.
            if (value.size > 0) {
                binding.constraintLayoutRecyclers.show()

                if (!AppPrefManager.isUserSDS()) {
                    viewModel.calculateTytYks(value)
                } else {
                    // In SDS mode courses are merged by parent course, summing their counts
                    val newList = arrayListOf<MSectionCourse>()
                    value.forEach {
                        // The merged entry uses the parent id as its id and a blank name. Two
                        // courses under parent P with 5 and 3 correct become one entry P with 8.
                        val course = MSectionCourse(
                            it.parentID, "", it.correctCount,
                            it.wrongCount, it.emptyCount
                        )
                        val currentCourse = newList.firstOrNull { newCourse ->
                            newCourse.id == course.id
                        }
                        currentCourse?.let { foundCourse ->
                            val i = newList.indexOf(foundCourse)
                            newList[i].correctCount += course.correctCount
                            newList[i].wrongCount += course.wrongCount
                            newList[i].emptyCount += course.emptyCount
                        }
                        if (currentCourse == null) {
                            newList.add(course)
                        }
                    }
                    // Merged entries are prepared again because their counts changed after
                    // construction.
                    newList.forEach { it.prepareData() }
                    viewModel.calculateSds(newList)
                }
            }
        }
        saveAvailability.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                binding.tvSave.alpha = 1f
            } else {
                binding.tvSave.alpha = 0.5f
            }
        }
    }

    /**
     * Items match when the two lists are equal element by element. Contents never count as the
     * same, so every matched row is rebound on each submission.
     */
    class CourseAdapterListDiffCallback : DiffUtil.ItemCallback<ArrayList<MSectionCourse>>() {
        override fun areItemsTheSame(
            oldItem: ArrayList<MSectionCourse>,
            newItem: ArrayList<MSectionCourse>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArrayList<MSectionCourse>,
            newItem: ArrayList<MSectionCourse>
        ): Boolean {
            return false
        }
    }

    inner class CourseAdapter :
        ListAdapter<ArrayList<MSectionCourse>, RecyclerView.ViewHolder>(
            CourseAdapterListDiffCallback()
        ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CourseViewHolder(
                ItemCourseNetTwoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val currentItem = getItem(position)
            (holder as CourseViewHolder).updateView(currentItem)
        }

        private inner class CourseViewHolder(private val binding: ItemCourseNetTwoBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Each item pairs the earlier state of a course at index 0 with its new state at index
             * 1.
             */
            fun updateView(data: ArrayList<MSectionCourse>) {
                // An empty pair shows a generic error toast and leaves the row unbound.
                if (data.size == 0) {
                    ToastManager.show("Bir hata meydana geldi.", ToastType.INFO)
                    return
                }

                val oldCourse = data[0]
                val newCourse = data[1]

                binding.tvGuidance.text = newCourse.courseName
                binding.tvNetCount.text = newCourse.correctCount.toString()
                binding.tvMaxNetCount.text = newCourse.questionCount.toString()
                // A negative earlier estimate is clamped to zero on the course object itself, so
                // later reads also see 0. For example, -1.5 becomes "0.0".
                binding.tvOldCount.text = if(oldCourse.estimatedNet < 0f){
                    oldCourse.estimatedNet = 0f
                    oldCourse.estimatedNet.toString()
                } else {
                    oldCourse.estimatedNet.toString()
                }

                // New estimate minus old: 12.5 against 10.0 shows "+2.5". Negative values already
                // carry their minus sign, and zero shows "0.0".
                val decrease = newCourse.estimatedNet - oldCourse.estimatedNet
                if (decrease > 0) {
                    binding.tvDecreaseCount.text = "+${decrease}"
                } else {
                    binding.tvDecreaseCount.text = decrease.toString()
                }

                binding.cvLayout.setOnClickListener {
                    // The dialog is given the earlier correct count, the question count as a
                    // ceiling, and the current correct count. Its callback receives the chosen
                    // count as it.
                    PointCalculateCorrectWrongDialog.show(
                        requireActivity() as BaseActivity,
                        newCourse.courseName,
                        true,
                        oldCourse.correctCount,
                        newCourse.questionCount,
                        newCourse.correctCount
                    ) {
                        // The course is looked up by id in allList, so the edit lands on the
                        // instance the observer recalculates from.
                        val mainlist = allList.value ?: arrayListOf()
                        val course = mainlist.firstOrNull { course ->
                            course.id == newCourse.id
                        }
                        // A change is accepted while the total is still below target, or when it
                        // lowers this course's count. With target 400 and total 410, going from 12
                        // to 10 is accepted and 12 to 14 is refused. If the id is missing the
                        // fallback is 0, so only the below-target case passes.
                        if (targetPoint > totalPoint || (course?.correctCount ?: 0) > it) {
                            binding.tvNetCount.text = it.toString()
                            course?.let { foundCourse ->
                                foundCourse.correctCount = it
                            }
                            // The repost runs the observer again, producing a new total.
                            allList.postValue(mainlist)
                        } else {
                            ToastManager.show(
                                "Hedef puanı yakaladın, artık daha fazla net artıramazsın.",
                                ToastType.INFO
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Point-type names are tested in the order SAY, SÖZ, EA, and only the first match picks the
     * parent ids to exclude.
     */
    internal fun filterCourses(list: ArrayList<MSectionCourse>): ArrayList<MSectionCourse> {
        val filteredList = arrayListOf<MSectionCourse>()
        val unusedCourses = arrayListOf<String>()

        when {
            userPointTypeName.contains("SAY") -> {
                unusedCourses.add("a65bcd42de29409384591f896e32e975")
                unusedCourses.add("34ad606dacaf46dba0abf462d98d7ff2")
            }

            userPointTypeName.contains("SÖZ") -> {
                unusedCourses.add("8566785497264ae0a1a458c8c098b999")
                unusedCourses.add("d66a3f64d2524e288cc05f6c38b30a7f")
            }

            userPointTypeName.contains("EA") -> {
                unusedCourses.add("8566785497264ae0a1a458c8c098b999")
                unusedCourses.add("34ad606dacaf46dba0abf462d98d7ff2")
            }
        }

        // When nothing matched, the caller gets the same list instance back; otherwise it gets a
        // new filtered list.
        if (unusedCourses.size > 0) {
            list.forEach {
                if (!unusedCourses.contains(it.parentID)) {
                    filteredList.add(it)
                }
            }
            return filteredList
        }
        return list
    }

    internal fun fadeIn(view: View, callBack: () -> Unit) {
        // Waits 500 ms and then raises alpha to 1 over 1000 ms. The callback is run from
        // onAnimationEnd.
        view.animate()
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(500)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    callBack()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    internal fun fadeOut(view: View, callBack: () -> Unit) {
        // Forcing full opacity first makes the fade always start from visible, whatever the view's
        // current alpha.
        view.alpha = 1f
        view.animate()
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    callBack()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }
}
