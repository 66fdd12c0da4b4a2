/*
 * Shows a student's course as a scrolling list: a header with homework, study-time and lesson
 * progress plus three weekly question bars, then one row per course node, each optionally followed
 * by a row of common exam numbers. onCreate reads the student ID and two course objects from the
 * arguments, and onViewCreated builds the adapter and then starts two CacheManager loads, one for
 * course nodes and one for exam stats. The node load flattens nodes and their exam lists into list
 * on a background thread and posts the swap back to the main thread, while the stats load sorts
 * and stores weeklyStats. The inner adapter and holders read list, weeklyStats, course and
 * courseForStrategy directly, and the adapter is refreshed only after both loads have reported
 * success.
 */
package com.velmevex.sebit.Controller.Student.Lesson

import android.annotation.SuppressLint
import android.graphics.Color
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.CourseCalendarCompletetionState
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.NodeState
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MCourseInfoResult
import com.velmevex.sebit.Model.MCourseResult
import com.velmevex.sebit.Model.Teacher.MStudentCourse
import com.velmevex.sebit.Model.Teacher.MTeacherExamStatsResult
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherExamStatsResultListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.CacheManager
import com.velmevex.sebit.Utils.CustomTypefaceSpan
import com.velmevex.sebit.Utils.CustomTypefaceSpan.FontType.REGULAR
import com.velmevex.sebit.Utils.CustomTypefaceSpan.FontType.SEMIBOLD
import com.velmevex.sebit.Utils.VelmevexFontHelper
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.Utils
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.FragmentLectureListBinding
import com.velmevex.sebit.databinding.ItemLectureListHeaderBinding
import com.velmevex.sebit.databinding.LayoutListLectureItemOBinding
import com.velmevex.sebit.databinding.LayoutListLectureItemOTrialsBinding
import kotlin.math.roundToInt

/**
 * The selection callback is a constructor property and is not stored in the arguments bundle. A
 * list that the system recreated has none and uses its LectureListActivity's.
 */
class LectureListFragment (val onCourseSelected: ((Boolean, MCourseInfoResult.MCourseInfoNode) -> Unit)? = null) : BaseFragment() {

