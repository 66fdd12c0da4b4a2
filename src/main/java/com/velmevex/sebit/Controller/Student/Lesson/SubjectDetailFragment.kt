/*
 * Loads the contents of one course subject and shows them as a list under a header row with
 * progress figures, and lets a teacher pick content rows to bundle into a new favourite or
 * homework. onCreate reads the arguments, onViewCreated calls loadData, and only a successful load
 * runs initViews, which builds ItemAdapter and wires the bottom buttons. The selection is kept in
 * two places that must stay in step: subjectsToBeHomeworkList and each element's isAdded flag. The
 * okay button packs the selection into an MNewFavouriteContent, hands it over through AppDelegate
 * and launches CreateFavouriteActivity. A RESULT_OK reply clears the selection.
 */
package com.velmevex.sebit.Controller.Student.Lesson

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity
import com.velmevex.sebit.Controller.Teacher.Favourite.Activities.CreateFavouriteActivity
import com.velmevex.sebit.CustomControl.ViewHolders.OContentHeaderViewHolder
import com.velmevex.sebit.CustomControl.ViewHolders.OCourseContentAllViewHolder
import com.velmevex.sebit.Model.Enums.ContentItemType
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.ModuleMode
import com.velmevex.sebit.Model.Enums.StrategyType
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MCourseInfoContentResult
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent
import com.velmevex.sebit.Network.Apis.CourseAPI
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.databinding.FragmentSubjectDetailBinding
import com.velmevex.sebit.databinding.ItemLectureDetailHeaderBinding

