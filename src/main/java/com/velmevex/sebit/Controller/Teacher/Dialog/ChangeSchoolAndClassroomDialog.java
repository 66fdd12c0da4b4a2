/*
 * Shows a centered dialog with two spinners, one for the teacher's school and one for a classroom
 * group, built from lists handed in through show. Each spinner starts on a preselected entry: the
 * default school, matched by id, and the group whose classroom equals the session user's, or the
 * first null group if one comes earlier. A touch on a spinner sets a flag so that only the user's
 * own choice reaches OnSelectListener, not the selection made during setup. Either pick reports
 * one item and dismisses the dialog.
 */
package com.velmevex.sebit.Controller.Teacher.Dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class ChangeSchoolAndClassroomDialog extends BaseDialog {

    private ArrayList<MSchool> schools = new ArrayList<>();
    private ArrayList<MSharedGroup> sharedGroups = new ArrayList<>();
    private Spinner schoolSpinner;
    private Spinner classSpinner;
    private MSchool defaultSchool;
    private OnSelectListener listener;
    /**
     * Set by a touch on the matching spinner and cleared once the listener is called. They stop
     * the onItemSelected callback that setAdapter and setSelection trigger from counting as a user
     * choice.
     */
    private boolean isUserClickedSchool = false;
    private boolean isUserClickedClass = false;

    /**
     * Does nothing when fragmentManager is null. The data is placed straight on the new instance
     * rather than in arguments, so it must be set before show attaches the dialog.
     */
    public static void show(FragmentManager fragmentManager, ArrayList<MSchool> schools, ArrayList<MSharedGroup> sharedGroups, OnSelectListener listener, MSchool defaultSchool) {
        if(fragmentManager != null) {
            ChangeSchoolAndClassroomDialog dialog = new ChangeSchoolAndClassroomDialog();
            dialog.schools = schools;
            dialog.sharedGroups = sharedGroups;
            dialog.listener = listener;
            dialog.defaultSchool = defaultSchool;
            dialog.show(fragmentManager,"ChangeSchoolAndClassroomDialog");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog()==null) return;
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // The width is 90 percent of the screen, for example 972 px on a 1080 px wide screen, and
        // the height wraps the content.
        window.setLayout((int)(DimentionManager.getScreenWidth()*0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.DialogAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_change_school_and_classroom_layout,container,false);
        initView();
        return rootView;
    }

    private void initView(){
        schoolSpinner = rootView.findViewById(R.id.schoolSpinner);
        classSpinner = rootView.findViewById(R.id.classSpinner);
        initSchoolsSpinner();
        initClassesSpinner();
    }

    private void initSchoolsSpinner(){
        ArrayList<String> list = new ArrayList<>();
        for(MSchool school : schools){
            list.add(school.name);
        }

        ArrayAdapter<String> schoolSpinnerAdapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item, list);
        schoolSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        schoolSpinner.setAdapter(schoolSpinnerAdapter);
        // With a single school there is nothing to switch to, so the spinner is disabled and
        // tinted with the theme's variant colour.
        if(list.size()==1){
            schoolSpinner.setEnabled(false);
            int colorPrimaryVariantLight = UtilsKotlin.Companion.getColorFromAttr(getContext(),R.attr.color_primary_variant_2);
            schoolSpinner.setBackgroundColor(colorPrimaryVariantLight);
        }
        // Finds the default school by id rather than by reference. For example, if the id sits at
        // index 1 of three schools, index 1 is selected and the loop stops.
        for(int i=0; i < schools.size(); i++){
            if(schools.get(i).id.equals(defaultSchool.id)){
                schoolSpinner.setSelection(i);
                break;
            }
        }
        // Returning false only records the touch and leaves the spinner to open its dropdown as
        // usual.
        schoolSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isUserClickedSchool = true;
                return false;
            }
        });

        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection fires only after a touch. The flag is reset first so that later
                // programmatic changes are ignored.
                if(listener!=null && isUserClickedSchool) {
                    isUserClickedSchool = false;
                    listener.didSelectSchool(schools.get(position));
                    dismiss();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initClassesSpinner(){
        ArrayList<String> list = new ArrayList<>();
        // Keeps the groups in the same order as the labels, so that a spinner position maps
        // straight back to its group even after filtering.
        final ArrayList<MSharedGroup> shownGroups = new ArrayList<>();
        for(MSharedGroup sharedGroup : sharedGroups){
            if(sharedGroup!=null) {
                // Outside beta, groups with a classroom above 12 are left out. In beta every
                // non-null group is shown.
                if (!GlobalVariables.isBeta) {
                    if (sharedGroup.classroom <= 12) {
                        list.add(sharedGroup.name);
                        shownGroups.add(sharedGroup);
                    }
                }
                else{
                    list.add(sharedGroup.name);
                    shownGroups.add(sharedGroup);
                }
            }
            else{
                // A null group still takes a slot, with an empty label, so that positions stay
                // aligned with shownGroups.
                list.add("");
                shownGroups.add(sharedGroup);
            }
        }
        ArrayAdapter<String> classSpinnerAdapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item, list);
        classSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        classSpinner.setAdapter(classSpinnerAdapter);
        // Stops at whichever comes first, a null entry or the user's classroom. For example, with
        // groups [5, null, 7] and a user in classroom 7, index 1 is selected.
        for(int i=0; i<shownGroups.size(); i++){
            if(shownGroups.get(i)==null){
                classSpinner.setSelection(i);
                break;
            }
            if(shownGroups.get(i).classroom== AppDelegate.getSession().user.classroom){
                classSpinner.setSelection(i);
                break;
            }
        }

        classSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isUserClickedClass = true;
                return false;
            }
        });

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(listener!=null && isUserClickedClass) {
                    isUserClickedClass = false;
                    // Indexes shownGroups, not sharedGroups, because filtering can shift
                    // positions. The value passed may be null.
                    listener.didSelectClassroom(shownGroups.get(position));
                    dismiss();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Implemented by the caller. Exactly one of these methods runs per user pick, and the dialog
     * dismisses right after it.
     */
    public interface OnSelectListener{
        public void didSelectSchool(MSchool school);
        public void didSelectClassroom(MSharedGroup sharedGroup);
    }
}
