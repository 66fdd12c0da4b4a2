/*
 * Builds and submits a scheduled session, either a regular study session or a virtual live class,
 * from a title, description, subject, recipients, location, start date and start and end times,
 * sending it through TeacherAPI.saveNewStudyTime. An "MStudyTimeList" JSON extra in the starting
 * intent switches the screen to editing that record, which also enables deletion. The chosen
 * subject and recipient selection live in shared AppDelegate fields that the screens opened from
 * here also use, and onResume rereads them each time. Start and end choices are "HH.mm" strings in
 * 5-minute steps bounded by startDate. Rebuilding the start choices always rebuilds the end
 * choices after them.
 */
package com.velmevex.sebit.Controller.Teacher.ExtraStudy.Activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Teacher.Activities.SelectCourseContentActivity;
import com.velmevex.sebit.Controller.Teacher.SelectStudent.SelectStudentGroupActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MGroupsOfTeacherSpecific;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MStudyTimeList;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Date.CompDate;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for every tappable row and text, dispatching on view id in onClick,
 * and as the listener that shows or hides the group name field.
 */
public class CreateExtraStudyActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    //views
    private TextView saveButton;
    private EditText nameEditText;
    private EditText descEditText;
    private CheckBox groupCheckBox;
    private EditText groupNameEditText;
    private Spinner locationSpinner;
    private TextView subjectTextView;
    private TextView recipientTextView;
    private TextView startDateTextView, startTimeTextView, endTimeTextView;
    private TextView infoTextView;
    //class
    private MStudyTimeList mStudyTimeList;
    private MNewFavouriteContent newFavouriteContent;
    /**
     * Filled by loadData. Its order matches the name list built in prepareLocationSpinner, so the
     * spinner's selected position indexes straight into this list when saving.
     */
    private final ArrayList<MSharedGroup> locations = new ArrayList<>();

    /**
     * True in live-class mode, set by askStudyType or by a record of type 2. It hides the location
     * and end time views, and the save then sends type "2" with an empty location and group id.
     */
    private boolean isVirtualClass = false;
    /**
     * Stays false until a type is settled, so onResume keeps asking until then.
     */
    private boolean didChooseStudyType = false;

    /**
     * Only slots strictly after startDate are offered as start times; endDate only seeds the date
     * picker when it is opened for something other than the start date.
     */
    private Date startDate, endDate;
    /**
     * Each list holds "HH.mm" texts in 5-minute steps, and timePick shows them directly, so a
     * chooser position is also an index into the list.
     */
    private final ArrayList<String> startHours = new ArrayList<>();
    private final ArrayList<String> endHours = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_extra_study);
        // The selection is created only when none exists, so one already held in AppDelegate is
        // kept; onDestroy and a successful save replace it with an empty one.
        if (AppDelegate.getAppDelegate().groupStudentSelection == null)
            AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
        initViews();

        // A parsable "MStudyTimeList" extra selects edit mode. prepareForEdit runs after
        // initViews, so its values overwrite the defaults set by setDefaultDates. If parsing
        // yields null the screen stays in create mode.
        Intent intent = getIntent();
        if (intent != null) {
            String jsonSoru = intent.getStringExtra("MStudyTimeList");
            if (jsonSoru != null) {
                mStudyTimeList = GsonManager.parse(jsonSoru, MStudyTimeList.class);
                if (mStudyTimeList != null) {
                    mStudyTimeList.prepareData();
                    prepareForEdit();
                }
            }
        }
        // Raises ExtraStudyActivity's static reload flag as soon as this screen opens, whether or
        // not anything is later saved.
        ExtraStudyActivity.reload = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replacing the shared selection here means the next opening of this screen starts from an
        // empty selection, because onCreate keeps any non-null one.
        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
    }

    @Override
    protected void initViews() {
        showBackButton();
        saveButton = findViewById(R.id.saveButton);
        groupCheckBox = findViewById(R.id.groupCheckBox);
        findViewById(R.id.laySubject).setOnClickListener(this);
        findViewById(R.id.layRecipient).setOnClickListener(this);
        findViewById(R.id.saveButton).setOnClickListener(this);
        findViewById(R.id.deleteButton).setOnClickListener(this);

        descEditText = findViewById(R.id.descEditText);
        nameEditText = findViewById(R.id.nameEditText);
        groupNameEditText = findViewById(R.id.groupNameEditText);
        infoTextView = findViewById(R.id.infoTextView);
        subjectTextView = findViewById(R.id.subjectTextView);
        recipientTextView = findViewById(R.id.recipientTextView);
        locationSpinner = findViewById(R.id.locationSpinner);
        startDateTextView = findViewById(R.id.startDateTextView);
        startDateTextView.setOnClickListener(this);
        startTimeTextView = findViewById(R.id.startTimeTextView);
        startTimeTextView.setOnClickListener(this);
        endTimeTextView = findViewById(R.id.endTimeTextView);
        endTimeTextView.setOnClickListener(this);

        groupCheckBox.setOnCheckedChangeListener(this);

        // setDefaultDates needs the date and time views found above. loadData starts the location
        // fetch, and its result fills the spinner later.
        setDefaultDates();
        loadData();
    }

    private void setDefaultDates() {
        checkStartDate();
        // The hour + 1 and hour + 2 texts are provisional. prepareStartHours replaces the start
        // text with the first slot, and prepareEndHours replaces the end text whenever it finds a
        // slot.
        CompDate compDate = new CompDate(startDate);
        endDate = DateManager.getNextWeekForHW();
        startDateTextView.setText(DateManager.convertDateTo(startDate, "dd.MM.yyyy"));

        startTimeTextView.setText(String.format("%02d", compDate.hour + 1) + ".00");
        endTimeTextView.setText(String.format("%02d", compDate.hour + 2) + ".00");
        prepareStartHours();
    }

    /**
     * Once the start (ten minutes from now) is past 22.00, it moves to the next day's midnight, so
     * all that day's slots from 06.00 are kept. Before 22.00, at least the 22.xx slots stay after
     * startDate, so prepareStartHours always finds a first slot to show.
     */
    private void checkStartDate() {
        startDate = DateManager.getTenMinLaterForHW();
        String dateText = DateManager.convertDateTo(startDate, "dd.MM.yyyy") + " 22.00";
        Date controlDate = DateManager.convertStringToDate(dateText, "dd.MM.yyyy HH.mm");
        if (startDate.after(controlDate)) {
            startDate = DateManager.removeTime(DateManager.getNextDay());
        }
    }

    /**
     * Rebuilds the start choices as every 5-minute slot from 06.00 to 22.55 on startDate's day
     * that lies strictly after startDate. Example: a startDate at 14.07 gives 14.10, 14.15, and so
     * on up to 22.55. A slot equal to startDate is left out because after is strict.
     */
    private void prepareStartHours() {
        startHours.clear();
        String dateText = DateManager.convertDateTo(startDate, "dd.MM.yyyy");
        for (int hour = 6; hour < 23; hour++) {
            Date control00 = DateManager.convertStringToDate(dateText + String.format(" %02d.00", hour), "dd.MM.yyyy HH.mm");
            Date control05 = DateManager.convertStringToDate(dateText + String.format(" %02d.05", hour), "dd.MM.yyyy HH.mm");
            Date control10 = DateManager.convertStringToDate(dateText + String.format(" %02d.10", hour), "dd.MM.yyyy HH.mm");
            Date control15 = DateManager.convertStringToDate(dateText + String.format(" %02d.15", hour), "dd.MM.yyyy HH.mm");
            Date control20 = DateManager.convertStringToDate(dateText + String.format(" %02d.20", hour), "dd.MM.yyyy HH.mm");
            Date control25 = DateManager.convertStringToDate(dateText + String.format(" %02d.25", hour), "dd.MM.yyyy HH.mm");
            Date control30 = DateManager.convertStringToDate(dateText + String.format(" %02d.30", hour), "dd.MM.yyyy HH.mm");
            Date control35 = DateManager.convertStringToDate(dateText + String.format(" %02d.35", hour), "dd.MM.yyyy HH.mm");
            Date control40 = DateManager.convertStringToDate(dateText + String.format(" %02d.40", hour), "dd.MM.yyyy HH.mm");
            Date control45 = DateManager.convertStringToDate(dateText + String.format(" %02d.45", hour), "dd.MM.yyyy HH.mm");
            Date control50 = DateManager.convertStringToDate(dateText + String.format(" %02d.50", hour), "dd.MM.yyyy HH.mm");
            Date control55 = DateManager.convertStringToDate(dateText + String.format(" %02d.55", hour), "dd.MM.yyyy HH.mm");
            if (control00.after(startDate)) startHours.add(String.format("%02d.00", hour));
            if (control05.after(startDate)) startHours.add(String.format("%02d.05", hour));
            if (control10.after(startDate)) startHours.add(String.format("%02d.10", hour));
            if (control15.after(startDate)) startHours.add(String.format("%02d.15", hour));
            if (control20.after(startDate)) startHours.add(String.format("%02d.20", hour));
            if (control25.after(startDate)) startHours.add(String.format("%02d.25", hour));
            if (control30.after(startDate)) startHours.add(String.format("%02d.30", hour));
            if (control35.after(startDate)) startHours.add(String.format("%02d.35", hour));
            if (control40.after(startDate)) startHours.add(String.format("%02d.40", hour));
            if (control45.after(startDate)) startHours.add(String.format("%02d.45", hour));
            if (control50.after(startDate)) startHours.add(String.format("%02d.50", hour));
            if (control55.after(startDate)) startHours.add(String.format("%02d.55", hour));
        }
        // The first slot must be shown before prepareEndHours runs, because that method parses
        // this text to bound the end slots.
        startTimeTextView.setText(startHours.get(0));
        prepareEndHours();
    }

    /**
     * Offers end slots from 06.00 to 23.55 on startDate's day that lie strictly after the start
     * text currently shown, so the start text must be set first. Because the date part always
     * comes from startDate, the end can never cross midnight.
     */
    private void prepareEndHours() {
        endHours.clear();
        String dateText = DateManager.convertDateTo(startDate, "dd.MM.yyyy");
        String startTimeText = dateText + " " + startTimeTextView.getText();
        Date startTimeDate = DateManager.convertStringToDate(startTimeText, "dd.MM.yyyy HH.mm");
        for (int hour = 6; hour < 24; hour++) {
            Date control00 = DateManager.convertStringToDate(dateText + String.format(" %02d.00", hour), "dd.MM.yyyy HH.mm");
            Date control05 = DateManager.convertStringToDate(dateText + String.format(" %02d.05", hour), "dd.MM.yyyy HH.mm");
            Date control10 = DateManager.convertStringToDate(dateText + String.format(" %02d.10", hour), "dd.MM.yyyy HH.mm");
            Date control15 = DateManager.convertStringToDate(dateText + String.format(" %02d.15", hour), "dd.MM.yyyy HH.mm");
            Date control20 = DateManager.convertStringToDate(dateText + String.format(" %02d.20", hour), "dd.MM.yyyy HH.mm");
            Date control25 = DateManager.convertStringToDate(dateText + String.format(" %02d.25", hour), "dd.MM.yyyy HH.mm");
            Date control30 = DateManager.convertStringToDate(dateText + String.format(" %02d.30", hour), "dd.MM.yyyy HH.mm");
            Date control35 = DateManager.convertStringToDate(dateText + String.format(" %02d.35", hour), "dd.MM.yyyy HH.mm");
            Date control40 = DateManager.convertStringToDate(dateText + String.format(" %02d.40", hour), "dd.MM.yyyy HH.mm");
            Date control45 = DateManager.convertStringToDate(dateText + String.format(" %02d.45", hour), "dd.MM.yyyy HH.mm");
            Date control50 = DateManager.convertStringToDate(dateText + String.format(" %02d.50", hour), "dd.MM.yyyy HH.mm");
            Date control55 = DateManager.convertStringToDate(dateText + String.format(" %02d.55", hour), "dd.MM.yyyy HH.mm");
            if (control00.after(startTimeDate))
                endHours.add(String.format("%02d.00", hour));
            if (control05.after(startTimeDate))
                endHours.add(String.format("%02d.05", hour));
            if (control10.after(startTimeDate))
                endHours.add(String.format("%02d.10", hour));
            if (control15.after(startTimeDate))
                endHours.add(String.format("%02d.15", hour));
            if (control20.after(startTimeDate))
                endHours.add(String.format("%02d.20", hour));
            if (control25.after(startTimeDate))
                endHours.add(String.format("%02d.25", hour));
            if (control30.after(startTimeDate))
                endHours.add(String.format("%02d.30", hour));
            if (control35.after(startTimeDate))
                endHours.add(String.format("%02d.35", hour));
            if (control40.after(startTimeDate))
                endHours.add(String.format("%02d.40", hour));
            if (control45.after(startTimeDate))
                endHours.add(String.format("%02d.45", hour));
            if (control50.after(startTimeDate))
                endHours.add(String.format("%02d.50", hour));
            if (control55.after(startTimeDate))
                endHours.add(String.format("%02d.55", hour));
        }
        // The end defaults to the second slot, ten minutes after the start: a start of 14.10 gives
        // 14.15, 14.20 and so on, and 14.20 is shown. With exactly one slot that slot is used;
        // with none, as for a start of 23.55, the end text is left unchanged.
        if (endHours.size() > 1)
            endTimeTextView.setText(endHours.get(1));
        else if (endHours.size() > 0)
            endTimeTextView.setText(endHours.get(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the shared subject and recipient state on every resume, so values changed while
        // another screen was in front appear here.
        prepareDefaultDatas();
        if (!didChooseStudyType)
            askStudyType();
    }

    private void askStudyType() {
        // A record being edited already fixes the type in prepareForEdit, so no question is asked.
        if (mStudyTimeList != null) {
            didChooseStudyType = true;
            return;
        }
        if (AppPrefManager.canCreateVirtualClass()) {
            ArrayList<String> options = new ArrayList<>();
            options.add("Etüt");
            options.add("Canlı Sınıf");
            // didChooseStudyType becomes true only inside this callback, so each onResume shows
            // the chooser again until an option is picked. Position 0 keeps study mode, and any
            // other position switches to live-class mode.
            Utils.showAlertChooser(CreateExtraStudyActivity.this, "Ne oluşturmak istersiniz?", options, (dialog, position) -> {
                didChooseStudyType = true;
                if (position == 0) {
                    isVirtualClass = false;
                } else {
                    isVirtualClass = true;
                    prepareViewsForVirtualClass();
                }
            });
        } else {
            // Without the AppPrefManager permission the screen simply stays in study mode.
            didChooseStudyType = true;
        }
    }

    private void prepareViewsForVirtualClass() {
        findViewById(R.id.layVirtualClassTime).setVisibility(View.VISIBLE);
        // The end time view is only hidden; its text is still read as the end time in
        // saveExtraStudy.
        endTimeTextView.setVisibility(View.GONE);
        findViewById(R.id.layLocation).setVisibility(View.GONE);
        setTitle("Yeni Canlı Sınıf Oluştur");
        saveButton.setText("Canlı Sınıf Oluştur");
    }

    private void prepareDefaultDatas() {
        // Recipients can be picked only once a subject with a courseSubSubjectID is present.
        // Without one, the recipient row's click listener is removed, so tapping it does nothing.
        newFavouriteContent = AppDelegate.getAppDelegate().newFavouriteContent;
        if (newFavouriteContent != null) {
            if (newFavouriteContent.courseSubSubjectID == null) {
                subjectTextView.setText("Konu");
                findViewById(R.id.layRecipient).setOnClickListener(null);
            } else {
                // Retries the location fetch while the list is still empty, for example after an
                // earlier load that failed.
                if (locations.size() == 0)
                    loadData();
                recipientTextView.setAlpha(1);
                findViewById(R.id.layRecipient).setOnClickListener(CreateExtraStudyActivity.this);
                subjectTextView.setText(newFavouriteContent.title);
            }
        } else {
            subjectTextView.setText("Konu");
            findViewById(R.id.layRecipient).setOnClickListener(null);
        }

        if (AppDelegate.getAppDelegate().groupStudentSelection != null) {
            infoTextView.setText(AppDelegate.getAppDelegate().groupStudentSelection.getNumberOfPersonCount());
            recipientTextView.setText(AppDelegate.getAppDelegate().groupStudentSelection.getReciptText());
            // In edit mode, when the selection's recipient text contains "Kime", the participant
            // count from the loaded record is shown instead.
            if (recipientTextView.getText().toString().contains("Kime") && mStudyTimeList != null) {
                recipientTextView.setText(String.format("%d kişi", mStudyTimeList.participantNumber));

            }
        }
    }


    private void loadData() {
        // On success the whole location list is replaced and the spinner rebuilt. On failure
        // nothing changes; prepareDefaultDatas, while the list is empty, and a save with no
        // location selected both call this again.
        CacheManager.getManager().getStudyLocations(new OnSharedGroupResultListener() {
            @Override
            public void onGetData(ArrayList<MSharedGroup> data) {
                locations.clear();
                locations.addAll(data);
                prepareLocationSpinner();
            }

            @Override
            public void onFail(HTTPStatusCode operationCode) {

            }
        });

    }

    private void prepareLocationSpinner() {
        ArrayList<String> locationNamesArray = new ArrayList<>();
        for (MSharedGroup groups : locations) {
            locationNamesArray.add(groups.name);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, locationNamesArray);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        locationSpinner.setAdapter(dataAdapter);
        // For a study record (type 1) the stored htmlFreeLocation is matched against the names by
        // exact text. With no match the spinner keeps the adapter's default first item.
        if (mStudyTimeList != null && mStudyTimeList.type == 1) {
            int position = locationNamesArray.indexOf(mStudyTimeList.htmlFreeLocation);
            if (position != -1)
                locationSpinner.setSelection(position);
        }

        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // laySubject is also reached from saveExtraStudy when no subject is chosen. The start date
        // is the only date the picker is opened for from here.
        switch (v.getId()) {
            case R.id.saveButton:
                saveExtraStudy();
                break;
            case R.id.deleteButton:
                asktToDelete();
                break;
            case R.id.laySubject:
                Intent intent = new Intent(this, SelectCourseContentActivity.class);
                intent.putExtra("isForFavourite", false);
                startActivity(intent);
                break;
            case R.id.layRecipient:
                startActivity(new Intent(this, SelectStudentGroupActivity.class));
                break;
            case R.id.startDateTextView:
                datePick(true);
                break;
            case R.id.startTimeTextView:
                timePick(true);
                break;
            case R.id.endTimeTextView:
                timePick(false);
                break;
            default:
                break;
        }
    }

    /**
     * Uses mStudyTimeList.id, so it needs edit mode; prepareForEdit is where the delete button is
     * made visible. On success the screen closes; otherwise the status code is shown.
     */
    private void deleteStudyTime() {
        showProgressDialog(false);
        TeacherAPI.deleteStudyTime(mStudyTimeList.id, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();
                if (result.success) {
                    finish();
                } else {
                    ToastManager.showErrorStatusCode(result.operationCode);
                }
            }
        });
    }

    private void asktToDelete() {
        // The confirmation text depends on isVirtualClass, and the cancel button closes the dialog
        // without any action.
        Utils.showAlertWithOkay(this, "Uyarı", isVirtualClass ? "Canlı sınıfı silmek istediğinize emin misiniz?" : "Etüdü silmek istediğinize emin misiniz?", "SİL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteStudyTime();
            }
        }, "VAZGEÇ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

    }

    private void datePick(final boolean isStartDate) {
        // CompDate's month is 1-based while DatePickerDialog's is 0-based, hence the -1 here and
        // the +1 in the callback: month index 2 with day 5 becomes "05.03." followed by the year.
        // The picked day then replaces startDate and the start slots are rebuilt for it.
        CompDate compDate = new CompDate(isStartDate ? startDate : endDate);
        DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            if (isStartDate) {
                startDateTextView.setText(String.format("%02d.%02d.%d", dayOfMonth, month + 1, year));
                startDate = DateManager.convertStringToDate(String.format("%02d.%02d.%d", dayOfMonth, month + 1, year), "dd.MM.yyyy");
                prepareStartHours();
            }
        }, compDate.year, compDate.month - 1, compDate.day);
        // the dialog handles its own buttons so that the positive one delivers the picked date
        picker.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", picker);
        picker.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", picker);
        picker.show();
    }

    private void timePick(final boolean isStartDate) {
        // which indexes the same list that was shown. A new start rebuilds the end choices and so
        // resets the end to two slots later, except in live-class mode, where the end view is
        // hidden.
        Utils.showAlertChooser(this, "", isStartDate ? startHours : endHours, (dialog, which) -> {
            if (isStartDate) {
                startTimeTextView.setText(startHours.get(which));
                if (!isVirtualClass)
                    prepareEndHours();
            } else {
                endTimeTextView.setText(endHours.get(which));
            }
        });
    }

    /**
     * The checks run in this order: subject, recipients, title, group name, then location. Each failed check
     * stops the save at that point.
     */
    private void saveExtraStudy() {
        //check
        MGroupStudentSelection selection = AppDelegate.getAppDelegate().groupStudentSelection;
        // Without a subject the subject screen is opened through onClick. With a subject but no
        // recipient selection, the recipient screen is opened.
        if (newFavouriteContent != null && newFavouriteContent.courseSubSubjectID != null) {
            if (!(selection != null && selection.isThereASelection())) {
                ToastManager.show("Lütfen kime gönderileceğini seçiniz!", ToastType.INFO);
                startActivity(new Intent(this, SelectStudentGroupActivity.class));
                return;
            }
        } else {
            ToastManager.show("Lütfen konuyu seçiniz!", ToastType.INFO);
            onClick(findViewById(R.id.laySubject));
            return;
        }
        String title = nameEditText.getText().toString().trim();
        String desc = descEditText.getText().toString().trim();
        if (title.isEmpty()) {
            ToastManager.show("Lütfen başlık giriniz!", ToastType.INFO);
            return;
        }
        if (groupCheckBox.isChecked() && groupNameEditText.getText().toString().trim().isEmpty()) {
            ToastManager.show("Lütfen çalışma grubu adını yazınız!", ToastType.INFO);
            return;
        }
        // Only study mode needs a location. A negative position means the spinner has nothing
        // selected, for example when no locations have loaded, so the fetch is started again.
        if (!isVirtualClass && locationSpinner.getSelectedItemPosition() < 0) {
            ToastManager.show("Lütfen konum seçiniz!", ToastType.INFO);
            loadData();
            return;
        }
        // Sent as e.g. "Name (5 . Sınıf)". Live classes send empty location and group id instead,
        // so their save does not read the (hidden) location spinner.
        MSharedGroup mSharedGroup = isVirtualClass ? null : locations.get(locationSpinner.getSelectedItemPosition());
        String location = isVirtualClass ? "" : mSharedGroup.name + " (" + mSharedGroup.classroom + " . Sınıf)";
        String groupId = isVirtualClass ? "" : mSharedGroup.id;

        // Both times take their date from startDateTextView, so start and end always fall on the
        // same day, each being the day text plus a time such as " 14.10". If either fails to
        // parse, the method returns without a request or a message.
        String fixStartDateStr = startDateTextView.getText().toString() + " " + startTimeTextView.getText().toString();
        String fixEndDateTr = startDateTextView.getText().toString() + " " + endTimeTextView.getText().toString();
        Date start = DateManager.convertStringToDate(fixStartDateStr, "dd.MM.yyyy HH.mm");
        Date end = DateManager.convertStringToDate(fixEndDateTr, "dd.MM.yyyy HH.mm");
        if (start != null && end != null) {
            showProgressDialog(false);
            // A null id creates a new record, and an existing id sends an edit of it. The type
            // argument "2" or "1" matches the type values that prepareForEdit reads: 2 for a live
            // class, 1 for a study.
            String studyTimeId = mStudyTimeList != null ? mStudyTimeList.id : null;
            TeacherAPI.saveNewStudyTime(studyTimeId, newFavouriteContent, selection,
                    title, desc, isVirtualClass ? "" : location, isVirtualClass ? "" : groupId, start.getTime(), end.getTime(), "studyTime",
                    groupCheckBox.isChecked(), groupNameEditText.getText().toString().trim(), "-1",
                    isVirtualClass ? "2" : "1", new OnGetMBaseResultListener() {
                        @Override
                        public void onGetResponse(MBaseResult result) {
                            dismissProgressDialog();
                            if (result.success) {
                                // After success the shared selection is reset, and when a group
                                // name was sent the cached MGroupsOfTeacherSpecific data is
                                // removed from CacheManager.
                                ExtraStudyActivity.reload = true;
                                AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection();
                                if (groupCheckBox.isChecked())
                                    CacheManager.getManager().removeData(MGroupsOfTeacherSpecific.class);
                                // mStudyTimeList tells an update from a create, and isVirtualClass
                                // picks the wording of the success message.
                                if (mStudyTimeList != null) {
                                    if (isVirtualClass)
                                        ToastManager.show("Canlı sınıf başarıyla güncellendi.", ToastType.SUCCESS);
                                    else
                                        ToastManager.show(mStudyTimeList != null ? "Etüt başarıyla güncellendi." : "Etüt başarıyla oluşturuldu.", ToastType.SUCCESS);
                                } else {
                                    if (isVirtualClass)
                                        ToastManager.show("Canlı sınıf başarıyla oluşturuldu.", ToastType.SUCCESS);
                                    else
                                        ToastManager.show("Etüt başarıyla oluşturuldu.", ToastType.SUCCESS);
                                }
                                finish();
                            } else if (result.operationCode == HTTPStatusCode.exam1001) {
                                ToastManager.show("Lütfen etüt saatini değiştiriniz. İlgili saatte başka bir etütünüz bulunmaktadır.", ToastType.ERROR);
                            } else {
                                ToastManager.showRequestError(result);
                            }
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The save checks the group name only while this box is checked, which is also when the
        // field is visible.
        groupNameEditText.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void prepareForEdit() {
        // Types other than 1 and 2 keep the default title and study mode.
        if (mStudyTimeList.type == 1) {
            setTitle("Etüt Düzenle");
        } else if (mStudyTimeList.type == 2) {
            isVirtualClass = true;
            prepareViewsForVirtualClass();
            setTitle("Canlı Sınıf Düzenle");
        }
        findViewById(R.id.deleteButton).setVisibility(View.VISIBLE);
        saveButton.setText("Kaydet");

        // Builds a subject object from the record and stores it in AppDelegate, so the following
        // prepareDefaultDatas treats the subject as chosen and enables the recipient row.
        newFavouriteContent = new MNewFavouriteContent();
        newFavouriteContent.title = mStudyTimeList.curriculumNode.name;
        newFavouriteContent.courseSubSubjectID = mStudyTimeList.currNodeId;
        AppDelegate.getAppDelegate().newFavouriteContent = newFavouriteContent;
        startDate = DateManager.convertDoubleDate(mStudyTimeList.startDate);
        startTimeTextView.setText(DateManager.convertDateTo(startDate, "HH.mm"));
        // The end is the start plus lengthMin minutes in milliseconds: a lengthMin of 45 adds
        // 2,700,000 ms, turning a 14.00 start into 14.45.
        endTimeTextView.setText(DateManager.convertDateTo(DateManager.convertDoubleDate(mStudyTimeList.startDate + 60 * 1000 * mStudyTimeList.lengthMin), "HH.mm"));
        startDateTextView.setText(DateManager.convertDateTo(startDate, "dd.MM.yyyy"));
        descEditText.setText(mStudyTimeList.description);
        nameEditText.setText(mStudyTimeList.title);
        subjectTextView.setText(mStudyTimeList.curriculumNode.name);
        recipientTextView.setText(String.format("%d kişi", mStudyTimeList.participantNumber));
        // Restores the recipients from the stored user id list into the shared selection,
        // replacing the empty one that onCreate made.
        AppDelegate.getAppDelegate().groupStudentSelection = new MGroupStudentSelection(mStudyTimeList.userIdList);
        // Only the checkbox view is hidden; its checked state is not changed here and still feeds
        // the group name check and the save request.
        groupCheckBox.setVisibility(View.GONE);
        // Rebuilds the end options from the restored start time, then puts back the restored end
        // text that this replaces.
        String restoredEndTime = endTimeTextView.getText().toString();
        prepareEndHours();
        endTimeTextView.setText(restoredEndTime);
    }

}