    /**
     * Replaced by loadExamStats with the server's stats list, sorted by periodOrder. The header
     * reads only indices 0, 1 and 2, and while this list is empty getItemCount returns 0.
     */
    var weeklyStats = arrayListOf<MTeacherExamStatsResult.Stat>()
    private var _binding: FragmentLectureListBinding? = null
    /**
     * Non-null accessor for the inflated layout, valid only after onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Read from the arguments in onCreate; stored under the key "courseChildID".
     */
    private var studentID: String? = null
    /**
     * Must be non-null: both loads and the header bind use course!!, so a fragment built without a
     * course throws as soon as loading starts.
     */
    private var course: MStudentCourse? = null
    /**
     * May be null; the header then formats the strategy text from null values.
     */
    private var courseForStrategy: MCourseResult.MCourse? = null
    /**
     * Flat row data: each MCourseInfoNode is followed by an ArrayList of its common exams when it
     * has any, e.g. [A, [3, 5], B]. It is only replaced inside rootView.post, on the main thread
     * where the adapter reads it.
     */
    val list = arrayListOf<Any>()
    /**
     * Created in initViews before loadData runs, because both load callbacks call
     * adapter.notifyDataSetChanged.
     */
    lateinit var adapter: ItemAdapter
    companion object {

        /**
         * The argument keys written here must match the ones read back in onCreate.
         */
        @JvmStatic
        fun newInstance( studentID: String?, course: MStudentCourse?, courseForStrategy: MCourseResult.MCourse?, onCourseSelected: ((Boolean, MCourseInfoResult.MCourseInfoNode) -> Unit)) =
            LectureListFragment(onCourseSelected).apply {
                arguments = Bundle().apply {
                    putString("courseChildID", studentID)
                    putSerializable("course", course)
                    putSerializable("courseForStrategy", courseForStrategy)
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studentID = it.getString("courseChildID")
            // From TIRAMISU on, the typed getSerializable is used; older versions fall back to an
            // as? cast, so a value of the wrong type becomes null rather than throwing.
            course = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("course", MStudentCourse::class.java)
            else
                it.getSerializable("course") as? MStudentCourse

            courseForStrategy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("courseForStrategy", MCourseResult.MCourse::class.java)
            else
                it.getSerializable("courseForStrategy") as? MCourseResult.MCourse
        }
     }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflates only while rootView is still null; later calls return the same view, so
        // _binding keeps pointing at it.
        if (rootView == null) {
            _binding = FragmentLectureListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first: loadData's callbacks touch adapter.
        initViews()
        loadData()
    }

    private fun initViews() {
        adapter = ItemAdapter();
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter;
    }

    /**
     * Both flags are captured by the two callbacks, so whichever load answers second sees both
     * results. Example: the course info succeeds first (true, false → no refresh), then the stats
     * succeed (true, true → progress dismissed and the adapter notified). A failure on either side
     * only dismisses the progress view.
     */
    private fun loadData() {
        var courseInfoSucceed = false
        var examStatsInfoSucceed = false
        loadCourseInfo { succeed ->
            courseInfoSucceed = succeed
            if (examStatsInfoSucceed && courseInfoSucceed) {
                dismissInPageProgressView()
                adapter.notifyDataSetChanged()
            }
            if(!succeed){
                dismissInPageProgressView()
            }
        }
        loadExamStats { succeed ->
            examStatsInfoSucceed = succeed
            if (courseInfoSucceed && examStatsInfoSucceed) {
                dismissInPageProgressView()
                adapter.notifyDataSetChanged()
            }
            if(!succeed){
                dismissInPageProgressView()
            }
        }
    }

     fun loadCourseInfo( resultOfFunction:((Boolean)->Unit)) {
        // The progress view is shown only by this load; loadExamStats relies on it.
        showInPageProgressView()
        CacheManager.getManager().getCourseInfo(course!!.classId, studentID, object :
            OnCourseInfoResultListener {
            override fun onGetData(result: MCourseInfoResult) {

                // The list is built off the main thread; only the final swap is posted back.
                Thread(
                    Runnable
                    {

                        // Marks only the first node that is not Completed as suggested; break
                        // stops after one. Example: statuses Completed, Completed, InProgress →
                        // the third node is suggested. If every node is Completed, none is.
                        for (thisSubject: MCourseInfoResult.MCourseInfoNode in result.nodes) {
                            if (thisSubject.status != NodeState.Completed) {
                                thisSubject.isSuggested = true;
                                break;
                            }
                        }

                        // Built as a new list so the shared list is never touched from this
                        // background thread. Example: A with exams [3, 5] and B with none give [A,
                        // [3, 5], B].
                        val newList = arrayListOf<Any>()


                        for (i in 0..(result.nodes.size - 1)) {
                            newList.add(result.nodes[i]);

                            if (result.nodes[i].commonExams.size > 0) {
                                // Copied into an ArrayList because getItemViewType and
                                // onBindViewHolder recognise exam rows only by being an ArrayList.
                                newList.add(ArrayList(result.nodes[i].commonExams));
                            }
                        }

                        // Runs on the main thread, so the adapter never sees list half-filled, and
                        // resultOfFunction is called from the main thread too.
                        rootView.post {
                            list.clear();
                            list.addAll(newList);
                            resultOfFunction(true);
                        }

                    }).start()
            }

            override fun onFail(statusCode: HTTPStatusCode) {
                // Reports false before showing the error; its retry calls this method again with
                // the same callback, so a later success still updates loadData's flag and can
                // trigger the refresh.
                resultOfFunction(false)
                showErrorView("Bir hata meydana geldi.",
                    statusCode.value,
                    { loadCourseInfo(resultOfFunction) })
            }
        })
    }

     fun loadExamStats( resultOfFunction: ((Boolean)->Unit)){
        CacheManager.getManager().getTeacherExamStatsInfo(studentID, course!!.classId,
            object : OnTeacherExamStatsResultListener{
                override fun onGetData(result: MTeacherExamStatsResult?) {
                    // A missing stats list counts as a failure and shows the error with status
                    // code 0.
                    if (result?.stats != null){
                        weeklyStats = result.stats!!
                        // Sorts the same list object that was just stored in weeklyStats, so
                        // weeklyStats ends up ordered by periodOrder; entries with a null
                        // periodOrder sort first.
                        if (result.stats?.size!! > 1){
                            result.stats!!.sortBy { stat -> stat?.periodOrder}
                        }
                        resultOfFunction(true)

                    }else{
                        resultOfFunction(false)
                        showErrorView("Bir hata meydana geldi.",
                            0,
                            { loadExamStats(resultOfFunction) })
                    }

                }

                // The status code may be null here; 0 is shown in that case.
                override fun onFail(statusCode: HTTPStatusCode?) {
                    resultOfFunction(false)
                    showErrorView("Bir hata meydana geldi.",
                        statusCode?.value ?: 0,
                        { loadExamStats(resultOfFunction) })
                }
            })
    }

    /**
     * Three view types: 1 for the header at position 0, 2 for a node row and 3 for a common-exams
     * row. Every list index is the adapter position minus one.
     */
    inner class ItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var itemCount: Int = 0;

        /**
         * Read from the fragment's context when the adapter is created in initViews; context!!
         * throws if the fragment is not attached then.
         */
        var darkColor = UtilsKotlin.getColorFromAttr(
            context!!,
            R.attr.color_container_bg_variant_1
        );

        var lightColor = UtilsKotlin.getColorFromAttr(
            context!!,
            R.attr.color_container_bg_variant_1
        );

        private var suggestedColor = Color.parseColor("#669777BE");

        /**
         * Position 0 is the header, so the count is list.size + 1. An empty list, or weekly stats
         * not loaded yet, returns 0, which hides the header too: the list shows once both loads
         * have answered. itemCount is cached here because onBindViewHolder uses it to find the
         * last row.
         */
        override fun getItemCount(): Int {

            itemCount = list.size;

            if (itemCount > 0 && weeklyStats.isNotEmpty()) {
                return itemCount + 1;
            }

            return 0;
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            // Any view type other than 1 or 2 builds an exam row holder.
            when (viewType) {
                1 -> {
                    val binding = ItemLectureListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false);
                    return TopHeaderViewHolder(binding);
                }

                2 -> {
                    val binding = LayoutListLectureItemOBinding.inflate(LayoutInflater.from(parent.context), parent, false);
                    return SubjectViewHolder(binding);
                }

                else -> {
                    val binding = LayoutListLectureItemOTrialsBinding.inflate(LayoutInflater.from(parent.context), parent, false);
                    return PracticeExamsViewHolder(binding);
                }
            }
        }

