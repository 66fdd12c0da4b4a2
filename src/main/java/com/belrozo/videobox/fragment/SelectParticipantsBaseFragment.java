/*
 * Provides a base dialog fragment that shows a searchable list of meeting participants, while
 * subclasses supply the adapter, title, right button and optional header or footer. Conference UI
 * commands reach the fragment through a nested handler that holds it via mRef; that handler is
 * registered in onResume and unregistered in onPause. Events either reload the list directly or
 * pass through a user event policy, which calls back onSmallBatchUsers or onRefreshAll. One
 * Handler debounces search filtering at 300 ms and policy-driven refreshes at 600 ms. onCreateView
 * must run before onResume and the search methods, because they use the views without null checks.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confui.event.ConfUIEventRegistry;
import com.belrozo.videobox.confapp.meeting.optimize.ZMConfPListUserEventPolicy;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.context.usercmd.UserEventInfo;
import com.belrozo.videobox.conference.model.data.ConfStatusChangeData;
import com.belrozo.videobox.conference.model.handler.ConfUIExternalHandler;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdMessage;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.SelectParticipantsAdapter;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.data.IUIElement;
import us.zoom.androidlib.data.event.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.widget.QuickSearchListView;
import us.zoom.videomeetings.R;

public abstract class SelectParticipantsBaseFragment extends ZMDialogFragment
        implements SimpleActivity.SimpleActivityListener, View.OnClickListener, TextView.OnEditorActionListener,
        ZMConfPListUserEventPolicy.CallBack {
    /**
     * Static and filled once by the static block, so every instance registers and unregisters the
     * same three command types.
     */
    private static final HashSet<ZmConfUICmdType> handledCmdTypes = new HashSet<>();
    private ViewStub headerStub;
    private ViewStub footerStub;
    private View closeButton;
    private Button topRightButton;
    private View searchPanel;
    private EditText searchEdit;
    private QuickSearchListView attendeesListView;
    private View clearSearchView;
    private TextView titleView;
    private SelectParticipantsAdapter participantsAdapter;
    private View noParticipantsTip;

    /**
     * Created on the first onResume and reused after that, retargeted to this fragment on each
     * later resume.
     */
    private WeakConfUIExternalHandler uiHandler;

    /**
     * Its callback is set in onCreateView, it is started in onResume and ended in onDestroyView;
     * it calls back through the CallBack methods near the end of the class.
     */
    private ZMConfPListUserEventPolicy userEventPolicy = new ZMConfPListUserEventPolicy();

    static {
        handledCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        handledCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        handledCmdTypes.add(ZmConfUICmdType.USER_EVENTS);
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounce filtering while the user is typing
            searchHandler.removeCallbacks(filterRunnable);
            // Each change cancels the pending filter and reposts it, so filtering runs once, 300
            // ms after the last edit; three letters typed 100 ms apart give a single filter call.
            searchHandler.postDelayed(filterRunnable, 300);
            updateClearButton();
        }
    };
    /**
     * Shared by the filter and refresh runnables, so onDestroyView clears both pending tasks with
     * one call.
     */
    private Handler searchHandler=new Handler();

    /**
     * Checked on every reload to turn the list view's quick search on or off.
     */
    protected abstract boolean isQuickSearchAllowed();

    private Runnable filterRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can fire before an adapter is set or after the views are gone, and in
            // those cases it does nothing.
            if (participantsAdapter == null || searchEdit == null || searchEdit.getText() == null) {
                return;
            }
            String filter = searchEdit.getText().toString();
            participantsAdapter.setFilter(filter);
            // Filtering changes the adapter count, so the empty tip is checked again.
            updateEmptyTip();
        }
    };

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshList();
        }
    };

    /**
     * Calls the setter only when the wanted state differs from the current one.
     */
    private void updateQuickSearchEnabled() {
        if (isQuickSearchAllowed()) {
            if (!attendeesListView.isQuickSearchEnabled()) {
                attendeesListView.setQuickSearchEnabled(true);
            }
        } else {
            if (attendeesListView.isQuickSearchEnabled()) {
                attendeesListView.setQuickSearchEnabled(false);
            }
        }
    }

    private boolean hasSearchText() {
        // A hidden search box counts as having no text, even if it still holds characters.
        return searchEdit != null && searchEdit.getText() != null && searchEdit.getVisibility() == View.VISIBLE
                && searchEdit.getText().length() > 0;
    }

    protected void setAdapterListener(AdapterView.OnItemClickListener listener) {
        if (attendeesListView != null) {
            attendeesListView.getListView().setOnItemClickListener(listener);
        }
    }

    private void clearSearch() {
        // Setting empty text fires the watcher, so the filter reset and the hiding of the clear
        // button go through the normal debounce path.
        searchEdit.setText("");
    }

    private void closeSelf() {
        dismiss();
    }

    private void scheduleRefresh() {
        searchHandler.removeCallbacks(refreshRunnable);
        // Each call pushes the refresh back, so ten calls 100 ms apart end in one refresh 600 ms
        // after the last call.
        searchHandler.postDelayed(refreshRunnable, 600);
    }

    private void updateClearButton() {
        clearSearchView.setVisibility(searchEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateEmptyTip() {
        if (noParticipantsTip != null && participantsAdapter != null) {
            noParticipantsTip.setVisibility(participantsAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateSearchVisibility() {
        if (participantsAdapter == null) {
            return;
        }
        // The search box is hidden for short lists unless a filter is already active
        boolean visible = true;
        if (!hasSearchText()) {
            // With no active filter, 8 rows hide the search box and 9 show it. An active filter
            // keeps it visible even when no rows match, so the user can still clear the text.
            if (participantsAdapter.getCount() <= 8) {
                visible = false;
            }
        }
        if (visible) {
            searchEdit.setVisibility(View.VISIBLE);
            searchPanel.setVisibility(View.VISIBLE);
        } else {
            searchEdit.setVisibility(View.GONE);
            searchPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        FragmentActivity activity =  getActivity();
        if (activity != null) {
            // The keyboard is closed only while the fragment is attached to an activity; the
            // fragment is finished either way.
            ZmKeyboardUtils.closeSoftKeyboard(activity, searchEdit);
        }
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the views cached in onCreateView; the right button reaches
        // this point only after setRightButtonText has set this listener.
        if (v == closeButton) {
            closeSelf();
        } else if (v == clearSearchView) {
            clearSearch();
        } else if (v == topRightButton) {
            onRightButtonClicked();
        }
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    protected void onRightButtonClicked() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Points the policy at this fragment before onResume starts it and events can arrive.
        userEventPolicy.setmCallBack(this);

        View view = inflater.inflate(R.layout.zm_select_participants, container, false);
        closeButton = view.findViewById(R.id.btnClose);
        topRightButton = (Button) view.findViewById(R.id.btnTopRight);
        searchEdit = (EditText) view.findViewById(R.id.edtSearch);
        searchPanel = view.findViewById(R.id.panelSearch);
        attendeesListView = (QuickSearchListView) view.findViewById(R.id.attendeesListView);
        clearSearchView = view.findViewById(R.id.btnClearSearchView);
        titleView = (TextView) view.findViewById(R.id.txtTitle);
        noParticipantsTip = view.findViewById(R.id.tipNoParticipants);
        headerStub = (ViewStub) view.findViewById(R.id.headerViewPlaceholder);
        footerStub = (ViewStub) view.findViewById(R.id.footerViewPlaceholder);
        // Stays hidden until a subclass calls setRightButtonText.
        topRightButton.setVisibility(View.GONE);
        searchEdit.addTextChangedListener(searchTextWatcher);
        searchEdit.setOnEditorActionListener(this);
        closeButton.setOnClickListener(this);
        clearSearchView.setOnClickListener(this);

        return view;
    }

    /**
     * Has an effect only after onCreateView; a ViewStub can be inflated once, so call this at most
     * once per view.
     */
    protected void inflateFooter(int layoutId) {
        inflateStub(layoutId, false);
    }

    /**
     * Same rules as inflateFooter, using the header placeholder.
     */
    protected void inflateHeader(int layoutId) {
        inflateStub(layoutId, true);
    }

    protected void setTitleRes(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    protected void setRightButtonText(int textRes) {
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setText(textRes);
            topRightButton.setOnClickListener(this);
        }
    }


    protected void refreshList() {
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager != null) {
            // The task manager later runs the action with this fragment as the UI element, which
            // is cast back to reach reloadList. Without a task manager the list reloads at once.
            eventTaskManager.pushLater("sink_select_participants_refresh", new EventAction("sink_select_participants_refresh") {
                @Override
                public void run(IUIElement uiElement) {
                    SelectParticipantsBaseFragment parent = (SelectParticipantsBaseFragment) uiElement;
                    parent.reloadList();
                }
            });
        } else {
            reloadList();
        }
    }

    protected void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void inflateStub(int id, boolean adapterHeader) {
        ViewStub vs = adapterHeader ? headerStub : footerStub;
        if (vs != null) {
            vs.setLayoutResource(id);
            vs.inflate();
        }
    }

    protected Object getItemAt(int position) {
        // Returns null until both the adapter and the list view exist.
        if (participantsAdapter != null && attendeesListView != null) {
            return attendeesListView.getItemAtPosition(position);
        } else {
            return null;
        }
    }

    protected void setParticipantsAdapter(SelectParticipantsAdapter adapter) {
        // If called before onCreateView the adapter is ignored, participantsAdapter stays null and
        // every reload does nothing.
        if (attendeesListView != null) {
            participantsAdapter = adapter;
            attendeesListView.setCategoryTitle('*', null);
            attendeesListView.setAdapter(adapter);
        }
    }

    protected void reloadList() {
        if (participantsAdapter == null) {
            return;
        }
        // The adapter reloads first so the quick search, search visibility and empty tip steps all
        // see the new count.
        participantsAdapter.reloadAll();
        updateQuickSearchEnabled();
        updateSearchVisibility();
        updateEmptyTip();
    }

    protected int getParticipantCount() {
        if (participantsAdapter == null) {
            return 0;
        } else {
            return participantsAdapter.getCount();
        }
    }

    protected void setRightButtonEnabled(boolean enabled) {
        if (topRightButton != null) {
            topRightButton.setEnabled(enabled);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops pending filter and refresh tasks so they cannot run against views that are being
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        userEventPolicy.end();
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.edtSearch) {
            // Any editor action on the search field only hides the keyboard; filtering is already
            // driven by the text watcher.
            ZmKeyboardUtils.closeSoftKeyboard(getActivity(), searchEdit);
            return true;
        }
        return false;
    }

    @Override
    public void onKeyboardClosed() {

    }

    @Override
    public void onKeyboardOpen() {

    }

    @Override
    public void onPause() {
        if (uiHandler != null) {
            // Paired with the register call in onResume, so conference events arrive only while
            // the fragment is resumed.
            ConfUIEventRegistry.unregister(this, ZmUISessionType.Dialog, uiHandler, handledCmdTypes);
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (uiHandler == null) {
            uiHandler = new WeakConfUIExternalHandler(this);
        } else {
            uiHandler.setTarget(this);
        }
        ConfUIEventRegistry.register(this, ZmUISessionType.Dialog, uiHandler, handledCmdTypes);
        // Reloads to pick up changes that happened while the fragment was paused and unregistered.
        reloadList();
        updateClearButton();
        attendeesListView.onResume();
        if (participantsAdapter != null) {
            participantsAdapter.notifyDataSetChanged();
        }
        // Started last, after registration and the first reload.
        userEventPolicy.start();
    }

    @Override
    public boolean onSearchRequested() {
        searchEdit.requestFocus();
        ZmKeyboardUtils.openSoftKeyboard(getActivity(), searchEdit);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private static class WeakConfUIExternalHandler extends ConfUIExternalHandler<SelectParticipantsBaseFragment> {
        private static final String logTag = "MyWeakConfUIExternalHandler in SelectParticipantsFragment";
        public WeakConfUIExternalHandler(SelectParticipantsBaseFragment target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ZmConfUICmdMessage<T> cmd) {
            ZMLog.d(WeakConfUIExternalHandler.class.getName(), "handleUICommand cmd=%s",
                    cmd.toString());
            // mRef can be null or cleared once the fragment is gone, and then the command is
            // reported as not handled.
            if (mRef == null) {
                return false;
            }
            SelectParticipantsBaseFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            ZmConfUICmdType type = cmd.getType();
            T data = cmd.getData();
            // Only a status change whose data carries command code 140 triggers a refresh; every
            // other command returns false.
            if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusChangeData) {
                    if (((ConfStatusChangeData) data).getCmd() == 140) {
                        fragment.refreshList();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int userAction, int status, long userId, int hostId) {
            // Only statuses 1, 50 and 51 pass; any other status is rejected before the fragment is
            // looked up.
            switch (status) {
                case 1:
                case 50:
                case 51:
                    break;
                default:
                    return false;
            }
            if (mRef == null) {
                return false;
            }
            SelectParticipantsBaseFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            // Forwarded with event type 2, the same type that onSmallBatchUsers checks for.
            fragment.forwardUserEvent(2, userId);
            return true;
        }

        @Override
        public boolean onUserEvents(boolean bAll, int eventType, List<UserEventInfo> userEventInfos) {
            if (mRef == null) {
                return false;
            }
            SelectParticipantsBaseFragment fragment = mRef.get();
            if (fragment == null) {
                return false;
            }
            // Only event types 0 and 1 pass, and both are forwarded as type 2.
            if (eventType != 0 && eventType != 1) {
                return false;
            }
            fragment.onUserEventsReceived(bAll, 2, userEventInfos);
            return true;
        }
    }

    @Override
    public boolean isSearchFocusAllowed() {
        return false;
    }

    @Override
    public void onSmallBatchUsers(int eventType, Collection<Long> userList) {
        // Only batches of type 2 lead to a debounced refresh; the user list itself is not used.
        if (eventType == 2)
            scheduleRefresh();
    }

    @Override
    public void onPerformExtraActionForUsers(int eventType, Collection<Long> userList) {
    }

    @Override
    public void onRefreshAll(boolean bLarge) {
        // A large refresh goes through refreshList at once, which may still defer it through the
        // task manager; a small one waits for the 600 ms debounce.
        if (bLarge) {
            refreshList();
        } else {
            scheduleRefresh();
        }
    }

    private void forwardUserEvent(int type, long userId) {
        userEventPolicy.onReceiveUserEvent(type, userId);
    }

    // Large or full updates reload the whole list instead of going through the policy
    private void onUserEventsReceived(boolean reset, int type, List<UserEventInfo> userEvents) {
        // A reset, or a batch of 101 or more events, reloads the whole list; 100 or fewer go to
        // the policy. userEvents must be non-null whenever reset is false.
        if (reset || userEvents.size() > 100) {
            refreshList();
        } else {
            userEventPolicy.onReceiveUserEventForUserInfo(type, userEvents);
        }
    }

}
