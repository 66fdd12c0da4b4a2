/*
 * Lets a teacher pick one school from a list and save it, passing along the checked state of a
 * checkbox. An inner RecyclerView adapter draws the rows over the same list given to show. Tapping
 * a row flips that school's isdefault flag and clears the flag on every other school, so the list
 * objects themselves hold the current choice. The save button then takes the first flagged school,
 * sends it to UserAPI.updateUserSchool and OnSchoolSelectListener, and dismisses the dialog; with
 * no school flagged it shows an info toast instead.
 */
package com.velmevex.sebit.Controller.Teacher.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Teacher.MSchool;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class ChooseSchoolDialog extends BaseDialog implements View.OnClickListener {

    private ArrayList<MSchool> schools;
    private CheckBox defaultCheckBox;
    private RecyclerView recyclerView;
    private SchoolAdapter adapter;
    private OnSchoolSelectListener listener;

    /**
     * Shows the dialog only when the activity is non-null and isSavedInstanceSafe returns true.
     * The activity is stored on the dialog because initView uses it as the layout manager's
     * context.
     */
    public static void show(BaseActivity activity, ArrayList<MSchool> schools, boolean isCancelable, OnSchoolSelectListener listener){
        if(activity!=null && activity.isSavedInstanceSafe()){
            ChooseSchoolDialog dialog = new ChooseSchoolDialog();
            dialog.schools = schools;
            dialog.activity = activity;
            dialog.listener = listener;
            dialog.setCancelable(isCancelable);
            dialog.show(activity.getSupportFragmentManager(),"ChooseSchoolDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_choose_school_layout,container,false);
        initView();
        return  rootView;
    }

    private void initView(){
        defaultCheckBox = rootView.findViewById(R.id.defaultCheckBox);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        rootView.findViewById(R.id.saveButton).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        adapter = new SchoolAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Any pause, such as the app going to the background, closes the dialog, so it never outlives
     * its activity's foreground state.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        if(getDialog()==null) return;
        float height = 0;
        if(schools.size()<10){
            height = DimentionManager.dpToPx(schools.size()*56);
            height += DimentionManager.dpToPx(50);
        }
        else{
            height = DimentionManager.getScreenHeight();
        }

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // The width is 95 percent of the screen, for example 1026 px on a 1080 px wide screen. The
        // other window attributes are kept.
        lp.width = (int)(DimentionManager.getScreenWidth()*0.95);
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        MSchool currentSchool = null;
        // The row click handler keeps at most one school flagged, so the first match found here is
        // the user's selection.
        for(MSchool school : schools){
            if(school.isdefault){
                currentSchool = school;
                break;
            }
        }
        if(currentSchool!=null) {
            // The school id and the checkbox state go to the API with a null callback, and the
            // listener is told at once without waiting for a response.
            UserAPI.updateUserSchool(currentSchool.id, defaultCheckBox.isChecked(), null);
            listener.didSelectSchool(currentSchool);
            dismiss();
        }
        else{
            ToastManager.show("Lütfen bir okul seçiniz!", ToastType.INFO);
        }
    }

    /**
     * Reads the outer schools list directly, so flag changes made in a row appear on the next
     * rebind.
     */
    private class SchoolAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_school_item,parent,false);
            return new SchoolViewHolder(rowItem);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((SchoolViewHolder)holder).updateView(schools.get(position));
        }

        @Override
        public int getItemCount() {
            return schools.size();
        }
        class SchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            private MSchool item;
            private final CheckBox checkBox;
            private final TextView nameTextView;

            public SchoolViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                checkBox = itemView.findViewById(R.id.checkbox);
                // The checkbox only displays state. Disabling it sends every tap to the row's own
                // click handler.
                checkBox.setEnabled(false);
                checkBox.setClickable(false);
                nameTextView = itemView.findViewById(R.id.nameTextView);

            }

            public void updateView(MSchool item){
                this.item = item;
                checkBox.setChecked(item.isdefault);
                nameTextView.setText(item.name);
            }

            @Override
            public void onClick(View v) {
                // Tapping the selected row again unselects it, which leaves no school flagged.
                item.isdefault = !item.isdefault;
                checkBox.setChecked(item.isdefault);
                // Clears the other schools by id, so the flags act like a radio group over the
                // caller's objects.
                for(MSchool school : schools){
                    if(!school.id.equals(item.id))
                        school.isdefault = false;
                }
                // Rebinding is posted rather than done inside the click callback, which refreshes
                // the other rows' checkboxes once the current event has finished.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Receives the school that the save button confirmed.
     */
    public interface OnSchoolSelectListener{
        public void didSelectSchool(MSchool school);
    }
}
