/*
 * Lists up to three guidance entries, each a university and program, taken from CacheManager, with
 * a placeholder when there are none. loadData empties the list and sends the request. A failed
 * request is retried at once until BaseWidget's requestTryCount passes 3, and then a reload
 * control is offered. A valid result resets the count, fills and sorts the list and refreshes the
 * adapter. Clicks open a guidance screen or force a fresh load.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Controller.Student.Guidance_deprecated.GuidanceListActivity;
import com.velmevex.sebit.Controller.Student.guidance.GuidanceActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUserWithGuidanceListResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;
import java.util.Collections;

public class GuidanceWidgetView extends BaseWidget implements View.OnClickListener {
    private GuidanceAdapter adapter;
    /**
     * The adapter shares this list and reads it by position. It is cleared at the start of each
     * load and filled only from a valid result.
     */
    private final ArrayList<MGuidance> guidances = new ArrayList<>();

    public GuidanceWidgetView(Context context) {
        super(context);
        initViews(context);
    }

    public GuidanceWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidanceWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GuidanceWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_guidance_widget, this, true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new GuidanceAdapter());
        // The list is disabled and does not scroll inside its parent, which suits a list of at
        // most three rows.
        recyclerView.setEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        findViewById(R.id.openDetailButton).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.refreshLayout).setOnClickListener(this);
        findViewById(R.id.thereIsNoGuidanceLayout).setOnClickListener(this);
    }

    @Override
    public void loadData(boolean noAnim) {
        if (isRequesting) return;

        if (noAnim) {
            this.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Old entries are removed before the request, so the list stays empty while loading and
        // after a failure.
        guidances.clear();
        adapter.notifyDataSetChanged();

        isRequesting = true;
        hideReload();

        // requestTryCount belongs to BaseWidget and grows on every call until a valid result
        // resets it.
        requestTryCount++;

        CacheManager.getManager().getUserGuidanceList(new OnUserWithGuidanceListResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                isRequesting = false;

                // Trace: calls 1 to 3 that fail retry at once with no delay, and the fourth
                // failure shows the reload control. The count is not reset, so every later reload
                // that fails shows the control again.
                if (requestTryCount > 3) {
                    showReload(new OnReloadListener() {
                        @Override
                        public void reload() {
                            loadData(noAnim);
                        }
                    });
                } else {
                    loadData(noAnim);
                }
            }

            @Override
            public void onGetData(MUserWithGuidanceListResult model) {
                isRequesting = false;
                // The progress bar is hidden on every result delivered here, valid or not.
                progressBar.setVisibility(View.INVISIBLE);

                // An invalid model changes nothing else, so with noAnim the widget stays
                // invisible.
                if (model.isValid()) {
                    requestTryCount = 0;
                    setVisibility(VISIBLE);

                    if (model.isValidGuidanceList()) {
                        // Only the first user's guidance list is used.
                        guidances.addAll(model.userWithGuidanceLists.get(0).guidanceList);
                        findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.thereIsNoGuidanceLayout).setVisibility(View.VISIBLE);
                    }

                    // The comparator swaps its arguments, which reverses MGuidance's natural
                    // order. The adapter then shows the first three in that order.
                    Collections.sort(guidances, (o1, o2) -> (o2.compareTo(o1)));

                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The refresh control removes the cached MUserWithGuidanceListResult before reloading, and
        // the placeholder opens GuidanceActivity. The detail button opens GuidanceListActivity or
        // GuidanceActivity, depending on AppConfig.isAppAdes().
        if (view.getId() == R.id.refreshLayout) {
            CacheManager.getManager().removeData(MUserWithGuidanceListResult.class);
            loadData(false);
        } else if (view.getId() == R.id.thereIsNoGuidanceLayout) {
            getContext().startActivity(new Intent(getContext(), GuidanceActivity.class));
        } else if (AppConfig.isAppAdes()) {
            getContext().startActivity(new Intent(getContext(), GuidanceListActivity.class));
        } else {
            getContext().startActivity(new Intent(getContext(), GuidanceActivity.class));
        }
    }


    private class GuidanceAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GuidanceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_item_guidance_widget, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((GuidanceViewHolder) holder).updateView(guidances.get(position), position);
        }

        @Override
        public int getItemCount() {
            // This caps the rows at three; entries past the third stay in the list but are not
            // shown.
            return guidances.size() > 3 ? 3 : guidances.size();
        }

        private class GuidanceViewHolder extends RecyclerView.ViewHolder {
            private final TextView universityTextView;
            private final TextView programTextView;
            private final TextView orderTextView;

            public GuidanceViewHolder(@NonNull View itemView) {
                super(itemView);

                universityTextView = itemView.findViewById(R.id.universityTextView);
                programTextView = itemView.findViewById(R.id.programTextView);
                orderTextView = itemView.findViewById(R.id.orderTextView);
            }

            private void updateView(MGuidance guidance, int position) {
                // Integer addition runs before the string join, so position 0 shows "1.".
                orderTextView.setText(position + 1 + ".");
                universityTextView.setText(guidance.universityName);
                programTextView.setText(guidance.programName);
            }
        }
    }
}
