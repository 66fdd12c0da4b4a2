/*
 * Lets a student edit their saved list of guidance programmes. It first fetches the saved list
 * through CacheManager, then pages through the programmes that match a filter and shows them in a
 * RecyclerView, where each row can be toggled between added and not added. Toggles are not sent at
 * once: they are kept as pending additions and pending removals against the saved list, and a
 * row's added state is worked out from those three lists by id. Saving merges them, sends the
 * result through GuidanceAPI, flags GuidanceListActivity to refresh and closes the screen, while
 * leaving with pending changes asks for confirmation first.
 */
package com.velmevex.sebit.Controller.Student.Guidance_deprecated;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MGuidanceFilter;
import com.velmevex.sebit.Model.MListGuidanceResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.GuidanceAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUserWithGuidanceListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;

public class EditGuidanceListActivity extends BaseActivity implements FilterGuidanceDialog.OnGuidanceFilterChangedListener{

    /**
     * A point range handed in from outside before launch. onCreate copies it into the filter only
     * when endPointForFilter is above zero, e.g. 350 and 420 become lowestPoint 350f and
     * highestPoint 420f.
     */
    public static double startPointForFilter;
    public static double endPointForFilter;

    /**
     * Rows shown by the adapter. Page 1 replaces them and later pages append, always inside a
     * Runnable posted to the view's thread.
     */
    private final ArrayList<MGuidance> guidanceList = new ArrayList<>();
    /**
     * The saved list from the server. It is not final because a successful save swaps in the
     * merged list.
     */
    private ArrayList<MGuidance> userGuidanceList = new ArrayList<>();

    /**
     * Unsaved additions and unsaved removals of saved entries. They are matched against the other
     * lists by id, not by object.
     */
    private final ArrayList<MGuidance> tempAppendedGuidanceList = new ArrayList<>();
    private final ArrayList<MGuidance> tempRemovedGuidanceList = new ArrayList<>();

    /**
     * Current criteria, including the page number that the adapter increments when the last row is
     * bound.
     */
    private MGuidanceFilter filter = new MGuidanceFilter();

    /**
     * True while a page request is in flight, so binding the last row does not fire a second
     * request. isThereAMoreItem stays false until the first page arrives.
     */
    private boolean isRequesting = false;
    private boolean isThereAMoreItem;

    private Balloon filterToolTip;
    private TextView infoBarTextView;

    /**
     * Starts true. checkChanges sets it false once any change is pending, and navigating up reads
     * it to decide whether to warn.
     */
    private boolean didSaveChanges = true;