class SubjectDetailFragment : BaseFragment() {
    private var _binding: FragmentSubjectDetailBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView has inflated the layout
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: ItemAdapter
    private var courseName: String? = null
    private var originId: String? = null
    private var parentId: String? = null
    private var subjectId: String? = null
    private var homeworkTitle: String? = null
    private var studentId: String? = null
    /**
     * Stays null until loadData succeeds; while it is null the adapter reports zero rows.
     */
    var courseInfoContent: MCourseInfoContentResult? = null
    /**
     * True while the teacher is in selection mode; binding uses it to hide the header content and
     * to show and enable the add/remove buttons on content rows.
     */
    private var prepareHomeworkButtonClicked = false
    /**
     * Records whether the bottom send layout was shown at the last update, so
     * updateBottomSaveChangesLayout can tell a state change from a repeat.
     */
    private var shouldAnimateSaveChangesLayout = false
    /**
     * Selected content elements in the order they were picked; every element here also has isAdded
     * set to true, and each path that clears the list resets those flags first.
     */
    private val subjectsToBeHomeworkList = mutableListOf<MCourseInfoContentResult.MContentElement?>()
    /**
     * Set when an exam content row is opened, so the next onResume leaves the progress dialog up
     * once.
     */
    private var isExamContentForProgressDialog = false
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the activity result API requires.
     */
    private val homeworkSendActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
        if (result.resultCode == Activity.RESULT_OK) {
            // Flags are reset before the list is cleared so the rows redraw as unselected.
            subjectsToBeHomeworkList.forEach { listItem ->
                listItem?.isAdded = false
            }
            subjectsToBeHomeworkList.clear()
            // With the list now empty and no force, this hides the send bar and brings back the
            // prepare layout.
            updateBottomSaveChangesLayout(false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(parentId: String?, originId: String?, subjectId: String?, lectureName: String?, studentId: String?, homeworkTitle: String?): SubjectDetailFragment {
            return SubjectDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("parentId", parentId)
                    putString("subjectId", subjectId)
                    putString("originId", originId)
                    putString("studentId", studentId)
                    putString("courseName", lectureName)
                    putString("homeworkTitle", homeworkTitle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every id stays null and is passed on as null to the content request.
        arguments?.let {
            parentId = it.getString("parentId")
            originId = it.getString("originId")
            subjectId = it.getString("subjectId")
            studentId = it.getString("studentId")
            courseName = it.getString("courseName")
            homeworkTitle = it.getString("homeworkTitle")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the view is recreated, the cached root is returned and the layout is not inflated
        // again.
        if (rootView == null) {
            _binding = FragmentSubjectDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation starts a fresh load; initViews runs only on success, so on failure
        // the lateinit adapter stays unset.
        loadData { isSucceed ->
            dismissInPageProgressView()
            if (isSucceed) {
                initViews()

                adapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews() {
        adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Only teachers see the prepare layout, so only they can enter selection mode.
        if (AppPrefManager.isUserTeacher()) {
            binding.prepareHomeworkLayout.visibility = View.VISIBLE

            binding.prepareHomeworkButton.setOnClickListener {
                prepareHomeworkButtonClicked = true
                val outAnimation = AnimationUtils.loadAnimation(context, R.anim.zm_bottom_out)
                binding.prepareHomeworkLayout.startAnimation(outAnimation)
                binding.prepareHomeworkLayout.visibility = View.INVISIBLE

                // Entering selection mode shows the send bar at once with a count of zero.
                showBottomSendHomeworkLayout(0)

                // Marks the bar as already shown, so later updates treat a still-visible bar as a
                // repeat rather than a new entry.
                shouldAnimateSaveChangesLayout = true

                adapter.notifyDataSetChanged()
                adapter.notifyItemRemoved(0)
            }
        }

        binding.cancelButton.setOnClickListener {
            prepareHomeworkButtonClicked = false

            // Cancel drops the whole selection and leaves selection mode through
            // updateBottomSaveChangesLayout.
            subjectsToBeHomeworkList.forEach { content ->
                content?.isAdded = false
            }
            subjectsToBeHomeworkList.clear()

            updateBottomSaveChangesLayout(false)

            adapter.notifyDataSetChanged()
        }

        binding.okayButton.setOnClickListener {
            // An empty selection only shows a warning and launches nothing.
            if (subjectsToBeHomeworkList.size == 0) {
                ToastManager.show("En az bir öğe seçmelisiniz!", ToastType.WARNING)
            } else {
                val newContent = MNewFavouriteContent().apply {
                    coursename = courseName
                    originID = originId
                    generateExam = false
                    courseSubjectID = parentId
                    courseSubSubjectID = subjectId
                    title = homeworkTitle

                    // Collects the ids of every sub-subject of the loaded content, not just those
                    // of the selected rows.
                    courseInfoContent?.subSubjects?.let { subSubjects ->
                        subSubjects.forEach { subject ->
                            subSubjectIdList.add(subject?.id)
                        }
                    }
                }
                // Contents are added in selection order, one entry per selected element.
                subjectsToBeHomeworkList.forEach { listItem ->
                    newContent.contents.add(listItem?.content)
                }

                // The new object is passed through the shared AppDelegate; the intent carries only
                // flags and ids.
                AppDelegate.getAppDelegate().newFavouriteContent = newContent
                val intent = Intent(context, CreateFavouriteActivity::class.java).apply {
                    putExtra("navigate", false)
                    putExtra("forbidContentAndStudentSelection", true)
                    putExtra("selectedStudentId", studentId)
                    putExtra("sendingPageId", "courseDetailDashboard")
                }

                homeworkSendActivityForResult.launch(intent)

                // The list is still non-empty here, so this call keeps the bar visible with the
                // current count; the selection is cleared only when the launched activity returns
                // RESULT_OK.
                updateBottomSaveChangesLayout(false)
            }
        }
    }

    /**
     * Shows the in-page progress view, then requests the lecture content for originId, subjectId
     * and studentId and reports success or failure through the listener.
     */
    internal fun loadData(loadSucceedListener: (Boolean) -> Unit) {
        showInPageProgressView()
        CourseAPI.getLectureContent(originId, subjectId, studentId, object: OnCourseInfoContentResultListener {
            override fun onFail(statusCode: HTTPStatusCode) {
                // The listener runs before the error view is shown; the caller uses it to dismiss
                // the progress view.
                loadSucceedListener(false)
                // noItemFound shows an error with no retry action; any other status offers a retry
                // that calls loadData again with the same listener.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    showErrorView("Ders içeriğinde bir hata var.", 911, null)
                } else {
                    showErrorView("Bir hata meydana geldi. Lütfen internet bağlantınızı kontrol ediniz!", statusCode.value) { loadData(loadSucceedListener) }
                }
            }

            override fun onGetData(result: MCourseInfoContentResult) {
                courseInfoContent = result
                // The result is stored and prepared before the listener runs, so the adapter reads
                // the prepared listItems.
                courseInfoContent?.prepareData(false, true)
                loadSucceedListener(true)
            }
        })
    }

    /**
     * Shows the bar when at least one item is selected or forceShow is true; otherwise it leaves
     * selection mode, rebinds all rows, hides the bar and restores the prepare layout. Passing
     * forceShow true keeps the bar up at zero, e.g. when the last selected row is removed it shows
     * a count of 0.
     */
    private fun updateBottomSaveChangesLayout(forceShow: Boolean = false) {
        val showMoveLayout = subjectsToBeHomeworkList.size > 0 || forceShow

        if (showMoveLayout) {
            showBottomSendHomeworkLayout(subjectsToBeHomeworkList.size)
        } else {
            prepareHomeworkButtonClicked = false
            adapter.notifyDataSetChanged()

            val animation = AnimationUtils.loadAnimation(context, R.anim.zm_bottom_out)
            animation.reset()
            binding.sendHomeworkLayout.let {
                it.animation = animation
                it.visibility = View.INVISIBLE
            }

            binding.prepareHomeworkLayout.visibility = View.VISIBLE
        }

        // Runs only when the new state equals the previous one. Example: the bar was shown and is
        // still shown, so the slide-in just started by showBottomSendHomeworkLayout is cleared and
        // the bar does not replay its entry.
        if (!(shouldAnimateSaveChangesLayout xor showMoveLayout)) {
            binding.sendHomeworkLayout.let {
                it.clearAnimation()
                it.animate()
            }
        }
        // Stored for the next call's comparison.
        shouldAnimateSaveChangesLayout = showMoveLayout
    }

    /**
     * Sets the bar visible with a fresh slide-in animation on every call and writes the selected
     * count into the label.
     */
    private fun showBottomSendHomeworkLayout(itemsSelectCount: Int) {
        binding.sendHomeworkLayout.let { layout ->
            val animation = AnimationUtils.loadAnimation(layout.context, R.anim.zm_bottom_in)
            animation.reset()
            layout.clearAnimation()
            layout.startAnimation(animation)
            layout.animation = animation
            layout.visibility = View.VISIBLE
        }

        binding.selectedItemsTextView.text = getString(R.string.items_selected_text, itemsSelectCount)
    }

    /**
     * After an exam row was opened, this skips the dismiss once; the flag is then reset, so later
     * resumes dismiss as usual.
     */
    override fun onResume() {
        if (!isExamContentForProgressDialog) {
            dismissProgressDialog()
        }
        isExamContentForProgressDialog = false
        super.onResume()
    }

    /**
     * Row 0 is the top header; row p for p >= 1 shows listItems[p - 1], where a SpannableString is
     * a section header and anything else is a content element.
     */
    inner class ItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // Zero rows when the content is null or has no items, so no header is shown either;
            // otherwise items plus one, e.g. 5 items give 6 rows.
            var count = courseInfoContent?.listItems?.size ?: 0
            if (count > 0) {
                count = courseInfoContent?.listItems?.size ?: 0

                // extra row for the top header
                count++
            }

            return count
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                0 -> {
                    val binding = ItemLectureDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    TopHeaderViewHolder(binding)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_list_content_header_item_o, parent, false)
                    OContentHeaderViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_list_course_all_item_o, parent, false)
                    OCourseContentAllViewHolder(view)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TopHeaderViewHolder) {
                if (prepareHomeworkButtonClicked) {
                    holder.binding.contentLayout.visibility = View.GONE
                } else {
                    holder.binding.contentLayout.visibility = View.VISIBLE

                    courseInfoContent?.let {
                        holder.updateView(it)
                    }
                }
            } else if (holder is OCourseContentAllViewHolder) {
                // Shifts past the header row, e.g. position 3 reads listItems[2].
                val listItem = courseInfoContent?.listItems?.get(position - 1) as MCourseInfoContentResult.MContentElement?

                holder.updateView(listItem, AppPrefManager.isUserTeacher() && prepareHomeworkButtonClicked, true)

                // Tint and icon reflect the element's isAdded flag, so a rebind after a toggle
                // shows the new state.
                if (listItem?.isAdded == true) {
                    holder.addOrRemoveButton.apply {
                        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@SubjectDetailFragment.context!!, R.color.colorButtonRed))
                    }
                    holder.addOrRemoveButton.setFontIcon("\uf056")
                } else {
                    holder.addOrRemoveButton.apply {
                        imageTintList = ColorStateList.valueOf(UtilsKotlin.getColorFromAttr(this@SubjectDetailFragment.context!!, R.attr.color_primary_variant_2))
                    }
                    holder.addOrRemoveButton.setFontIcon("\uf055")
                }

                if (AppPrefManager.isUserTeacher()) {
                    if (prepareHomeworkButtonClicked) {
                        // Each toggle updates the list and the isAdded flag together and passes
                        // forceShow true, so the bar stays visible even when the count drops to
                        // zero.
                        holder.addOrRemoveButton.setOnClickListener {
                            if (listItem?.isAdded == true) {
                                subjectsToBeHomeworkList.remove(listItem)
                                listItem.isAdded = false
                                updateBottomSaveChangesLayout(true)
                            } else {
                                subjectsToBeHomeworkList.add(listItem)
                                listItem?.isAdded  = true
                                updateBottomSaveChangesLayout(true)
                            }

                            // Rebinds only this row so its icon and tint switch.
                            notifyItemChanged(position)
                        }
                    }

                    holder.itemView.setOnClickListener {
                        // The dialog shown here is dismissed in onResume when the user returns,
                        // unless the opened row was exam content.
                        showProgressDialog(false)

                        // Checks the element's own contentType, while the launch call below checks
                        // the nested content's contentType.
                        isExamContentForProgressDialog = (listItem?.contentType == ContentItemType.ExamContent)

                        ModuleContainerActivity.startActivity(holder.itemView.context, subjectId, originId, listItem?.contentID, ModuleMode.Lecture, courseName, homeworkTitle, (listItem?.content?.contentType == ContentItemType.ExamContent), false, listItem?.content?.lastPerformance?.applicationID)
                    }
                }
            } else if (holder is OContentHeaderViewHolder) {
                val headerItem = courseInfoContent?.listItems?.get(position - 1) as SpannableString?
                holder.updateView(headerItem)
            }
        }

        /**
         * Must agree with onCreateViewHolder: 0 is the top header, 1 a SpannableString section
         * header, 2 any other item.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                0
            } else {
                return when(courseInfoContent?.listItems?.get(position - 1)) {
                    is SpannableString -> 1
                    else -> 2
                }
            }
        }

        private inner class TopHeaderViewHolder(val binding: ItemLectureDetailHeaderBinding): RecyclerView.ViewHolder(binding.root) {
            fun updateView(courseInfoContent: MCourseInfoContentResult) {
                binding.graphView.apply {
                    updateView(courseInfoContent)
                    setCourseNameTextView("Konu Yeterlik Durumu")
                }
                binding.tvSolvedQuestionCount.text = courseInfoContent.questionCount.toString()

                // The completion text appears only when passedInfo exists and is passed and the
                // user is a student; otherwise the feedback suggestions are joined one per line,
                // so an empty list gives empty text.
                binding.suggestionInfo.text = if (courseInfoContent.passedInfo != null && courseInfoContent.passedInfo.passed && AppPrefManager.isUserStudent()) {
                    getString(R.string.subject_info_completed_text, StrategyType.getByValue(courseInfoContent.passedInfo.studyStrategyID).toString(), DateManager.convertDoubleDateTo(courseInfoContent.passedInfo.passedDate, "dd MMMM"), courseInfoContent.passedInfo.getPassedMethodString())
                } else {
                    courseInfoContent.userFeedbackSuggestionList.joinToString("\n")
                }
            }
        }
    }
}
