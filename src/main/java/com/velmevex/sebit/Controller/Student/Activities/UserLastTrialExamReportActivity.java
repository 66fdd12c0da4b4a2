/*
 * Shows the report for the user's latest trial exam: a list of point and rank rows, then a bottom
 * panel that either offers a close button or lets the user move their target stage. onCreate takes
 * an exam handed over through the static field or fetches one. populateViews then stores the exam
 * id and type and loads rank details, and setBottomLayout picks the panel. When target state is
 * needed it is fetched and rendered by bottomLayoutControl. onClick dispatches on the tapped
 * button's text to changeUserTargetStage, which first changes the stage and then, on a second pass
 * gated by isTargetChanged, saves, recalculates, marks the popup seen and navigates.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MTrailExamRankDetailResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.MUserTargetStateResult;
import com.velmevex.sebit.Model.User.MUserLastTrailExam;
import com.velmevex.sebit.Model.User.MUserLastTrialExamResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamRankDetailResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserLastTrailExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStateResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

/**
 * Handles its own three action buttons through onClick, which tells them apart only by their
 * current text.
 */
public class UserLastTrialExamReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One-shot handoff: when set before this activity starts, onCreate uses it instead of calling
     * the network and then clears it.
     */
    public static MUserLastTrailExam savedUserTrailExam = null;

    private MUserLastTrailExam userLastTrailExam;
    private String examID, reportType ;
    private boolean userTargetChangePopupResult = false;
    private MUserTargetStateResult userTargetStateResult;
    /**
     * Backing list for ScoreRatingAdapter, refilled in place so the adapter keeps pointing at the
     * same list.
     */
    private final ArrayList<MTrailExamRankDetailResult.MUserTrialExam> userTrialExams = new ArrayList<>();
    private TextView actionButton1, actionButton2, actionButton3;
    private TextView titleTextView, messageTextView;
    private ScoreRatingAdapter adapter;
    private int classroom;

    /**
     * These titles are also the dispatch keys in onClick, so changing any text changes which
     * branch a tap runs; they must stay distinct from one another and from the dynamic titles
     * below.
     */
    private final String TARGET_PAGE_BUTTON_TITLE = "HEDEF BASAMAKLARI";
    private final String DASHBOARD_PAGE_BUTTON_TITLE = "ANA SAYFA";
    private final String CHANGE_TARGET_BUTTON_TITLE = "BİR ÜST HEDEFE GEÇ";
    private final String DONT_CHANGE_TARGET_BUTTON_TITLE = "HEDEFİ DEĞİŞTİRME";
    /**
     * Filled only when target state is 5; until then both are empty and never match a real button
     * title.
     */
    private String GOTO_TARGET_X1_BUTTON_TITLE = "";
    private String GOTO_TARGET_X2_BUTTON_TITLE = "";

    /**
     * False until the first successful stage change; after that changeUserTargetStage skips the
     * change request and runs the save, recalculate and navigate chain instead.
     */
    private boolean isTargetChanged = false;
    /**
     * Navigation choice read at the end of the save chain: "target", "dashboard" or empty, where
     * empty means the screen stays open.
     */
    private String action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_last_trial_exam_report);

        initViews();

        // Read once here; bottomLayoutControl uses it to choose between two wordings for states 7
        // and 9 (11 or 12 versus anything else).
        classroom = AppDelegate.getSession().getUserClassroom();

        if (savedUserTrailExam != null) {
            userLastTrailExam = savedUserTrailExam;
            // Cleared right after use so a later launch of this screen fetches fresh data instead
            // of reusing the old exam.
            savedUserTrailExam = null;
            populateViews();
        } else {
            loadData();
        }
    }

    @Override
    protected void initViews() {
        actionButton3 = findViewById(R.id.actionButton3);

        actionButton2 = findViewById(R.id.actionButton2);
        actionButton1 = findViewById(R.id.actionButton1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        titleTextView = findViewById(R.id.titleTextView);
        messageTextView = findViewById(R.id.messageTextView);

        actionButton1.setOnClickListener(this);
        actionButton2.setOnClickListener(this);
        actionButton3.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new ScoreRatingAdapter());

        // Buttons and message start hidden; setBottomLayout or bottomLayoutControl reveals only
        // what the fetched data calls for.
        actionButton1.setVisibility(View.GONE);
        actionButton2.setVisibility(View.GONE);
        actionButton3.setVisibility(View.GONE);
        messageTextView.setVisibility(View.GONE);
    }

    /**
     * Fetches the latest exam and continues into populateViews; on failure shows an error view
     * whose retry simply runs this method again.
     */
    public void loadData() {
        UserAPI.getUserLastTrailExam(new OnUserLastTrailExamResultListener() {
            @Override
            public void onGetData(MUserLastTrialExamResult result) {
                userLastTrailExam = result.userLastTrialExam;
                populateViews();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                showErrorView("Bir hata meydana geldi!\nLütfen tekrar deneyiniz.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        loadData();
                    }
                });
            }
        });
    }

    // Yardımcı methodlar
    public void checkChangeTarget() {
        // Asks the server whether this exam should offer a target change; the dialog is dismissed
        // in the callback, which has no separate failure branch here.
        showProgressDialog(false);
        UserAPI.getUserTargetChangePopup(examID, reportType, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();
                userTargetChangePopupResult = result.responseValueSuccess;

                if (!userTargetChangePopupResult) {
                    // Bu sınav için hedef güncellemesi gerektirmiyor. "Kapat" butonu göster ve kapat.
                    actionButton3.setText("KAPAT");
                    actionButton3.setVisibility(View.VISIBLE);
                } else {
                    // Kullanıcıya hedef değişikliğiyle ilgili gerekli action'ı gösterilmesi gerek.
                    // UserTargetState methodunu çağır.
                    getUserTargetState();
                    // Runs right after starting the target-state request; if no state has arrived
                    // yet it returns at its null check, and getUserTargetState's callback renders
                    // again once the data arrives.
                    bottomLayoutControl();
                }
            }
        });
    }

    /**
     * Loads the per-point-type rank rows for examID and reportType, fills the list, and only then
     * decides the bottom panel, so the panel never appears before the rows load.
     */
    private void getStudentTrailExamRankDetail() {
        showProgressDialog(false);
        ExamAPI.getStudentTrailExamRankDetail(examID, reportType, null, new OnTrailExamRankDetailResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismissProgressDialog();

                // A "no item found" status shows a plain message with no retry; every other
                // failure offers a retry that repeats this request.
                if (statusCode == HTTPStatusCode.noItemFound)
                    showErrorView("Kayıt bulunamadı!");
                else
                    showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            getStudentTrailExamRankDetail();
                        }
                    });
            }

            @Override
            public void onGetData(MTrailExamRankDetailResult result) {
                dismissProgressDialog();

                // Clear before adding so a retry or reload replaces the rows instead of appending
                // duplicates.
                userTrialExams.clear();
                userTrialExams.addAll(result.getUserTrialExamList());
                adapter.notifyDataSetChanged();

                setBottomLayout();
            }
        });
    }

    /**
     * Stores the user's target state and renders the panel from it; a failure shows an error view
     * whose retry repeats only this request.
     */
    private void getUserTargetState() {
        UserAPI.getUserTargetState(new OnUserTargetStateResultListener() {
            @Override
            public void onGetData(MUserTargetStateResult result) {
                userTargetStateResult = result;
                bottomLayoutControl();
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                showErrorView("Bir hata meydana geldi.", statusCode.getValue(), new ErrorView.OnTryAgainListener() {
                    @Override
                    public void tryAgain() {
                        getUserTargetState();
                    }
                });
            }
        });
    }

    /**
     * Requires userLastTrailExam to be set; examID and reportType taken here are reused by every
     * later request on this screen.
     */
    private void populateViews() {
        examID = userLastTrailExam.examID;
        // The exam type enum's string form is what the rank detail and popup check requests
        // receive as the report type.
        reportType = userLastTrailExam.getExamType().toString();
        titleTextView.setText(userLastTrailExam.examName + " Sonuçları");
        getStudentTrailExamRankDetail();
    }

    /**
     * Chooses the bottom panel once rank rows have loaded: userCase 4 fetches target state
     * directly, other users with changeTarget go through the server popup check, and the rest just
     * get a close button.
     */
    private void setBottomLayout() {
        // The null check keeps a missing session user out of the userCase test, sending that case
        // to the changeTarget branches.
        if (AppDelegate.getSession().user != null && AppDelegate.getSession().user.userCase == 4) {
            userTargetChangePopupResult = true;
            // Bu kullanıcı tipi için UserTargetState methodu doğrudan çağrılır
            getUserTargetState();
        } else {
            if (userLastTrailExam.changeTarget) {
                userTargetChangePopupResult = true;
                checkChangeTarget();
            } else {
                userTargetChangePopupResult = false;
                // Bu sınav için hedef güncellemesi gerektirmiyor. "Kapat" butonu göster ve kapat.
                actionButton3.setText("KAPAT");
                actionButton3.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Renders buttons and message from userTargetStateResult, both button labels chosen by state
     * and the message text by state, type and classroom.
     */
    private void bottomLayoutControl() {
        if (userTargetStateResult == null)
            return;

        actionButton1.setVisibility(View.VISIBLE);
        actionButton2.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.VISIBLE);

        // Example: state 5 with nearestTargetLevel 3 and nextTargetLevel 4 gives buttons "3.
        // Hedefe Geç" and "4. Hedefe Geç", which onClick later matches in its default branch.
        if (userTargetStateResult.state == 5) {
            GOTO_TARGET_X1_BUTTON_TITLE = userTargetStateResult.nearestTargetLevel + ". Hedefe Geç";
            GOTO_TARGET_X2_BUTTON_TITLE = userTargetStateResult.nextTargetLevel + ". Hedefe Geç";

            actionButton1.setText(GOTO_TARGET_X1_BUTTON_TITLE);
            actionButton2.setText(GOTO_TARGET_X2_BUTTON_TITLE);
        } else if (userTargetStateResult.state == 3) {
            actionButton1.setText(CHANGE_TARGET_BUTTON_TITLE);
            actionButton2.setText(DONT_CHANGE_TARGET_BUTTON_TITLE);
        } else {
            actionButton1.setText(TARGET_PAGE_BUTTON_TITLE);
            actionButton2.setText(DASHBOARD_PAGE_BUTTON_TITLE);
        }

        // The header ends with a newline so the state-specific sentence below starts on its own
        // line.
        String message = String.format("Hesaplanan sonuca göre güncel %s puanın tekrar hesaplandı.\n", userTargetStateResult.pointTypeName);

        // Each branch needs both the state number and the type text; a pair that matches no branch
        // (for example state 11 with "red") leaves only the header line.
        if (userTargetStateResult.state == 1 && userTargetStateResult.type.equals("red")) {
            message += "Hedefini yakalayabilmen için daha fazla gayret göstermelisin. Sana özel \"Deneme Sınavı Eksik Listesi\"ni mutlaka çok iyi çalış.";
        } else if (userTargetStateResult.state == 2 && userTargetStateResult.type.equals("red")) {
            message += "Ders hedeflerini gerçekleştirmeye gayret edersen, Deneme Sınavları’yla hedeflerinde ilerleyebilirsin. Sana özel \"Deneme Sınavı Eksik Listesi\"ni mutlaka çok iyi çalış.";
        } else if (userTargetStateResult.state == 3 && userTargetStateResult.type.equals("red")) {
            message += "Tebrikler! Ders hedeflerini yakalayamamış olsan da Deneme Sınavı’ndaki performansınla, sıradaki hedefine çok yaklaştın. İstersen, bir sonraki hedefine geçebilirsin.";
        } else if (userTargetStateResult.state == 4 && userTargetStateResult.type.equals("red")) {
            message += "Tebrikler! Acme ders hedeflerini yakalayamamış olsan da Deneme Sınavı’ndaki performansınla, bir sonraki hedefine geçmeyi başardın. Artık yeni hedefin için çalışabilirsin. Eksiklerini tamamlamak için sana özel \"Deneme Sınavı Eksik Listesi\"ni mutlaka çalış.";
        } else if (userTargetStateResult.state == 5 && userTargetStateResult.type.equals("red")) {
            message += "Tebrikler! Ders hedeflerini yakalayamamış olsan da Deneme Sınavı’nda hedefinin üstünde bir performans gösterdin hatta daha üst hedefine de çok yaklaştın. İstersen, bu hedefi de atlayıp sonraki hedefine geçebilirsin.";
        } else if (userTargetStateResult.state == 6 && userTargetStateResult.type.equals("red")) {
            message += "Tebrikler! Çok iyi gidiyorsun! Gösterdiğin performansla, sadece sıradaki hedefini değil, daha üst hedefini de yakaladın. Artık yeni hedefine çalışabilirsin.";
        } else if (userTargetStateResult.state == 7 && userTargetStateResult.type.equals("red")) {
            // Same classroom split as the inline comments note; any classroom value other than 11
            // or 12 gets the second wording.
            if (classroom == 11 || classroom == 12) {
                message += "İlk tercihini kazanabilecek bir puana ulaştın. İstersen tercih listene daha yüksek puanlı bölümler ekleyebilirsin."; // Eğer lise ise
            } else {
                message += "Tebrikler! Birinci hedef basamağındaki puana ulaştın."; // Lise değilse
            }
        } else if (userTargetStateResult.state == 8 && userTargetStateResult.type.equals("red")) {
            message += "İlk tercihini yakalamak için bir sonraki sınavda biraz daha gayret göstermelisin. Sana özel \"Deneme Sınavı Eksik Listesi\"ni çok iyi çalış.";
        } else if (userTargetStateResult.state == 9 && userTargetStateResult.type.equals("red")) {
            if (classroom == 11 || classroom == 12) {
                message += "Tebrikler! Hesaplanan sonuca göre ilk tercihini hâlâ kazanabilecek durumdasın. Böyle çalışmaya devam et!"; // Eğer lise ise
            } else {
                message += "Tebrikler! Birinci hedef basamağındaki puana ulaştın. Böyle çalışmaya devam et!"; // Lise değilse
            }
        } else if (userTargetStateResult.state == 10 && userTargetStateResult.type.equals("red")) {
            message += "Önceki puanına göre biraz düşüş görülüyor. Senin için güncel puanının üzerinde kalan bölümlerle hedef grubu oluşturuldu. Hedefini yakalayabilmek için sana özel \"Deneme Sınavı Eksik Listesi\"ni iyi çalış.";
        } else if (userTargetStateResult.state == 1 && userTargetStateResult.type.equals("green")) {
            message += "Hedefini yakalayabilmen için daha fazla gayret göstermelisin. Sana özel Deneme Sınavı Eksik Listesi'ni mutlaka çok iyi çalış.";
        } else if (userTargetStateResult.state == 2 && userTargetStateResult.type.equals("green")) {
            message += "Ne yazık ki sıradaki hedefine pek yaklaşamadın. Bir sonraki sınavda daha dikkatli olmalısın. Sana özel \"Deneme Sınavı Eksik Listesi\"ni mutlaka çok iyi çalış.";
        } else if (userTargetStateResult.state == 3 && userTargetStateResult.type.equals("green")) {
            message += "Tebrikler! Gayet iyi gidiyorsun. Sıradaki hedefine çok yaklaştın. İstersen, bir sonraki hedefine geçebilirsin.";
        } else if (userTargetStateResult.state == 4 && userTargetStateResult.type.equals("green")) {
            message += "Tebrikler! Çalışmaların meyvesini verdi ve bir üst hedefine geçtin. Artık yeni hedefine çalışabilirsin.";
        } else if (userTargetStateResult.state == 5 && userTargetStateResult.type.equals("green")) {
            message += "Tebrikler! Çok iyi gidiyorsun! Hedefinin üstünde bir performans gösterdin, hatta daha üst hedefine de çok yaklaştın. İstersen, bu hedefi de atlayıp sonraki hedefine geçebilirsin.";
        } else if (userTargetStateResult.state == 6 && userTargetStateResult.type.equals("green")) {
            message += "Tebrikler! Çok iyi gidiyorsun! Gösterdiğin performansla, sadece sıradaki hedefini değil, daha üst hedefini de yakaladın. Artık yeni hedefine çalışabilirsin.";
        } else if (userTargetStateResult.state == 7 && userTargetStateResult.type.equals("green")) {
            if (classroom == 11 || classroom == 12) {
                message += "Tebrikler! İlk tercihini kazanabilecek bir puana ulaştın. İstersen tercih listene daha yüksek puanlı bölümler ekleyebilirsin."; // Eğer lise ise
            } else {
                message += "Tebrikler! Birinci hedef basamağındaki puana ulaştın."; // Lise değilse
            }
        } else if (userTargetStateResult.state == 8 && userTargetStateResult.type.equals("green")) {
            message += "İlk tercihini yakalamak için bir sonraki sınavda biraz daha gayret göstermelisin. Sana özel \"Deneme Sınavı Eksik Listesi\"ni çok iyi çalış.";
        } else if (userTargetStateResult.state == 9 && userTargetStateResult.type.equals("green")) {
            if (classroom == 11 || classroom == 12) {
                message += "Tebrikler! Hesaplanan sonuca göre ilk tercihini hâlâ kazanabilecek durumdasın. Böyle çalışmaya devam et!"; // Eğer lise ise
            } else {
                message += "Tebrikler! Birinci hedef basamağındaki puana ulaştın. Böyle çalışmaya devam et!"; // Lise değilse
            }
        } else if (userTargetStateResult.state == 10 && userTargetStateResult.type.equals("green")) {
            message += "Önceki puanına göre biraz düşüş görülüyor. Senin için güncel puanının üzerinde kalan bölümlerle hedef grubu oluşturuldu.Hedefini yakalayabilmek için sana özel \"Deneme Sınavı Eksik Listesi\"ni iyi çalış";
        } else if (userTargetStateResult.state == 11 && userTargetStateResult.type.equals("green")) {
            message += "Sınav performansında önceki puanına göre düşüş görülüyor. Sınavdan önceki hedef grubunun altında senin için yeni hedef grubu oluşturuldu. Hedefini yakalayabilmek için sana özel \"Deneme Sınavı Eksik Listesi\"ni iyi çalış.";
        }

        messageTextView.setText(message);
    }

    // Kullanıcıyı yönlendir.
    @Override
    public void onClick(View view) {
        // Only TextViews are handled; the three action buttons are TextViews, and their current
        // text selects the branch.
        if (view instanceof TextView) {
            String buttonTitle = ((TextView) view).getText().toString();
            action = "";
            // The four final title constants are compile-time constants, so they can be case
            // labels; the two dynamic target titles cannot and are compared in the default branch.
            switch (buttonTitle) {
                case TARGET_PAGE_BUTTON_TITLE:
                    // callRest true makes a successful stage change go straight on to the save and
                    // navigate chain; action is assigned just after this call and is read only
                    // when that chain finishes.
                    changeUserTargetStage(userTargetStateResult.pointTypeID, userTargetStateResult.state, userTargetStateResult.guidanceChoiceID, "", true);
                    action = "target";
                    break;
                case DASHBOARD_PAGE_BUTTON_TITLE:
                    changeUserTargetStage(userTargetStateResult.pointTypeID, userTargetStateResult.state, userTargetStateResult.guidanceChoiceID, "", true);
                    action = "dashboard";
                    break;

                case CHANGE_TARGET_BUTTON_TITLE:
                    // bir üst hedefe geç
                    changeUserTargetStage(userTargetStateResult.pointTypeID, (userTargetStateResult.state + 1), userTargetStateResult.guidanceChoiceID, "Sıradaki hedefin güncellendi. Artık yeni hedefine çalışabilirsin.", false);
                    break;

                case DONT_CHANGE_TARGET_BUTTON_TITLE:
                    // hedefi değiştirme
                    changeUserTargetStage(userTargetStateResult.pointTypeID, (userTargetStateResult.state), "", "Sıradaki hedefin değişmedi. Bir sonraki sınavda biraz daha gayret etmelisin.", false);
                    break;

                default:
                    // Both dynamic buttons send the unchanged state and differ only in guidance
                    // choice: the current one for the nearest level, the next one for the level
                    // beyond.
                    if (buttonTitle.equals(GOTO_TARGET_X1_BUTTON_TITLE)) {
                        changeUserTargetStage(userTargetStateResult.pointTypeID, userTargetStateResult.state, userTargetStateResult.guidanceChoiceID, "Sıradaki hedefin güncellendi. Artık yeni hedefine çalışabilirsin.", false);
                    } else if (buttonTitle.equals(GOTO_TARGET_X2_BUTTON_TITLE)) {
                        changeUserTargetStage(userTargetStateResult.pointTypeID, userTargetStateResult.state, userTargetStateResult.nextGuidanceChoiceID, "Sıradaki hedefin güncellendi. Artık yeni hedefine çalışabilirsin.", false);
                    } else {
                        // alttaki view hiç göstermediyse veya action buttonlardan birine tıklamadıysa sadece popup seen edilir
                        UserAPI.setUserLastTrailExamPopupIsSeen(examID, new OnGetMBaseResultListener() {
                            @Override
                            public void onGetResponse(MBaseResult result) {
                                if (result.success) {
                                    finish();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Two-phase: the first successful call changes the stage on the server and sets
     * isTargetChanged, and any later call runs the save chain; callRest chains the second phase
     * immediately, otherwise the user triggers it with the retitled buttons.
     */
    private void changeUserTargetStage(String pointTypeID, int targetStage, String guidanceChoiceID, String message, boolean callRest) {
        // The arguments are used only in this first phase; the save chain below ignores them.
        if (isTargetChanged == false) {
            UserAPI.changeUserTargetStage(pointTypeID, userTargetStateResult.examID, targetStage, guidanceChoiceID, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    if (result.success) {
                        isTargetChanged = true;
                        if (callRest) {
                            // The null and zero arguments are never read, because isTargetChanged
                            // is already true and the call takes the save chain branch.
                            changeUserTargetStage(null, 0, null, "", false);
                        }

                        // An empty message (the callRest case) leaves the current message text in
                        // place.
                        if (!message.isEmpty()) {
                            messageTextView.setText(message);
                        }

                        //Action butonlarını ana sayfa ve hedef basamakları olarak güncellenir
                        actionButton1.setText(TARGET_PAGE_BUTTON_TITLE);
                        actionButton2.setText(DASHBOARD_PAGE_BUTTON_TITLE);

                    } else {
                        ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz! 101", ToastType.ERROR);
                    }
                }
            });
        } else {

            // Three dependent requests in order: save the target stage, recalculate target net,
            // then mark this exam's popup as seen; each starts only from the previous one's
            // callback.
            UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                @Override
                public void onGetData(MUserTargetStageResult result) {
                    // The saved stage result is not read; it only gates the next step.
                    UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                        @Override
                        public void onGetResponse(MBaseResult result) {
                            if (result.success) {
                                // The popup is marked seen only when the recalculation succeeds; a
                                // failure shows a toast and keeps the user on this screen.
                                UserAPI.setUserLastTrailExamPopupIsSeen(examID, new OnGetMBaseResultListener() {
                                    @Override
                                    public void onGetResponse(MBaseResult result) {
                                        // The result of marking the popup seen is not checked;
                                        // navigation depends only on action, and an empty action
                                        // leaves the screen open.
                                        if (!action.isEmpty()) {
                                            if (action.equals("target")) {
                                                Intent intent = new Intent(UserLastTrialExamReportActivity.this, TargetListActivity.class);
                                                intent.putExtra("TAG_TARGET_NET", true);
                                                startActivity(intent);
                                            } else if (action.equals("dashboard")) {
                                                // User info is refreshed with no listener, then the
                                                // inherited navigateUser runs, and this activity
                                                // finishes in either case.
                                                UserAPI.getUserInfo(null);
                                                UserLastTrialExamReportActivity.this.navigateUser();
                                            }
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz! 102" + result.operationCode.getValue(), ToastType.ERROR);
                            }
                        }
                    });
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz! 103" + statusCode.getValue(), ToastType.ERROR);
                }
            });
        }
    }

    /**
     * Reads the outer userTrialExams list directly, so the list must be changed only together with
     * a notifyDataSetChanged call, as the rank detail callback does.
     */
    private class ScoreRatingAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScoreAndRatingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_score_and_rating_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ScoreAndRatingViewHolder) holder).updateView(userTrialExams.get(position));
        }

        @Override
        public int getItemCount() {
            return userTrialExams.size();
        }

        private class ScoreAndRatingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView pointTypeTextView, pointTextView, ratingTextView, countryCountTextView;

            public ScoreAndRatingViewHolder(View itemView) {
                super(itemView);
                pointTypeTextView = itemView.findViewById(R.id.pointTypeTextView);
                pointTextView = itemView.findViewById(R.id.pointTextView);
                ratingTextView = itemView.findViewById(R.id.ratingTextView);
                countryCountTextView = itemView.findViewById(R.id.countryCountTextView);

                View ratingLayout = itemView.findViewById(R.id.ratingLayout);
                // The rating layout is hidden on every row, so each row shows only point type,
                // point and country rank.
                ratingLayout.setVisibility(View.GONE);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
            }

            private void updateView(MTrailExamRankDetailResult.MUserTrialExam userTrialExam) {
                // Points below 1 show "-"; otherwise two decimals with the dot swapped for a
                // comma, for example 345.678 formats as "345.68" under a dot-decimal locale and
                // displays as "345,68".
                pointTextView.setText(userTrialExam.getPoint().doubleValue() < 1.00 ? "-" : String.format("%.2f", userTrialExam.getPoint()).replace(".", ","));
                pointTypeTextView.setText(userTrialExam.getPointTypeName());
                // Rank and total sit in separate views, for example "1520 / " followed by "84000".
                ratingTextView.setText(userTrialExam.getCountryRank() + " / ");
                countryCountTextView.setText(String.valueOf(userTrialExam.getCountryCount()));
            }
        }
    }
}
