/*
 * Lists every question of one exam section as a vertical answer form, with an empty header row at
 * adapter position 0, so question i sits at position i + 1. The selected question is kept in
 * selectedRow, highlighted in the list, shown as a one-based counter, written to the holder's
 * last-action index and broadcast under the same action the pager fragment sends. onResume reloads
 * the section and the index last recorded by either screen, and an exam-finished broadcast reloads
 * the list. Picking a choice stores it on the question and asks a hosting ExamDetailActivity to
 * update its count.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.SingleQuestionFormView;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.BroadcastManager;

import java.util.ArrayList;

public class ExamQuestionFormFragment extends BaseFragment {

    // views
    private RecyclerView recyclerView;
    private TextView tvQuestionOrder;
    private TextView tvTotalQuestionCount;

    // adapter
    public FormAdapter adapter;

    // questions
    private ArrayList<MQuestion> questions = new ArrayList<>();

    // parameters
    public int selectedSection;
    /**
     * Zero-based question index, not an adapter position; the matching row sits at adapter
     * position selectedRow + 1.
     */
    public int selectedRow = 0;
    public boolean isFinished = false;
    private boolean isAssignedExam = false;
    public ExamType examType;
    /**
     * When true and the exam is not finished, rows use the two-argument updateView instead of the
     * full form.
     */
    public boolean isOpticResult = false;

    private ExamApplicationMode examApplicationMode;
    private String teacherID;

    /**
     * The fields are set directly and also stored as arguments; onCreateView re-reads them and
     * keeps the field value for any key that is absent.
     */
    public static ExamQuestionFormFragment newInstance(int selectedSection, int selectedRow, ExamType examType, boolean isOptikResult) {
        ExamQuestionFormFragment fragment = new ExamQuestionFormFragment();
        fragment.selectedSection = selectedSection;
        fragment.selectedRow = selectedRow;
        fragment.examType = examType;
        fragment.isOpticResult = isOptikResult;
        // parameters
        Bundle args = new Bundle();
        args.putInt("selectedSection", selectedSection);
        args.putInt("selectedRow", selectedRow);
        args.putSerializable("examType", examType);
        args.putBoolean("isOpticResult", isOptikResult);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_question_form, container, false);

            Bundle args = getArguments();
            if (args != null) {
                selectedSection = args.getInt("selectedSection", selectedSection);
                selectedRow = args.getInt("selectedRow", selectedRow);
                // examType has no default to fall back on, so it is replaced only when the key
                // exists.
                if (args.containsKey("examType")) {
                    examType = (ExamType) args.getSerializable("examType");
                }
                isOpticResult = args.getBoolean("isOpticResult", isOpticResult);
            }

            examApplicationMode = AppDelegate.getAppDelegate().mainExamHolder.examApplicationMode;

            initViews();
            registerBroadcast();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Takes the index the holder last recorded, which the question pager updates on every
        // swipe, so the form reopens on the question last viewed; the index is then written back
        // with 0 as the third argument.
        selectedRow = AppDelegate.getAppDelegate().mainExamHolder.getSectionLastActionQuestionIndex(selectedSection);

        questions.clear();
        questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(selectedSection));
        adapter.notifyDataSetChanged();

        AppDelegate.getAppDelegate().mainExamHolder.setSectionLastAction(selectedSection, selectedRow, 0);

        // The counter is one-based: selectedRow 4 in a 20-question section shows "5" and "/20  ".
        tvQuestionOrder.setText(String.valueOf(selectedRow + 1));
        tvTotalQuestionCount.setText("/" + questions.size() + "  ");
    }

    @Override
    public void onDestroy() {
        unregisterBroadcast();
        super.onDestroy();
    }

    private void initViews() {
        tvTotalQuestionCount = rootView.findViewById(R.id.tvTotalQuestionCount);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new FormAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        isAssignedExam = AppDelegate.getAppDelegate().mainExamHolder.isAssignedExam;
        teacherID = AppDelegate.getAppDelegate().mainExamHolder.teacherID;

        tvQuestionOrder = rootView.findViewById(R.id.tvQuestionOrder);
    }

    // adapter
    private class FormAdapter extends RecyclerView.Adapter {

        /**
         * Colors are resolved once, when initViews builds the adapter while the fragment is
         * attached and getContext returns its context.
         */
        private final int lightColor = ContextCompat.getColor(getContext(), R.color.colorExamItemLight);
        private final int darkColor = ContextCompat.getColor(getContext(), R.color.colorExamItemDark);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 is the header row; every other row is a SingleQuestionFormView created in
            // code and used directly as the item view.
            if (viewType == 0) {
                return new FromEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_form_empty_layout, parent, false));
            } else {
                SingleQuestionFormView formView = new SingleQuestionFormView(parent.getContext());
                return new FromViewHolder(formView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the header and has nothing to bind; other positions shift back by one
            // to the question index. Position 1 gives order 0, the dark color and margin 15;
            // position 2 gives order 1, the light color and margin 5.
            if (position != 0) {
                FromViewHolder fromViewHolder = (FromViewHolder) holder;
                int order = position - 1;
                MQuestion question = questions.get(order);

                int bgColor = order % 2 == 0 ? darkColor : lightColor;
                int margin = order % 2 == 0 ? 15 : 5;

                fromViewHolder.updateView(question, order, bgColor, margin);
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the header, so an empty section still shows one row.
            return questions.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }


        // viewholder
        private class FromViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SingleQuestionFormView.QuestionFormListener {

            /**
             * Question index of the row currently bound; holders are recycled, so updateView
             * replaces it on every bind.
             */
            private int position;

            // views
            private final View choicesBg;
            private final View layChoices;
            private final View playButtonContainer;

            public FromViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                choicesBg = itemView.findViewById(R.id.choicesBg);
                layChoices = itemView.findViewById(R.id.layChoices);
                playButtonContainer = itemView.findViewById(R.id.playButtonContainer);

                // The listener and setData values are applied once per holder, not on each bind.
                SingleQuestionFormView questionFormView = (SingleQuestionFormView) itemView;
                questionFormView.setListener(this);
                questionFormView.setData(isAssignedExam, teacherID, false);
            }

            public void updateView(MQuestion question, int position, int bgColor, int margin) {
                this.position = position;

                if (question.questionType.id == 5) {
                    layChoices.setBackgroundColor(bgColor);

                    // A margin of 15 marks an even-indexed row, so type 5 questions on even rows
                    // get the first-row background.
                    if (margin == 15) {
                        itemView.setBackgroundResource(R.drawable.question_form_default_background_first);
                    }
                } else {
                    layChoices.setBackgroundColor(bgColor);
                }

                // playButtonContainer gets the same vertical margin as the row: 15 on even rows, 5
                // on odd ones.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, margin, 0, margin);
                playButtonContainer.setLayoutParams(layoutParams);

                if (isOpticResult && !isFinished) {
                    ((SingleQuestionFormView) itemView).updateView(question, true);
                } else
                    ((SingleQuestionFormView) itemView).updateView(question, examApplicationMode, isFinished, examType);

                // Because holders are recycled, the background is reset on every bind: the
                // selected row gets the highlight, and the others get the type 5 even-row
                // background or none. This way a highlight never stays on a reused view.
                if (selectedRow == position) {
                    // selected
                    itemView.setBackgroundResource(R.drawable.question_form_selected_row_background);
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);

                    if (question.questionType.id == 5 && margin == 15) {
                        itemView.setBackgroundResource(R.drawable.question_form_default_background_first);
                    } else itemView.setBackground(null);
                }
            }

            @Override
            public void onClick(View v) {
                // Rebinds every row so the old highlight is cleared and the new one drawn, then
                // broadcasts the new index.
                selectedRow = position;
                adapter.notifyDataSetChanged();
                notifySelectedIndexChanged();
                tvQuestionOrder.setText(String.valueOf(selectedRow + 1));
            }

            @Override
            public void didSelectRow() {
                // Does nothing when the row is already selected. Otherwise this row is highlighted
                // directly and only the previous row is rebound, at previousRow + 1 because of the
                // header: moving from question 2 to 5 rebinds position 3.
                if (selectedRow != position) {
                    int previousRow = selectedRow;
                    selectedRow = position;
                    itemView.setBackgroundResource(R.drawable.question_form_selected_row_background);
                    adapter.notifyItemChanged(previousRow + 1);
                    tvQuestionOrder.setText(String.valueOf(selectedRow + 1));
                    notifySelectedIndexChanged();

                    AppDelegate.getAppDelegate().mainExamHolder.setSectionLastAction(selectedSection, selectedRow, 0);
                }
            }

            @Override
            public void didSelectChoice(int answer) {
                // The count is refreshed only when the host activity is an ExamDetailActivity.
                questions.get(position).userAnswerId = answer;

                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof ExamDetailActivity) {
                    ((ExamDetailActivity) activity).updateQuestionCount();
                }
            }

            @Override
            public void didSolveQuestion() {

            }
        }


        // viewholder
        private class FromEmptyViewHolder extends RecyclerView.ViewHolder {

            public FromEmptyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    // broadcast manager
    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), examDidFinishReceiver, "examDidFinish");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(examDidFinishReceiver);
    }

    private BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebinds the rows against the holder's questions as they stand once the exam has
            // finished.
            questions.clear();
            questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(selectedSection));
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Uses the same action and extra key as the pager's onPageSelected, so receivers treat index
     * changes from either screen alike.
     */
    private void notifySelectedIndexChanged() {
        Intent intent = new Intent();
        intent.setAction("examSelectedQuestionIndexChanged");
        intent.putExtra("questionPosition", selectedRow);
        BroadcastManager.broadcast(intent);
    }

    /**
     * Rebinds all rows and updates the counter, then scrolls adapter item selectedRow to the top.
     * That item is the row just above the selected question, or the header when selectedRow is 0.
     */
    public void notifyView() {
        adapter.notifyDataSetChanged();

        if (recyclerView != null && questions != null) {
            tvQuestionOrder.setText(String.valueOf(selectedRow + 1));
            tvTotalQuestionCount.setText("/" + questions.size() + "  ");

            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            llm.scrollToPositionWithOffset(selectedRow, 0);
        }
    }

    public void showAnswersChanged(boolean isActive) {
        // showAnswer is static on SingleQuestionFormView, so the flag applies to every form view;
        // rows are rebound to show it, and the null check lets this run before the view is built.
        SingleQuestionFormView.showAnswer = isActive;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
