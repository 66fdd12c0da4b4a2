/*
 * Shows a trials widget with the previous common exam, the next exam's date and day count, and a
 * countdown headline. loadData first fetches the previous and next common exams through
 * CacheManager. Only when that succeeds does it request calendar events to build the headline. The
 * isRequesting and requestTryCount fields (from BaseWidget) are shared by both callbacks. onClick
 * routes taps to exam processing, the review screen, the trials screen or a fresh reload.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Review.ReviewActivity;
import com.velmevex.sebit.Model.Calendar.MCalendarEntity;
import com.velmevex.sebit.Model.Calendar.MCalendarEventResult;
import com.velmevex.sebit.Model.Enums.CalendarEventType;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Exam.MPreviousAndNextCommonExams;
import com.velmevex.sebit.Network.Apis.Listeners.Calendar.OnCalendarEventResult;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnNextAndPreviousExamsResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Date.DateManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Card widget whose views are inflated once in the constructor; mPreviousAndNextCommonExams stays
 * null until the first successful load.
 */
public class TrialsWidgetView extends BaseWidget implements View.OnClickListener {

    /**
     * Computed once per class load and passed as the filter to every calendar-event request made
     * by this widget.
     */
    private static final String eventTypes = CalendarEventType.getEventTypeIdsForTrialsWidgetView();
    private MPreviousAndNextCommonExams mPreviousAndNextCommonExams;

    private TextView tvHead;
    private TextView tvAltYazi1;
    private TextView tvAltYazi2;
    private TextView previousExamName;
    private TextView tvShortExamName;

    private CardView cv2;
    public MenuType menuItem;

    private MCalendarEntity tytEntity, aytEntity;
    /**
     * Only refreshed when the loaded data has a next exam, so the calendar countdown below reuses
     * the value read there, or an earlier one.
     */
    private long serverTime;

