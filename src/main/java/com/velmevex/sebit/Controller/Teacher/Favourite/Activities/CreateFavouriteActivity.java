/*
 * Builds an assignment from favourite course content and sends it to chosen students or groups.
 * onCreate reads intent extras and fills the form with default dates, or with the name, note and
 * dates of a passed assignment set, and may open content selection straight away. onResume then
 * refreshes the subject, name and recipient labels from the newFavouriteContent and
 * groupStudentSelection held on AppDelegate. Date and time pickers write only to their text views,
 * and saveFavourite parses those texts back, checks recipients, content, name and dates in that
 * order, and calls TeacherAPI. On success it clears both shared selections, flags the favourite
 * list for reload and finishes with RESULT_OK.
 */
package com.velmevex.sebit.Controller.Teacher.Favourite.Activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.SelectCourseContentActivity;
import com.velmevex.sebit.Controller.Teacher.SelectStudent.SelectStudentGroupActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.Date.CompDate;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.Date;

public class CreateFavouriteActivity extends BaseActivity implements View.OnClickListener{

    private TextView recipientTextView,
                        startDateTextView,
                        startTimeTextView,
                        endDateTextView,
                        endTimeTextView,
                        subjectTextView,
                        infoTextView;
    private EditText descEditText,nameEditText;

    /**
     * Seed values for the pickers, set by setDefaultDates or by a passed assignment set; the
     * pickers update only the text views, never these fields.
     */
    private Date startDate,endDate;

    /**
     * Reference taken from AppDelegate on every onResume; saveFavourite validates and sends this
     * reference.
     */
    private MNewFavouriteContent newFavouriteContent;
    private CheckBox permitLateCheckBox;
    /**
     * When true, the subject and recipient rows get no click listener, and prepareDefaultDatas
     * never reattaches the recipient one.
     */
    private boolean forbidContentAndStudentSelection = false;

