/*
 * Shows the user's sent messages as a paged list that can be filtered by search text. onCreateView
 * inflates the layout once, registers the filter receiver, builds the adapter and requests the
 * first batch. The adapter requests each later batch when it binds the last row of a full page.
 * loadData, the filter receiver and onResume share the cursor, page, filter text and message list;
 * the receiver and onResume reset them before reloading from the first page. Each request carries
 * a token, so a reply is applied only if no newer request has started since.
 */
package com.velmevex.sebit.Controller.Common.Messages;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.CustomControl.EnvelopeIcon;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnMessageResultListener;
import com.velmevex.sebit.Network.Apis.SocialAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class SentFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Counts the batches requested after the first one since the last reset. The paging check in
     * onBindViewHolder uses it to find the row that triggers the next request.
     */
    private int page = 0;
    /**
     * Paging position sent with each request. It is replaced by each successful reply and set back
     * to empty whenever the list restarts from its first page.
     */
    private String cursor = "";
    private String filterText = "";

    /**
     * Static, so it is shared by every instance. onClick sets it, and the next onResume clears it
     * and reloads the list.
     */
    public static boolean loadData = false;

    public SentFragment() {
        // Required empty public constructor
    }

    public static SentFragment newInstance() {
        SentFragment fragment = new SentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private InboxAdapter adapter;
    private final String messageIDToOpen = null;
    private boolean isRequesting;
    /**
     * True only while the last reply held a full batch. Paging stops when it is false.
     */
    private boolean isThereAMoreItem;
    /**
     * Used both as the batch size sent to the server and as the size that marks a full batch.
     */
    private final int itemCountForARequest = 10;
    /**
     * Raised once per request. Each callback compares it with the token it captured and ignores
     * its reply if a newer request has started.
     */
    private int requestCounter = 0;

    @Override
    public void onDestroy() {
        // Pairs with the registration in initViews, so the receiver stops getting filter changes
        // once the fragment is destroyed.
        BroadcastManager.unregister(filterTextChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the request so the flag triggers only one reload. The list reloads from
        // its first page, as a changed filter does, so the new message shows at the top.
        if (loadData) {
            loadData = false;
            cursor = "";
            page = 0;
            isThereAMoreItem = false;
            messages.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rootView already exists it is returned as it is, so the views, the receiver and the
        // first load are set up only once per fragment.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sent, container, false);
            initViews();
            loadData();
        }
        return rootView;
    }

    private void initViews() {
        // Filter changes arrive as broadcasts under this action, with the new text in the
        // "filterText" extra.
        BroadcastManager.register(getContext(), filterTextChangeReceiver, "inboxSearchFilterTextChanged");

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // onResume, the receiver and the callbacks all call notifyDataSetChanged on this adapter,
        // so they depend on initViews having run first.
        recyclerView.setAdapter(adapter = new InboxAdapter());
    }

    private final ArrayList<MMessageResult.MMessageEntity> messages = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    private void loadData() {
        // The full-page progress view appears only when the list is empty. Later batches are
        // appended without it.
        if (messages.size() == 0)
            showInPageProgressView();

        isRequesting = true;
        // Example: request 3 is still pending when the filter changes, so request 4 starts and
        // requestCounter becomes 4. When the reply to request 3 arrives, its token (3) no longer
        // matches and it is dropped.
        final int requestToken = ++requestCounter;
        SocialAPI.getOutboxMessages(itemCountForARequest, cursor, filterText, new OnMessageResultListener() {
            @Override
            public void onFail(HTTPStatusCode responseCode) {
                if (requestToken != requestCounter)
                    return;
                dismissInPageProgressView();
                isRequesting = false;

                // noItemFound means there is nothing more to page through. An info view is shown
                // only when the list is empty: one that names the filter if a filter is set,
                // otherwise a plain "no messages" view.
                if (responseCode == HTTPStatusCode.noItemFound) {

                    isThereAMoreItem = false;
                    if (!filterText.isEmpty() && messages.isEmpty()) {
                        showInfoView("\"" + filterText + "\" için mesaj bulunamadı!");
                    } else if (messages.isEmpty()) {
                        showInfoView(R.id.containerLayout, "Mesajınız bulunmamaktadır!");
                    }


                } else
                    showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", responseCode.getValue(), new ErrorView.OnTryAgainListener() {
                        // Retry repeats the request with the current cursor and filter text.
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
            }

            @Override
            public void onGetData(MMessageResult result) {
                if (requestToken != requestCounter)
                    return;
                dismissInPageProgressView();
                isRequesting = false;

                // The next request continues from the cursor the server returned.
                cursor = result.cursor;
                // Example: 10 entries returned means a full batch, so paging stays on. 7 entries
                // means fewer than 10, so no further batch is requested.
                isThereAMoreItem = result.entities.size() == itemCountForARequest;
                if (result.entities.size() != 0) {
                    messages.addAll(result.entities);
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }


    private final BroadcastReceiver filterTextChangeReceiver = new BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onReceive(Context context, Intent intent) {
            String newFilterText = intent.getStringExtra("filterText");
            // The same text is ignored. New text clears the list and paging state, then loads the
            // first batch for that filter.
            if (!newFilterText.equals(filterText)) {
                cursor = "";
                filterText = newFilterText;
                page = 0;
                isThereAMoreItem = false;
                messages.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only sets the static flag. The reload itself happens in the next onResume.
        loadData = true;
    }

    private class InboxAdapter extends RecyclerView.Adapter {

        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);
        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_inbox_item, parent, false);
            return new InboxViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InboxViewHolder inboxViewHolder = (InboxViewHolder) holder;
            MMessageResult.MMessageEntity message = messages.get(position);
            // Even positions get darkColor and odd positions get lightColor.
            inboxViewHolder.updateView(message, position % 2 == 0 ? darkColor : lightColor);

            //PAGING --------------------------------------------------------------------------------------------------------------------------------------------
            if (!isRequesting && isThereAMoreItem && position + 1 == (itemCountForARequest * (page + 1))) {
                // Runs when the last row of the pages loaded so far is bound and no request is
                // pending. Example: with page 0, binding position 9 (the 10th row) raises page to
                // 1 and loads more. The next trigger is then at position 19.
                page++;
                loadData();
            }
            //END PAGING ----------------------------------------------------------------------------------------------------------------------------------------
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /**
         * Keeps the message it last bound, so a click opens whichever message the row currently
         * shows.
         */
        private class InboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private MMessageResult.MMessageEntity message;
            private final EnvelopeIcon messageIcon;
            private final TextView nameTextView;
            private final TextView subjectTextView;
            private final TextView dateTextView;

            public InboxViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                messageIcon = itemView.findViewById(R.id.messageIcon);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                subjectTextView = itemView.findViewById(R.id.subjectTextView);
                dateTextView = itemView.findViewById(R.id.tvDate);
            }

            public void updateView(MMessageResult.MMessageEntity message, int backgroundColor) {
                this.message = message;
                itemView.setBackgroundColor(backgroundColor);

                nameTextView.setText(message.getReceiverNames());
                subjectTextView.setText(message.messageTitle);
                dateTextView.setText(message.getStDate());

                // The envelope is always drawn as read for sent messages.
                messageIcon.setRead(true);
            }

            @Override
            public void onClick(View view) {

                BaseActivity baseActivity = getBaseActivity();
                // The message opens only when the fragment sits in a MessagesActivity. In any
                // other host the click does nothing.
                if (baseActivity instanceof MessagesActivity) {
                    ((MessagesActivity) baseActivity).showMessage(message);
                }
            }

        }
    }
}
