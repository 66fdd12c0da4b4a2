/*
 * Shows one course's lecture list for a student and, when a lecture is reported finished, finds
 * which parent node holds the chosen subject and opens that subject's detail screen. The student
 * ID and the two course objects arrive as intent extras, and the list fragment reports each
 * selection through a callback. getParentIds asks CacheManager for the node list with performance,
 * and findParentId then scans that list on a worker thread and delivers the parent id on the UI
 * thread. The subjectId field is shared state: the callback sets it before the lookup, and the
 * lookup searches for its value.
 */
package com.velmevex.sebit.Controller.Student.Lesson

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MCourseInfoResult
import com.velmevex.sebit.Model.MCourseResult
import com.velmevex.sebit.Model.Teacher.MStudentCourse
import com.velmevex.sebit.Model.Teacher.Report.MNodeWithPerformance
import com.velmevex.sebit.Model.Teacher.Report.MTeacherNodeListResponse
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherNodeListResponseListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.CacheManager
import com.velmevex.sebit.Utils.ToastManager

/**
 * Extra keys written by show and read back in getIntentData and initViews; a key changed in one
 * place but not the others makes that read return null.
 */
private const val ARG_studentID = "studentID"
private const val ARG_course = "course"
private const val ARG_courseForStrategy = "courseForStrategy"

class LectureListActivity : BaseActivity() {

    /**
     * Course name shown as the activity title; set again when the home button pops back to the
     * list.
     */
    private var title: String? = null
    private var course: MStudentCourse? = null
    private var courseForStrategy: MCourseResult.MCourse? = null
    private var studentId: String? = null
    /**
     * Id of the last node chosen in the list; getParentIds searches for this field, so it must be
     * set before that call.
     */
    private var subjectId: String? = null
    // The list's selection, which a list that the system recreated takes from here.
    var onCourseSelected: ((Boolean, MCourseInfoResult.MCourseInfoNode) -> Unit)? = null

    companion object {
        /**
         * Packs the arguments as intent extras, which the activity later reads back with
         * getSerializableExtra.
         */
        fun show(context: Context, studentID: String?, course: MStudentCourse, courseForStrategy: MCourseResult.MCourse?) {
            val intent = Intent(context, LectureListActivity::class.java)
            intent.putExtra(ARG_studentID, studentID)
            intent.putExtra(ARG_course, course)
            intent.putExtra(ARG_courseForStrategy, courseForStrategy)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_lecture_list)

        getIntentData()
        // Runs before any subject is chosen, so subjectId is still null and the result is thrown
        // away; a failure still shows the error view.
        getParentIds(studentId, course?.coursename, course?.classroom) { _, _ -> }
        initViews()
        showBackButton()
    }