        override fun getItemViewType(position: Int): Int {

            // The header takes position 0, which shifts every list entry down by one.
            if (position == 0) return 1;

            // Any ArrayList entry is an exam row; everything else is treated as a node.
            return if (list[position - 1] is ArrayList<*>) 3 else 2;

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // The background is chosen by position. Example: for [A, [3, 5], B], itemCount is 3,
            // so A at position 1 gets the first background and B at position 3 gets the last. When
            // the final entry is an exam row, no node row gets the last background.
            if (holder is SubjectViewHolder) {
                val item = list[position - 1] as MCourseInfoResult.MCourseInfoNode;
                var bgDrawable: Int;

                if (position == 1) {
                    bgDrawable =  R.drawable.bg_list_lecture_item_first;
                } else if (position == itemCount) {
                    bgDrawable = R.drawable.bg_list_lecture_item_last;
                } else {
                    bgDrawable =  R.drawable.bg_list_lecture_item_default;
                }

                holder.updateView(item, bgDrawable);

            } else if (holder is PracticeExamsViewHolder && list[position - 1] is ArrayList<*>) {
                var item = list[position - 1] as ArrayList<*>;
                if(item.all { it is Int }) {
                    val translatedList = item as ArrayList<Int>;
                    holder.updateView(translatedList);
                } else {
                    holder.updateView(null);
                }
            } else {
                // The remaining holder type is the header; the cast throws for anything else.
                holder as TopHeaderViewHolder;
                holder.updateView(course!!);
            }

        }

    /****************************************************** HEADERS ******************************************************/

