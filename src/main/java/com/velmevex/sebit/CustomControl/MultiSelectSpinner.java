/*
 * Spinner that lets the user pick several strings. The closed spinner shows only a one-line
 * summary held in a single-item ArrayAdapter, and tapping it opens a PopupWindow with a checkbox
 * list and a select-all box. The boolean array selection runs parallel to items, index for index,
 * and records which items are chosen; the popup's checkboxes write to it through
 * settingAllCheckAfterSubItem and onClick. After each change, spinnerViewRefresh rebuilds the
 * summary and passes the selected strings to the custom OnItemSelectedListener. setItems must run
 * before the popup opens, because it creates the selection array.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class MultiSelectSpinner extends AppCompatSpinner implements View.OnClickListener {
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Matches items in length once setItems has run, and is null before that.
     */
    private boolean[] selection = null;
    private ArrayAdapter adapter;
    private MultiSpinnerAdapter spinnerAdapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Exists only after performClick has built the popup.
     */
    private FontCheckBox cbTumunuSec;

    public MultiSelectSpinner(Context context) {
        super(context);
        init(context);
        // The public setAdapter is overridden to throw, so the summary adapter is attached through
        // super; init must run first so that adapter is not null.
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, int mode) {
        super(context, mode);
        init(context);
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init(context);
        super.setAdapter(adapter);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init(context);
        super.setAdapter(adapter);
    }

    /**
     * Takes this class's own listener type, so it overloads the AdapterView setter of the same
     * name rather than replacing it.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void init(Context context) {
        adapter = new ArrayAdapter<>(context, R.layout.multiple_spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_multiple_dropdown_item);
    }

    /**
     * Returns true without calling super, so the standard spinner dropdown never opens; each tap
     * builds a fresh popup and a fresh list adapter.
     */
    @Override
    public boolean performClick() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View content = findViewById(R.id.multiSpinnerCourses);
        int dialogWidth = content.getWidth();

        // Height is 50 dp per item plus a fifth of a row, converted with DimentionManager.dpToPx
        // and capped at three quarters of the width in px, whichever is smaller. For example, 4
        // items give 210 dp, and a view 400 px wide caps the height at 300 px.
        int heightMax = (int) (content.getWidth() * 0.75);
        int heightCalc = (int) (50 * (items.size() + 0.2));
        int dialogHeight = DimentionManager.dpToPx(heightCalc) < heightMax ? DimentionManager.dpToPx(heightCalc) : heightMax;

        PopupWindow mainSubjectDialog = new PopupWindow(inflater.inflate(R.layout.layout_multi_select_spinner_dialog, null, true),
                dialogWidth,
                dialogHeight,
                true);
        mainSubjectDialog.setElevation(20);

        ListView listViewMainSubject = mainSubjectDialog.getContentView().findViewById(R.id.listSpinner);
        spinnerAdapter = new MultiSpinnerAdapter(getContext());
        listViewMainSubject.setAdapter(spinnerAdapter);

        cbTumunuSec = mainSubjectDialog.getContentView().findViewById(R.id.cbTumunuSec);
        cbTumunuSec.setOnClickListener(this);
        // The select-all box mirrors the current array, and an empty array counts as all selected.
        // isAllOptionSelected reads selection without a null check, so setItems must have run.
        if (isAllOptionSelected()) {
            cbTumunuSec.setChecked(true);
            cbTumunuSec.setSelected(true);
        } else {
            cbTumunuSec.setChecked(false);
            cbTumunuSec.setSelected(false);
        }

        mainSubjectDialog.showAsDropDown(content);

        return true;
    }

    /**
     * Counts the selected entries and remembers the last one. With items A, B, C and only B
     * selected, the summary is "B"; with two selected, it is the count text; with none, or with no
     * selection array, it is the default text.
     */
    private String buildSelectedItemString() {
        StringBuilder sb = new StringBuilder();
        String defaultText = "Seçiniz";
        int counter = 0, selectedAtIndex = 0;
        for (int i = 0; i < items.size(); ++i) {
            if (selection != null && selection[i]) {
                counter++;
                selectedAtIndex = i;
            }
        }
        if (counter > 1) sb.append(counter + " Tane Seçildi");
        else sb.append(counter == 1 ? items.get(selectedAtIndex) : defaultText);
        return sb.toString();
    }

    private boolean isAllOptionSelected() {
        boolean isAllSelected = true;
        for (boolean b : selection) {
            if (!b) isAllSelected = false;
        }
        return isAllSelected;
    }

    /**
     * Replaces the list and starts with every item selected, then notifies the listener with the
     * full list.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        selection = new boolean[items.size()];
        Arrays.fill(selection, true);
        spinnerViewRefresh();
    }

    /**
     * The single adapter entry is the summary text shown in the closed spinner.
     */
    public void spinnerViewRefresh() {
        adapter.clear();
        adapter.add(buildSelectedItemString());

        // The listener fires on every refresh, including those from setItems and setSelection, not
        // only on user taps.
        if (selection != null && onItemSelectedListener != null) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (selection != null && selection[i]) {
                    list.add(items.get(i));
                }
            }
            onItemSelectedListener.onItemSelected(list);
        }
    }

    /**
     * Flips one entry. Turning it on checks the select-all box only when every entry is then true;
     * turning it off always unchecks the box. Relies on cbTumunuSec, which exists once the popup
     * is built.
     */
    public void settingAllCheckAfterSubItem(int which) {
        if (selection != null) {
            if (!selection[which]) {
                selection[which] = !selection[which];
                boolean isAllSelected = true;
                for (boolean b : selection) {
                    if (!b) isAllSelected = false;
                }
                if (isAllSelected) {
                    cbTumunuSec.setChecked(true);
                    cbTumunuSec.setSelected(true);
                }
            } else {
                cbTumunuSec.setChecked(false);
                cbTumunuSec.setSelected(false);
                selection[which] = !selection[which];
            }
        }
    }

    /**
     * Clears the array, then marks each position whose text equals a given name. Names not in
     * items are ignored, and duplicate item texts are all marked. A null list leaves the selection
     * unchanged but still refreshes and notifies. Requires setItems first.
     */
    public void setSelection(ArrayList<String> selectionItems) {
        if (selectionItems != null) {
            for (int i = 0; i < selection.length; ++i) {
                selection[i] = false;
            }
            for (String selectedItem : selectionItems) {
                for (int i = 0; i < items.size(); ++i) {
                    if (items.get(i).equals(selectedItem)) {
                        selection[i] = true;
                    }
                }
            }
        }
        spinnerViewRefresh();
    }

    /**
     * Returns an ArrayList of all selected strings instead of a single item.
     */
    @Override
    public Object getSelectedItem() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selection != null && selection[i]) {
                list.add(items.get(i));
            }
        }
        return list;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        throw new RuntimeException("setAdapter is not supported by MultiSelectSpinner.");
    }

    /**
     * Copies the select-all box's checked state into every entry, then redraws the rows so their
     * checkboxes match.
     */
    @Override
    public void onClick(View v) {
        if (selection != null) {
            for (int i = 0; i < selection.length; ++i) selection[i] = cbTumunuSec.isChecked();
        }
        spinnerAdapter.notifyDataSetChanged();
        spinnerViewRefresh();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ArrayList<String> content);
    }

    /**
     * Non-static inner class, so it reads the outer items and selection directly.
     */
    class MultiSpinnerAdapter extends BaseAdapter implements View.OnClickListener {
        private final Context context;

        MultiSpinnerAdapter(Context context) {
            this.context = context;
        }

        /**
         * ListView needs at least one view type, hence the floor of 1 for an empty list. Because
         * getItemViewType returns the position, a recycled row is reused only for its own
         * position.
         */
        @Override
        public int getViewTypeCount() {
            return Math.max(1, getCount());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = Objects.requireNonNull(inflater).inflate(R.layout.spinner_multiple_dropdown_item, null, true);
                holder.cbContent = convertView.findViewById(R.id.cbItem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cbContent.setText(items.get(position));
            holder.cbContent.setChecked(selection[position]);
            // The position is stored on the checkbox so the shared click handler can find which
            // entry the checkbox belongs to.
            holder.cbContent.setTag(position);
            holder.cbContent.setOnClickListener(this);

            return convertView;
        }

        @Override
        public void onClick(View v) {

            Integer which = (Integer) v.getTag();
            // A tag beyond the array's length throws instead of being ignored.
            if (selection != null && which < selection.length) {
                settingAllCheckAfterSubItem(which);
            } else {
                throw new IllegalArgumentException("Argument 'which' is out of bounds.");
            }

            spinnerViewRefresh();
        }

        private class ViewHolder {
            private FontCheckBox cbContent;
        }
    }
}
