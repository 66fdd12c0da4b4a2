/*
 * Shows a list of tag strings in a dialog backed by a vertical RecyclerView. show stores the list
 * on a new instance. onCreateView inflates the layout, and initView attaches the inner adapter and
 * sizes the list. The list is 75% of the screen width. Its height budgets 40dp per tag, capped at
 * 75% of the screen height, so longer lists scroll. Rows alternate between two translucent black
 * backgrounds.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class TagsListDialog extends BaseDialog {

    /**
     * Stored by reference from show. The adapter reads it directly for both count and row text.
     */
    private ArrayList<String> tags = new ArrayList<>();

    /**
     * A null activity means nothing is shown.
     */
    public static void show(BaseActivity activity, ArrayList<String> tags){
        if(activity!=null){
            TagsListDialog dialog=new TagsListDialog();
            dialog.activity=activity;
            dialog.tags=tags;
            dialog.show(activity.getSupportFragmentManager(), "tagsListDialog");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_tag_list_layout, container, false);
        initView();
        return rootView;
    }

    private void initView() {

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new TagAdapter());
        // Example at density 2 (40dp = 80px) on a 2000px-tall screen, where the cap is 1500px. Ten
        // tags give 800px and use that height. Twenty-five tags give 2000px, are capped at 1500px
        // and scroll. An empty list gets height 0.
        if (tags.size() * DimentionManager.dpToPx(40) < DimentionManager.getScreenHeight() * 0.75) {
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams((int)(DimentionManager.getScreenWidth() * 0.75),  tags.size() * DimentionManager.dpToPx(40));
            recyclerView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams((int)(DimentionManager.getScreenWidth() * 0.75),  (int)(DimentionManager.getScreenHeight() * 0.75));
            recyclerView.setLayoutParams(params);
        }
    }


    /**
     * Raw adapter type, so onBindViewHolder must cast the holder back to TagViewHolder.
     */
    private class TagAdapter extends RecyclerView.Adapter{

        /**
         * Both colors are black with different alpha; the first is the more opaque of the two.
         */
        private final int darkColor = Color.parseColor("#40000000");
        private final int lightColor = Color.parseColor("#15000000");

        private class TagViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameTextView;

            public TagViewHolder(@NonNull View itemView) {
                super(itemView);
                nameTextView = itemView.findViewById(R.id.nameTextView);
            }

            public void updateView(String name, int color){
                nameTextView.setText(name);
                itemView.setBackgroundColor(color);
            }
        }

        public TagAdapter(){}

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout must contain a view with id nameTextView, because TagViewHolder looks
            // it up.
            return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_receiver_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TagViewHolder)holder).updateView(tags.get(position), (position % 2 == 0 ? darkColor : lightColor));
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }
}
