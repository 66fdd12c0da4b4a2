/*
 * Shows the user's received messages as a paged vertical list, fetched in pages of ten through
 * SocialAPI using a cursor and an optional filter text. onCreateView inflates the view once and
 * starts the first load. Binding the last item starts the next page, but only while no request is
 * in flight and the previous page came back full. An "inboxSearchFilterTextChanged" broadcast
 * resets cursor, list and flags and reloads, and a request counter makes only the newest response
 * count. Tapping a row marks it read locally and on the server, then hands it to MessagesActivity
 * to display.
 */
package com.velmevex.sebit.Controller.Common.Messages;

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
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MMessageResult;
import com.velmevex.sebit.Network.Apis.Listeners.Social.OnMessageResultListener;
import com.velmevex.sebit.Network.Apis.SocialAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;

public class InboxFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private InboxAdapter adapter;


    private int page = 0;
    /**
     * Sent with each request and replaced by result.cursor on success; it is empty before the
     * first load and after a filter change.
     */
    private String cursor = "";
    private String filterText = "";
    /**
     * Blocks onBindViewHolder from starting a second page load while one is still pending.
     */
    private boolean isRequesting;
    /**
     * True only when the latest page returned exactly itemCountForARequest entities, so a short
     * page ends the scrolling loads.
     */
    private boolean isThereAMoreItem;
    /**
     * Page size sent to the server, also used to judge whether another page may exist.
     */
    private final int itemCountForARequest = 10;

    private String messageIDToOpen = null;
    /**
     * Bumped by every loadData call; each callback compares its captured token with this, so a
     * response that arrives after a newer request has started is dropped.
     */
    private int requestCounter = 0;

    /**
     * Backing list shared by the adapter and the loader; pages are appended and it is cleared only
     * on a filter change.
     */
    private final ArrayList<MMessageResult.MMessageEntity> messages = new ArrayList<>();

    public static InboxFragment newInstance() {
        return newInstance(null);
    }

    /**
     * The id is kept in an instance field rather than in the Bundle, so only this fragment object
     * holds it.
     */
    public static InboxFragment newInstance(String messageIDToOpen) {
        InboxFragment fragment = new InboxFragment();
        Bundle args = new Bundle();
        fragment.messageIDToOpen = messageIDToOpen;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews.
        BroadcastManager.unregister(filterTextChangeReceiver);
        super.onDestroy();
    }

    private final BroadcastReceiver filterTextChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String filterText = intent.getStringExtra("filterText");
            // Only a changed filter causes a reload; repeating the same text leaves the list and
            // paging untouched.
            if (!filterText.equals(InboxFragment.this.filterText)) {
                // Clearing the list and notifying first empties the screen and makes loadData show
                // the full-page progress view, since messages is then empty.
                cursor = "";
                InboxFragment.this.filterText = filterText;
                page = 0;
                isThereAMoreItem = false;
                messages.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and loaded once; when the fragment's view is created again, the
        // same rootView is returned without a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_inbox, container, false);
            initViews();
            loadData();
        }
        return rootView;
    }

    private void initViews() {
        // Registered together with the one-time inflate, and unregistered in onDestroy.
        BroadcastManager.register(getContext(), filterTextChangeReceiver, "inboxSearchFilterTextChanged");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new InboxAdapter();
        recyclerView.setAdapter(adapter);

    }

    private void makeMessageRead(MMessageResult.MMessageEntity message) {
        SocialAPI.messageMakeRead(message.id);
    }

    private void loadData() {
        // Full-page progress only for the first page; later pages load below the existing rows.
        if (messages.size() == 0)
            showInPageProgressView();

        isRequesting = true;
        // Captured so the callbacks can tell whether a newer request (for example, after a filter
        // change) has replaced this one.
        final int requestToken = ++requestCounter;
        SocialAPI.getInboxMessages(itemCountForARequest, cursor, filterText, new OnMessageResultListener() {
            @Override
            public void onFail(HTTPStatusCode statusCode) {
                if (requestToken != requestCounter)
                    return;
                dismissInPageProgressView();
                isRequesting = false;
                // noItemFound ends paging; the info view appears only when nothing is listed, with
                // text naming the filter if one is set. Other failure codes just clear progress
                // and the in-flight flag.
                if (statusCode == HTTPStatusCode.noItemFound) {
                    isThereAMoreItem = false;
                    if (!messages.isEmpty())
                        return;
                    if (!filterText.isEmpty())
                        showInfoView("\"" + filterText + "\" için mesaj bulunamadı!");
                    else
                        showInfoView("Mesajınız bulunmamaktadır!");
                }
            }

            @Override
            public void onGetData(MMessageResult result) {
                if (requestToken != requestCounter)
                    return;
                dismissInPageProgressView();
                isRequesting = false;
                cursor = result.cursor;
                // Example: a page of 10 sets the flag and the next bind of the last row requests
                // more; a page of 7 clears it. A full last page therefore leads to one more
                // request, which may end in noItemFound.
                isThereAMoreItem = result.entities.size() == itemCountForARequest;
                if (result.entities.size() != 0) {
                    messages.addAll(result.entities);
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }


    private class InboxAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_inbox_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((InboxViewHolder) holder).updateView(messages.get(position));
            // Load the next page once the last item is bound
            if (!isRequesting && isThereAMoreItem && position + 1 == messages.size()) {
                page++;
                loadData();
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        private class InboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView nameTextView, subjectTextView, dateTextView;
            private final EnvelopeIcon messageIcon;
            private MMessageResult.MMessageEntity message;

            public InboxViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                messageIcon = itemView.findViewById(R.id.messageIcon);
                nameTextView = itemView.findViewById(R.id.nameTextView);
                subjectTextView = itemView.findViewById(R.id.subjectTextView);
                dateTextView = itemView.findViewById(R.id.tvDate);
            }

            public void updateView(MMessageResult.MMessageEntity message) {
                this.message = message;

                // Any readStatus other than "read" counts as unread and gets the variant 3
                // background instead of variant 1.
                boolean isRead = message.readStatus.equals("read");
                messageIcon.setRead(isRead);
                itemView.setBackgroundColor(isRead ? UtilsKotlin.Companion.getColorFromAttr(InboxFragment.this.getContext(), R.attr.color_container_bg_variant_1) : UtilsKotlin.Companion.getColorFromAttr(InboxFragment.this.getContext(), R.attr.color_container_bg_variant_3));
                nameTextView.setText(message.sender.fullName);
                subjectTextView.setText(message.messageTitle);
                dateTextView.setText(message.getStDate());

            }

            @Override
            public void onClick(View v) {
                // Updates the entity itself, so a rebind keeps the read look; the server call is
                // made only on the first tap of an unread message.
                if (!message.readStatus.equals("read")) {
                    message.readStatus = "read";
                    messageIcon.setRead(true);
                    itemView.setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(v.getContext(), R.attr.color_container_bg_variant_1));
                    makeMessageRead(message);
                }
                BaseActivity baseActivity = getBaseActivity();
                // The detail view is opened only when the host is MessagesActivity; elsewhere the
                // tap only marks the message read.
                if (baseActivity instanceof MessagesActivity) {
                    ((MessagesActivity) baseActivity).showMessage(message);
                }
            }
        }
    }

}
