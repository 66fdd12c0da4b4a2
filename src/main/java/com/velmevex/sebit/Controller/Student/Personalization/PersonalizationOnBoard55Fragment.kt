/*
 * Shows a list of courses, lets the user pick one of three study strategies for each course, and
 * submits the choices through the activity-scoped shared view model. onViewCreated wires the click
 * handlers, attaches the adapter and starts two collectors before it asks the view model to load
 * the strategies. The load collector fills the courses list and refreshes the adapter. The view
 * holders write each chosen strategy straight into the MCourse objects in that list, so saveData
 * and the save retry send whatever the rows last set. After a successful save the fragment
 * finishes the activity if the view model's fragment list is empty, and otherwise advances to the
 * next fragment.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.CustomControl.VelmevexFontImageView
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.StrategyType
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MCourseResult.MCourse
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard55Binding

import kotlinx.coroutines.cancel

class PersonalizationOnBoard55Fragment : BaseFragment() {
    private var _binding: FragmentPersonalizationOnboard55Binding? = null
    /**
     * Throws if read before a view is bound or after onDestroyView has set _binding back to null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so flags such as personalizationOnBoard44FragmentSuccessed and the
     * fragment list are shared with the other fragments in the same activity.
     */
    private val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()

    /**
     * The adapter reads this list by position, the view holders change its elements in place, and
     * saveCourseStrategies receives this same instance.
     */
    private val courses = arrayListOf<MCourse>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // rootView is inflated only when it is still null, so a later view creation returns the
        // same cached root instead of inflating again.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard55Binding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again to the view that is handed in, because onDestroyView clears _binding while
        // onCreateView may have returned the cached root without setting it.
        _binding = FragmentPersonalizationOnboard55Binding.bind(view)

        initViews()
        setUpRecyclerview()
        initCollectors()

        // Requested after the collectors are launched, so its progress, success and failure states
        // reach the first collector.
        viewModel.getCourseStrategies()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun initViews() {
        // The description is replaced only when the earlier step did not succeed. Otherwise the
        // text from the layout stays.
        if (!viewModel.personalizationOnBoard44FragmentSuccessed) {
            binding.tvMainTargetGuidanceDescription.text =
                resources.getString(R.string.haftalik_calisma_programinda)
        }

        binding.tvOkay.setOnClickListener {
            saveData()
        }

        // Only swaps which container is visible and changes no course data.
        binding.tvStrategies.setOnClickListener {
            binding.cardView2.visibility = View.GONE
            binding.layoutDecision.visibility = View.VISIBLE
        }

        binding.tvCancel.setOnClickListener {
            // An empty fragment list means there is no further step, so skipping ends the
            // activity. Otherwise it moves to the next fragment without saving.
            if (viewModel.fragmentList.value.size == 0) {
                requireActivity().finish()
            } else {
                viewModel.nextFragment()
            }
        }
    }

    private fun setUpRecyclerview() = with(binding.incLayout) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = CourseAdapter()
    }

    private fun initCollectors() {
        // Get Course Strategies
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.courseStrategiesResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Setting the result back to EMPTY marks this success as consumed, so a
                        // later emission or collection of the same value does nothing.
                        viewModel.courseStrategiesResult.value = Outcome.EMPTY
                        it.data?.let { data ->
                            data.courses?.let { coursesList ->
                                for (course in coursesList) {
                                    // Courses that arrive with no strategy get SifirdanCalis as a
                                    // default. For example, [None, SorularaYuklen, None] becomes
                                    // [SifirdanCalis, SorularaYuklen, SifirdanCalis], so
                                    // saveData's None check passes for the loaded data.
                                    if (course.strategyType == StrategyType.None) {
                                        course.strategyType = StrategyType.SifirdanCalis
                                    }
                                }

                                // Clearing and refilling keeps the same list instance that the
                                // adapter and the save calls use. notifyDataSetChanged then
                                // rebinds every row.
                                courses.clear()
                                courses.addAll(coursesList)
                                binding.incLayout.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // The retry callback repeats the load. The error code is 0 when the
                        // failure carries none.
                        showErrorView("Veriler alınırken bir hata meydana geldi.", it.code ?: 0) {
                            viewModel.getCourseStrategies()
                        }
                    }
                    is Outcome.EMPTY -> {
                    }
                }
            }
        }

        // Save Course Strategies
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.saveCourseStrategiesResult.collect {
                when (it) {
                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        viewModel.saveCourseStrategiesResult.value = Outcome.EMPTY
                        it.data?.let { data ->
                            if (viewModel.personalizationOnBoard44FragmentSuccessed) {
                                if (!AppDelegate.getSession().user.userStep.step5)
                                    AppDelegate.getSession().user.userStep.step5 = true
                                viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                            }
                            // Records that this step is done in the shared view model, where the
                            // other fragments can read it.
                            viewModel.personalizationOnBoard55FragmentSuccessed = true
                            if (viewModel.fragmentList.value.size == 0) {
                                requireActivity().finish()
                            } else {
                                viewModel.nextFragment()
                            }
                        }

                        // Cancels the coroutine running this collector, so only the first
                        // successful save is handled. The load collector keeps running.
                        cancel()
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        showErrorView("Veriler alınırken bir hata meydana geldi.", it.code ?: 0) {
                            // The retry resends the current list, including any strategies the
                            // user changed after the failure.
                            viewModel.saveCourseStrategies(courses)
                        }
                    }
                    is Outcome.EMPTY -> {
                    }
                }
            }
        }
    }

    private fun saveData() {
        // Stops at the first course still set to None, shows an error toast and sends nothing. An
        // empty list passes the check and is saved as empty.
        for (course in courses) {
            if (course.strategyType == StrategyType.None) {
                ToastManager.show("Çalışma stratejesi seçilmemiş alanlar var!", ToastType.ERROR)
                return
            }
        }

        viewModel.saveCourseStrategies(courses)
    }

    companion object {
        @JvmStatic
        fun newInstance() = PersonalizationOnBoard55Fragment().apply {
            arguments = Bundle().apply {}
        }
    }

    private inner class CourseAdapter() : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.layout_list_item_course_study_strategy, parent, false)
            return CourseStrategyViewHolder(view)
        }

        /**
         * The cast holds because onCreateViewHolder creates only CourseStrategyViewHolder
         * instances.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as CourseStrategyViewHolder).updateView(courses[position])
        }

        override fun getItemCount(): Int {
            return courses.size
        }

        private inner class CourseStrategyViewHolder(itemView: View) : ViewHolder(itemView), View.OnClickListener {
            private val courseNameTextView: TextView = itemView.findViewById(R.id.courseNameTextView)
            private val radio1: VelmevexFontImageView = itemView.findViewById(R.id.radio1)
            private val radio2: VelmevexFontImageView = itemView.findViewById(R.id.radio2)
            private val radio3: VelmevexFontImageView = itemView.findViewById(R.id.radio3)
            /**
             * Points to the list element bound last. It is replaced on every rebind as holders are
             * recycled across positions.
             */
            private var course: MCourse? = null

            init {
                itemView.findViewById<View>(R.id.layRadio1Cont).setOnClickListener(this)
                itemView.findViewById<View>(R.id.layRadio2Cont).setOnClickListener(this)
                itemView.findViewById<View>(R.id.layRadio3Cont).setOnClickListener(this)
                // Fixes the mapping radio1 to SifirdanCalis, radio2 to EksikleriniKapata and
                // radio3 to SorularaYuklen. updateStrategy and onClick use the same mapping.
                radio1.setFontIcon(StrategyType.SifirdanCalis.getIcon())
                radio2.setFontIcon(StrategyType.EksikleriniKapata.getIcon())
                radio3.setFontIcon(StrategyType.SorularaYuklen.getIcon())
            }

            fun updateView(course: MCourse?) {
                this.course = course
                // Throws on null. onBindViewHolder always passes an element of courses.
                courseNameTextView.text = course!!.name
                updateStrategy()
            }

            fun updateStrategy() {
                // All three indicators are reset first so that a recycled holder does not keep the
                // previous row's highlight. Then only the radio that matches the strategy gets the
                // selected tint and background, and None leaves all three unselected.
                radio1.background = null
                radio2.background = null
                radio3.background = null
                radio1.setTintStateList(android.content.res.ColorStateList.valueOf(Color.parseColor("#AAAAAA")))
                radio2.setTintStateList(android.content.res.ColorStateList.valueOf(Color.parseColor("#AAAAAA")))
                radio3.setTintStateList(android.content.res.ColorStateList.valueOf(Color.parseColor("#AAAAAA")))

                when (course!!.strategyType) {
                    StrategyType.SifirdanCalis -> {
                        radio1.setTintStateList(android.content.res.ColorStateList.valueOf(Color.parseColor("#FE6404")))
                        radio1.setBackgroundResource(R.drawable.bg_personalization_eksiklerim_selected_item)
                    }
                    StrategyType.EksikleriniKapata -> {
                        radio2.setTintStateList(android.content.res.ColorStateList.valueOf(Color.parseColor("#F1A209")))
                        radio2.setBackgroundResource(R.drawable.bg_personalization_eksiklerim_selected_item)
                    }
                    StrategyType.SorularaYuklen -> {
                        radio3.setTintStateList(android.content.res.ColorStateList.valueOf(Color.parseColor("#70B215")))
                        radio3.setBackgroundResource(R.drawable.bg_personalization_eksiklerim_selected_item)
                    }
                    else -> {}
                }
            }

            override fun onClick(v: View) {
                when (v.id) {
                    R.id.layRadio1Cont -> {
                        // Finds the first element in courses with the same childID and currNodeID
                        // and sets its strategy. The next assignment also sets the bound object,
                        // which is normally that same element. If two courses share both IDs, only
                        // the first match found is updated through the search.
                        courses.find { course?.childID == it.childID && course?.currNodeID == it.currNodeID }?.let {
                            it.strategyType = StrategyType.SifirdanCalis
                        }

                        course!!.strategyType = StrategyType.SifirdanCalis
                    }
                    R.id.layRadio2Cont -> {
                        courses.find { course?.childID == it.childID && course?.currNodeID == it.currNodeID }?.let {
                            it.strategyType = StrategyType.EksikleriniKapata
                        }

                        course!!.strategyType = StrategyType.EksikleriniKapata
                    }
                    R.id.layRadio3Cont -> {
                        courses.find { course?.childID == it.childID && course?.currNodeID == it.currNodeID }?.let {
                            it.strategyType = StrategyType.SorularaYuklen
                        }

                        course!!.strategyType = StrategyType.SorularaYuklen
                    }
                }

                // Redraws only this holder's indicators. The adapter is not notified, because the
                // data change is already in the shared list.
                updateStrategy()
            }
        }
    }
}