    override fun initViews() {
        // Reads the extras again instead of using the fields set by getIntentData; the fragment
        // callback below captures these local values.
        val studentID = intent.getStringExtra(ARG_studentID)
        val course = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ARG_course, MStudentCourse::class.java)
        } else {
            intent.getSerializableExtra(ARG_course) as? MStudentCourse
        }
        val courseForStrategy = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ARG_courseForStrategy, MCourseResult.MCourse::class.java)
        } else {
            intent.getSerializableExtra(ARG_courseForStrategy) as? MCourseResult.MCourse
        }

        title = course?.name
        setTitle(title)

        val fragment = LectureListFragment.newInstance(studentID, course, courseForStrategy) { isFinish, node ->
            this.subjectId = node?.id
            // Every selection updates subjectId, but only a finished one looks up the parent and
            // opens the subject detail.
            if (isFinish) {
                getParentIds(studentID, course?.coursename, course?.classroom) { parentId, isSuccess ->
                    if (isSuccess) {
                        node?.let {
                            navigateToCourse(
                                parentId = parentId,
                                originId = it.originID,
                                subjectId = it.id,
                                courseName = course?.coursename,
                                studentId = studentID,
                                homeworkTitle = it.name
                            )
                        }
                    } else {
                        // Shown when the request fails and also when no parent holds the subject,
                        // because isSuccess is false whenever the parent id is null.
                        ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!", ToastType.ERROR)
                    }
                }
            }
        }
        onCourseSelected = fragment.onCourseSelected

        // Shown with false, where navigateToCourse passes true for the detail fragment.
        navigateToFragment(fragment, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // When fragments are stacked, the home button goes back to the first one and restores
            // the course title; false is returned in both cases, so the item is not reported as
            // handled here.
            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    setTitle(title)
                    popToFirst()
                }
                false
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun getIntentData() {
        studentId = intent.getStringExtra(ARG_studentID)
        // From API 33 (TIRAMISU) the typed overload is used; below it, the as? cast gives null
        // when the extra is missing or has another type.
        course = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ARG_course, MStudentCourse::class.java)
        } else {
            intent.getSerializableExtra(ARG_course) as? MStudentCourse
        }
        courseForStrategy = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(ARG_courseForStrategy, MCourseResult.MCourse::class.java)
        } else {
            intent.getSerializableExtra(ARG_courseForStrategy) as? MCourseResult.MCourse
        }
    }

    private fun getParentIds(
        userId: String?,
        course: String?,
        classroom: Int?,
        withPerformance: Boolean = false,
        resultOfFunction: (String?, Boolean) -> Unit
    ) {
        CacheManager.getManager().getNodeListWithPerformance(
            userId,
            course,
            classroom ?: -1,
            withPerformance,
            object :
                OnTeacherNodeListResponseListener {
                // Reports failure, then offers a retry that calls again with the same callback, so
                // one caller can get false first and a result later.
                override fun onFail(statusCode: HTTPStatusCode) {
                    dismissProgressDialog()
                    resultOfFunction(null, false)
                    showErrorView("Bir hata meydana geldi.", statusCode.value) {
                        getParentIds(userId, course, classroom, withPerformance, resultOfFunction)
                    }
                }

                override fun onGetData(result: MTeacherNodeListResponse?) {
                    dismissProgressDialog()
                    // A null response never calls the callback, neither with success nor with
                    // failure.
                    result?.let {
                        // Searches for the subjectId field as it stands when the response arrives;
                        // here it is the parent id, and success means that id is non-null.
                        findParentId(subjectId, it.performance.nodeWithPerformances) {
                            resultOfFunction(it, it != null)
                        }
                    }
                }
            }
        )
    }

    private fun findParentId(
        subjectId: String?,
        parentNodes: ArrayList<MNodeWithPerformance>,
        idFoundListener: (String?) -> Unit
    ){
        // The scan runs on a new thread, and each listener call is posted to the UI thread.
        // Example: parent A holds s1 and s2, parent B holds s3; subjectId s3 gives B, and s4 gives
        // null.
        Thread{
            var isFound = false
            // The search does not stop at a match, but only the first matching subject calls the
            // listener.
            parentNodes.forEach { node ->
                node.nodeWithPerformances.forEach { subject ->
                    if (!isFound && subject.id == subjectId) {
                        runOnUiThread {
                            idFoundListener(node.id)
                        }
                        isFound = true
                    }
                }
            }
            // Eğer ID bulunamazsa listener null ile çağrılır
            if (!isFound) {
                runOnUiThread {
                    idFoundListener(null)
                }
            }
        }.start()
    }

    fun navigateToCourse(parentId: String?, originId: String?, subjectId: String?, courseName: String?, studentId: String?, homeworkTitle: String?) {
        setTitle("Konu")
        // The detail fragment is passed true, unlike the list fragment, and the home button later
        // returns to the first fragment.
        navigateToFragment(SubjectDetailFragment.newInstance(parentId, originId, subjectId, courseName, studentId, homeworkTitle), true)
    }
}
