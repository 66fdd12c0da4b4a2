/*
 * Shows old and new optic-form answers side by side in a RecyclerView and turns stored digit
 * answers into letters. newInstance puts both lists into the arguments, onCreate reads them back,
 * and onCreateView inflates the layout and attaches the adapter. Each row holds two questions:
 * getItemCount fixes opticSize at 10 or 20, and the row at position p shows question p+1 on the
 * left and question p+1+opticSize on the right, so the list reads as two columns.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.R;

import java.util.ArrayList;

public class OpticFormLandingCompareFragment extends BaseFragment
{

    /**
     * Both lists start empty so getItemCount works without arguments; onCreate replaces them with
     * the lists from the arguments. newAnswers is read with the same indexes as oldAnswers, so it
     * must be at least as long.
     */
    ArrayList<String> oldAnswers = new ArrayList<>();
    ArrayList<String> newAnswers = new ArrayList<>();

    RecyclerView rvFirstColumn;

    /**
     * Rows per column, set as a side effect of getItemCount and read by updateView; RecyclerView
     * asks for the item count before it binds rows, so binding sees the current value.
     */
    int opticSize = 0;


    public OpticFormLandingCompareFragment()
    {}

    public static OpticFormLandingCompareFragment newInstance(ArrayList oldAnswers, ArrayList newAnswers)
    {
        OpticFormLandingCompareFragment fragment = new OpticFormLandingCompareFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("oldAnswers", oldAnswers);
        args.putStringArrayList("newAnswers", newAnswers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            oldAnswers = getArguments().getStringArrayList("oldAnswers");
            newAnswers =  getArguments().getStringArrayList("newAnswers");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view =  inflater.inflate(R.layout.fragment_optic_form_landing_compare, container, false);

        rvFirstColumn = view.findViewById(R.id.rvFirstColumn);

        initViews();

        return view;

    }

    private void initViews()
    {
        rvFirstColumn.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        AnswersAdapter adapter = new AnswersAdapter();
        rvFirstColumn.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.AnswersViewHolder>
    {

        @Override
        public OpticFormLandingCompareFragment.AnswersAdapter.AnswersViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new AnswersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_answer_compare, parent, false));
        }

        @Override
        public void onBindViewHolder(OpticFormLandingCompareFragment.AnswersAdapter.AnswersViewHolder holder, int position)
        {
            holder.updateView(position);
        }

        @Override
        public int getItemCount()
        {
            // Up to 20 answers fill a 10-row grid and more fill a 20-row grid: 15 answers give 10
            // rows, 35 answers give 20 rows, and at most 40 answers get a cell.
            if(oldAnswers.size() <= 20)
            {
                opticSize = 10;
            }
            else
            {
                opticSize = 20;
            }
            return opticSize;
        }

        public class AnswersViewHolder extends RecyclerView.ViewHolder
        {

            TextView tvNumberQuestion;
            TextView tvOldAnswer;
            TextView tvNewAnswer;

            TextView tvNumberQuestion2;
            TextView tvOldAnswer2;
            TextView tvNewAnswer2;

            public AnswersViewHolder(View itemView)
            {
                super(itemView);
                this.tvNumberQuestion = itemView.findViewById(R.id.tvNumberQuestion);
                this.tvOldAnswer = itemView.findViewById(R.id.tvOldAnswer);
                this.tvNewAnswer = itemView.findViewById(R.id.tvNewAnswer);

                this.tvNumberQuestion2 = itemView.findViewById(R.id.tvNumberQuestion2);
                this.tvOldAnswer2 = itemView.findViewById(R.id.tvOldAnswer2);
                this.tvNewAnswer2 = itemView.findViewById(R.id.tvNewAnswer2);
            }

            public void updateView(int position)
            {


                // With 15 answers opticSize is 10: row 3 shows question 4 on the left and question
                // 14 on the right, while row 6 shows question 7 and blanks the right side because
                // 6 + 10 is not below 15.
                if(position < opticSize)
                {
                    if(position < oldAnswers.size())
                    {
                        this.tvNumberQuestion.setText(String.valueOf(position + 1));

                        this.tvOldAnswer.setText(transform(oldAnswers.get(position)));
                        this.tvNewAnswer.setText(transform(newAnswers.get(position)));

                    }
                    else
                    {
                        // Holders are recycled, so a row without an answer is blanked here or it
                        // would keep the texts of an earlier row.
                        this.tvNumberQuestion.setText("");
                        this.tvOldAnswer.setText("");
                        this.tvNewAnswer.setText("");
                    }

                    if(position + opticSize < oldAnswers.size())
                    {
                        this.tvNumberQuestion2.setText(String.valueOf((position + 1) + opticSize));
                        this.tvOldAnswer2.setText(transform(oldAnswers.get(opticSize + position)));
                        this.tvNewAnswer2.setText(transform(newAnswers.get(position + opticSize)));
                    }
                    else
                    {
                        this.tvNumberQuestion2.setText("");
                        this.tvOldAnswer2.setText("");
                        this.tvNewAnswer2.setText("");
                    }
                }

            }


            /**
             * Maps the stored option indexes "0" to "4" onto letters A to E, and any other value
             * onto "-". A null answer throws a NullPointerException, since a switch on a String
             * dereferences it.
             */
            private String transform(String answer)
            {
                switch (answer)
                {
                    case "0":
                        return "A";
                    case "1":
                        return "B";
                    case "2":
                        return "C";
                    case "3":
                        return "D";
                    case "4":
                        return "E";
                }

                return "-";
            }

        }

    }
}
