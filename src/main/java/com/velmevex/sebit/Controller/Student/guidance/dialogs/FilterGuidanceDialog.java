/*
 * Lets the user narrow a guidance search by category choices and a point range, writing each
 * choice straight into a shared filter and notifying a listener after every selection, slider
 * release and apply. The static show method hands in the filter, the listener and optional
 * parameter lists; initViews builds the views once, and setUpValues either labels the buttons from
 * the parameter lists or first loads those lists through the cache. Each button opens a selection
 * dialog whose items come from the parameters and the current filter, and the result returns to
 * didSelectItems keyed by the button id. Saved state carries only the filter, as JSON.
 */
package com.velmevex.sebit.Controller.Student.guidance.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.RangeSlider;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseBottomSheetDialog;
import com.velmevex.sebit.Controller.Dialogs.FilterMultipleSelectionDialog;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MFilterDialogItem;
import com.velmevex.sebit.Model.MGuidanceFilter;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.MProgramListResult;
import com.velmevex.sebit.Model.MUniversityListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceParametersListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

/**
 * Bottom sheet for editing guidance search filters: point type, city, university, program,
 * university type, scholarship, education level, education style and a point range. It edits the
 * caller's MGuidanceFilter object in place, so every change is already visible to the caller
 * before the listener fires. A dialog that the system recreates edits its copy of the filter from
 * the saved state, which reaches the caller through the listener.
 */
public class FilterGuidanceDialog extends BaseBottomSheetDialog implements OnRangeChangedListener, View.OnClickListener, FilterMultipleSelectionDialog.OnFilterChangedListener {

    /**
     * Called with the same filter instance the dialog was opened with (or a recreated dialog's
     * copy), after it has been changed.
     */
    public interface OnGuidanceFilterChangedListener {
        void didFilterChanged(MGuidanceFilter filter);
    }

    /**
     * Receives the filter after each change; it is called without a null check, so show or
     * onCreate must have set it before any touch or selection.
     */
    private OnGuidanceFilterChangedListener listener;

    /**
     * Fills the fields directly on a fresh instance before showing it; onCreate only restores them
     * when filter is still null, so these assignments must come before the dialog is created.
     */
    public static void show(BaseActivity activity, MGuidanceFilter filter, MListGuidanceParametersResult parametersResult, OnGuidanceFilterChangedListener listener) {
        FilterGuidanceDialog dialog = new FilterGuidanceDialog();
        dialog.activity = activity;
        dialog.filter = filter;
        dialog.listener = listener;
        dialog.parametersResult = parametersResult;
        dialog.show(activity.getSupportFragmentManager(), "filterGuidanceDialog");
    }

    /**
     * Edited in place by every handler below; the title and item builders read it, so it must be
     * non-null once views exist.
     */
    private MGuidanceFilter filter;
    /**
     * Null until passed to show or delivered by loadParameters; every title and item builder reads
     * its lists, which is why setUpValues and onClick check it first.
     */
    private MListGuidanceParametersResult parametersResult;

