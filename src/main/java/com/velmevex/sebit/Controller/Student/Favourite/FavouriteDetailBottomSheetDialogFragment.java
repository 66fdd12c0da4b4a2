/*
 * Shows one favourite-list set in a bottom sheet: its lecture, course, owner, date range, status
 * and progress. Callers go through the static show, which assigns the set directly to the item
 * field before adding the fragment. initViews fills the views and picks the button text, status
 * colour and progress visibility from the set's status. The open button dismisses the sheet and
 * starts ModuleContainerActivity in favourite-list mode for the set's favouriteListID.
 */
package com.velmevex.sebit.Controller.Student.Favourite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.CustomControl.ParentProgressBar;
import com.velmevex.sebit.Model.Enums.FavouriteListItemState;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Favourite.MFavouriteListWithAssignmentSet;
import com.velmevex.sebit.R;

public class FavouriteDetailBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private View rootView;

    private MFavouriteListWithAssignmentSet item;

    public static void show(BaseActivity activity, MFavouriteListWithAssignmentSet item) {
        // Nothing is shown for a null activity or one that is finishing.
        if (activity == null || activity.isFinishing())
            return;

        // Any exception raised while creating or showing the sheet is swallowed, so the caller's
        // flow continues.
        try {
            FavouriteDetailBottomSheetDialogFragment dialogFragment = new FavouriteDetailBottomSheetDialogFragment();

            // item lives only in this field, not in arguments. A fragment recreated by the system
            // therefore has a null item and dismisses itself in initViews.
            dialogFragment.item = item;

            dialogFragment.show(activity.getSupportFragmentManager(), "FavouriteDetailBottomSheetDialogFragment");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the list fragment, the view is inflated and filled once and then reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_favourite_detail_layout, container, false);
            initViews();
        }

        return rootView;
    }

    public void initViews() {
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);

        TextView lectureTextView = rootView.findViewById(R.id.lectureTextView);
        TextView descriptionTextView = rootView.findViewById(R.id.descriptionTextView);

        TextView startEndDateTextView = rootView.findViewById(R.id.startEndDateTextView);

        TextView fromTextView = rootView.findViewById(R.id.fromTextView);

        TextView statusTextView = rootView.findViewById(R.id.statusTextView);
        TextView processPercentageTextView = rootView.findViewById(R.id.processPercentageTextView);

        TextView openButton = rootView.findViewById(R.id.openButton);

        ParentProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        LinearLayout progressLayout = rootView.findViewById(R.id.progressLay);

        // The views are looked up first, but nothing is filled without an item; the sheet closes
        // instead.
        if (item == null) {
            dismiss();
            return;
        }

        descriptionTextView.setText(item.getHtmlFreeLectureName());
        lectureTextView.setText(item.fullCrsName);
        fromTextView.setText(item.ownerName);
        startEndDateTextView.setText(item.getStartEndFullDate());
        statusTextView.setText(item.status.toString());

        openButton.setOnClickListener(this);

        // The cases fall through on purpose. Closed sets its label and red colour, then passes the
        // guards below unchanged and reaches the progress setup. CanCompleteLate sets yellow and
        // then reaches the progress setup. Opened sets green. Only the Opened block breaks, so
        // every state except NotOpened shows progress.
        switch (item.status) {
            case Closed: {
                openButton.setText("ÖDEVİ GÖRÜNTÜLE");
                statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextRedH1));
            }
            case CanCompleteLate: {
                if (item.status != FavouriteListItemState.Closed) {
                    openButton.setText("ÖDEVİ AÇ");
                    statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorYellow));
                }
            }
            case Opened: {
                if (item.status != FavouriteListItemState.Closed && item.status != FavouriteListItemState.CanCompleteLate) {
                    openButton.setText("ÖDEVİ AÇ");
                    statusTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorButtonGreen));
                }

                progressBar.setProgress(item.progress / 100.0);

                // "%%" prints a literal percent sign, so a progress of 80.0 reads "Tamamlanma
                // Yüzdesi: % 80".
                processPercentageTextView.setText(String.format("Tamamlanma Yüzdesi: %% %.0f", item.progress));
                break;
            }
            // A set that has not opened yet gets neither the open button nor the progress row.
            case NotOpened: {
                openButton.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);

                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the module screen starts. The screen is keyed by
        // favouriteListID rather than by assignmentID.
        dismiss();

        ModuleContainerActivity.startActivity(getContext(), item.favouriteListID, ModuleMode.FavoriteListMode);
    }
}
