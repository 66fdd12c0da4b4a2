/*
 * Lists the passable past subjects from an MPassPastSubjectsInfoResult, each with a checkbox, and
 * sends the checked ones to the server in one request. The inner adapter binds the
 * passableSubjects rows, and each row's checkbox changes add or remove that subject's id in the
 * dialog's shared selectedIds list. onClick joins those ids with commas, calls
 * CourseAPI.passPastSubjectInfo and closes on success. selectedIds is the only selection state, so
 * a recycled row restores its checkbox from it on bind.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MPassPastSubjectsInfoResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.ToastManager;

import java.util.ArrayList;

public class CloseGapPassSubjectDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Ids of checked subjects in the order they were checked, shared by every view holder and read
     * by onClick; checking ids a then b sends "a,b".
     */
    private final ArrayList<String> selectedIds = new ArrayList<>();
    private MPassPastSubjectsInfoResult passPastSubjectsInfoResult;

    public static void show(BaseActivity activity, MPassPastSubjectsInfoResult passPastSubjectsInfoResult) {
        if (activity == null || !activity.isSavedInstanceSafe())
            return;
        CloseGapPassSubjectDialog closeGapGetSubjectExamDialog = new CloseGapPassSubjectDialog();
        closeGapGetSubjectExamDialog.activity = activity;
        closeGapGetSubjectExamDialog.passPastSubjectsInfoResult = passPastSubjectsInfoResult;
        closeGapGetSubjectExamDialog.show(activity.getSupportFragmentManager(), "CloseGapPassSubjectDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null in onStart when the fragment is not shown as a dialog, so the
        // width change is skipped in that case.
        if (getDialog() == null)
            return;
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Width is 85% of the screen; for example, 1080 px gives (int) 918.0 = 918 px.
        layoutParams.width = (int) (DimentionManager.getScreenWidth() * 0.85);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_close_gap_pass_subject, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new SubjectAdapter());
        rootView.findViewById(R.id.completeButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An empty selection sends no request and shows an info toast instead.
        if (selectedIds.size() > 0) {
            activity.showProgressDialog(false);
            CourseAPI.passPastSubjectInfo(TextUtils.join(",", selectedIds), new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    // The progress dialog is dismissed before either branch runs, so it does not
                    // outlive a failed request.
                    activity.dismissProgressDialog();
                    if (result.success) {
                        ToastManager.show("Seçilen konular geçildi.", ToastType.SUCCESS);
                        dismiss();
                    } else {
                        ToastManager.showRequestError(result);
                    }
                }
            });
        } else {
            ToastManager.show("Lütfen en az bir konu seçiniz!", ToastType.INFO);
        }
    }

    /**
     * Raw adapter with a single view type, so onBindViewHolder can cast every holder to
     * SubjectViewHolder.
     */
    private class SubjectAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_pass_subject_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SubjectViewHolder) holder).updateView(passPastSubjectsInfoResult.passableSubjects.get(position));
        }

        @Override
        public int getItemCount() {
            // Row count comes straight from passableSubjects, which must be non-null by the time
            // the list is laid out.
            return passPastSubjectsInfoResult.passableSubjects.size();
        }

        private class SubjectViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
            private final TextView courseNameTextView;
            private final CheckBox checkbox;
            MPassPastSubjectsInfoResult.MPassableSubject subject;

            public SubjectViewHolder(View itemView) {
                super(itemView);
                courseNameTextView = itemView.findViewById(R.id.courseNameTextView);
                checkbox = itemView.findViewById(R.id.checkbox);
                itemView.setOnClickListener(this);
            }

            /**
             * The listener is removed before setChecked so that restoring a recycled row does not
             * fire onCheckedChanged and toggle selectedIds; it is attached again afterwards.
             */
            private void updateView(MPassPastSubjectsInfoResult.MPassableSubject subject) {
                this.subject = subject;
                checkbox.setOnCheckedChangeListener(null);
                checkbox.setChecked(selectedIds.contains(subject.id));
                courseNameTextView.setText(subject.name);
                checkbox.setOnCheckedChangeListener(this);
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles membership instead of reading isChecked, so it depends on each callback
                // being a real flip. For example, for id x, unchecked to checked adds x and
                // checked to unchecked removes it.
                if (selectedIds.contains(subject.id))
                    selectedIds.remove(subject.id);
                else
                    selectedIds.add(subject.id);
            }

            @Override
            public void onClick(View view) {
                // Tapping anywhere on the row flips the checkbox, which goes through
                // onCheckedChanged to update selectedIds.
                checkbox.setChecked(!checkbox.isChecked());
            }
        }
    }
}