    private inner class TopHeaderViewHolder(val binding: ItemLectureListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the header from the course and from the fragment's weeklyStats and
         * courseForStrategy, so it is only correct after both loads have finished.
         */
        fun updateView(model: MStudentCourse) {
            binding.graphView.updateView(model);

            binding.tvHwCompletedCount.text = model.completedHomeworkCount.toString();
            binding.tvHwCount.text = " / " + model.homeworkCount;
            // Progress is a fraction from 0 to 1: 3 of 4 homeworks give 0.75, and zero homeworks
            // show 0 instead of dividing.
            binding.hwProgressBar.setProgress(if (model.homeworkCount == 0) 0f else model.completedHomeworkCount.toFloat() / model.homeworkCount);

            binding.tvStudyCompletedCount.text = model.attendedStudyTimeCount.toString();
            binding.tvStudyCount.text = " / " + model.studyTimeCount;
            binding.studyProgressBar.setProgress(model.attendedStudyTimeCount.toFloat() / model.studyTimeCount);

            binding.tvLessonCompletedCount.text = model.passedSubjectCount.toString();
            binding.tvLessonCount.text = " / " + model.subjectCountUntilNow;
            binding.lessonProgressBar.setProgress(model.passedSubjectCount.toFloat() / model.subjectCountUntilNow);

            binding.tvSolvedQuestionCount.text = model.solvedQuestionCount.toString();

            binding.coveredTopicCountTv.text = getString(R.string.d_d, model.passedSubjectCount, model.subjectCountUntilNow)

            // One less than the gap: with 10 subjects until now and 6 passed, the text shows 3.
            val remainingSubject = model.subjectCountUntilNow - model.passedSubjectCount - 1
            val infoText = getString(R.string.course_complete_info_text, remainingSubject)
            // A missing state is shown as BehindCalendar.
            val completionState = model.calendarCompletetionState ?: CourseCalendarCompletetionState.BehindCalendar
            binding.fallBehindCalendarTv.text = when(completionState) {
                CourseCalendarCompletetionState.Completed -> "Takvimdeki tüm konuları tamamladın."
                // The "<n> konu" part of infoText is passed as the part to draw with the second
                // font type.
                CourseCalendarCompletetionState.BehindCalendar -> CustomTypefaceSpan.multipleFontSpannable(infoText,"$remainingSubject konu",13, REGULAR, SEMIBOLD)
                CourseCalendarCompletetionState.ProperWithCalendar -> "Takvime uygun ilerliyorsun."
            }

            // distinct() removes repeated day names, so [Mon, Wed, Mon] counts as 2 days.
            val strategyType = courseForStrategy?.strategyType.toString()
            val studyDayCount = courseForStrategy?.studyDayNames?.distinct()?.size
            val studyDays = UtilsKotlin.getDaysAbbreviation(courseForStrategy?.studyDayNames?.distinct())
            val infoPartsList = arrayListOf<CustomTypefaceSpan.PartInfo>()
            infoPartsList.add(CustomTypefaceSpan.PartInfo(strategyType,0, SEMIBOLD))
            // The day part starts at the strategy type's length plus the length of " stratejisiyle
            // haftada" (22). For a 5-character type, it starts at 27. It lines up only when the
            // formatted resource text begins with those two pieces.
            infoPartsList.add(CustomTypefaceSpan.PartInfo("$studyDayCount gün $studyDays",strategyType.length+" stratejisiyle haftada".length, SEMIBOLD))
            val strategyInfoText = getString(R.string.working_strategy_info_text, strategyType, studyDayCount, studyDays)
            binding.strategyDaysInfoTv.text = CustomTypefaceSpan.multipleFontSpannable(strategyInfoText ,REGULAR , infoPartsList)

            // Index 0 fills the before-week bar, 1 the previous-week bar and 2 the today bar; any
            // missing entry counts as 0.
            val firstLastCorrect = weeklyStats.getOrNull(0)?.correctCount ?: 0
            val firstLastWrong = weeklyStats.getOrNull(0)?.wrongCount ?: 0
            val firstLastQuestionCount = weeklyStats.getOrNull(0)?.questionCount ?: 0
            val secondLastCorrect = weeklyStats.getOrNull(1)?.correctCount ?: 0
            val secondLastWrong = weeklyStats.getOrNull(1)?.wrongCount ?:  0
            val secondLastQuestionCount = weeklyStats.getOrNull(1)?.questionCount ?: 0
            val lastCorrect = weeklyStats.getOrNull(2)?.correctCount ?: 0;
            val lastWrong = weeklyStats.getOrNull(2)?.wrongCount ?: 0;
            val lastQuestionCount = weeklyStats.getOrNull(2)?.questionCount ?: 0;

            // At least 1, so the height percentages below never divide by zero.
            val maxQuestionCountHelper = maxOf(firstLastQuestionCount, secondLastQuestionCount);
            val maxQuestionCount = maxOf(maxQuestionCountHelper, lastQuestionCount, 1);

            binding.weeksGraph.beforeWeekPoint.text = firstLastQuestionCount.toString()
            binding.weeksGraph.beforeWeekVerticalProgress.apply {
                // Each bar's maximum is that week's question count. The primary progress is
                // answered questions and the secondary is correct ones. Example: 40 questions, 25
                // correct and 10 wrong give progress 35 and secondary 25.
                max = firstLastQuestionCount
                progress = calculatePrimaryProgress(firstLastCorrect,firstLastWrong)
                secondaryProgress = calculateSecondaryProgress(firstLastCorrect)
                val params = layoutParams as ConstraintLayout.LayoutParams
                // Heights are scaled against the busiest week, capped at 95%. Example: counts 20,
                // 40 and 10 give 0.475, 0.95 and 0.2375.
                val percent = (firstLastQuestionCount * 0.95f) / maxQuestionCount.toFloat();
                params.matchConstraintPercentHeight = percent;
                // Assigning layoutParams again makes the view apply the changed percent.
                layoutParams = params;
            }


            binding.weeksGraph.previousWeekPoint.text = secondLastQuestionCount.toString()
            binding.weeksGraph.previousWeekVerticalProgress.apply {
                max = secondLastQuestionCount
                progress = calculatePrimaryProgress(secondLastCorrect,secondLastWrong)
                secondaryProgress = calculateSecondaryProgress(secondLastCorrect)
                val params = layoutParams as ConstraintLayout.LayoutParams
                val percent = (secondLastQuestionCount * 0.95f) / maxQuestionCount.toFloat();
                params.matchConstraintPercentHeight = percent;
                layoutParams = params;
            }

            binding.weeksGraph.todayPoint.text = lastQuestionCount.toString()
            binding.weeksGraph.todayVerticalProgress.apply {
                max = lastQuestionCount
                progress = calculatePrimaryProgress(lastCorrect,lastWrong)
                secondaryProgress = calculateSecondaryProgress(lastCorrect)
                val params = layoutParams as ConstraintLayout.LayoutParams
                val percent = (lastQuestionCount * 0.95f) / maxQuestionCount.toFloat();
                params.matchConstraintPercentHeight = percent;
                layoutParams = params;
            }

        }

        /**
         * Answered questions: correct plus wrong.
         */
        private fun calculatePrimaryProgress(truths:Int, fails: Int):Int{
            return truths + fails
        }

        /**
         * Correct answers only.
         */
        private fun calculateSecondaryProgress(truths: Int):Int{
            return truths
        }

    }

