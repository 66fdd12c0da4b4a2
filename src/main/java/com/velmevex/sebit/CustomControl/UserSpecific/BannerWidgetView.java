/*
 * Shows a horizontally paging carousel of banners with a page indicator, and advances it on a
 * timer. loadData asks CacheManager for the banners. On success, a background task drops banners
 * whose type is null and calls prepare on the rest. Back on the UI thread it replaces the shared
 * banners list, re-inserts the live-lesson banner, updates the indicator and starts auto-advance.
 * The adapter reads banners directly by position, so each change to that list is followed by
 * notifyDataSetChanged. Taps are routed by banner type to navigation or API calls. The timer is
 * cancelled on detach and restarted on reattach.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Controller.Dialogs.BookMatchingDialog;
import com.velmevex.sebit.Controller.Student.Activities.BringFriendsActivity;
import com.velmevex.sebit.Controller.Student.Activities.StudentTabbarActivity;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardActivity;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.PageIndicator;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.BannerType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MAdaptteenInfoResult;
import com.velmevex.sebit.Model.MBanner;
import com.velmevex.sebit.Model.MBannerResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnAdaptteenInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnBannerResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.TrialsActivity;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class BannerWidgetView extends BaseWidget {
 
    /**
     * Backing list that the adapter reads by position. Its contents are replaced in loadData,
     * emptied in completeBanner, and internalStudyTime keeps the LIVE_LESSON entry at index 0. It
     * is final, so the adapter always sees the same instance.
     */
    private final ArrayList<MBanner> banners = new ArrayList<>();
    private BannerAdapter adapter;
    private PageIndicator pageIndicatorView;
    private RecyclerView recyclerView;
    /**
     * Last value passed to internalStudyTime, possibly null; a tap on a LIVE_LESSON banner reads
     * its id.
     */
    private MStudyTimeList mStudyTimeList = null;
    /**
     * Non-null while auto-advance is scheduled; passEveryToSecond creates a timer only when this
     * is null, so repeated calls do not stack timers.
     */
    private Timer bannerTimer = null;
    /**
     * Set only when detaching cancels a running timer, so that attaching again restarts
     * auto-advance.
     */
    private boolean bannerTimerPaused = false;
    /**
     * Makes a fling settle on exactly one banner, giving page-by-page swiping.
     */
    PagerSnapHelper snapHelper = null;


    /**
     * Only this constructor calls initViews; the attribute-set constructors below leave
     * recyclerView, adapter and pageIndicatorView unset.
     */
    public BannerWidgetView(Context context) {
        super(context);
        initViews(context);
    }

    public BannerWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {

        // The widget is full width and its height follows its content.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        // Horizontal, non-reversed layout so positions run left to right like pages.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(recyclerView);

        adapter = new BannerAdapter();
        recyclerView.setAdapter(adapter);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        pageIndicatorView = new PageIndicator(context);
        // The indicator is 10 dp tall and aligned to the parent's end with 10 dp top and end
        // margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DimentionManager.dpToPx(10));
        // Added after the RecyclerView, so the indicator is drawn over the banners.
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        params.setMargins(0, DimentionManager.dpToPx(10), DimentionManager.dpToPx(10), 0);
        pageIndicatorView.setLayoutParams(params);
        addView(pageIndicatorView);

        // The first listener, from BaseWidget, reports drag state to the widget listener; the
        // second keeps the page indicator in step.
        recyclerView.addOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(bannerScrollListener);

    }

    /**
     * Bannerlar N saniyede bir sağa kaysın
     */
    public void passEveryToSecond(int time) {

        // With zero or one banner no timer is created; loadData calls this again after each
        // successful load, so auto-advance starts once more banners arrive. The time value is in
        // milliseconds and is used as both the first delay and the period, so 8000 advances after
        // 8 s and then every 8 s.
        if(this.adapter.getItemCount() > 1) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Runs on the main looper because the Timer fires on its own thread and the views must
            // be changed on the UI thread. It wraps at the end: with 3 banners and item 2 showing,
            // 2 + 1 == 3, so it jumps to 0; otherwise it moves to current + 1.
            Runnable passBanner = () -> {
                if ((getCurrentItem() + 1) == adapter.getItemCount()) {
                    recyclerView.scrollToPosition(0);
                    pageIndicatorView.setCurrentIndex(0);
                } else {
                    recyclerView.scrollToPosition(getCurrentItem()+1);
                    pageIndicatorView.setCurrentIndex(getCurrentItem()+1);
                }
            };

            // While a timer already exists, a call with a different time value has no effect.
            if (bannerTimer == null) {

                bannerTimer = new Timer();
                TimerTask bannerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(passBanner);
                    }
                };
                bannerTimer.schedule(bannerTask, time, time);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts with a fixed 8000 ms, whatever interval the cancelled timer had.
        if (bannerTimerPaused) {
            bannerTimerPaused = false;
            passEveryToSecond(8000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer thread from posting scroll steps while the view is off-window, and
        // remembers to resume.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
            bannerTimerPaused = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Uses the first visible position, so during a swipe with two partly visible banners it
     * reports the left one. It returns 0 if the layout manager lookup throws, and
     * RecyclerView.NO_POSITION (-1) when nothing is laid out.
     */
    private int getCurrentItem() {
        try {
            return ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))
                    .findFirstVisibleItemPosition();
        }
        catch (Exception ex) {
            return 0;
        }
    }

    /*********************************************************** REQUESTS ***********************************************************/

    /**
     * Request data
     * @param animate is animate
     */
    public void loadData (boolean animate) {

        // Hiding first means the later setVisibility(VISIBLE) counts as a change and BaseWidget
        // plays its fade-in.
        if (animate) {
            setVisibility(View.INVISIBLE);
        }

        hideReload();

        // Counts attempts since the last success; it is reset to 0 when data arrives.
        requestTryCount ++;
        CacheManager.getManager().getBanners(new OnBannerResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                // The reload view's retry calls loadData again with the same animate flag.
                showReload(() -> loadData(animate));
            }

            @Override
            public void onGetData(MBannerResult result) {

                requestTryCount = 0;

                // Made visible before the list is ready, so the fade-in runs while banners are
                // prepared in the background.
                setVisibility(View.VISIBLE);

                new AsyncTask<Void, Void, String>(){
                    private final ArrayList<MBanner> loaded = new ArrayList<>();
                    @Override
                    protected String doInBackground(Void... voids) {

                        // Banners with a null type are dropped before prepare is called. Only the
                        // local loaded list is touched off the UI thread, never the shared banners
                        // list.
                        for (MBanner banner : result.banners){
                            if(banner.type != null){
                                loaded.add(banner);
                            }
                        }

                        for (MBanner banner : loaded){
                            banner.prepare();
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The shared list is swapped on the UI thread. The study-time
                                // banner is then re-added at index 0, and the indicator count is
                                // set after that, so it includes the study-time banner.
                                banners.clear();
                                banners.addAll(loaded);
                                adapter.notifyDataSetChanged();
                                internalStudyTime(BadgeCountManager.getManager().activeStudyTime);
                                pageIndicatorView.setCount(banners.size());
                                passEveryToSecond(8000);
                            }
                        });
                    }
                }.execute();
            }
        });
    }

    /**
     * Call show banner to reload event
     * @param studyTimeList study time banner
     */
    public void showStudyTimeBanner(MStudyTimeList studyTimeList) {

        // A null list is ignored entirely, so an existing live-lesson banner stays shown.
        if (studyTimeList != null) {

            // Example: banners [A, B] becomes [L, A, B] and the indicator count becomes 3; a
            // second call replaces L, giving [L', A, B].
            internalStudyTime(studyTimeList);
            pageIndicatorView.setCount(banners.size());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Insert or manage internal study time reminder banner
     * @param studyTimeList study time banner
     */
    private void internalStudyTime(MStudyTimeList studyTimeList) {

        this.mStudyTimeList = studyTimeList;

        // Removes only the first LIVE_LESSON banner. Breaking straight after remove avoids the
        // ConcurrentModificationException that continuing the for-each loop would raise.
        for (MBanner banner : banners) {
            if (banner.type == BannerType.LIVE_LESSON) {
                banners.remove(banner);
                break;
            }
        }

        // With null, any live-lesson banner is removed and none is inserted, leaving
        // mStudyTimeList null.
        if (studyTimeList != null) {
            MBanner lessonBanner = new MBanner(studyTimeList);
            banners.add(0, lessonBanner);
        }
    }

     /*********************************************************** BANNER ACTIONS ***********************************************************/

    /**
     * Konu atlama işlemi için request
     * @param isSkip true to skip the 9th grade topics, false to keep studying them
     * @param bannerID banner to complete on success
     */
    private void saveKonuAtlama(boolean isSkip, String bannerID) {

        // isSkip chooses between skipping and keeping the 9th-grade topics.
        FrontEndAPI.saveBanneKonutAtlama(isSkip, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {

                // The payload in result.response is parsed again as an MBaseResult. A missing
                // parse or an unsuccessful flag shows the outer operationMessage as an error and
                // leaves the banner in place.
                MBaseResult mBaseResult = GsonManager.parse(result.response, MBaseResult.class);

                if (mBaseResult == null || !mBaseResult.responseValueSuccess) {
                    ToastManager.show(result.operationMessage, ToastType.ERROR);
                    return;
                }

                // The skip message says the 9th-grade topics in the study calendar were skipped
                // for 10th-grade ones and can still be reached from the lesson page. The other
                // message says 9th-grade topics will keep being suggested first.
                if (isSkip) {
                    ToastManager.show("Çalışma takvimindeki 9. sınıf konularını atlayarak 10. sınıf konularına geçtin. İstersen atladığın konulara ders sayfandan ulaşıp çalışabilirsin.", ToastType.SUCCESS);
                }
                else {
                    ToastManager.show("Velora, 10. sınıf konularından önce eksiksiz ilerlemen için 9. sınıf konularını önermeye devam edecek. İyi çalışmalar.", ToastType.SUCCESS);
                }

                // The banner is completed only after the choice has been saved successfully.
                completeBanner(bannerID);
            }
        });
    }

    /**
     * bannerı tamamla
     * @param bannerID ID
     */
    private void completeBanner(String bannerID) {

        // The response content is not checked; any callback counts as done.
        FrontEndAPI.completeBanner(bannerID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {

                // Empties the carousel at once, then drops cached data and asks listener to
                // reload. This needs a listener set through setListener.
                banners.clear();
                adapter.notifyDataSetChanged();
                CacheManager.getManager().clear();
                listener.onRefreshData();

                // Repeats the cache clear and refresh once more, 1500 ms later; the 500 ms ticks
                // do nothing.
                new CountDownTimer(1500, 500) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        CacheManager.getManager().clear();
                        listener.onRefreshData();
                    }
                }.start();
            }
        });
    }

    /*********************************************************** ADAPTERS ******************************************************************/

    private class BannerAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder inflates its own item layout, not attached to the parent, which
            // RecyclerView adds itself.
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_banner_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((BannerViewHolder)holder).updateBanner(banners.get(position));
        }

        @Override
        public int getItemCount() {
            // Reads the shared banners list, so the count includes the study-time banner.
            return banners.size();
        }

        /*********************************************************** HOLDERS *******************************************************************/

        private class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final VelmevexFontImageView icon;
            private final TextView titleTextView;
            private final TextView explanationTextView;
            private final TextView actionTextView;
            private final ButtonWithFontIcon actionButton;

            private MBanner banner;

            public BannerViewHolder(@NonNull View itemView) {
                super(itemView);

                this.icon = itemView.findViewById(R.id.icon);
                this.titleTextView = itemView.findViewById(R.id.titleTextView);
                this.explanationTextView = itemView.findViewById(R.id.explanationTextView);

                this.actionTextView = itemView.findViewById(R.id.actionTextView);
                this.actionButton = itemView.findViewById(R.id.actionButton);
                // Every button in the item routes to this holder's onClick, which tells them apart
                // by view id.
                this.actionButton.setOnClickListener(this);
                this.actionButton.setTextColor(Color.WHITE);
            }

            public void updateBanner(MBanner banner) {

                // The banner is stored before the null checks, because onClick reads this field.
                this.banner = banner;

                if(banner == null || banner.type == null){
                    return;
                }

                this.icon.setFontIcon(banner.type.getIcon());

                // Holders are recycled, so the button, action text, background and pass-course row
                // are reset on every bind; each case below then turns on only what it needs.
                this.actionButton.setVisibility(View.GONE);
                this.actionTextView.setVisibility(View.GONE);

                this.titleTextView.setText(banner.title);
                // Converting the HTML result to a String keeps only the text and drops styling.
                this.explanationTextView.setText(Html.fromHtml(banner.description).toString());
                if(banner.type == BannerType.ANNOUNCEMENT){
                    itemView.setBackgroundResource(R.drawable.bg_banner_announcement);
                } else {
                    itemView.setBackground(null);
                }


                itemView.findViewById(R.id.layPassCourseActions).setVisibility(View.GONE);
                switch (banner.type) {

                    case PASS_COURSES_ANNOUNCEMENT:
                        itemView.findViewById(R.id.layPassCourseActions).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.btnPassCourses).setOnClickListener(this);
                        itemView.findViewById(R.id.btnStudyCourses).setOnClickListener(this);
                        break;

                    case PERSONALIZATION:
                        this.actionButton.setVisibility(View.VISIBLE);
                        this.actionButton.setTitle("KİŞİSELLEŞTİR");
                        this.actionButton.setIcon(banner.type.getIcon());
                        break;


                    case LIVE_LESSON:
                        this.actionButton.setVisibility(View.VISIBLE);
                        this.actionButton.setTitle("Canlı Sınıfa Katıl");
                        this.actionButton.setIcon("\uf0a9");
                        break;
                    // DERSLAB and ADAPTEEN read announcement.buttonText, so they need a non-null
                    // announcement.
                    case DERSLAB: {
                        this.actionButton.setVisibility(View.VISIBLE);
                        this.actionButton.setTitle(banner.announcement.buttonText);
                        this.actionButton.setIcon(banner.type.getIcon());
                    }
                    break;
                    case ADAPTEEN: {
                        this.actionButton.setVisibility(View.VISIBLE);
                        this.actionButton.setTitle(banner.announcement.buttonText);
                        this.actionButton.setIcon(banner.type.getIcon());
                    }
                    break;
                    case COMMON_EXAM:
                    case PREVIOUS_COMMON_EXAM:
                    case ONCOMING_COMMON_EXAM:
                    case RELATED_TRIAL_EXAM:
                    case HBS:
                        // For exam banners the button appears only when an application is
                        // attached, and its title comes from that application.
                        if(banner.commonExamApplication != null){
                            this.actionButton.setVisibility(View.VISIBLE);
                            this.actionButton.setTitle(banner.commonExamApplication.title);
                            this.actionButton.setIcon(banner.type.getIcon());
                        }
                        break;
                    case COMMON_EXAM_REPORT:
                        this.actionButton.setVisibility(View.VISIBLE);
                        this.actionButton.setTitle("DENEME SINAVI RAPORU");
                        this.actionButton.setIcon(banner.type.getIcon());
                        break;
                    default:
                        // Announcement-driven banners choose whether a button shows. The
                        // announcement icon also overrides the type icon set above.
                        if(banner.announcement != null){
                            if(banner.announcement.hasButton){
                                this.actionButton.setVisibility(View.VISIBLE);
                                this.actionButton.setTitle(banner.announcement.buttonText);
                                this.actionButton.setIcon(banner.announcement.buttonicon);
                            }else {
                                this.actionButton.setVisibility(View.GONE);
                            }
                            this.icon.setFontIcon(banner.announcement.icon);
                        }
                        break;


                }

            }

            @Override
            public void onClick(View view) {

                // The two pass-course buttons are checked first; both save the choice and then
                // complete this banner.
                if(view != null &&  view.getId() == R.id.btnPassCourses){
                    saveKonuAtlama(true, banner.id);
                    return;
                }
                if(view != null && view.getId() == R.id.btnStudyCourses){
                    saveKonuAtlama(false, banner.id);
                    return;
                }

                // Navigation
                BaseActivity activity;
                // Navigation needs an activity. It uses the hosting context when it is a
                // BaseActivity, otherwise the app's current activity, and gives up when there is
                // none.
                Context context = getContext();
                if(context instanceof BaseActivity)
                    activity = (BaseActivity) context;
                else {
                    activity = AppDelegate.getAppDelegate().currentActivity;
                }

                if (activity == null) return;

                switch (banner.type){
                    case PERSONALIZATION:
                        PersonalizationOnBoardActivity.newInstance(activity);
                        break;
                    case LIVE_LESSON:
                        // Starts the meeting with the id of the stored study-time list.
                        new StartMeetingFlow(null, mStudyTimeList.id, activity);
                        break;
                    case DERSLAB:{
                        Utils.openUrl(AppDelegate.getAppDelegate().currentActivity, banner.announcement.resourceUrl);
                    }
                    break;
                    case ADAPTEEN: {
                        // Fetches Adaptteen info first and opens it only on success; a failure
                        // shows an error toast with the HTTP status value.
                        FrontEndAPI.getAdaptteenInfo(new OnAdaptteenInfoResultListener() {
                            @Override
                            public void onGetData(MAdaptteenInfoResult result) {
                                UtilsKotlin.Companion.goToAdaptteen(AppDelegate.getAppDelegate().currentActivity,result);
                            }

                            @Override
                            public void onFail(HTTPStatusCode statusCode) {
                                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!" + statusCode.getValue() , ToastType.ERROR);
                            }
                        });

                    }
                    break;
                    case COMMON_EXAM:
                    case PREVIOUS_COMMON_EXAM:
                    case ONCOMING_COMMON_EXAM:
                    case RELATED_TRIAL_EXAM:
                    case HBS:
                    case COMMON_EXAM_REPORT:
                        // Corporate users get a separate trials screen. Others switch tabs, which
                        // needs the activity to be a StudentTabbarActivity.
                        if(AppPrefManager.isUserCorp()){
                            activity.startActivity(new Intent(getContext(), TrialsActivity.class));
                        }
                        else {
                            ((StudentTabbarActivity)activity).changeItemTabToBottomMenu(MenuType.TRIALS);
                        }
                        break;
                    case BRING_FRIENDS:
                        activity.startActivity(new Intent(getContext(), BringFriendsActivity.class));
                        break;
                    case DEFAULT:
                    case ANNOUNCEMENT:
                        if(banner.announcement != null){
                            // The resource URL chooses the action. "SAVEQRCODE", compared ignoring
                            // case, opens the book-matching dialog for this banner. Any URL
                            // containing ".pdf" opens in the PDF viewer, titled with the banner
                            // title. Anything else opens as a link. With no URL nothing happens.
                            // Types not listed in this switch do nothing either.
                            if(banner.announcement.resourceUrl != null){
                                if(banner.announcement.resourceUrl.equalsIgnoreCase("SAVEQRCODE")){
                                    BookMatchingDialog.show(AppDelegate.getAppDelegate().currentActivity, banner.id);
                                } else{
                                    if(banner.announcement.resourceUrl.contains(".pdf")) {
                                        PDFViewerActivity.showPdf(getContext(), banner.announcement.resourceUrl, banner.title, null,false);
                                    }  else {
                                        Utils.openUrl(AppDelegate.getAppDelegate().currentActivity, banner.announcement.resourceUrl);
                                    }
                                }
                            }

                        }
                        break;
                }

            }
        }
    }

    RecyclerView.OnScrollListener bannerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Called on each state change (dragging, settling, idle), so the indicator follows
            // both manual swipes and timer jumps.
            pageIndicatorView.setCurrentIndex(getCurrentItem());
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

}
