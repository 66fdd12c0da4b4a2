/*
 * Shows a bottom sheet with two spinners for choosing the ranking range (weekly, monthly, general)
 * and the ordering (total, net). The static show method creates the dialog and passes in the
 * current range, order and listener before displaying it. initView fills both spinners and
 * preselects the values passed in. Each selection maps the spinner position back to an enum value
 * and stores it in its field. It then sends the current range and order to the listener, so either
 * spinner's callback also carries the other field's last stored value.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseBottomSheetDialog;
import com.velmevex.sebit.Model.Enums.HOFOrderByType;
import com.velmevex.sebit.Model.Enums.HOFRankingRangeType;
import com.velmevex.sebit.R;

import java.util.ArrayList;
import java.util.List;

public class HallOfFameFilterDialog extends BaseBottomSheetDialog {
    /**
     * Notified on every spinner selection; it is never null-checked before use.
     */
    private OnHOFFilterListener listener;
    /**
     * Hold the current choice: first set by show, then overwritten by the spinner callbacks, and
     * always sent to the listener together.
     */
    private HOFOrderByType orderType;
    private HOFRankingRangeType rangeType;

    public static void show(BaseActivity activity, HOFRankingRangeType rangeType, HOFOrderByType orderType, OnHOFFilterListener listener){
        // When activity is null or isSavedInstanceSafe returns false, no dialog appears and the
        // listener is never called.
        if (activity != null && activity.isSavedInstanceSafe()) {
            HallOfFameFilterDialog dialog = new HallOfFameFilterDialog();
            // Assigned before show so that initView, which runs from onCreateView, already sees
            // them.
            dialog.listener = listener;
            dialog.orderType = orderType;
            dialog.rangeType = rangeType;
            dialog.show(activity.getSupportFragmentManager(), "HallOfFameFilterDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited, and initView must run after this inflation because it finds both
        // spinners through rootView.
        rootView = inflater.inflate(R.layout.dialog_hof_filter_dialog, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        Spinner rangeSpinner = rootView.findViewById(R.id.rangeTypeSpinner);
        Spinner orderSpinner = rootView.findViewById(R.id.orderTypeSpinner);

        List<String> rangeList = new ArrayList<>();
        List<String> orderList = new ArrayList<>();

        // The insertion order fixes the position-to-enum mapping (weekly 0, monthly 1, general 2)
        // used by the switch below and by the range callback; reordering here means changing both.
        rangeList.add(HOFRankingRangeType.weekly.toString());
        rangeList.add(HOFRankingRangeType.monthly.toString());
        rangeList.add(HOFRankingRangeType.general.toString());

        orderList.add(HOFOrderByType.total.toString());
        orderList.add(HOFOrderByType.net.toString());


        ArrayAdapter<String> rangeAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item, rangeList );
        rangeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        rangeSpinner.setAdapter(rangeAdapter);

        // A range value outside these three cases leaves the spinner on its default first entry.
        switch (rangeType){
            case weekly:{
                rangeSpinner.setSelection(0);
                break;
            }
            case monthly:{
                rangeSpinner.setSelection(1);
                break;
            }
            case general:{
                rangeSpinner.setSelection(2);
                break;
            }
        }

        ArrayAdapter<String> orderAdapter = new ArrayAdapter<>(getContext(),
                R.layout.spinner_item, orderList );
        orderAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        orderSpinner.setAdapter(orderAdapter);
        // Any orderType other than total preselects position 1, the net entry.
        orderSpinner.setSelection(orderType == HOFOrderByType.total ? 0 : 1);

        rangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)view).setTextColor(Color.WHITE);
                // Any position past 1 maps to general; for example, position 2 gives general.
                HOFRankingRangeType type =
                        position == 0 ? HOFRankingRangeType.weekly :
                                (position == 1 ? HOFRankingRangeType.monthly :
                                        HOFRankingRangeType.general);
                rangeType = type;
                listener.onChangeFilter(rangeType, orderType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        orderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)view).setTextColor(Color.WHITE);
                // Only positions 0 and 1 exist in orderList; any other position would yield null.
                HOFOrderByType type =
                        position == 0 ? HOFOrderByType.total :
                                (position == 1 ? HOFOrderByType.net :
                                        null);
                orderType = type;
                listener.onChangeFilter(rangeType, orderType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Always receives the full pair of current values, not only the one that changed.
     */
    public interface OnHOFFilterListener{
        public void onChangeFilter(HOFRankingRangeType rangeType, HOFOrderByType orderType);
    }
}
