/*
 * Renders one page of badges as a vertical RecyclerView list in which String entries are section
 * headers and MBadgeItem entries are tappable rows. newInstance keeps the list in a field and a
 * JSON copy in the arguments; onCreate rebuilds the list from that JSON when the field is empty;
 * onCreateView inflates once and either attaches the adapter or shows an info message when there
 * is nothing to list. Tapping a row opens BadgeDetailBottomSheetDialogFragment for that badge.
 */
package com.velmevex.sebit.Controller.Student.Badge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class BadgeListFragment extends BaseFragment {

    /**
     * Starts empty, which is how onCreate tells that the list has to be rebuilt from the
     * arguments.
     */
    private ArrayList<Object> badgeList = new ArrayList<>();

    /**
     * Needed so the system can recreate the fragment, which then depends on the arguments bundle.
     */
    public BadgeListFragment() {
        super();
    }

    /**
     * isWon goes into the arguments bundle. The list is stored in a field, and as JSON in the
     * arguments bundle for a page that the system recreates.
     */
    public static BadgeListFragment newInstance(ArrayList<Object> badgeList, boolean isWon) {
        BadgeListFragment fragment = new BadgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWon", isWon);
        bundle.putString("badgeList", GsonManager.manager().toJson(badgeList));
        fragment.badgeList = badgeList;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            getArguments().getBoolean("isWon");
            // Skipped when newInstance already set a non-empty list; otherwise primitive JSON
            // elements become Strings and every other element is parsed as an MBadgeItem, so
            // ["Header", {...}] yields a String followed by an MBadgeItem, keeping the order the
            // adapter depends on.
            if (badgeList.isEmpty() && getArguments().getString("badgeList") != null) {
                for (JsonElement element : GsonManager.manager().fromJson(getArguments().getString("badgeList"), JsonArray.class)) {
                    badgeList.add(element.isJsonPrimitive() ? element.getAsString() : MBadgeItem.parse(element.toString()));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_badge_list, container, false);
           initViews();
        }
        return rootView;
    }

    private void initViews() {
        RecyclerView rv = rootView.findViewById(R.id.recyclerView);

        // An empty list shows the info message through BaseFragment instead of setting an adapter.
        if (badgeList != null && badgeList.size() > 0) {
            rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            rv.setAdapter(new BadgeListAdapter());
        } else {
            showInfoView("Henüz kazanmış olduğun bir rozet bulunmamaktadır.");
        }
    }

    private class BadgeListAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        public BadgeListAdapter() {

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only 1 and 2 come from getItemViewType, so these two cases cover every row.
            switch (viewType) {
                case 1:
                    return new BadgeSectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_section_header, parent, false));
                case 2:
                    return new BadgeHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_badge_item, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {

            // The casts hold because getItemViewType picked the holder from the same entry's type;
            // the background goes by absolute position with headers counted, so a header at 0
            // followed by badges at 1 and 2 gives them lightColor then darkColor.
            if (holder instanceof BadgeSectionHeaderViewHolder) {
                ((BadgeSectionHeaderViewHolder) holder).updateView((String) badgeList.get(pos));
            } else {
                ((BadgeHeaderViewHolder) holder).updateView((MBadgeItem) badgeList.get(pos), pos % 2 == 0 ? darkColor : lightColor);
            }
        }

        @Override
        public int getItemViewType(int position) {

            // Any entry that is not a String is treated as a badge row.
            if (badgeList.get(position) instanceof String) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public int getItemCount() {
            return badgeList.size();
        }

        class BadgeHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView badgeTitleTextView;
            private final BadgeIconView badgeIconView;
            private final TextView descriptionTextView;
            /**
             * Set on each bind, so a recycled holder opens the badge it currently shows.
             */
            private MBadgeItem badgeItem;

            public BadgeHeaderViewHolder(View view) {
                super(view);
                // The whole row is the click target.
                itemView.setOnClickListener(this);

                badgeIconView = view.findViewById(R.id.badgeIconView);
                badgeTitleTextView = view.findViewById(R.id.badgeTitleTextView);
                descriptionTextView = view.findViewById(R.id.descriptionTextView);
            }

            public void updateView(MBadgeItem badgeItem, int bgColor) {

                itemView.setBackgroundColor(bgColor);
                this.badgeItem = badgeItem;
                badgeIconView.updateView(badgeItem);
                badgeTitleTextView.setText(badgeItem.title);
                // Rows show the badge's criteria, not its description, under the title.
                descriptionTextView.setText(badgeItem.criteria);
            }

            @Override
            public void onClick(View v) {
                // getBaseActivity comes from BaseFragment; show() does nothing if the badge is
                // null or isSavedInstanceSafe() returns false.
                BadgeDetailBottomSheetDialogFragment.show(getBaseActivity(), badgeItem);
            }
        }

        class BadgeSectionHeaderViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleTextView;

            public BadgeSectionHeaderViewHolder(View view) {
                super(view);

                titleTextView = view.findViewById(R.id.titleTextView);
            }

            /**
             * Header text is the list entry as is.
             */
            public void updateView(String title) {
                titleTextView.setText(title);
            }
        }
    }

}
