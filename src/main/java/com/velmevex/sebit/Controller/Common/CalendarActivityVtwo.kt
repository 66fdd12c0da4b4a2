/*
 * Shows a calendar screen that loads the user's calendar events, marks their days on a month
 * calendar widget and lists them in a RecyclerView. onCreate sets up the views and starts
 * loadData. Its success callback fills calendarEvents, which the adapter, the calendar marks and
 * every scroll step all read by index. It then scrolls to the first upcoming event and opens any
 * event named by a notification. Picking a marked day or tapping a row changes expandedPosition,
 * which decides which row shows its extra layout when bound. Buttons in the rows start a live
 * meeting, open a webinar room URL or fetch an Adaptteen URL, and each fetch cancels the earlier
 * one before it starts.
 */
package com.velmevex.sebit.Controller.Common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow
import com.velmevex.sebit.CustomControl.ErrorView
import com.velmevex.sebit.Model.Calendar.MCalendarEntity
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult
import com.velmevex.sebit.Model.DersLab.MWebinar
import com.velmevex.sebit.Model.Enums.CalendarEventType
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Network.Apis.FrontEndAPI
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppConfig
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.AppPrefManager.getServerTime
import com.velmevex.sebit.Utils.AppPrefManager.isUserParent
import com.velmevex.sebit.Utils.AppPrefManager.isUserTeacher
import com.velmevex.sebit.Utils.Date.CompDate
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The activity is its own error-retry, year, day-select and month-change listener; initViews
 * registers the calendar callbacks.
 */