    private TextView pointTypeButton, cityButton, universityButton, programsButton, universityTypeButton, scholarshipRateButton, educationLevelButton, educationStyleButton, pointRangeTextView;
    private RangeSlider pointRangeSeekBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates (the screen turned) has none of the fields that show
        // set: its activity is its host, its listener the programme list in the host's container,
        // and its filter, as edited so far, is read back from the saved state.
        if (filter == null) {
            activity = (BaseActivity) getActivity();
            listener = (OnGuidanceFilterChangedListener) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            filter = GsonManager.parse(savedInstanceState.getString("filter"), MGuidanceFilter.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads back. Only the filter is saved, so a recreated
        // dialog starts with no parameter lists and setUpValues loads them again.
        outState.putString("filter", GsonManager.manager().toJson(filter));
    }

    @Override
    public void onResume() {
        super.onResume();

        // A positive upper bound means a range was chosen earlier, so the slider is restored to
        // it, e.g. 250 and 480; otherwise it is opened wide at 0 to 560. This runs after initViews
        // and replaces its 200 to 560 start values each time the dialog resumes.
        if (filter.highestPoint > 0) {
            pointRangeSeekBar.setValues(filter.lowestPoint, filter.highestPoint);
        } else {
            pointRangeSeekBar.setValues((float) 0, (float) 560);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView is kept by the base dialog, so a second call reuses the inflated layout and
        // does not register listeners a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_guidance_filter_layout, container, false);
            initViews();
        }

        return rootView;
    }


    private void initViews() {
        pointTypeButton = rootView.findViewById(R.id.pointTypeButton);
        cityButton = rootView.findViewById(R.id.cityButton);
        universityButton = rootView.findViewById(R.id.universityButton);
        programsButton = rootView.findViewById(R.id.programsButton);
        universityTypeButton = rootView.findViewById(R.id.universityTypeButton);
        scholarshipRateButton = rootView.findViewById(R.id.scholarshipRateButton);
        educationLevelButton = rootView.findViewById(R.id.educationLevelButton);
        educationStyleButton = rootView.findViewById(R.id.educationStyleButton);
        pointRangeTextView = rootView.findViewById(R.id.pointRangeTextView);
        pointRangeSeekBar = rootView.findViewById(R.id.pointRangeSeekBar);

        // Every button, and the range label, routes to onClick, which tells them apart by view id.
        pointTypeButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        universityButton.setOnClickListener(this);
        programsButton.setOnClickListener(this);
        universityTypeButton.setOnClickListener(this);
        scholarshipRateButton.setOnClickListener(this);
        educationLevelButton.setOnClickListener(this);
        educationStyleButton.setOnClickListener(this);
        pointRangeTextView.setOnClickListener(this);

        // Start values for the slider until onResume sets the filter's own range.
        pointRangeSeekBar.setValues((float) 200, (float) 560);

        pointRangeSeekBar.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull RangeSlider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull RangeSlider slider) {
                // The listener is told only when the thumb is released, not on every step of a
                // drag.
                listener.didFilterChanged(filter);
            }
        });
        pointRangeSeekBar.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                // Both thumbs are read instead of the single changed value, so lowest and highest
                // always stay in step. The float is cut toward zero: thumbs at 250.7 and 480.2
                // give 250 and 480, shown in the label as those two numbers.
                filter.highestPoint = (int) ((float) slider.getValues().get(1));
                filter.lowestPoint = (int) ((float) slider.getValues().get(0));
                pointRangeTextView.setText(getString(R.string.number_dash_number, (int) filter.lowestPoint, (int) filter.highestPoint));
            }
        });
        // The apply button shares onClick and is matched there by its own id.
        rootView.findViewById(R.id.applyButton).setOnClickListener(this);

        // Must follow the lookups above, since it writes into these views.
        setUpValues();
    }

    /**
     * Same truncation and label update as the slider's change listener, for a RangeSeekBar that
     * reports left and right values directly.
     */
    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        filter.highestPoint = (int) rightValue;
        filter.lowestPoint = (int) leftValue;
        pointRangeTextView.setText(getString(R.string.number_dash_number, (int) filter.lowestPoint, (int) filter.highestPoint));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // As with the slider, the listener hears of a range change only when touch ends.
        listener.didFilterChanged(filter);
    }

    private void setUpValues() {
        // Without parameter lists the titles cannot be resolved, so loading starts and the
        // onGetData callback calls this method again once the lists arrive.
        if (parametersResult != null) {
            pointRangeTextView.setText(getString(R.string.number_dash_number, (int) filter.lowestPoint, (int) filter.highestPoint));
            pointTypeButton.setText(getPointTypeTitle());
            cityButton.setText(getCityTitle());
            universityButton.setText(getUniversityTitle());
            programsButton.setText(getProgramTitle());
            universityTypeButton.setText(getUniversityTypeTitle());
            scholarshipRateButton.setText(getScholarshipTitle());
            educationLevelButton.setText(getEducationLevelTitle());
            educationStyleButton.setText(getEducationStyleTitle());
        } else {
            loadParameters();
        }
    }

    @Override
    public void onClick(View v) {
        // Any button tap before the lists are loaded starts a new load, closes the dialog and
        // shows an error toast instead of opening a selection dialog.
        if (parametersResult == null) {
            loadParameters();
            dismiss();
            ToastManager.show("Parametrelerde bir sorun var. Daha sonra tekrar deneyiniz!", ToastType.ERROR);
            return;
        }
        // The button id is passed as the tag and comes back in didSelectItems to say which filter
        // part to update. The boolean is true only for city, university and program.
        switch (v.getId()) {
            case R.id.pointTypeButton:
                FilterMultipleSelectionDialog.show(activity, getPointTypeItems(), false, v.getId(), this);
                break;
            case R.id.cityButton:
                FilterMultipleSelectionDialog.show(activity, getCityItems(), true, v.getId(), this);
                break;
            case R.id.universityButton:
                FilterMultipleSelectionDialog.show(activity, getUniversityItems(), true, v.getId(), this);
                break;
            case R.id.programsButton:
                FilterMultipleSelectionDialog.show(activity, getProgramItems(), true, v.getId(), this);
                break;
            case R.id.universityTypeButton:
                FilterMultipleSelectionDialog.show(activity, getUniversityTypeItems(), false, v.getId(), this);
                break;
            case R.id.scholarshipRateButton:
                FilterMultipleSelectionDialog.show(activity, getScholarshipItems(), false, v.getId(), this);
                break;
            case R.id.educationLevelButton:
                FilterMultipleSelectionDialog.show(activity, getEducationLevelItems(), false, v.getId(), this);
                break;
            case R.id.educationStyleButton:
                FilterMultipleSelectionDialog.show(activity, getEducationStyleItems(), false, v.getId(), this);
                break;
            case R.id.applyButton:
                listener.didFilterChanged(filter);
                dismiss();
                break;
        }
    }

    /**
     * One selected id is shown by its matching name; an id with no match falls through to the
     * choose text. Two or more show a count, e.g. three ids give "3" followed by the
     * selected-items phrase.
     */
    public String getPointTypeTitle() {
        if (filter.selectedPointTypeIDs.size() == 1) {
            String pointTypeString = filter.selectedPointTypeIDs.get(0);
            for (MListGuidanceParametersResult.MPointType pointType : parametersResult.pointTypes) {
                if (pointType.id.equals(pointTypeString)) {
                    return pointType.name;
                }
            }
        } else if (filter.selectedPointTypeIDs.size() > 1) {
            return filter.selectedPointTypeIDs.size() + " Öğe seçildi.";
        }

        return getString(R.string.choose);
    }

    public String getCityTitle() {
        if (filter.selectedCityIDs.size() == 1) {
            Integer cityID = filter.selectedCityIDs.get(0);
            for (MListGuidanceParametersResult.MCity city : parametersResult.cities) {
                // City ids are plate numbers held as Integer, compared against each city's plate.
                if (cityID == city.plate) {
                    return city.name;
                }
            }
        } else if (filter.selectedCityIDs.size() > 1) {
            return filter.selectedCityIDs.size() + " Öğe seçildi.";
        }

        return getString(R.string.choose);
    }

    public String getUniversityTitle() {
        if (filter.selectedUniversityIDs.size() == 1) {
            String universityID = filter.selectedUniversityIDs.get(0);
            for (MUniversityListResult.MUniversity university : parametersResult.universities) {
                if (universityID.equals(university.id))
                    return university.universityName;
            }
        } else if (filter.selectedUniversityIDs.size() > 1) {
            return filter.selectedUniversityIDs.size() + " Öğe seçildi.";
        }

        return getString(R.string.choose);
    }

    /**
     * Program ids are group names, so a single choice is shown as it is, with no lookup.
     */
    public String getProgramTitle() {
        if (filter.selectedProgramTypeIDs.size() == 1) {
            return filter.selectedProgramTypeIDs.get(0);
        } else if (filter.selectedProgramTypeIDs.size() > 1) {
            return filter.selectedProgramTypeIDs.size() + " Öğe seçildi.";
        }

        return getString(R.string.choose);
    }

    public String getUniversityTypeTitle() {
        if (filter.selectedUniversityTypeIDs.size() == 1) {
            String selectedItem = filter.selectedUniversityTypeIDs.get(0);
            // Only ids 1 to 4 have labels; any other single id falls through to the choose text.
            switch (selectedItem) {
                case "1":
                    return "Devlet";
                case "2":
                    return "Vakıf";
                case "3":
                    return "KKTC";
                case "4":
                    return "Yabancı";
            }
        } else if (filter.selectedUniversityTypeIDs.size() > 1) {
            return getString(R.string.total_selected_item_text, filter.selectedUniversityTypeIDs.size());
        }

        return getString(R.string.choose);
    }

    public String getScholarshipTitle() {
        if (filter.selectedScholarshipIDs.size() == 1) {
            String scholarshipID = filter.selectedScholarshipIDs.get(0);
            for (MListGuidanceParametersResult.MScholarship scholarship : parametersResult.scholarships) {
                if (scholarshipID.equals(scholarship.id)) {
                    return scholarship.perc;
                }
            }
        } else if (filter.selectedScholarshipIDs.size() > 1) {
            return getString(R.string.total_selected_item_text, filter.selectedScholarshipIDs.size());
        }

        return getString(R.string.choose);
    }

    public String getEducationLevelTitle() {
        // Any single id other than "1" is shown as the second label, so no choose text is possible
        // here once one item is stored.
        if (filter.selectedEducationLevelTypeIDS.size() == 1) {
            String educationLevelID = filter.selectedEducationLevelTypeIDS.get(0);
            if (educationLevelID.equals("1")) {
                return "Lisans";
            }
            return "Önlisans";
        } else if (filter.selectedEducationLevelTypeIDS.size() > 1) {
            return getString(R.string.total_selected_item_text, filter.selectedEducationLevelTypeIDS.size());
        }

        return getString(R.string.choose);
    }

    public String getEducationStyleTitle() {
        if (filter.selectedEducationStyleIDs.size() == 1) {
            String educationStyleID = filter.selectedEducationStyleIDs.get(0);
            for (MListGuidanceParametersResult.MEducationStyle educationStyle : parametersResult.educationStyles) {
                if (educationStyleID.equals(educationStyle.id)) {
                    return educationStyle.educationName;
                }
            }
        } else if (filter.selectedEducationStyleIDs.size() > 1) {
            return getString(R.string.total_selected_item_text, filter.selectedEducationStyleIDs.size());
        }

        return getString(R.string.choose);
    }

    /**
     * Each item is checked when its id is already in the filter, so the selection dialog opens
     * with the current choices ticked.
     */
    private ArrayList<MFilterDialogItem> getPointTypeItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        for (MListGuidanceParametersResult.MPointType pointType : parametersResult.pointTypes) {
            list.add(new MFilterDialogItem(pointType.id, pointType.name, filter.selectedPointTypeIDs.contains(pointType.id)));
        }
        return list;
    }

    private ArrayList<MFilterDialogItem> getCityItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        for (MListGuidanceParametersResult.MCity city : parametersResult.cities) {
            // Plates are turned into strings for the dialog; didSelectItems parses them back, e.g.
            // 34 becomes "34" and then 34 again.
            list.add(new MFilterDialogItem(
                    String.valueOf(city.plate),
                    city.name,
                    filter.selectedCityIDs.contains(city.plate)));
        }
        return list;
    }

    private ArrayList<MFilterDialogItem> getUniversityItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        // With cities chosen, only universities whose plate is among them are listed; with none
        // chosen, all are listed.
        if (filter.selectedCityIDs.size() > 0) {
            for (MUniversityListResult.MUniversity university : parametersResult.universities) {
                if (filter.selectedCityIDs.contains(university.plate)) {
                    list.add(new MFilterDialogItem(
                            university.id,
                            university.universityName,
                            filter.selectedUniversityIDs.contains(university.id)));

                }
            }
        } else {
            for (MUniversityListResult.MUniversity university : parametersResult.universities) {
                list.add(new MFilterDialogItem(
                        university.id,
                        university.universityName,
                        filter.selectedUniversityIDs.contains(university.id)));

            }
        }

        return list;
    }

    private ArrayList<MFilterDialogItem> getProgramItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        // With universities chosen, a program is listed when its university id contains any chosen
        // one; the break stops it from being added once per matching university.
        if (filter.selectedUniversityIDs.size() > 0) {
            for (MProgramListResult.MProgram program : parametersResult.programs) {
                for (String universityID : filter.selectedUniversityIDs) {
                    if (program.universityID.contains(universityID)) {
                        // The group name serves as both id and label, so the filter stores names
                        // for programs.
                        list.add(new MFilterDialogItem(
                                program.programGroupName,
                                program.programGroupName,
                                filter.selectedProgramTypeIDs.contains(program.programGroupName)));
                        break;
                    }
                }
            }
        } else {
            for (MProgramListResult.MProgram program : parametersResult.programs) {
                list.add(new MFilterDialogItem(
                        program.programGroupName,
                        program.programGroupName,
                        filter.selectedProgramTypeIDs.contains(program.programGroupName)));
            }
        }

        return list;
    }


    private ArrayList<MFilterDialogItem> getUniversityTypeItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        // A stored "3" also ticks the first two items, so a filter holding just ["3"] opens with
        // ids 1, 2 and 3 all checked.
        list.add(
                new MFilterDialogItem("1",
                        "Devlet",
                        filter.selectedUniversityTypeIDs.contains("1") || filter.selectedUniversityTypeIDs.contains("3")));
        list.add(
                new MFilterDialogItem("2",
                        "Vakıf",
                        filter.selectedUniversityTypeIDs.contains("2") || filter.selectedUniversityTypeIDs.contains("3")));

        list.add(
                new MFilterDialogItem("3",
                        "KKTC",
                        filter.selectedUniversityTypeIDs.contains("3")));

        list.add(
                new MFilterDialogItem("4",
                        "Yabancı",
                        filter.selectedUniversityTypeIDs.contains("4")));

        return list;
    }

    private ArrayList<MFilterDialogItem> getScholarshipItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        for (MListGuidanceParametersResult.MScholarship scholarship : parametersResult.scholarships) {
            list.add(new MFilterDialogItem(
                    scholarship.id,
                    scholarship.perc,
                    filter.selectedScholarshipIDs.contains(scholarship.id)));
        }

        return list;
    }

    private ArrayList<MFilterDialogItem> getEducationLevelItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        // The two levels are fixed here rather than taken from the parameter lists.
        list.add(new MFilterDialogItem("1", "Lisans", filter.selectedEducationLevelTypeIDS.contains("1")));
        list.add(new MFilterDialogItem("2", "Önlisans", filter.selectedEducationLevelTypeIDS.contains("2")));

        return list;
    }

    private ArrayList<MFilterDialogItem> getEducationStyleItems() {
        ArrayList<MFilterDialogItem> list = new ArrayList<>();
        for (MListGuidanceParametersResult.MEducationStyle educationStyle : parametersResult.educationStyles) {
            list.add(new MFilterDialogItem(
                    educationStyle.id,
                    educationStyle.educationName,
                    filter.selectedEducationStyleIDs.contains(educationStyle.id)));
        }

        return list;
    }

    @Override
    public void didSelectItems(ArrayList<String> itemIDs, String selectedItem, int tag) {
        switch (tag) {
            case R.id.pointTypeButton:
                // selectedItem, when present, is used as the button text; otherwise the text is
                // the count, or the choose text for an empty list.
                filter.setSelectedPointTypeIDs(itemIDs);
                if (selectedItem != null) {
                    pointTypeButton.setText(selectedItem);
                } else {
                    pointTypeButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                }
                break;
            case R.id.cityButton:
                // Each id is parsed back into the Integer plate that selectedCityIDs and the
                // university lookup use; a non-numeric id would throw here.
                ArrayList<Integer> intList = new ArrayList<>();
                for (String s : itemIDs) {
                    intList.add(Integer.parseInt(s));
                }

                filter.setSelectedCityIDs(intList);
                if (selectedItem == null) {
                    cityButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                } else {
                    cityButton.setText(selectedItem);
                }

                // The university choice is cleared because the university list depends on the
                // cities, so old picks could lie outside the new city set.
                filter.setSelectedUniversityIDs(new ArrayList<>());
                universityButton.setText(getString(R.string.choose));

                break;
            case R.id.universityButton:

                filter.setSelectedUniversityIDs(itemIDs);
                if (selectedItem == null) {
                    universityButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                } else {
                    universityButton.setText(selectedItem);
                }
                break;

            case R.id.programsButton:
                filter.setSelectedProgramTypeIDs(itemIDs);
                if (selectedItem == null) {
                    programsButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                } else {
                    programsButton.setText(selectedItem);
                }
                break;
            case R.id.universityTypeButton:
                // Two selected types are collapsed into the single id "3" in the returned list and
                // shown as a count of two.
                if (itemIDs.size() == 2) {
                    // The list from the selection dialog is changed in place, so the filter and
                    // the caller's list both end up as ["3"], and the text states the count of
                    // two.
                    itemIDs.clear();
                    itemIDs.add("3");
                    filter.setSelectedUniversityTypeIDs(itemIDs);
                    universityTypeButton.setText("2 Öğe seçildi.");
                } else {
                    filter.setSelectedUniversityTypeIDs(itemIDs);
                    if (selectedItem == null) {
                        universityTypeButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                    } else {
                        universityTypeButton.setText(selectedItem);
                    }
                }
                break;
            case R.id.scholarshipRateButton:
                filter.setSelectedScholarshipIDs(itemIDs);
                if (selectedItem == null) {
                    scholarshipRateButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                } else {
                    scholarshipRateButton.setText(selectedItem);
                }
                break;

            case R.id.educationLevelButton:
                filter.setSelectedEducationLevelTypeIDS(itemIDs);
                if (selectedItem == null) {
                    educationLevelButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                } else {
                    educationLevelButton.setText(selectedItem);
                }
                break;
            case R.id.educationStyleButton:
                filter.selectedEducationStyleIDs = itemIDs;
                if (selectedItem == null) {
                    educationStyleButton.setText(itemIDs.size() == 0 ? getString(R.string.choose) : getString(R.string.total_selected_item_text, itemIDs.size()));
                } else {
                    educationStyleButton.setText(selectedItem);
                }
                break;
        }

        // Runs for every tag, including one matched by no case, so the caller sees the filter
        // after each selection.
        listener.didFilterChanged(filter);
    }

    /**
     * Does nothing if parameters are already loaded. On failure the dialog closes. On success
     * values are filled only while the dialog is added (also when cached parameters answer at once,
     * as its views are made), since it may be closed otherwise.
     */
    public void loadParameters() {
        if (parametersResult == null) {
            CacheManager.getManager().getListGuidanceParameters(new OnListGuidanceParametersListener() {
                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    dismiss();
                }

                @Override
                public void onGetData(MListGuidanceParametersResult aParametersResult) {
                    // Kept so later taps and title lookups can use the lists without loading
                    // again.
                    parametersResult = aParametersResult;
                    if (isAdded()) {
                        setUpValues();
                    }
                }
            });
        }
    }

}
