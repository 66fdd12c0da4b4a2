/*
 * Shows a list of MFilterDialogItem entries in a dialog, either as a multi-select checklist with
 * apply and cancel buttons or as a single-tap picker. items holds every entry, while filteredItems
 * is the subset the RecyclerView shows after the optional search filters it. Checking a row writes
 * directly to the item's selected flag. Apply then collects the IDs of all selected items, and the
 * title when exactly one is selected, and passes them with the caller's tag to
 * OnFilterChangedListener. In single-selection mode, tapping a row reports that one item and
 * closes the dialog at once.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Model.MFilterDialogItem;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class FilterMultipleSelectionDialog extends BaseDialog implements TextWatcher, View.OnClickListener {

    /**
     * Both lists hold the caller's item objects, not copies, so the selected flags changed here
     * are visible to the caller too.
     */
    private final ArrayList<MFilterDialogItem> items = new ArrayList<>();
    private final ArrayList<MFilterDialogItem> filteredItems = new ArrayList<>();
    private boolean showSearch;
    private int tag;
    private boolean singleSelection;

    private EditText searchView;
    private FilterAdapter adapter;
    private OnFilterChangedListener listener;

    /**
     * selectedSingleTitle is null unless exactly one item is selected; tag is the caller's value
     * returned unchanged.
     */
    public interface OnFilterChangedListener{
        void didSelectItems(ArrayList<String> selectedItems, String selectedSingleTitle, int tag);
    }

    public static void show(BaseActivity activity, ArrayList<MFilterDialogItem> items, boolean showSearch, int tag, OnFilterChangedListener listener){
        show(activity,items,showSearch,false,tag,listener);
    }
    public static void show(BaseActivity activity, ArrayList<MFilterDialogItem> items, boolean showSearch, boolean singleSelection, int tag, OnFilterChangedListener listener){
        FilterMultipleSelectionDialog dialog = new FilterMultipleSelectionDialog();
        dialog.activity = activity;
        dialog.showSearch = showSearch;
        dialog.items.addAll(items);
        dialog.filteredItems.addAll(items);
        dialog.tag = tag;
        dialog.listener = listener;
        dialog.singleSelection = singleSelection;

        // Search is turned off for lists of fewer than 8 items, whatever the caller asked for.
        if (showSearch && items.size() < 8)
            dialog.showSearch = false;

        dialog.show(activity.getSupportFragmentManager(), "filterMultipleSelectionDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_filter_multiple_selection_layout, container, false);

        initView();

        return rootView;
    }
    private void initView(){
        LinearLayout applyCancelButtonsLay = rootView.findViewById(R.id.layBottomActions);
        searchView = rootView.findViewById(R.id.searchView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter = new FilterAdapter());

        if (showSearch)
            searchView.addTextChangedListener(this);
        else searchView.setVisibility(View.GONE);

        rootView.findViewById(R.id.applyButton).setOnClickListener(this);
        rootView.findViewById(R.id.cancelButton).setOnClickListener(this);

        // In single-selection mode, a row tap both reports the choice and closes the dialog, so
        // the apply and cancel buttons are hidden.
        if (singleSelection)
            applyCancelButtonsLay.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null)
            return;

        // Width is 80% of the screen. Below 10 items the height fits the rows at 56 dp each plus a
        // fixed extra of 35 dp (single) or 87 dp (multi). Example: 4 items in multi mode gives 224
        // + 87 = 311 dp. With 10 or more items the height is capped at half the screen height.
        int dialogWidth = (int) (DimentionManager.getScreenWidth() *  0.8);
        int dialogHeight;
        if (items.size() < 10){
            dialogHeight = DimentionManager.dpToPx(items.size()*56) + DimentionManager.dpToPx(singleSelection?35:87);
        }else dialogHeight = (int) (DimentionManager.getScreenHeight() * 0.5);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = searchView.getText().toString().trim();
        filter(query);
    }

    private void filter(String query) {
        // Decomposes accents with NFD and then drops every non-ASCII character. Example: "Çiğ"
        // becomes "Cig" and then "cig". A character with no ASCII base, such as ı, is removed
        // entirely.
        query = Normalizer.normalize(query, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").replaceAll("\\p{M}", "").toLowerCase(Locale.ENGLISH);
        Log.e("query", query.toLowerCase(Locale.ENGLISH));
        filteredItems.clear();
        // An empty query restores the full list.
        if (query.isEmpty()) {
            filteredItems.addAll(items);
        } else {
            for (MFilterDialogItem item: this.items) {
                Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
                // The query is quoted, so it matches as a literal, case-insensitive substring of
                // searchName. searchName itself is not normalized, so it must contain the ASCII
                // form to match.
                if (pattern.matcher(item.searchName).find())
                    filteredItems.add(item);
            }
        }

        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View view) {
        // Only the apply button reports a selection; any other click, such as cancel, just
        // dismisses.
        if (view.getId() == R.id.applyButton)
            listener.didSelectItems(getSelectedIds(), getSelectedSingleTitle(), tag);

        this.dismiss();
    }

    /**
     * Scans the full items list, not filteredItems, so selections hidden by the current search are
     * still included.
     */
    private ArrayList<String> getSelectedIds(){
        ArrayList<String> ids = new ArrayList<>();
        for (MFilterDialogItem item: items) {
            if (item.selected){
                ids.add(item.id);
            }
        }
        return ids;
    }
    /**
     * Returns the name when exactly one item is selected, and null for none or for two or more.
     * Example: selected flags [false, true, false] give the second item's name; [true, true]
     * returns null when the second selected item is reached.
     */
    @Nullable
    private String getSelectedSingleTitle(){
        String selectedTitle = null;
        for (MFilterDialogItem item: items) {
            if (item.selected && selectedTitle == null)
                selectedTitle = item.name;
            else if (item.selected)
                return null;
        }
        return selectedTitle;
    }

    /**
     * Binds rows from filteredItems by position, so it must be notified whenever filter rebuilds
     * that list.
     */
    private class FilterAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilterItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_filter_multiple_selection_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((FilterItemViewHolder) holder).updateView(filteredItems.get(position));
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
            private final CheckBox checkBox;
            private final TextView nameTextView;

            private MFilterDialogItem item;

            public FilterItemViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                checkBox = itemView.findViewById(R.id.checkbox);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                // In single-selection mode the checkbox is hidden, but its listener is still
                // attached and keeps item.selected in sync while rows are bound.
                if (singleSelection)
                    checkBox.setVisibility(View.GONE);
                checkBox.setOnCheckedChangeListener(this);
            }
            /**
             * this.item must be assigned before setChecked. setChecked triggers onCheckedChanged,
             * which writes to this.item, so a recycled holder would otherwise copy the new state
             * onto its previous item.
             */
            public void updateView(MFilterDialogItem item){
                this.item = item;
                checkBox.setChecked(item.selected);
                nameTextView.setText(item.name);
            }
            @Override
            public void onClick(View view) {
                // In multi mode, the row tap toggles the checkbox, and its change listener updates
                // item.selected.
                if (singleSelection){
                    ArrayList<String> selectedItems = new ArrayList<>();
                    selectedItems.add(item.id);
                    listener.didSelectItems(selectedItems,item.name,tag);
                    FilterMultipleSelectionDialog.this.dismiss();
                }else checkBox.setChecked(!item.selected);
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This is the only place a user action changes an item's selection.
                item.selected = b;
            }
        }
    }
}