    private GuidanceDetailListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_guidance);

        showBackButton();

        if (endPointForFilter > 0) {
            filter.lowestPoint = (float) startPointForFilter;
            filter.highestPoint = (float) endPointForFilter;
            // Zeroing the end point consumes the handed-in range, so a later launch without a new
            // value keeps the default filter.
            endPointForFilter = 0;
        }

        // Fills userGuidanceList, which checkIfGuidanceAdded reads when marking each loaded item
        // as added or not, and only then loads the programmes.
        loadUserGuidanceList();

        initViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning false leaves the navigation unconsumed while the alert is shown; the alert's
        // don't-save button finishes the activity instead.
        if(didSaveChanges){
            finish();
            return true;
        }else{
            showChangesAlert();
        }
        return false;
    }

    @Override
    public void initViews() {
        infoBarTextView = findViewById(R.id.infoBarTextView);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GuidanceDetailListAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the balloon only on the first call and keeps it in filterToolTip, so later calls do
     * nothing. It is bound to this activity's lifecycle and dismisses itself after 3000 ms.
     */
    private void showToolTip() {
        if (filterToolTip == null){
            filterToolTip = new Balloon.Builder(this)
                    .setArrowSize(10)
                    .setArrowOrientation(ArrowOrientation.BOTTOM)
                    .setWidthRatio(1)
                    .setHeight(65)
                    .setTextSize(15f)
                    .setArrowPosition(0.5f)
                    .setAutoDismissDuration(3000)
                    .setCornerRadius(4f)
                    .setText("Buraya dokunarak programları filtreleyebilirsin.")
                    .setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow))
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .setLifecycleOwner(this)
                    .build();
        }
    }

    private void loadUserGuidanceList() {
        showProgressDialog(false);
        hideErrorView();

        CacheManager.getManager().getUserGuidanceList(new OnUserWithGuidanceListResultListener() {
            @Override
            public void onFail(HTTPStatusCode error) {
                dismissProgressDialog();
                // Without the saved list no programme shows as added and a save would drop the
                // saved ones, so the error view's retry asks for it again instead.
                showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", error.getValue(), () -> loadUserGuidanceList());
            }

            @Override
            public void onGetData(MUserWithGuidanceListResult data) {
                dismissProgressDialog();

                // Only the first entry of userWithGuidanceLists is read. When the result is not
                // valid, the saved list stays empty and programmes still load, all shown as not
                // added.
                if (data.isValidGuidanceList()){
                    userGuidanceList.addAll(data.userWithGuidanceLists.get(0).guidanceList);
                }
                loadData();
            }
        });
    }

    /**
     * Requests the page held in filter.page with the current filter; the response either replaces
     * or extends guidanceList.
     */
    private void loadData() {
        isRequesting = true;

        GuidanceAPI.getListGuidance(filter, new OnListGuidanceResultListener() {

            @Override
            public void onFail(HTTPStatusCode error) {
                // A failed page leaves the rows unchanged. Clearing the flag lets a later bind of
                // the last row request that page again.
                isRequesting = false;

            }

            @Override
            public void onGetData(final MListGuidanceResult data) {
                isRequesting = false;

                // When this check is false the result is dropped, though isRequesting has already
                // been cleared.
                if (isSavedInstanceSafe()) {
                    showToolTip();
                    // The page is read before the thread starts, so a later change to filter.page
                    // while the thread runs cannot change the choice between clearing and
                    // appending.
                    final int page = filter.page;

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Marking happens off the view's thread because each check scans the
                            // saved and pending lists linearly for every item.
                            if (data.guidance.size() > 0) {
                                for(MGuidance guidance : data.guidance){
                                    guidance.isAdded = checkIfGuidanceAdded(guidance.id);
                                }

                                // This block runs on a background thread, so the list, the text and
                                // the adapter refresh are posted to the view's thread.
                                infoBarTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (page == 1){
                                            guidanceList.clear();
                                        }
                                        guidanceList.addAll(data.guidance);
                                        // With a totalRecord of 45, if 20 rows have arrived then
                                        // 20 differs from 45 and more pages are allowed; once all
                                        // 45 are loaded, paging stops.
                                        isThereAMoreItem = data.totalRecord != guidanceList.size();
                                        infoBarTextView.setText(data.totalRecord + " Sonuç bulundu.");
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            } else if (page == 1) {
                                infoBarTextView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        guidanceList.clear();
                                        infoBarTextView.setText("İstenilen kriterlere uygun kayıt bulunamadı.");
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler. The dialog edits a copy of the criteria and
     * reports back through didFilterChanged.
     */
    public void onClickOpenFilter(View view) {
        FilterGuidanceDialog.show(this, filter, this);
    }

    /**
     * The don't-save button closes the screen and drops the pending lists; cancel does nothing and
     * leaves the user on the screen.
     */
    private void showChangesAlert() {
        Utils.showAlertWithOkay(this, R.string.warning, R.string.there_are_changes_to_be_saved, R.string.dont_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    public void onClickSaveChanges(View view) {
        saveChanges();
    }

    public void onClickDiscardChanges(View view) {
        resetChanges();
    }

    /**
     * Drops every pending change and recomputes each loaded row's state from the saved list alone,
     * then hides the save bar.
     */
    private void resetChanges(){
        tempAppendedGuidanceList.clear();
        tempRemovedGuidanceList.clear();

        for(MGuidance guidance : guidanceList){
            guidance.isAdded = checkIfGuidanceAdded(guidance.id);
        }

        adapter.notifyDataSetChanged();

        findViewById(R.id.laySaveChanges).setVisibility(View.GONE);
    }

    /**
     * Keeps the saved entries in their order, skipping those pending removal, then appends pending
     * additions in tap order. For example, saved A, B, C with B removed and D added gives A, C, D.
     */
    private ArrayList<MGuidance> getLatestList() {
        ArrayList<MGuidance> latestList = new ArrayList<>();

        for(MGuidance guidance : userGuidanceList){
            if (!checkIfTempRemovedGuidanceListHas(guidance.id)){
                latestList.add(guidance);
            }
        }

        latestList.addAll(tempAppendedGuidanceList);

        return latestList;
    }

    /**
     * The merged list is built once and reused both as the request body and as the new saved list
     * on success.
     */
    private void saveChanges() {
        final ArrayList<MGuidance> lists = getLatestList();

        GuidanceAPI.saveUserGuidanceList(lists, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult response) {
                if (response.success){
                    didSaveChanges = true;
                    GuidanceListActivity.updateData = true;
                    // Updated before finishing so that the saved list matches what the server
                    // accepted. On failure the pending lists stay, so the user can retry.
                    userGuidanceList = lists;

                    finish();
                }else{
                    ToastManager.showRequestError(response);
                }
            }
        });
    }

    /**
     * Flips one row's state and records the change as pending. Removing a saved entry queues a
     * removal once, while removing an unsaved one only cancels its pending addition.
     */
    private void addRemoveGuidance(MGuidance guidance){
        String id = guidance.id;
        if (guidance.isAdded){
            guidance.isAdded = false;

            if (checkIfUserGuidanceHas(id)) {
                if (!checkIfTempRemovedGuidanceListHas(id)){
                    tempRemovedGuidanceList.add(guidance);
                }
            } else {
                if (checkIfTempAppendedGuidanceListHas(id)){
                    tempAppendedGuidanceList.remove(guidance);
                }
            }
        }else{
            // The cap counts pending additions plus saved entries not pending removal, e.g. 20
            // saved and 4 pending gives 24 and blocks any further add.
            if (tempAppendedGuidanceList.size() + userGuidanceList.size() - tempRemovedGuidanceList.size() < 24){
                guidance.isAdded = true;

                // Guarded by id so repeated taps do not add the same item twice, and a saved item
                // tapped back after its removal only drops its pending removal.
                if (!checkIfUserGuidanceHas(id) && !checkIfTempAppendedGuidanceListHas(guidance.id)) {
                    tempAppendedGuidanceList.add(guidance);
                }

                // Re-adding a saved entry that was pending removal cancels that removal, leaving
                // no net change for it.
                if (checkIfTempRemovedGuidanceListHas(id)){
                    tempRemovedGuidanceList.remove(guidance);
                }
            }else{
                Utils.showAlertWithOkay(this, "Uyarı!", "ÖSYM, en fazla 24 programa kadar tercih yapmana izin vermekte.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }

        // Runs after every branch, including when the cap alert blocked the add, so the save bar
        // and the buttons always reflect the pending lists.
        checkChanges();
        adapter.notifyDataSetChanged();
    }

    private void checkChanges(){
        // This only ever sets the flag to false; the else branch hides the bar but leaves
        // didSaveChanges as it is.
        if (tempAppendedGuidanceList.size() > 0 || tempRemovedGuidanceList.size() > 0){
            didSaveChanges = false;
            findViewById(R.id.laySaveChanges).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.laySaveChanges).setVisibility(View.GONE);
        }
    }

    /**
     * An item counts as added when it is saved and not pending removal, or when it is pending
     * addition. For example, a saved item that has been tapped off returns false.
     */
    private boolean checkIfGuidanceAdded(String guidanceId) {
        if ((checkIfUserGuidanceHas(guidanceId) && !checkIfTempRemovedGuidanceListHas(guidanceId))
                || checkIfTempAppendedGuidanceListHas(guidanceId)){
            return true;
        }

        return false;
    }

    /**
     * A linear scan by id; the size check only skips the loop when the list is empty. The two
     * checks below follow the same pattern for the pending lists.
     */
    private boolean checkIfUserGuidanceHas(String guidanceId){
        if (userGuidanceList.size() > 0){
            for(MGuidance guidance : userGuidanceList){
                if (guidance.id.equals(guidanceId)){
                    return true;
                }
            }
        }

        return false;
    }

    private boolean checkIfTempAppendedGuidanceListHas(String guidanceId){
        if (tempAppendedGuidanceList.size() > 0){
            for(MGuidance guidance : tempAppendedGuidanceList){
                if (guidance.id.equals(guidanceId)){
                    return true;
                }
            }
        }

        return false;
    }

    private boolean checkIfTempRemovedGuidanceListHas(String guidanceId){
        if (tempRemovedGuidanceList.size() > 0){
            for(MGuidance guidance : tempRemovedGuidanceList){
                if (guidance.id.equals(guidanceId)){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Adopts the dialog's filter object and resets it to page 1, so loadData replaces the rows
     * instead of appending.
     */
    @Override
    public void didFilterChanged(MGuidanceFilter filter) {
        this.filter = filter;
        this.filter.page = 1;
        loadData();
    }

    /**
     * Reads guidanceList directly for its rows. Its four colours are resolved once, when the
     * adapter is created.
     */
    private class GuidanceDetailListAdapter extends RecyclerView.Adapter {

        private final int darkColor = ContextCompat.getColor(EditGuidanceListActivity.this, R.color.colorListItemDark);
        private final int lightColor = ContextCompat.getColor(EditGuidanceListActivity.this, R.color.colorListItemLight);
        private final int addColor = ContextCompat.getColor(EditGuidanceListActivity.this, R.color.colorButtonBlue);
        private final int removeColor = ContextCompat.getColor(EditGuidanceListActivity.this, R.color.colorButtonRed);

        public GuidanceDetailListAdapter() {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GuidanceDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_user_guidance_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((GuidanceDetailViewHolder) holder).updateView(guidanceList.get(position), (position) % 2 == 0 ? darkColor : lightColor, position);

            // Binding the last row starts the next page. For example, with 20 rows, binding
            // position 19 while more items remain and nothing is in flight requests page 2.
            if (!isRequesting && isThereAMoreItem && (position + 1) == getItemCount()) {
                filter.page++;
                loadData();
            }
        }

        @Override
        public int getItemCount() {
            return guidanceList.size();
        }

        /**
         * Keeps the item it was last bound to, so a click acts on that row's current programme
         * even after the holder is reused.
         */
        class GuidanceDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            private MGuidance guidance;

            private final VelmevexFontImageView addRemoveButton;
            private final TextView pointTextView;
            private final TextView orderTextView;
            private final TextView universityNameTextView;
            private final TextView programNameTextView;
            private final TextView pointTypeTextView;

            public GuidanceDetailViewHolder(View itemView) {
                super(itemView);

                itemView.findViewById(R.id.infoIconButton).setOnClickListener(this);

                addRemoveButton = itemView.findViewById(R.id.addRemoveButton);
                pointTextView = itemView.findViewById(R.id.pointTextView);
                orderTextView = itemView.findViewById(R.id.orderTextView);
                universityNameTextView = itemView.findViewById(R.id.universityNameTextView);
                programNameTextView = itemView.findViewById(R.id.programNameTextView);
                pointTypeTextView = itemView.findViewById(R.id.pointTypeTextView);

                addRemoveButton.setOnClickListener(this);
                addRemoveButton.setVisibility(View.VISIBLE);
            }

            public void updateView(MGuidance currentGuidance, int backgroundColor, int position) {
                itemView.setBackgroundColor(backgroundColor);

                guidance = currentGuidance;

                // Positions are zero-based, so the shown order adds one, e.g. position 0 shows
                // "1.".
                orderTextView.setText((position + 1) + ".");
                universityNameTextView.setText(currentGuidance.universityName);
                programNameTextView.setText(currentGuidance.getProgramFullName());
                // Two decimals with a comma separator, e.g. 412.5 becomes "412.50" and then
                // "412,50".
                pointTextView.setText(String.format("%.2f", currentGuidance.lowerPoint).replace(".", ","));
                pointTypeTextView.setText(currentGuidance.pointTypeName);

                updateButtonStatus();
            }

            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.addRemoveButton) {
                    // Every later redraw comes from notifyDataSetChanged inside addRemoveGuidance,
                    // so this holder does not refresh its own button.
                    addRemoveGuidance(guidance);
                } else if (id == R.id.infoIconButton) {
                    GuidanceDetailBottomSheetDialogFragment.show(EditGuidanceListActivity.this, guidance);
                }
            }

            /**
             * An added item shows the remove colour and icon, and any other item shows the add
             * colour and icon.
             */
            public void updateButtonStatus() {
                if (guidance.isAdded){
                    addRemoveButton.setImageTintList(ColorStateList.valueOf(removeColor));
                    addRemoveButton.setFontIcon("\uf056");
                }else{
                    addRemoveButton.setImageTintList(ColorStateList.valueOf(addColor));
                    addRemoveButton.setFontIcon("\uf055");
                }
            }
        }
    }
}