    /**
     * Passed unchanged to assignModulePageByContents; stays "homework" unless the intent supplies
     * a value.
     */
    private String sendingPageId = "homework";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_favourite);

        if (getIntent().getStringExtra("sendingPageId") != null) {
            sendingPageId = getIntent().getStringExtra("sendingPageId");
        }



        // Must be read before initViews, which consults it when attaching listeners.
        forbidContentAndStudentSelection = getIntent().getBooleanExtra("forbidContentAndStudentSelection",false);

        // A successful save sets the shared selection to null, so a fresh empty one is created
        // here before any label reads it.
        if (AppDelegate.getAppDelegate().groupStudentSelection == null) {
            AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
        }
        initViews();

        //Open the content selection.
        if (AppDelegate.getAppDelegate().newFavouriteContent != null && getIntent().getBooleanExtra("navigate",true)) {
            chooseCourseContent();
        }

        Intent intent = getIntent();

        if (null != intent) { //Null Checking
            MFavouriteListWithAssignmentSet set = (MFavouriteListWithAssignmentSet) intent
                    .getSerializableExtra("assignmentSet");

            if (set != null) {

                String favouriteListName = set.favouriteListName;
                Double startDate = set.startDate;
                Double endDate = set.endDate;
                String assignmentNote = set.assignmentNote;

                // All four values must be present; if any is null the defaults from
                // setDefaultDates stay in place.
                boolean isValid = false;
                if(favouriteListName != null && startDate != null && endDate != null && assignmentNote != null){
                    isValid = true;
                }

                if (isValid){

                    nameEditText.setText(favouriteListName);
                    descEditText.setText(assignmentNote);

                    // The Double values are used as epoch milliseconds and truncated by longValue;
                    // they replace the defaults set in initViews.
                    this.startDate = new Date(startDate.longValue());
                    this.endDate = new Date(endDate.longValue());

                    startDateTextView.setText(DateManager.convertDateTo(this.startDate, "dd.MM.yyyy"));
                    startTimeTextView.setText(DateManager.convertDateTo(this.startDate,"HH.mm"));

                    endDateTextView.setText(DateManager.convertDateTo(this.endDate, "dd.MM.yyyy"));
                    endTimeTextView.setText(DateManager.convertDateTo(this.endDate,"HH.mm"));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves an empty selection behind so the next screen that reads the shared field starts
        // with no recipients.
        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
    }

    @Override
    protected void initViews() {
        showBackButton();

        // With selection forbidden, taps on the subject and recipient rows do nothing.
        if(!forbidContentAndStudentSelection){
            findViewById(R.id.laySubject).setOnClickListener(this);
            findViewById(R.id.layRecipient).setOnClickListener(this);
        }
        findViewById(R.id.saveButton).setOnClickListener(this);

        permitLateCheckBox = (CheckBox)findViewById(R.id.permitLateCheckBox);

        descEditText = (EditText) findViewById(R.id.descEditText);
        nameEditText = (EditText)findViewById(R.id.nameEditText);

        infoTextView = (TextView) findViewById(R.id.infoTextView);

        subjectTextView = (TextView) findViewById(R.id.subjectTextView);
        recipientTextView = (TextView) findViewById(R.id.recipientTextView);

        startDateTextView = (TextView)findViewById(R.id.startDateTextView);
        startDateTextView.setOnClickListener(this);

        startTimeTextView = (TextView)findViewById(R.id.startTimeTextView);
        startTimeTextView.setOnClickListener(this);

        endDateTextView = (TextView)findViewById(R.id.endDateTextView);
        endDateTextView.setOnClickListener(this);

        endTimeTextView = (TextView) findViewById(R.id.endTimeTextView);
        endTimeTextView.setOnClickListener(this);

        // Runs during onCreate so startDate and endDate are non-null before any picker opens.
        setDefaultDates();

    }

    private void setDefaultDates(){

        startDate = DateManager.getTenMinLaterForHW();
        endDate = DateManager.getNextWeekForHW();

        // These formats must match the "dd.MM.yyyy HH.mm" pattern saveFavourite uses to parse the
        // texts back.
        startDateTextView.setText(DateManager.convertDateTo(startDate, "dd.MM.yyyy"));
        startTimeTextView.setText(DateManager.convertDateTo(startDate,"HH.mm"));

        endDateTextView.setText(DateManager.convertDateTo(endDate, "dd.MM.yyyy"));
        endTimeTextView.setText(DateManager.convertDateTo(endDate,"HH.mm"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs whenever the screen returns to the foreground, for example after the content or
        // student pickers close, so labels follow the current shared selections.
        prepareDefaultDatas();
    }


    private void prepareDefaultDatas() {

        newFavouriteContent = AppDelegate.getAppDelegate().newFavouriteContent;

        if (newFavouriteContent != null) {

            // With no contents the recipient row is disabled, so recipients can be chosen only
            // after content. With three contents the label reads "3 öğe seçildi." and the name
            // field is reset to the content title on each resume.
            if(newFavouriteContent.contents.size() == 0){
                subjectTextView.setText("Konu");
                findViewById(R.id.layRecipient).setOnClickListener(null);
            }else {
                recipientTextView.setAlpha(1.0f);
                if(!forbidContentAndStudentSelection){
                    findViewById(R.id.layRecipient).setOnClickListener(this);
                }
                subjectTextView.setText(newFavouriteContent.contents.size()+ " öğe seçildi.");
                nameEditText.setText(newFavouriteContent.title);
            }

        }else{
            subjectTextView.setText("Konu");
            findViewById(R.id.layRecipient).setOnClickListener(null);

        }

        if (AppDelegate.getAppDelegate().groupStudentSelection != null) {

            infoTextView.setText(AppDelegate.getAppDelegate().groupStudentSelection.getNumberOfPersonCount());

            // A selectedStudentId extra switches the recipient label to the text built for that
            // one student.
            if (getIntent().getStringExtra("selectedStudentId") == null) {
                recipientTextView.setText(AppDelegate.getAppDelegate().groupStudentSelection.getReciptText());
            } else {
                recipientTextView.setText(AppDelegate.getAppDelegate().groupStudentSelection.getReceiptTextForStudent(getIntent().getStringExtra("selectedStudentId")));
            }

        }


    }

    private void chooseCourseContent(){
        Intent intent = new Intent(CreateFavouriteActivity.this, SelectCourseContentActivity.class);
        // No activity result is read; the selection is picked up from AppDelegate in onResume.
        intent.putExtra("isForFavourite", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){


            case R.id.laySubject:
                chooseCourseContent();
                break;

            // Reachable only while the recipient row has a listener, which needs non-empty content
            // and selection not forbidden.
            case R.id.layRecipient:

                Intent intent = new Intent(CreateFavouriteActivity.this,SelectStudentGroupActivity.class);
                startActivity(intent);
                break;

            case R.id.startDateTextView:
                datePick(true);
                break;
            case R.id.endDateTextView:
                datePick(false);

                break;

            case R.id.startTimeTextView:
                timePick(true);
                break;
            case R.id.endTimeTextView:
                timePick(false);

                break;

            case R.id.saveButton:
                saveFavourite();
                break;


        }

    }
    //Date pick
    private void datePick(final boolean isStartDate){

        // CompDate's month is reduced by 1 before it reaches DatePickerDialog, whose month
        // argument is 0-based.
        CompDate compDate;
        if(isStartDate){
            compDate = new CompDate(startDate);
        }else{
            compDate = new CompDate(endDate);
        }

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                if(isStartDate){
                    // monthOfYear is 0-based, so 5 March 2024 arrives as (2024, 2, 5) and is
                    // written as "05.03.2024", matching the parse pattern.
                    startDateTextView.setText(String.format("%02d.%02d.%d", dayOfMonth, (monthOfYear + 1), year));
                }else{
                    endDateTextView.setText(String.format("%02d.%02d.%d", dayOfMonth, (monthOfYear + 1), year));
                }

            }
        }, compDate.year, compDate.month-1, compDate.day);

        // The dialog is passed as its own click listener for the relabelled buttons.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dialog);

        dialog.show();
    }
    //Time pick
    private void timePick(final boolean isStartDate){
        CompDate compTime;
        if(isStartDate){
            compTime = new CompDate(startDate);
        }else{
            compTime = new CompDate(endDate);
        }
        // The final true selects 24-hour mode, so hourOfDay fits the HH field without an AM/PM
        // marker.
        TimePickerDialog dialog = new TimePickerDialog(this,R.style.CustomTimePicker, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                if(isStartDate){
                    // 9:05 is written as "09.05", matching the "HH.mm" part of the parse pattern.
                    startTimeTextView.setText(String.format("%02d.%02d", hourOfDay, minute));
                }else{
                    endTimeTextView.setText(String.format("%02d.%02d", hourOfDay, minute));
                }
            }
        }, compTime.hour, compTime.minute, true);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dialog);
        dialog.show();
    }

    private void saveFavourite(){

        MGroupStudentSelection groupStudentSelection = AppDelegate.getAppDelegate().groupStudentSelection;

        // Recipients are checked first; without a selection the user gets a toast and is sent to
        // the student picker.
        if(groupStudentSelection != null && groupStudentSelection.isThereASelection()){

            // Content counts as chosen only when subSubjectIdList is non-empty, regardless of the
            // contents list shown in the label.
            if(newFavouriteContent != null && newFavouriteContent.subSubjectIdList.size() != 0){
                String name = nameEditText.getText().toString().trim();
                if(!name.isEmpty()){

                    // Dates are rebuilt from the text views rather than the fields, so picks made
                    // in the dialogs take effect here.
                    Date startDate = DateManager.convertStringToDate(startDateTextView.getText().toString()+" "+startTimeTextView.getText().toString(), "dd.MM.yyyy HH.mm");
                    Date endDate = DateManager.convertStringToDate(endDateTextView.getText().toString()+" "+endTimeTextView.getText().toString(), "dd.MM.yyyy HH.mm");

                    if(endDate != null && endDate != null){

                        // The progress dialog is dismissed in the callback on both success and
                        // failure.
                        showProgressDialog(false);
                        TeacherAPI.assignModulePageByContents(newFavouriteContent, groupStudentSelection, name, startDate.getTime(), endDate.getTime(), descEditText.getText().toString().trim(),
                                sendingPageId,
                                permitLateCheckBox.isChecked(), new OnGetMBaseResultListener() {
                                    @Override
                                    public void onGetResponse(MBaseResult result) {
                                        dismissProgressDialog();
                                        if(result.success){
                                            // Clearing the shared selections lets the next
                                            // assignment start empty; the static reload flag tells
                                            // the favourite list to refresh.
                                            AppDelegate.getAppDelegate().newFavouriteContent = null;
                                            AppDelegate.getAppDelegate().groupStudentSelection = null;
                                            FavouriteListTeacherActivity.reload = true;
                                            ToastManager.show("Ödev başarıyla gönderildi.", ToastType.SUCCESS);
                                            setResult(RESULT_OK);
                                            finish();
                                        }else{
                                            // On failure the activity stays open with all inputs
                                            // kept, so the user can retry.
                                            ToastManager.showRequestError(result);
                                        }
                                    }
                                });

                    }else{
                        ToastManager.show("Tarihler ile ilgili bir hata meydana geldi. Lütfen tarihleri yeniden seçip tekrar deneyiniz!",ToastType.INFO);
                    }

                }else{
                    ToastManager.show("Lütfen ödev adı giriniz!", ToastType.INFO);
                }

            }else{
                ToastManager.show("Lütfen konu seçiniz!", ToastType.INFO);
            }

        }else{
            ToastManager.show("Lütfen kime gönderileceğini seçiniz!", ToastType.INFO);
            // Opens the recipient picker directly so the missing selection can be made; onResume
            // refreshes the labels on return.
            Intent intent = new Intent(CreateFavouriteActivity.this,SelectStudentGroupActivity.class);
            startActivity(intent);
        }

    }

}
