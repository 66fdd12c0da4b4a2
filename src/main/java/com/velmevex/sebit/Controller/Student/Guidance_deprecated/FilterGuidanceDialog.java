/*
 * Lets the user build guidance search criteria in a bottom sheet and pushes each edit to the
 * caller as it happens. The option lists (point types, cities, universities, programs,
 * scholarships, education styles) come from CacheManager once and are kept in parametersResult.
 * The title getters and item builders all read that result, so they run only after it is set. Each
 * button opens a FilterMultipleSelectionDialog tagged with the button's id. didSelectItems routes
 * the answer by that tag into the filter and the button text, then notifies the listener. Choices
 * narrow one another: the selected cities limit the universities offered, and the selected
 * universities limit the programs.
 */
package com.velmevex.sebit.Controller.Student.Guidance_deprecated;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Bottom sheet that edits the caller's MGuidanceFilter in place and reports each change to the
 * listener right away, not only on apply. parametersResult is static, so one successful load
 * serves every later instance. A dialog that the system recreates edits its copy of the filter
 * from the saved state, which reaches the caller through the listener.
 */
public class FilterGuidanceDialog extends BaseBottomSheetDialog implements OnRangeChangedListener, View.OnClickListener, FilterMultipleSelectionDialog.OnFilterChangedListener {
    /**
     * Stays null until a load succeeds. From then on it is shared by every instance, so the fetch
     * is not repeated. onClick checks it before any builder runs, because the builders dereference
     * it.
     */
    private static MListGuidanceParametersResult parametersResult = null;
    /**
     * The caller's object itself. Every edit made here is already visible to the caller before
     * apply is pressed.
     */
    private MGuidanceFilter filter;
    private OnGuidanceFilterChangedListener listener;
    private TextView pointTypeButton, cityButton, universityButton,
            programsButton, universityTypeButton, scholarshipRateButton,
            educationLevelButton, educationStyleButton,
            pointRangeTextView;
    private RangeSeekBar pointRangeSeekBar;