    public TrialsWidgetView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * With animate true the whole widget stays invisible until data arrives; otherwise only the
     * progress bar shows. A call while a request is in flight is ignored.
     */
    public void loadData(boolean animate) {
        if (isRequesting) return;

        isRequesting = true;

        if (animate) {
            setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(VISIBLE);
        }

        hideReload();

        // Counts attempts; each success path resets it to 0.
        requestTryCount++;

        CacheManager.getManager().getPreviousAndNextCommonExams(new OnNextAndPreviousExamsResultListener() {
            @Override
            public void onGetData(MPreviousAndNextCommonExams mPreviousAndNextCommonExams) {
                isRequesting = false;
                setVisibility(View.VISIBLE);
                requestTryCount = 0;
                TrialsWidgetView.this.mPreviousAndNextCommonExams = mPreviousAndNextCommonExams;


                // tvShortExamName is left unchanged when the previous exam is neither TYT nor AYT.
                if (mPreviousAndNextCommonExams.previous != null) {
                    previousExamName.setText(mPreviousAndNextCommonExams.previous.title + " DENEMESİ");

                    if (mPreviousAndNextCommonExams.previous.getExamType() == ExamType.TYT) {
                        tvShortExamName.setText("TYT");
                    } else if (mPreviousAndNextCommonExams.previous.getExamType() == ExamType.AYT) {
                        tvShortExamName.setText("AYT");
                    }
                }

                if (mPreviousAndNextCommonExams.next != null) {

                    String nextExamStartDateAndTitle = DateManager.convertDoubleDateTo(mPreviousAndNextCommonExams.next.startDate, "dd MMMM");
                    tvAltYazi2.setText(nextExamStartDateAndTitle + " " + mPreviousAndNextCommonExams.next.title);
                    serverTime = AppPrefManager.getServerTime();
                    // For example, if the next exam is tomorrow this gives 1; if it is today or
                    // past it gives -1 and the subtitle is hidden.
                    int totalDays = calculateLeftDays(serverTime, (long) mPreviousAndNextCommonExams.next.startDate);

                    if (totalDays > 0) {
                        tvAltYazi1.setText("Takvimindeki en yakın sınav " + totalDays + " gün sonra.");
                    } else {
                        tvAltYazi1.setVisibility(INVISIBLE);
                    }
                }

                // The review card is only tappable, and fully opaque, when the server reports a
                // review list.
                if (!mPreviousAndNextCommonExams.reviewListExist) {
                    cv2.setClickable(false);
                    cv2.setAlpha(0.5f);
                } else {
                    cv2.setClickable(true);
                    cv2.setAlpha(1f);
                }

                // The calendar request is nested so it only runs after the exam data has loaded;
                // its failure hides only the headline and shows no reload panel.
                CacheManager.getManager().getCalendarEvent(eventTypes, new OnCalendarEventResult() {
                    @Override
                    public void onFail(HTTPStatusCode httpStatusCode) {
                        isRequesting = false;
                        tvHead.setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onGetData(MCalendarEventResult mCalendarEventResult) {
                        setVisibility(View.VISIBLE);
                        isRequesting = false;
                        requestTryCount = 0;

                        if (mCalendarEventResult.entities.size() == 0) {
                            tvHead.setVisibility(INVISIBLE);
                        } else {
                            tvHead.setVisibility(VISIBLE);
                        }

                        // Picks entities with event type "7" whose Turkish title matches exactly;
                        // a later match overwrites an earlier one.
                        for (int i = 0; i < mCalendarEventResult.entities.size(); i++) {
                            if (mCalendarEventResult.entities.get(i).eventType.equals("7") && mCalendarEventResult.entities.get(i).title.TRtr.equals("ÖSYM - TYT")) {
                                tytEntity = mCalendarEventResult.entities.get(i);
                            } else if (mCalendarEventResult.entities.get(i).eventType.equals("7") && mCalendarEventResult.entities.get(i).title.TRtr.equals("ÖSYM - AYT")) {
                                aytEntity = mCalendarEventResult.entities.get(i);
                            }
                        }

                        //Sınava x gün kaldı.
                        int tytTotalDays = tytEntity != null ? calculateLeftDays(serverTime, (long) tytEntity.endDate) : -1;
                        int aytTotalDays = aytEntity != null ? calculateLeftDays(serverTime, (long) aytEntity.endDate) : -1;

                        // The TYT countdown wins whenever it is positive; AYT is only shown
                        // otherwise. With neither in the future the headline is hidden.
                        if (tytTotalDays > 0) {
                            tvHead.setText("Sınava " + tytTotalDays + " gün kaldı.\nŞimdi Deneme Sınavları ile çalış, zaman kazan!");
                        } else if (aytTotalDays > 0) {
                            tvHead.setText("Sınava " + aytTotalDays + " gün kaldı.\nŞimdi Deneme Sınavları ile çalış, zaman kazan!");
                        } else {
                            tvHead.setVisibility(INVISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onFail(HTTPStatusCode httpStatusCode) {
                isRequesting = false;
                // The retry repeats the call with the same animate flag.
                showReload(() -> loadData(animate));
            }
        });
    }

    private void initViews(Context context) {
        // Inflates into this view itself (attachToRoot true), so findViewById below searches the
        // widget's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_deneme_sinavi_paketi_widget, this, true);

        progressBar = findViewById(R.id.progressBar);

        tvHead = findViewById(R.id.tvHead);
        tvAltYazi1 = findViewById(R.id.tvAltYazi1);
        tvAltYazi2 = findViewById(R.id.tvAltYazi2);

        previousExamName = findViewById(R.id.previousExamName);
        tvShortExamName = findViewById(R.id.tvShortExamName);

        CardView cv1 = findViewById(R.id.cv1);
        cv2 = findViewById(R.id.cv2);

        ConstraintLayout layoutAllExams = findViewById(R.id.layoutAllExams);
        ConstraintLayout layoutReportExams = findViewById(R.id.layoutReportExams);
        ConstraintLayout layoutTrialExams = findViewById(R.id.layoutTrialExams);

        // Captured once at construction; later changes to the delegate's menu item are not seen
        // here.
        menuItem = AppDelegate.getAppDelegate().menuItem;

        cv1.setOnClickListener(this);
        cv2.setOnClickListener(this);
        layoutAllExams.setOnClickListener(this);
        layoutReportExams.setOnClickListener(this);
        layoutTrialExams.setOnClickListener(this);

        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.refreshLayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Falls back to the delegate's current activity when the view was created with a
        // non-activity context, such as an application context.
        Context context = getContext();
        BaseActivity mBaseActivity;
        if (context instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) context;
        } else {
            mBaseActivity = AppDelegate.getAppDelegate().currentActivity;
        }

        switch (v.getId()) {
            case R.id.refreshLayout:
                // Drops the stored calendar result before reloading, and reloads with the progress
                // bar rather than hiding the widget.
                CacheManager.getManager().removeData(MCalendarEventResult.class);
                loadData(false);
                break;
            case R.id.cv1:
                // Relies on a completed load, since mPreviousAndNextCommonExams is only set in the
                // success callback.
                if (mPreviousAndNextCommonExams.previous != null) {
                    mBaseActivity.processExam(mPreviousAndNextCommonExams.previous);
                }
                break;
            case R.id.cv2:
                Intent reviewIntent = new Intent(mBaseActivity, ReviewActivity.class);
                // ReviewActivity receives section 1 as an int extra.
                reviewIntent.putExtra("section", 1);
                mBaseActivity.startActivity(reviewIntent);
                break;
            case R.id.layoutTrialExams:
                // Corporate users open a separate TrialsActivity; for everyone else the host must
                // be a StudentTabbarActivity for the cast to succeed.
                boolean isCorpUser = AppPrefManager.isUserCorp();
                if (isCorpUser) {
                    mBaseActivity.startActivity(new Intent(mBaseActivity, TrialsActivity.class));

                } else {
                    ((StudentTabbarActivity) mBaseActivity).changeItemTabToBottomMenu(MenuType.TRIALS);
                }
                break;
        }
    }

    /**
     * Truncates to local midnight using the default time zone, mutating and returning the same
     * Date object it was given.
     */
    public Date removeTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        date.setTime(cal.getTimeInMillis());
        return date;
    }

    /**
     * Compares calendar days, not elapsed time: 23:00 on day 1 against 01:00 on day 3 becomes
     * midnight against midnight, which is 2 days. Rounding absorbs a 47- or 49-hour gap across a
     * daylight-saving change. Same-day or past dates return -1, never 0.
     */
    public int calculateLeftDays(long serverTime, long date) {
        Date mDate = removeTime(new Date(serverTime));
        Date aDate = removeTime(new Date(date));
        long diff = aDate.getTime() - mDate.getTime();
        int totalDays = (int) Math.round((double) diff / (1000 * 60 * 60 * 24));

        if (totalDays <= 0) {
            return -1;
        }

        return totalDays;
    }
}