    /****************************************************** HEADERS ******************************************************/



    /****************************************************** ITEMS ******************************************************/

    private inner class SubjectViewHolder(val binding: LayoutListLectureItemOBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("UseCompatLoadingForDrawables")
        fun updateView(infoNode: MCourseInfoResult.MCourseInfoNode, bgDrawable: Int) {

            // Locked rows are dimmed but still take clicks; the click shows a warning toast
            // instead of opening the node.
            if(infoNode.locked) {
                this.itemView.alpha = 0.6f;
            } else {
                this.itemView.alpha = 1f;
            }

            binding.root.setOnClickListener {
            if(infoNode.locked) {
                ToastManager.show("Bulunduğunuz günden itibaren 30 gün içerisindeki konulara erişilebilir.", ToastType.WARNING_ORANGE);
            }
            else {
                // Drops the cached course info for this student and the course report cache before
                // opening the node; any exception is ignored so the selection still goes ahead.
                try {
                    CacheManager.getManager().removeCourseInfo(studentID)
                    CacheManager.getManager().clearCacheForCourseReports()
                } catch (e: Exception) {
                }
                (onCourseSelected ?: (activity as? LectureListActivity)?.onCourseSelected)?.invoke(true,infoNode)
            }

            }

            context?.let {
                binding.layConstraintCard.background = AppCompatResources.getDrawable(it, bgDrawable)
            }

            // A zero touchable count is treated as 1 to avoid dividing by zero. Example: 7 of 20
            // touched tags give 35%.
            var touchableTagCount = if(infoNode.touchableTagCount == 0) 1.0 else infoNode.touchableTagCount.toDouble();
            var progressPercent = ((infoNode.touchedTagCount * 100) / touchableTagCount).roundToInt();



            // Any negative target or performance is passed on as -1.0.
            val donutBackgroundResId = Utils.getDonutBackgroundByCompetence(
                if (infoNode.target < 0) -1.0 else infoNode.target.toDouble(),
                if (infoNode.performance  < 0) -1.0 else infoNode.performance.toDouble()
            )

            binding.donutBackground.setBackgroundResource(donutBackgroundResId)
            binding.donutProgressbar.setProgress(progressPercent)

            // Order
            var index = 1;
            // Counts only the node entries before this node and skips exam rows, using identity
            // (===). Example: in [A, [3, 5], B], B is numbered 2. This scans the list on every
            // bind.
            for (i: Int in 0..(list.size - 1)) {
                if(list[i] is MCourseInfoResult.MCourseInfoNode ) {
                    if (list[i] === infoNode) {
                        break;
                    } else {
                        index++;
                    }
                }
            }

            binding.orderTextView.text = index.toString() + ".";

            // Ders Adi
            binding.lectureNameTextView.text = infoNode.nodeName;
            
            // Durum
            if(infoNode.status == NodeState.Completed || infoNode.isSuggested || infoNode.active) {
                binding.squareLinearLayout.visibility = View.VISIBLE;

                if(infoNode.active) {
                    binding.layConstraintCard.backgroundTintList = null;
                    binding.squareLinearLayout.backgroundTintList =  ColorStateList.valueOf(Color.parseColor("#3598DB"));

                    binding.lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("calendar"));
                }

                if(infoNode.isSuggested) {
                    binding.layConstraintCard.backgroundTintList =  ColorStateList.valueOf(Color.parseColor("#669777BE"));
                    binding.squareLinearLayout.backgroundTintList =  ColorStateList.valueOf(Color.parseColor("#9777BE"));
                    binding.lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("bookmark"));
                }

                if(infoNode.status == NodeState.Completed) {
                    binding.layConstraintCard.backgroundTintList =  null
                    binding.squareLinearLayout.backgroundTintList =  ColorStateList.valueOf(Color.parseColor("#70B215"))

                    binding.lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("check-circle"))
                }
            }
            else {
                // Resets the tint and hides the badge so a recycled row keeps no status from an
                // earlier node.
                binding.layConstraintCard.backgroundTintList = null;
                binding.squareLinearLayout.visibility = View.GONE;
            }
        }
    }

    private inner class PracticeExamsViewHolder(val binding: LayoutListLectureItemOTrialsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateView(commonExams: ArrayList<Int>?) {
            // All six slots are hidden first so a recycled row keeps none of its earlier numbers.
            binding.trialExam0.visibility = View.GONE;
            binding.trialExam1.visibility = View.GONE;
            binding.trialExam2.visibility = View.GONE;
            binding.trialExam3.visibility = View.GONE;
            binding.trialExam4.visibility = View.GONE;
            binding.trialExam5.visibility = View.GONE;

            // Null shows nothing, and so does an empty list, since 0..-1 is an empty range.
            if(commonExams != null) {
               // Only the first six exam numbers have slots; any further entries are ignored.
               for (i: Int in 0..(commonExams.size -1)) {
                    if(i == 0) {
                        binding.trialExam0.text = commonExams[i].toString();
                        binding.trialExam0.visibility = View.VISIBLE;
                    } else if (i == 1) {
                        binding.trialExam1.text = commonExams[i].toString();
                        binding.trialExam1.visibility = View.VISIBLE;

                    } else if(i == 2) {
                        binding.trialExam2.text = commonExams[i].toString();
                        binding.trialExam2.visibility = View.VISIBLE;

                    } else if(i == 3) {
                        binding.trialExam3.text = commonExams[i].toString();
                        binding.trialExam3.visibility = View.VISIBLE;

                    } else if(i == 4) {
                        binding.trialExam4.text = commonExams[i].toString();
                        binding.trialExam4.visibility = View.VISIBLE;

                    } else if(i == 5) {
                        binding.trialExam5.text = commonExams[i].toString();
                        binding.trialExam5.visibility = View.VISIBLE;
                    }
                }
            }
        }
    }

    /****************************************************** ITEMS ******************************************************/



    }
}