    /**
     * The fields are set before the dialog is shown. A fresh dialog therefore reaches onCreate
     * with a non-null filter and skips the restore branch.
     */
    public static void show(BaseActivity activity, MGuidanceFilter filter, OnGuidanceFilterChangedListener listener) {
        FilterGuidanceDialog ins = new FilterGuidanceDialog();
        ins.activity = activity;
        ins.filter = filter;
        ins.listener = listener;
        ins.show(activity.getSupportFragmentManager(), "filterGuidanceDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates (the screen turned) has none of the fields that show
        // set: its activity, the host, is its listener, and its filter, as edited so far, is read
        // back from the saved state.
        if (filter == null) {
            activity = (BaseActivity) getActivity();
            listener = (OnGuidanceFilterChangedListener) activity;
            filter = GsonManager.parse(savedInstanceState.getString("filter"), MGuidanceFilter.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written as JSON so that onCreate can parse it back into a new instance.
        outState.putString("filter", GsonManager.manager().toJson(filter));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A highestPoint of 0 or less counts as "no range chosen", and the bar shows the full 0 to
        // 560 span instead.
        if(filter.highestPoint > 0) pointRangeSeekBar.setProgress(filter.lowestPoint, filter.highestPoint);
        else pointRangeSeekBar.setProgress(0, 560);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept between view creations. The layout is inflated and initViews wires it
        // only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_guidance_filter_layout
                    , container, false);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        //find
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
        //set
        pointTypeButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        universityButton.setOnClickListener(this);
        programsButton.setOnClickListener(this);
        universityTypeButton.setOnClickListener(this);
        scholarshipRateButton.setOnClickListener(this);
        educationLevelButton.setOnClickListener(this);
        educationStyleButton.setOnClickListener(this);
        pointRangeTextView.setOnClickListener(this);
        // These defaults are set before the range listener is attached, so they cannot write into
        // the filter.
        pointRangeSeekBar.setProgressLeft(0);
        pointRangeSeekBar.setProgressRight(560);
        pointRangeSeekBar.setOnRangeChangedListener(this);

        rootView.findViewById(R.id.applyButton).setOnClickListener(this);
        setUpValues();
    }

    private void setUpValues() {
        // If the options are not loaded yet, this only starts the load. onGetData calls back into
        // this method while the dialog is visible, and the else branch then fills the texts.
        if (parametersResult == null) {
            loadParameters();

        } else {
            // Shows, for example, lowestPoint 200 and highestPoint 450 as "200 - 450".
            pointRangeTextView.setText(filter.lowestPoint + " - " + filter.highestPoint);
            pointTypeButton.setText(getPointTypeTitle());
            cityButton.setText(getCityTitle());
            universityButton.setText(getUniversityTitle());
            programsButton.setText(getProgramTitle());
            universityTypeButton.setText(getUniversityTypeTitle());
            scholarshipRateButton.setText(getScholarshipTitle());
            educationLevelButton.setText(getEducationLevelTitle());
            educationStyleButton.setText(getEducationStyleTitle());
        }
    }

    @Override
    public void onClick(View view) {
        // Until the options exist, any click retries the load, closes the sheet and shows an error
        // toast. The return keeps the item builders below from reading a null result.
        if (parametersResult == null) {
            loadParameters();
            dismiss();
            ToastManager.show("Parametrelerde bir sorun var. Daha sonra tekrar deneyiniz!", ToastType.ERROR);
            return;
        }
        int id = view.getId();

        // Each option button passes its own id as the tag. didSelectItems switches on that same id
        // to know which field the selection belongs to.
        switch (id) {
            case R.id.applyButton:
                // Passes the same filter object that has been edited in place, then closes the
                // sheet.
                listener.didFilterChanged(filter);
                this.dismiss();
                break;
            case R.id.pointTypeButton:
                FilterMultipleSelectionDialog.show(activity, getPointTypeItems(), false, id, this);
                break;
            case R.id.cityButton:
                FilterMultipleSelectionDialog.show(activity, getCityItems(), true, id, this);
                break;
            case R.id.universityButton:
                FilterMultipleSelectionDialog.show(activity, getUniversityItems(), true, id, this);
                break;
            case R.id.programsButton:
                FilterMultipleSelectionDialog.show(activity, getProgramItems(), true, id, this);
                break;
            case R.id.universityTypeButton:
                FilterMultipleSelectionDialog.show(activity, getUniversityTypeItems(), false, id, this);
                break;
            case R.id.scholarshipRateButton:
                FilterMultipleSelectionDialog.show(activity, getScholarshipItems(), false, id, this);
                break;
            case R.id.educationLevelButton:
                FilterMultipleSelectionDialog.show(activity, getEducationLevelItems(), false, id, this);
                break;
            case R.id.educationStyleButton:
                FilterMultipleSelectionDialog.show(activity, getEducationStyleItems(), false, id, this);
                break;
        }

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // The float values are truncated, so 349.7 becomes 349. The filter follows every movement
        // of the bar, but the listener hears about it only from onStopTrackingTouch.
        filter.highestPoint = (int) rightValue;
        filter.lowestPoint = (int) leftValue;
        pointRangeTextView.setText(filter.lowestPoint + " - " + filter.highestPoint);
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // The caller is notified once per drag, when the finger lifts, not on every intermediate
        // value.
        listener.didFilterChanged(filter);

    }

    /**
     * All title getters follow one pattern. A single id is shown by its name from the loaded list,
     * or by "Seçiniz" if it is not found. Two or more ids give a count, such as "3 Öğe seçildi.".
     * None gives "Seçiniz".
     */
    public String getPointTypeTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedPointTypeIDs.size() == 1) {
            String id = filter.selectedPointTypeIDs.get(0);
            for (MListGuidanceParametersResult.MPointType item : parametersResult.pointTypes) {
                if (item.id.equals(id)) {
                    return item.name;
                }
            }

        } else if (filter.selectedPointTypeIDs.size() > 1) {
            noneTitle = filter.selectedPointTypeIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }

    public String getCityTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedCityIDs.size() == 1) {
            // City ids are stored as integers and matched against each city's plate.
            int id = filter.selectedCityIDs.get(0);
            for (MListGuidanceParametersResult.MCity item : parametersResult.cities) {
                if (id == item.plate) {
                    return item.name;
                }
            }
        } else if (filter.selectedCityIDs.size() > 1) {
            noneTitle = filter.selectedCityIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }

    public String getUniversityTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedUniversityIDs.size() == 1) {
            String id = filter.selectedUniversityIDs.get(0);
            for (MUniversityListResult.MUniversity item : parametersResult.universities) {
                if (id.equals(item.id)) {
                    return item.universityName;
                }
            }
        } else if (filter.selectedUniversityIDs.size() > 1) {
            noneTitle = filter.selectedUniversityIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }

    public String getProgramTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedProgramTypeIDs.size() == 1) {
            // Program ids are the program group names themselves (see getProgramItems), so the id
            // is shown as it is.
            return filter.selectedProgramTypeIDs.get(0);
        } else if (filter.selectedProgramTypeIDs.size() > 1) {
            noneTitle = filter.selectedProgramTypeIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }

    public String getUniversityTypeTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedUniversityTypeIDs.size() == 1) {
            String id = filter.selectedUniversityTypeIDs.get(0);
            // "3" stands for both university types
            if (id.equals("3")) {
                return "2 Öğe seçildi.";
            }
            // Only ids "1", "2" and "3" have labels. Any other single id falls through to
            // "Seçiniz".
            if (id.equals("1")) {
                return "Devlet";
            }
            if (id.equals("2")) {
                return "Vakıf";
            }
        } else if (filter.selectedUniversityTypeIDs.size() > 1) {
            noneTitle = filter.selectedUniversityTypeIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }

    public String getScholarshipTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedScholarshipIDs.size() == 1) {
            String id = filter.selectedScholarshipIDs.get(0);

            for (MListGuidanceParametersResult.MScholarship item : parametersResult.scholarships) {
                if (id.equals(item.id)) {
                    return item.perc;
                }
            }

        } else if (filter.selectedScholarshipIDs.size() > 1) {
            noneTitle = filter.selectedScholarshipIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;

    }

    public String getEducationLevelTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedEducationLevelTypeIDS.size() == 1) {
            // Only "1" maps to Lisans. Every other single id is shown as Önlisans.
            return filter.selectedEducationLevelTypeIDS.get(0).equals("1") ? "Lisans" : "Önlisans";
        } else if (filter.selectedEducationLevelTypeIDS.size() > 1) {
            noneTitle = filter.selectedEducationLevelTypeIDS.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }

    public String getEducationStyleTitle() {
        String noneTitle = "Seçiniz";
        if (filter.selectedEducationStyleIDs.size() == 1) {
            String id = filter.selectedEducationStyleIDs.get(0);

            for (MListGuidanceParametersResult.MEducationStyle item : parametersResult.educationStyles) {
                if (id.equals(item.id)) {
                    return item.educationName;
                }
            }
        } else if (filter.selectedEducationStyleIDs.size() > 1) {
            noneTitle = filter.selectedEducationStyleIDs.size() + " Öğe seçildi.";
        }
        return noneTitle;
    }


    /**
     * Each builder produces one item per option, holding its id, its label and a checked flag. The
     * flag is true when the option's id is already in the filter.
     */
    private ArrayList<MFilterDialogItem> getPointTypeItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();
        for (MListGuidanceParametersResult.MPointType item : parametersResult.pointTypes) {
            items.add(new MFilterDialogItem(item.id, item.name, filter.selectedPointTypeIDs.contains(item.id)));
        }

        return items;
    }

    // Selected city ids are numeric while plates are compared by their text form
    private boolean isCitySelected(Object plate) {
        // For example, a stored city id 34 matches a plate of 34 whether that plate is a number or
        // the text "34".
        for (Object cityID : filter.selectedCityIDs) {
            if (String.valueOf(cityID).equals(String.valueOf(plate))) {
                return true;
            }
        }
        return false;
    }

    private ArrayList<MFilterDialogItem> getCityItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();

        for (MListGuidanceParametersResult.MCity item : parametersResult.cities) {
            // The plate becomes the item id as text. didSelectItems parses it back into an integer
            // when the selection returns.
            items.add(new MFilterDialogItem(String.valueOf(item.plate), item.name,
                    isCitySelected(item.plate)));
        }
        return items;

    }

    private ArrayList<MFilterDialogItem> getUniversityItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();
        // With any city chosen, only universities whose plate belongs to a chosen city are
        // offered. With no city chosen, every university is offered.
        if (filter.selectedCityIDs.size() > 0) {
            for (MUniversityListResult.MUniversity item : parametersResult.universities) {
                if (isCitySelected(item.plate)) {
                    items.add(new MFilterDialogItem(item.id, item.universityName, filter.selectedUniversityIDs.contains(item.id)));
                }
            }

        } else {
            for (MUniversityListResult.MUniversity item : parametersResult.universities) {
                items.add(new MFilterDialogItem(item.id, item.universityName, filter.selectedUniversityIDs.contains(item.id)));
            }
        }
        return items;
    }

    private ArrayList<MFilterDialogItem> getProgramItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();
        // With universities chosen, only programs whose universityID contains one of them are
        // offered. The break adds each program at most once, even when it matches several chosen
        // universities.
        if (filter.selectedUniversityIDs.size() > 0) {
            for (MProgramListResult.MProgram item : parametersResult.programs) {
                for (String value : filter.selectedUniversityIDs) {
                    if (item.universityID.contains(value)) {

                        items.add(new MFilterDialogItem(item.programGroupName, item.programGroupName,
                                filter.selectedProgramTypeIDs.contains(item.programGroupName)));
                        break;
                    }
                }
            }
        } else {
            for (MProgramListResult.MProgram item : parametersResult.programs) {
                items.add(new MFilterDialogItem(item.programGroupName, item.programGroupName,
                        filter.selectedProgramTypeIDs.contains(item.programGroupName)));
            }
        }
        return items;
    }

    private ArrayList<MFilterDialogItem> getUniversityTypeItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();

        // The combined id "3" stands for both types, so it checks both entries.
        items.add(new MFilterDialogItem("1", "Devlet", filter.selectedUniversityTypeIDs.contains("1") ||
                filter.selectedUniversityTypeIDs.contains("3")));
        items.add(new MFilterDialogItem("2", "Vakıf", filter.selectedUniversityTypeIDs.contains("2") ||
                filter.selectedUniversityTypeIDs.contains("3")));

        return items;
    }

    private ArrayList<MFilterDialogItem> getScholarshipItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();
        for (MListGuidanceParametersResult.MScholarship item : parametersResult.scholarships) {
            items.add(new MFilterDialogItem(item.id, item.perc, filter.selectedScholarshipIDs.contains(item.id)));
        }
        return items;
    }

    private ArrayList<MFilterDialogItem> getEducationLevelItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();

        items.add(new MFilterDialogItem("1", "Lisans", filter.selectedEducationLevelTypeIDS.contains("1")));
        items.add(new MFilterDialogItem("2", "Önlisans", filter.selectedEducationLevelTypeIDS.contains("2")));

        return items;
    }

    private ArrayList<MFilterDialogItem> getEducationStyleItems() {
        ArrayList<MFilterDialogItem> items = new ArrayList<>();
        for (MListGuidanceParametersResult.MEducationStyle item : parametersResult.educationStyles) {
            items.add(new MFilterDialogItem(item.id, item.educationName, filter.selectedEducationStyleIDs.contains(item.id)));
        }
        return items;
    }


    @Override
    public void didSelectItems(ArrayList<String> selectedItems, String title, int tag) {
        String noneTitle = "Seçiniz";
        switch (tag) {
            case R.id.pointTypeButton:
                filter.setSelectedPointTypeIDs(selectedItems);
                if (title != null) {
                    pointTypeButton.setText(title);
                } else {
                    pointTypeButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                }
                break;
            case R.id.cityButton:

                // The string ids are parsed back into integers, so ["6", "34"] becomes [6, 34]. An
                // entry that is not a number is dropped.
                ArrayList<Integer> ids = new ArrayList<>();
                for (String id : selectedItems) {
                    try {
                        ids.add(Integer.parseInt(id));
                    } catch (NumberFormatException e) {
                        // non-numeric ids are skipped
                    }

                }
                filter.setSelectedCityIDs(ids);
                if (title == null) {
                    cityButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                } else {
                    cityButton.setText(title);
                }
                // The university list depends on the cities, so changing the cities clears the
                // university choice and resets its button.
                filter.setSelectedUniversityIDs(new ArrayList<>());
                universityButton.setText(noneTitle);
                break;
            case R.id.universityButton:
                filter.setSelectedUniversityIDs(selectedItems);
                if (title == null) {
                    universityButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                } else {
                    universityButton.setText(title);
                }
                break;
            case R.id.programsButton:
                filter.setSelectedProgramTypeIDs(selectedItems);
                if (title == null) {
                    programsButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                } else {
                    programsButton.setText(title);
                }
                break;
            case R.id.universityTypeButton:
                // Choosing both types is collapsed into the single id "3": ["1", "2"] becomes
                // ["3"]. This rewrites the list that was passed in.
                if (selectedItems.size() == 2) {
                    selectedItems.clear();
                    selectedItems.add("3");
                    filter.setSelectedUniversityTypeIDs(selectedItems);
                    universityTypeButton.setText("2 Öğe seçildi.");
                } else {
                    filter.setSelectedUniversityTypeIDs(selectedItems);
                    if (title == null) {
                        universityTypeButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                    } else {
                        universityTypeButton.setText(title);
                    }
                }

                break;
            case R.id.scholarshipRateButton:
                filter.setSelectedScholarshipIDs(selectedItems);
                if (title == null) {
                    scholarshipRateButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                } else {
                    scholarshipRateButton.setText(title);
                }
                break;
            case R.id.educationLevelButton:
                filter.setSelectedEducationLevelTypeIDS(selectedItems);
                if (title == null) {
                    educationLevelButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                } else {
                    educationLevelButton.setText(title);
                }
                break;
            case R.id.educationStyleButton:
                filter.setSelectedEducationStyleIDs(selectedItems);
                if (title == null) {
                    educationStyleButton.setText(selectedItems.size() == 0 ? noneTitle : selectedItems.size() + " Öğe seçildi.");
                } else {
                    educationStyleButton.setText(title);
                }
                break;
        }
        // Reached for every tag, so each confirmed selection reaches the caller immediately.
        listener.didFilterChanged(filter);
    }

    /**
     * Does nothing once the options are loaded. A failure closes the sheet. A success stores the
     * result for all instances and refreshes this sheet's texts only if it is currently visible.
     */
    public void loadParameters() {
        if (parametersResult != null)
            return;
        CacheManager.getManager().getListGuidanceParameters(new OnListGuidanceParametersListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                dismiss();
            }

            @Override
            public void onGetData(MListGuidanceParametersResult result) {
                parametersResult = result;
                if (FilterGuidanceDialog.this.isVisible()) {
                    setUpValues();
                }

            }
        });

    }

    /**
     * Implemented by the host activity when the dialog is recreated, because onCreate casts the
     * activity to this type.
     */
    public interface OnGuidanceFilterChangedListener {
        void didFilterChanged(MGuidanceFilter filter);
    }

}