@AndroidEntryPoint
class CalendarActivityVtwo : Hilt_CalendarActivityVtwo(), ErrorView.OnTryAgainListener, CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * Supplies the webinar lookup and the flow that goToWebinar collects.
     */
    private val viewModel by viewModels<DersLabSharedViewModel>()
    private lateinit var adapter: CalendarAdapter
    private var calendarLayout: CalendarLayout? = null
    /**
     * Backs the adapter in the order the server returned the events, with OTHER-type events left
     * out. Adapter positions, expandedPosition and scroll targets are all indexes into this list.
     */
    private val calendarEvents = ArrayList<MCalendarEntity>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var yearMonthTextView: TextView
    private lateinit var calendarView: CalendarView
    /**
     * Index of the one row whose extra layout is visible, or -1 for none. A single int, so
     * expanding a row collapses the one expanded before it on the next rebind.
     */
    private var expandedPosition = -1
    /**
     * Pending scroll set by checkNotificationItemTopOpen; onResume performs it and resets it to -1
     * so it runs once.
     */
    private var scrollToPosition = -1
    /**
     * SNAP_TO_END lines the target row's end up with the list's end when the scroll reaches it.
     */
    private lateinit var smoothScroller: LinearSmoothScroller
    @Inject @Named("FrontendApi") lateinit var apiService: FrontendApi
    lateinit var months: Array<String>
    /**
     * Handles for the webinar collection and the Adaptteen fetch, kept so that a repeated tap
     * cancels the earlier coroutine first.
     */
    var job: Job? = null
    var job2: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        checkNotResourceID()
        showBackButton()
        initViews()
        loadData()
        // Fills the year-month header with today's date, so it is not empty before the calendar
        // reports its first month change.
        val cd = CompDate(Date())
        onMonthChange(cd.year, cd.month)
    }

    override fun onResume() {
        super.onResume()
        // Only a pending notification scroll is replayed here; ordinary resumes leave the list
        // where it is.
        if (scrollToPosition != -1) {
            scrollToPos(scrollToPosition)
            scrollToPosition = -1
        }
    }

    override fun initViews() {
        yearMonthTextView = findViewById(R.id.yearMonthTextView)
        calendarView = findViewById(R.id.calendarView)
        calendarLayout = findViewById(R.id.calendarLayout)
        recyclerView = findViewById(R.id.recyclerView)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        adapter = CalendarAdapter()
        recyclerView.adapter = adapter
        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnYearChangeListener(this)
        calendarView.setOnMonthChangeListener(this)
        // onMonthChange uses the month value from the calendar directly as the index into this
        // array.
        months = resources.getStringArray(R.array.month_string_array)
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
        }
        // Posted on the main looper with a one-second delay, so the calendar layout shrinks after
        // the screen is shown rather than during onCreate.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {  calendarLayout?.shrink(1000)}, 1000)


    }


    /**
     * Both callbacks dismiss the progress dialog. tryAgain calls this again, so it must be safe to
     * run more than once.
     */
    private fun loadData() {
        hideErrorView()
        showProgressDialog(false)


        var eventIDs: String
        // The KKTC flag is checked before the ADES flag, so KKTC wins if both are set.
        eventIDs = if(AppConfig.isKKTCAdes()) CalendarEventType.getKKTCEventTypeIdsForCalendarActivity() else {
            if (AppConfig.isAdes()) {
                CalendarEventType.getADESEventTypeIdsForCalendarActivity()
            }
            else {
                CalendarEventType.getEventTypeIdsForCalendarActivity()
            }
        }

        // Parents query from the term start. Everyone else queries from server time minus 5 days:
        // 1000*60*60*24*5 = 432,000,000 ms, which still fits in an Int. The range ends at
        // DateManager.getNextYear().
        val startDate: Long = if (AppPrefManager.isUserParent()) AppPrefManager.getTermStartDate()
            .toLong() else AppPrefManager.getServerTime() - (1000 * 60 * 60 * 24 * 5)
        FrontEndAPI.getCalendarEvent(
            eventIDs,
            startDate,
            DateManager.getNextYear(),
            object : OnCalendarEventResult {
                override fun onFail(statusCode: HTTPStatusCode) {
                    dismissProgressDialog()
                    when (statusCode) {
                        // "No item found" shows a message with code 0 and no retry listener. Every
                        // other status passes its code and this activity, so retrying calls
                        // tryAgain and then loadData.
                        HTTPStatusCode.noItemFound -> showErrorView(
                            "Takviminizde bir etkinlik bulunmamaktadır.",
                            0,
                            null
                        )
                        else -> showErrorView(
                            "Veriler alınırken bir hata meydana geldi.",
                            statusCode.value,
                            this@CalendarActivityVtwo
                        )
                    }
                }

                override fun onGetData(result: MCalendarEventResult) {
                    dismissProgressDialog()
                    // Cleared first so that a retry or reload does not duplicate rows.
                    calendarEvents.clear()
                    for (entity in result.entities) {
                        if (entity.type !== CalendarEventType.OTHER) calendarEvents.add(
                            entity
                        )
                    }
                    // The list is refreshed before the calendar marks are built.
                    // setEventToCalendar calls prepareData on each event.
                    adapter!!.notifyDataSetChanged()
                    setEventToCalendar()

                    //bugün tarihine yaklaşan etkinliğe scroll et
                    val nowTime = AppPrefManager.getServerTime()
                    // Scrolls to the first event in list order whose start is after server time.
                    // For example, with events at now-1h and now+2h the list shows index 1. If no
                    // event is upcoming, nothing scrolls.
                    for (index in calendarEvents.indices) {
                        val event = calendarEvents[index]
                        if (event.startDate > nowTime) {
                            recyclerView.scrollToPosition(index)
                            break
                        }
                    }

                    // Runs after the list and marks are set, because the lookup needs
                    // calendarEvents to be filled.
                    checkNotificationItemTopOpen()
                }
            })
    }

    /**
     * Opens the event named by notResourceID from a notification. It matches either the event id
     * or the event source's studyTimeID. On the first match it expands that row, moves the
     * calendar to the event's date (passing false) and scrolls the list. notResourceID is cleared
     * whether or not a match was found, so a notification is handled only once.
     */
    fun checkNotificationItemTopOpen() {
        if (notResourceID != null) {
            for (index in calendarEvents.indices) {
                val event = calendarEvents[index]
                // An event is skipped only when its id differs and it has no source, no
                // studyTimeID or a different studyTimeID.
                if (event.id != notResourceID &&
                    (event.source == null || event.source!!.studyTimeID == null
                            || event.source!!.studyTimeID != notResourceID)
                ) continue
                expandedPosition = index
                // Also stored as a pending scroll, so onResume repeats the scroll if the activity
                // is resumed afterwards.
                scrollToPosition = index
                notResourceID = null
                calendarView.scrollToCalendar(
                    event.getStartDateYearIntValue(),
                    event.getStartDateMonthIntValue(),
                    event.getStartDateDayIntValue(), false
                )
                scrollToPos(index)
                break
            }
            notResourceID = null
        }
    }

    /**
     * Collapses every row, smooth-scrolls to pos and expands pos 500 ms later. Because
     * expandedPosition is reset first, the scroll runs over collapsed rows, and the target opens
     * only after it has had time to settle.
     */
    private fun scrollToPos(pos: Int) {
        expandedPosition = -1
        adapter!!.notifyDataSetChanged()
        smoothScroller!!.targetPosition = pos
        linearLayoutManager.startSmoothScroll(smoothScroller)
        recyclerView!!.postDelayed({
            expandedPosition = pos
            adapter!!.notifyDataSetChanged()
        }, 500)
    }

    /**
     * Builds one calendar mark per day. The map key is the library Calendar's toString, so several
     * events on the same day share one entry, and the last event in list order sets its color and
     * scheme.
     */
    private fun setEventToCalendar() {
        val map: MutableMap<String, Calendar> = HashMap()
        var minYear = 2100
        var maxYear = 2000
        for (event in calendarEvents) {
            // prepareData is called on each event before its start date parts are read.
            event.prepareData()
            val y = event.getStartDateYearIntValue()
            if (y < minYear) minYear = y
            if (y > maxYear) maxYear = y
            val schemeCalendar = getSchemeCalendar(event)
            map[schemeCalendar.toString()] = schemeCalendar
        }
        calendarView.setSchemeDate(map)
    }

    /**
     * Copies the event's start year, month and day into a library Calendar. The mark color comes
     * from the event type's color resource, and the scheme text is the event's eventType.
     */
    private fun getSchemeCalendar(event: MCalendarEntity): Calendar {
        val year = event.getStartDateYearIntValue()
        val month = event.getStartDateMonthIntValue()
        val day = event.getStartDateDayIntValue()
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = ContextCompat.getColor(this@CalendarActivityVtwo, event.type.getColorId())
        calendar.scheme = event.eventType
        return calendar
    }

    /**
     * Out-of-range picks and year changes are received but need no handling here.
     */
    override fun onCalendarOutOfRange(calendar: Calendar) {}
    override fun onYearChange(year: Int) {}
    override fun tryAgain() {
        loadData()
    }

    /**
     * Only marked days react. The first event in list order that equalToCalendar matches is
     * opened, so on a day with several events the earliest listed one is shown.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (!calendar.hasScheme()) return
        for (position in calendarEvents.indices) {
            val event = calendarEvents[position]
            if (event.equalToCalendar(calendar)) {
                scrollToPos(position)
                return
            }
        }
    }

    /**
     * The header shows the month name from the string array, followed by the year.
     */
    override fun onMonthChange(year: Int, month: Int) {
        yearMonthTextView.text = months!![month] + " " + year
    }

    /**
     * Reads calendarEvents and expandedPosition straight from the activity, so any change to
     * either needs notifyDataSetChanged to show up.
     */
    inner class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Even positions get darkColor and odd positions get lightColor; both are resolved from
         * color_container_bg_variant_1.
         */
        private val darkColor = UtilsKotlin.getColorFromAttr(this@CalendarActivityVtwo, R.attr.color_container_bg_variant_1)
        private val lightColor =
            UtilsKotlin.getColorFromAttr(this@CalendarActivityVtwo, R.attr.color_container_bg_variant_1)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_list_calendar_item, parent, false)
            return CalendarViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates CalendarViewHolder, so the cast holds.
            val gh = holder as CalendarViewHolder
            val o = calendarEvents[position]
            gh.updateView(o, if (position % 2 == 0) darkColor else lightColor, position)
        }

        override fun getItemCount(): Int {
            return calendarEvents.size
        }

        inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

            /**
             * The last bound event and its position, which onClick reads to start flows and to
             * toggle expansion.
             */
            private var event: MCalendarEntity? = null
            private var positionn = 0

            private val layExtra : LinearLayout
            private val dayTextView: TextView
            private val monthTextView: TextView
            private val titleTextView: TextView
            private val descriptionTextView: TextView
            private val fullDateTextView: TextView
            private val typeLineView: View
            private val btnStartMeeting: TextView
            private val btnStartDerslab: TextView
            private val btnStartAdaptteen: TextView
            private val explainTextView: TextView


            init {
                layExtra = itemView.findViewById(R.id.layExtra)
                dayTextView = itemView.findViewById(R.id.dayTextView)
                monthTextView = itemView.findViewById(R.id.monthTextView)
                titleTextView = itemView.findViewById(R.id.titleTextView)
                descriptionTextView = itemView.findViewById(R.id.descriptionTextView)
                explainTextView = itemView.findViewById(R.id.explainTextView)
                fullDateTextView = itemView.findViewById(R.id.fullDateTextView)
                typeLineView = itemView.findViewById(R.id.typeLineView)
                btnStartMeeting = itemView.findViewById(R.id.btnStartMeeting)
                btnStartDerslab = itemView.findViewById(R.id.btnStartDerslab)
                btnStartAdaptteen = itemView.findViewById(R.id.btnStartAdaptteen)
                // The row and all three buttons share one onClick, which dispatches on the view
                // id.
                itemView.setOnClickListener(this)
                btnStartAdaptteen.setOnClickListener(this)
                btnStartDerslab.setOnClickListener(this)
                btnStartMeeting.setOnClickListener(this)


                // Set once when the holder is created; the label does not change on rebind.
                if (AppPrefManager.isUserTeacher()) {
                    btnStartMeeting.text = "Canlı Sınıfı Başlat"
                }

            }


            /**
             * Holders are recycled, so every visible state is reset here before the branch for the
             * event type sets its own.
             */
            fun updateView(event: MCalendarEntity, bgColor: Int, position: Int) {
                this.event = event
                itemView.setBackgroundColor(bgColor)
                positionn = position
                // Only the row at expandedPosition shows its extra layout.
                layExtra.visibility = if (expandedPosition == positionn) View.VISIBLE else View.GONE
                titleTextView.text = event.title!!.getTr()
                descriptionTextView.text = event.description!!.getTr()
                explainTextView.text = event.description!!.getTr()
                dayTextView.text = event.getDay()
                monthTextView.text = event.getMonth()
                fullDateTextView.text = event.getFullDate()
                typeLineView.setBackgroundColor(ContextCompat.getColor(this@CalendarActivityVtwo,event.type.getColorId()))
                // All three buttons start hidden; the type branch shows at most the one that fits
                // the event.
                btnStartMeeting.visibility = View.GONE
                btnStartDerslab.visibility = View.GONE
                btnStartAdaptteen.visibility = View.GONE
                if (event.type === CalendarEventType.LiveStudy) {
                    if (!isUserParent()) btnStartMeeting.visibility = View.VISIBLE
                    // Teachers may join 15 minutes early (900,000 ms), others only from the start,
                    // and everyone until endDate. For a 10:00 start at 9:50, a teacher sees full
                    // alpha and a student sees 0.5. Only alpha changes; onClick checks the same
                    // window again.
                    if (getServerTime() >= event.startDate - (if (isUserTeacher()) 1000 * 60 * 15 else 0) && getServerTime() <= event.endDate) btnStartMeeting.alpha =
                        1f else btnStartMeeting.alpha = .5f
                    descriptionTextView.text = "Canlı Sınıf"
                    descriptionTextView.setTextColor(
                        ContextCompat.getColor(
                            this@CalendarActivityVtwo,
                            event.type.getColorId()
                        )
                    )
                } else if (event.type === CalendarEventType.EVENT_TYPE_WEBINAR) {
                    // Webinars open 15 minutes before their start for every user. Outside that
                    // window the button is also disabled, not just dimmed.
                    if (!isUserParent()) btnStartDerslab.visibility = View.VISIBLE
                    if (getServerTime() >= event.startDate - 1000 * 60 * 15 && getServerTime() <= event.endDate) {
                        btnStartDerslab.alpha = 1f
                        btnStartDerslab.isEnabled = true
                    } else {
                        btnStartDerslab.alpha = .5f
                        btnStartDerslab.isEnabled = false
                    }
                    descriptionTextView.text = "Canlı Ders"
                    descriptionTextView.setTextColor(
                        ContextCompat.getColor(
                            this@CalendarActivityVtwo,
                            event.type.getColorId()
                        )
                    )
                } else if (event.type === CalendarEventType.ADAPTEEN) {
                    // Adaptteen rows always show an enabled button, with no user-role or time
                    // check.
                    btnStartAdaptteen.visibility = View.VISIBLE
                    btnStartAdaptteen.alpha = 1f
                    btnStartAdaptteen.isEnabled = true
                    descriptionTextView.text = "Adaptteen"
                    descriptionTextView.setTextColor(
                        ContextCompat.getColor(
                            this@CalendarActivityVtwo,
                            event.type.getColorId()
                        )
                    )
                } else if (event.type === CalendarEventType.Study) {
                    descriptionTextView.text = "Etüt"
                    descriptionTextView.setTextColor(
                        ContextCompat.getColor(
                            this@CalendarActivityVtwo,
                            event.type.getColorId()
                        )
                    )
                } else {
                    // Other types keep their own description and use the theme's secondary text
                    // color.
                    descriptionTextView.text = event.description!!.getTr()
                    descriptionTextView.setTextColor(
                        UtilsKotlin.getColorFromAttr(
                            this@CalendarActivityVtwo,
                            R.attr.color_main_text_variant_2
                        )
                    )
                }


                // Expanded rows allow 10 lines for the title and description; collapsed rows allow
                // one.
                if (layExtra.getVisibility() == View.VISIBLE) {
                    titleTextView.setMaxLines(10)
                    descriptionTextView.setMaxLines(10)
                } else {
                    titleTextView.setMaxLines(1)
                    descriptionTextView.setMaxLines(1)
                }
            }

            /**
             * In debug mode the meeting starts with no time check. Otherwise the same window as
             * updateView is applied, and a tap outside it does nothing.
             */
            override fun onClick(v: View) {

                if (v.id == R.id.btnStartMeeting) {
                    if (AppPrefManager.getDebugMode()) {
                        StartMeetingFlow(
                            event!!.title!!.getTr(),
                            event!!.source!!.liveLesson,
                            this@CalendarActivityVtwo
                        )
                    } else {
                        if (getServerTime() >= event!!.startDate - (if (AppPrefManager.isUserTeacher()) 1000 * 60 * 15 else 0) && getServerTime() <= event!!.endDate) {
                            StartMeetingFlow(
                                event!!.title!!.getTr(),
                                event!!.source!!.liveLesson,
                                this@CalendarActivityVtwo
                            )
                        }
                    }
                } else if (v.id == R.id.btnStartDerslab) {
                    goToWebinar(event?.source?.webinar.toString())
                } else if (v.id == R.id.btnStartAdaptteen) {
                    goToAdaptteen()
                } else {
                    // Tapping the expanded row collapses it to -1. Tapping any other row expands
                    // that row, and the full rebind collapses the one before it.
                    expandedPosition = if (positionn == expandedPosition) -1 else positionn
                    layExtra.visibility = if (expandedPosition == positionn) View.VISIBLE else View.GONE

                    if (layExtra.getVisibility() == View.VISIBLE) {
                        titleTextView.setMaxLines(10)
                        descriptionTextView.setMaxLines(10)
                    } else {
                        titleTextView.setMaxLines(1)
                        descriptionTextView.setMaxLines(1)
                    }

                    this@CalendarAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sends the webinar request first, then cancels any earlier collector and starts a new one on
     * viewModel.webinar. Progress shows the dialog. Success opens live_room_url with ACTION_VIEW
     * in a new task, or does nothing if there is no URL. Failure shows an error whose retry calls
     * getWebinar again, and this same collector receives that result. EMPTY is ignored.
     */
    private fun goToWebinar(webinarId: String) {
        viewModel.getWebinar(webinarId)
        if(job!=null && job!!.isActive){
            job!!.cancelChildren()
            job!!.cancel()
        }
        job = lifecycleScope.launch {
            viewModel.webinar.collect{
                when(it){
                    is Outcome.PROGRESS -> showProgressDialog(false)
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        val webinar = it.data as MWebinar?
                        val uri: Uri? = webinar?.live_room_url?.let { url -> Uri.parse(url) }
                        if (uri != null) {
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                    }
                    is Outcome.FAILURE ->{
                        dismissProgressDialog()
                        showErrorView("Veriler alınırken bir hata meydana geldi.", it.code?:0
                        ) { viewModel.getWebinar(webinarId) }
                    }
                    is Outcome.EMPTY ->{}
                }
            }
        }
        if(job!=null) job!!.start()
    }

    /**
     * launchWhenResumed holds the body until the activity is resumed. A 2xx response with a body
     * passes the URL to UtilsKotlin.goToAdaptteen. Other responses show their HTTP code, with a
     * retry that calls this method again.
     */
    private fun goToAdaptteen() {
        if(job2!=null && job2!!.isActive){
            job2!!.cancelChildren()
            job2!!.cancel()
        }
        job2 = lifecycleScope.launchWhenResumed {
            showProgressDialog(false)

            runCatching {
                apiService.getAdaptteenInfo()
            }.onSuccess {
                dismissProgressDialog()
                if(it.isSuccessful){
                    val url = it.body()
                    if (url != null) {
                        UtilsKotlin.goToAdaptteen(this@CalendarActivityVtwo,url)
                    }
                }else{
                    showErrorView(it.code()) { goToAdaptteen() }
                }

            }.onFailure {
                // Rethrown so that cancelling job2 ends the coroutine instead of showing an error.
                if (it is CancellationException) throw it
                dismissProgressDialog()
                it.printStackTrace()
                // Network errors (IOException) show the connection message; any other failure
                // shows code 1. Both offer the same retry.
                if(it is IOException) showErrorView(resources.getString(R.string.please_check_your_network)){ goToAdaptteen() }else showErrorView(1){ goToAdaptteen() }
            }
        }
        if(job2!=null) job2!!.start()
    }
}
