/*
 * Collects target net counts per course during a personalization onboarding step, shows live score
 * estimates and saves the entered values. The shared activity view model loads the section
 * courses, which are SDS courses when AppPrefManager.isUserSDS() is true and TYT courses
 * otherwise; separate collector classes receive each result flow together with this fragment.
 * Loaded courses are merged into allList, which is also updated by the per-row edit dialog, and
 * every change to it is observed and sent back to the view model for a score calculation. If the
 * session marks step3 as done, the fragment skips all setup and either finishes the activity or
 * moves to the next fragment.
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
import androidx.lifecycle.Observer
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
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard33Binding
import com.velmevex.sebit.databinding.ItemCourseNetBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class PersonalizationOnBoard33Fragment : BaseFragment() {

    private var _binding: FragmentPersonalizationOnboard33Binding? = null
    /**
     * Throws if read while _binding is null, which is before the view is bound and after
     * onDestroyView.
     */
    val binding get() = _binding!!

    internal val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed, so a later change to the session user does not
     * affect filterCourses.
     */
    internal val userPointTypeName = AppDelegate.getSession().user.pointTypeName
    private val maxDifference = 6

    /**
     * job1 and job2 hold the score-result collectors so that they can be cancelled before being
     * launched again or when the step is skipped.
     */
    var job1: Job? = null
    var job2: Job? = null

    /**
     * Merged course list shared by addToAllList, the row edit dialog and saveData; each postValue
     * to it triggers the observer set up in initObserver.
     */
    val allList = MutableLiveData<ArrayList<MSectionCourse>>(arrayListOf())

    companion object {
        @JvmStatic
        fun newInstance() = PersonalizationOnBoard33Fragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView comes from BaseFragment and is kept across view recreation, so inflation only
        // happens the first time.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard33Binding
                .inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinding is needed because onDestroyView clears _binding while a reused rootView skips
        // the inflate branch of onCreateView.
        _binding = FragmentPersonalizationOnboard33Binding.bind(view)

        if (AppDelegate.getSession().user.userStep.step3) {
            job1?.cancel()
            job2?.cancel()
            // An empty fragment list finishes the activity; a null list is not equal to 0, so it
            // also goes to nextFragment.
            if (viewModel.fragmentList.value?.size == 0) {
                requireActivity().finish()
            } else {
                viewModel.nextFragment()
            }
        } else {
            initViews()
            initRecyclerView()
            initCollectors()
            initObserver()

            if (AppPrefManager.isUserSDS()) {
                // For example, a classroom value of 12 gives the key "SDS-12".
                val value = "SDS-" + AppDelegate.getSession().user.classroom
                viewModel.getSectionCourseSDS(value)

                // Only one set of lists is shown: SDS users see the SDS list, everyone else sees
                // the TYT and AYT lists.
                binding.recyclerViewTYT.visibility = View.GONE
                binding.recyclerViewAYT.visibility = View.GONE
                binding.textViewTYT.visibility = View.GONE
                binding.textViewAYT.visibility = View.GONE
            } else {
                viewModel.getSectionCourseTYT()
                binding.recyclerViewSDS.visibility = View.GONE
                binding.textViewSDS.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.tvDeciseWithNets.setOnClickListener {
            binding.constraintLayoutMain.visibility = View.GONE
            binding.constraintLayoutSecond.visibility = View.VISIBLE
        }
        binding.tvCancel.setOnClickListener {
            // The card fades out over 1000 ms, the layouts are swapped, and it fades back in after
            // a 500 ms delay.
            fadeOut(binding.cardView2) {
                binding.constraintLayoutMain.visibility = View.VISIBLE
                binding.constraintLayoutSecond.visibility = View.GONE
                fadeIn(binding.cardView2) { }
            }
        }
        binding.tvSave.setOnClickListener {
            saveData()
        }
    }

    /**
     * prepareData runs on every entry before the zero check; any course still at 0 correct blocks
     * saving with an info toast. An empty list has nothing to find, so it is saved as is.
     */
    internal fun saveData() {
        val list = allList.value ?: arrayListOf()
        list.forEach { it.prepareData() }

        val findZero = list.find { it.correctCount == 0 }
        if (findZero != null) {
            ToastManager.show("Net değeri girilmeyen ders var. Lütfen eksiksiz giriş yapınız!", ToastType.INFO)
        } else {
            viewModel.saveUserTargetNet(list, 2)
        }
    }

    private fun initRecyclerView() {
        // One decoration instance is shared by all three lists; the itemDecorationCount check
        // keeps a reused list from getting a second divider.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.decorator)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }

        arrayListOf(
            binding.recyclerViewSDS,
            binding.recyclerViewTYT,
            binding.recyclerViewAYT
        ).forEach { rv ->
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv.adapter = CourseAdapter()
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    /**
     * Adds only courses whose id is not in allList yet, mutating the current list in place before
     * posting it. For example, existing ids A and B plus incoming B and C give A, B, C; a repeated
     * id inside the incoming list is skipped too, because old already holds its first copy.
     */
    internal fun addToAllList(list: ArrayList<MSectionCourse>) {
        val old = allList.value ?: arrayListOf()
        list.forEach { m ->
            val find = old.find { f -> f.id == m.id }
            if (find == null) {
                old.add(m)
            }
        }
        allList.postValue(old)
    }

    private fun initCollectors() {
        // The request is sent before the collectors are launched; the collectors only start
        // receiving once the view lifecycle reaches RESUMED.
        viewModel.getUserTargetStage()

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getUserTargetStageResult.collect(PersonalizationOnBoard33UserTargetStageCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getSectionCourseSDSResult.collect(SdsCourseCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getSectionCourseTYTResult.collect(TytCourseCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getSectionCourseAYTResult.collect(PersonalizationOnBoard33SectionCourseCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetNetResult.collect(PersonalizationOnBoard33SaveTargetNetCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveUserTargetStageResult.collect(PersonalizationOnBoard33SaveTargetStageCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.targetNetCalculationResult.collect(PersonalizationOnBoard33TargetNetCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userCaseResult.collect(PersonalizationOnBoard33UserCaseCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.userStepResult.collect(PersonalizationOnBoard33UserStepCollector(this@PersonalizationOnBoard33Fragment, this))
        }

        // Any earlier collector still active is cancelled before the new launch, so only one
        // collector per result flow stays alive.
        job1?.let {
            if (it.isActive) {
                it.cancelChildren()
                it.cancel()
            }
        }

        job1 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.calculateTytYksResult.collect(TotalPointCollector(this@PersonalizationOnBoard33Fragment))
        }.also {
            // A job from launch has already started, so start() returns false here and has no
            // further effect.
            it.start()
        }

        job2?.let {
            if (it.isActive) {
                it.cancelChildren()
                it.cancel()
            }
        }

        job2 = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.calculateSdsResult.collect(SdsPointCollector(this@PersonalizationOnBoard33Fragment))
        }.also {
            it.start()
        }
    }

    fun initObserver() {
        // Runs on each posted list, including updates from the edit dialog, so the score estimate
        // is recalculated after every change; an empty or null list triggers no calculation.
        allList.observe(viewLifecycleOwner, Observer { result ->
            result?.forEach {
                it.prepareData()
            }

            if ((result?.size ?: 0) > 0) {
                if (!AppPrefManager.isUserSDS()) {
                    viewModel.calculateTytYks(result ?: arrayListOf())
                } else {
                    // Courses with the same parent are summed into a single entry
                    val dataList = arrayListOf<MSectionCourse>()
                    result?.forEach {
                        // The new object is built from the course's parentID and its counts with
                        // an empty name, and later entries whose id matches an earlier one are
                        // folded into it. For example, two matching courses with 5 and 3 correct
                        // and 1 and 2 wrong become one entry with 8 correct and 3 wrong.
                        val sectionCourse = MSectionCourse(
                            it.parentID,
                            "",
                            it.correctCount,
                            it.wrongCount,
                            it.emptyCount
                        )
                        val course = dataList.find { f -> f.id == sectionCourse.id }
                        if (course != null) {
                            dataList[dataList.indexOf(course)].correctCount += sectionCourse.correctCount
                            dataList[dataList.indexOf(course)].wrongCount += sectionCourse.wrongCount
                            dataList[dataList.indexOf(course)].emptyCount += sectionCourse.emptyCount
                        }

                        if (course == null) {
                            dataList.add(sectionCourse)
                        }
                    }
                    dataList.forEach {
                        it.prepareData()
                    }
                    viewModel.calculateSds(dataList)
                }
            }
        })
    }

    internal fun filterCourses(list: ArrayList<MSectionCourse>): ArrayList<MSectionCourse> {
        val result = arrayListOf<MSectionCourse>()
        val idList = arrayListOf<String>()
        // Only the first matching branch applies, checked in the order SAY, SÖZ, EA, so a name
        // containing both SAY and EA uses the SAY ids.
        when {
            userPointTypeName.contains("SAY") -> {
                idList.add("a65bcd42de29409384591f896e32e975")
                idList.add("34ad606dacaf46dba0abf462d98d7ff2")
            }
            userPointTypeName.contains("SÖZ") -> {
                idList.add("8566785497264ae0a1a458c8c098b999")
                idList.add("d66a3f64d2524e288cc05f6c38b30a7f")
            }
            userPointTypeName.contains("EA") -> {
                idList.add("8566785497264ae0a1a458c8c098b999")
                idList.add("34ad606dacaf46dba0abf462d98d7ff2")
            }
        }

        // Courses whose parentID is in idList are dropped. With no matching type the input list
        // itself is returned, not a copy.
        if (idList.size > 0) {
            list.forEach {
                if (!idList.contains(it.parentID))
                    result.add(it)
            }
        } else {
            return list
        }

        return result
    }

    internal fun fadeIn(card: View, callback: () -> Unit) {
        // Waits 500 ms, then animates alpha to 1 over 1000 ms, calling the callback from
        // onAnimationEnd.
        card.animate()
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(500L)
            .setDuration(1000L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {}

                override fun onAnimationEnd(p0: Animator?) {
                    callback.invoke()
                }

                override fun onAnimationCancel(p0: Animator?) {}

                override fun onAnimationRepeat(p0: Animator?) {}
            })
            .start()
    }

    internal fun fadeOut(card: View, callback: () -> Unit) {
        // Alpha is reset to 1 first so the fade always starts fully visible. The explicit zero
        // delay replaces the 500 ms delay that the view's shared animator can keep from fadeIn.
        card.alpha = 1f
        card.animate()
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setStartDelay(0L)
            .setDuration(1000L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {}

                override fun onAnimationEnd(p0: Animator?) {
                    callback.invoke()
                }

                override fun onAnimationCancel(p0: Animator?) {}

                override fun onAnimationRepeat(p0: Animator?) {}
            })
            .start()
    }

    /**
     * Inner so that row clicks can reach allList and requireActivity of the fragment.
     */
    inner class CourseAdapter : ListAdapter<MSectionCourse, RecyclerView.ViewHolder>(CourseAdapterListDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemCourseNetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CourseViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // CourseViewHolder is the only holder type created, so the cast in the next line
            // matches every holder.
            val item = getItem(position)
            (holder as CourseViewHolder).updateView(item)
        }

        private inner class CourseViewHolder(private val binding: ItemCourseNetBinding) : RecyclerView.ViewHolder(binding.root) {

            fun updateView(item: MSectionCourse) {
                binding.tvGuidance.text = item.courseName
                binding.tvNetCount.text = item.correctCount.toString()
                binding.tvMaxNetCount.text = item.questionCount.toString()
                binding.cvLayout.setOnClickListener {
                    // The dialog opens with the course name, question count and current correct
                    // count; its callback receives the chosen count as an Int.
                    PointCalculateCorrectWrongDialog.show(
                        requireActivity() as BaseActivity,
                        item.courseName,
                        true,
                        0,
                        item.questionCount,
                        item.correctCount
                    ) {
                        // The row text is updated at once, and the matching allList entry is found
                        // by id and changed. The list is then posted even if no entry matched,
                        // which still triggers a recalculation.
                        binding.tvNetCount.text = it.toString()
                        val old = allList.value ?: arrayListOf()
                        val find = old.find { f -> f.id == item.id }
                        if (find != null) {
                            find.correctCount = it
                        }
                        allList.postValue(old)
                    }
                }
            }
        }
    }

    class CourseAdapterListDiffCallback : DiffUtil.ItemCallback<MSectionCourse>() {

        /**
         * Items count as the same only when MSectionCourse equality holds. Because contents are
         * always reported as changed, every matched row is rebound on each submitted list.
         */
        override fun areItemsTheSame(oldItem: MSectionCourse, newItem: MSectionCourse): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MSectionCourse, newItem: MSectionCourse): Boolean {
            return false
        }
    }

}
