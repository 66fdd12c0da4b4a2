/*
 * Shows a session's pin history as a dialog fragment. It lists the messages that were pinned and
 * lets the user pin, unpin or remove them, jump to them, play audio rows, open files and images,
 * and act on links and numbers in their text. The launch helpers pack the session, group or buddy
 * ids into arguments. onCreateView inflates the layout and registers the messenger, link preview
 * and EventBus listeners; onActivityCreated builds the inner PinMessageAdapter, fills it from the
 * cached pin history and starts a paged server query. Query replies, pin changes, downloads,
 * edits, revokes, presence and E2E updates arrive through those listeners and become adapter
 * reloads keyed by message id, while playback, volume boost and proximity routing state live in
 * fields that stopAudioPlayback tears down together.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.MMImageListActivity;
import com.belrozo.videobox.PBXSMSActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.chat.ChatActionHelper;
import com.belrozo.videobox.common.pbx.PBXFeatureOptionUtil;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZmCheckExistingCall;
import com.belrozo.videobox.dialog.ConfirmDialogHelper;
import com.belrozo.videobox.emoji.EmojiManager;
import com.belrozo.videobox.eventbus.FileOperationEvent;
import com.belrozo.videobox.ptapp.CrawlerLinkPreviewUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.ZoomMessengerUI;
import com.belrozo.videobox.ptapp.mm.BuddyNameUtil;
import com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.segment.MMContactSegment;
import com.belrozo.videobox.sip.CallHistory;
import com.belrozo.videobox.sip.CallHistoryMgr;
import com.belrozo.videobox.sip.SipCallSettings;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.util.MessageFileUtil;
import com.belrozo.videobox.util.MessageTextUtil;
import com.belrozo.videobox.util.SessionCheckUtil;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.JoinConfView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.EmojiDownloadHelper;
import com.belrozo.videobox.view.mm.MMContentFileViewerFragment;
import com.belrozo.videobox.view.mm.MMContentMessageItem;
import com.belrozo.videobox.view.mm.MMMessageAction;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMReactionItem;
import com.belrozo.videobox.view.mm.MMThreadsRecyclerView;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.belrozo.videobox.view.mm.MessageAnchorNavigator;
import com.belrozo.videobox.view.mm.MMReplyInfo;
import com.belrozo.videobox.view.mm.MMTextSegment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.app.ZMSendMessageFragment;
import us.zoom.androidlib.data.IUIElement;
import us.zoom.androidlib.data.emoji.BaseEmojiParseHandler;
import us.zoom.androidlib.data.event.EventAction;
import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmIntentUtils;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMMenuAdapter;
import us.zoom.androidlib.widget.ZMSimpleMenuItem;
import us.zoom.androidlib.widget.ZMToast;
import us.zoom.videomeetings.R;

/**
 * Serves as its own adapter's MessageListListener, so row clicks, link taps, status icon taps and
 * emoji prompts land in the methods below; it also handles the back button click and, while audio
 * plays, proximity sensor events.
 */
public class PinHistoryFragment extends ZMDialogFragment implements MMThreadsRecyclerView.MessageListListener, View.OnClickListener, SensorEventListener {
    private static final String TAG = "PinHistoryFragment";

    /**
     * Argument keys written by the launch helpers; onActivityCreated reads all of them except
     * CONTACT_KEY. A 1:1 launch stores the buddy jid under both SESSION_KEY and BUDDY_ID_KEY, and
     * a group launch stores the group id under both SESSION_KEY and GROUP_ID_KEY.
     */
    public static final String SESSION_KEY = "session";

    private static final String CONTACT_KEY = "contact";

    private static final String IS_GROUP_KEY = "isGroup";

    private static final String GROUP_ID_KEY = "groupId";

    private static final String BUDDY_ID_KEY = "buddyId";

    /**
     * Action ids of the more-options menu items; handleMoreOptionsAction dispatches on these ids
     * rather than on the row position, so the menu can leave items out.
     */
    private static final int MENU_JUMP_TO_MESSAGE = 1;
    private static final int MENU_PIN = 2;
    private static final int MENU_REMOVE = 3;
    /**
     * Codes passed to showActionErrorToast to choose which failure text is shown.
     */
    private static final int ERROR_PIN = 1;
    private static final int ERROR_UNPIN = 2;
    private static final int ERROR_REMOVE = 3;
    private static final int ERROR_VIEW_MORE = 4;
    /**
     * Number of pin history entries asked for per queryPinMessageHistory call; the reply's
     * nextAfterTs becomes the cursor for the next page.
     */
    private static final int PIN_HISTORY_PAGE_SIZE = 10;
    /**
     * Request codes for zm_requestPermissions; handlePermissionResult tells the phone call path
     * and the SIP call path apart by these values.
     */
    private static final int REQUEST_CALL_PHONE = 1001;
    private static final int REQUEST_RECORD_AUDIO = 2001;
    /**
     * Id of the session whose pins are listed; every messenger callback is filtered against it,
     * and session, message and download lookups use it.
     */
    private String sessionId;

    private String groupId;

    /**
     * Set from the launch arguments, true when the session id names a group. Permission and E2E
     * checks branch on it, using groupId in group mode and buddyJid otherwise.
     */
    private boolean isGroup = false;

    private String buddyJid;

    /**
     * Set by refreshE2eState; when true, scroll-idle and online-member events retry decoding of
     * rows still waiting for decryption.
     */
    private boolean e2eEnabled;

    /**
     * Latches the first time checkE2eOnlineMembers finds an online E2E peer, so that decoding
     * retry runs once per fragment instance.
     */
    private boolean e2eOnlineNotified = false;

    private ListView listView;

    private LinearLayout emptyView;

    private View viewHistoryButton;

    private TextView emptyDescription;

    private ProgressBar emptyProgress;

    /**
     * Request id of the history query in flight, or null. loadPinHistory starts no second query
     * while it is set, and only a reply carrying this id is accepted.
     */
    private String pendingQueryId;
    /**
     * Number kept while CALL_PHONE is being requested, dialled from handlePermissionResult once
     * the permission is held.
     */
    private String pendingCallNumber;
    /**
     * Message id of an audio row whose file is downloading because the user tapped it;
     * handleFileDownloaded plays that row when its download completes and clears the id.
     */
    private String pendingPlayMessageId;
    /**
     * Holds the number passed to startCallWithPermission while RECORD_AUDIO is requested;
     * handlePermissionResult starts the SIP call with it and then clears it.
     */
    private String pendingAudioSessionId = null;

    /**
     * Player for audio types other than 56 and 57; created per playback and released and nulled on
     * completion, on stop or when setup throws.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row currently playing, or null. Its isPlaying flag drives the row's play state, and
     * routeAudioToEarSpeaker and stopAudioPlayback read its messageType to choose the playback
     * path.
     */
    private MMMessageItem playingItem;
    /**
     * Music stream volume bookkeeping shared by playAudioMessage and restoreVolume: whether a
     * boost happened, the level before playback and the level set by the boost; -1 means unset.
     */
    private boolean volumeAdjusted = false;
    private int savedVolume = -1;
    private int adjustedVolume = -1;

    private View loadMorePanel;
    private ProgressBar loadMoreProgress;
    private TextView loadMoreText;
    /**
     * Pagination cursor passed to queryPinMessageHistory; 0 asks for the first page and also lets
     * loadPinHistory tell a first-page failure from a later one.
     */
    private long historyCursor = 0L;

    private PinMessageAdapter messageAdapter;

    /**
     * Cached top pin of the session. The more-options menu and the remove dialog compare its
     * message guid with a row's messageId to tell whether that row is the current pin.
     */
    private IMProtos.PinMessageInfo topPinMessage;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; the three runnables below are scheduled on it.
     */
    private Handler handler = new Handler();
    /**
     * Ends playback of types 56 and 57, which have no completion listener in this code:
     * playAudioMessage posts it audioLength seconds after start and stopAudioPlayback cancels it.
     * It clears the same state as the MediaPlayer completion listener.
     */
    private Runnable resetPlaybackRunnable = () -> {
        if (playingItem != null) {
            playingItem.isPlaying = false;
            playingItem = null;
        }
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        stopProximityMonitor();
        restoreVolume();
    };

    /**
     * Reloads comment counts for all rows; posted 2000 ms after file actions and deletions, with
     * any earlier post cancelled, so a burst of events causes one refresh.
     */
    private Runnable refreshRunnable = () -> {
        if (messageAdapter != null) {
            messageAdapter.refreshCommentCounts();
        }
    };

    /**
     * Shows the emoji download dialog; onNeedInstallEmoji posts it 100 ms later and cancels any
     * earlier post, so many rows needing emoji open it once.
     */
    private Runnable emojiRunnable = () -> EmojiDownloadHelper.showDialog((ZMActivity) getActivity());

    /**
     * Link preview callbacks: a finished crawl reloads the affected row, and downloaded images and
     * favicons find their row through the adapter's guid-to-message map.
     */
    private CrawlerLinkPreviewUI.ICrawlerLinkPreviewUIListener linkPreviewListener = new CrawlerLinkPreviewUI.SimpleCrawlerLinkPreviewUIListener() {
        @Override
        public void OnLinkCrawlResult(IMProtos.CrawlLinkResponse crawlLinkResponse) {
            if (crawlLinkResponse == null) {
                return;
            }
            ZoomMessenger zm = PTApp.getInstance().getZoomMessenger();
            if (zm == null) {
                return;
            }
            ZoomChatSession zoomChatSession = zm.getSessionById(crawlLinkResponse.getSessionId());
            if (zoomChatSession == null) {
                return;
            }
            // The crawl reply names the message by XMPP guid, while the adapter indexes rows by
            // message id, so the message is resolved first; updateMessageById then only replaces a
            // row that is already listed.
            ZoomMessage message = zoomChatSession.getMessageByXMPPGuid(crawlLinkResponse.getMsgGuid());
            if (message == null) {
                return;
            }
            if (messageAdapter != null) {
                messageAdapter.updateMessageById(message.getMessageID());
            }
        }

        @Override
        public void OnDownloadImage(int status, String link) {
            if (messageAdapter != null) {
                messageAdapter.onLinkPreviewDownloaded(status, link);
            }
        }

        @Override
        public void OnDownloadFavicon(int status, String link) {
            if (messageAdapter != null) {
                messageAdapter.onLinkPreviewDownloaded(status, link);
            }
        }

    };

    /**
     * Forwards messenger events to the fragment's handlers; the handlers check the session id
     * themselves, so events for other sessions are dropped there.
     */
    private ZoomMessengerUI.IZoomMessengerUIListener messengerListener = new ZoomMessengerUI.SimpleZoomMessengerUIListener() {
        @Override
        public void onConfirmFileDownloaded(String sessionId, String messageId, long currentSize, int state) {
            onFileDownloaded(sessionId, messageId, state);
        }

        @Override
        public void onConfirmPreviewPicFileDownloaded(String sessionId, String messageId, long currentSize, int state) {
            onPreviewPicDownloaded(sessionId, messageId, state);
        }

        @Override
        public boolean onIndicateMessageReceived(String sessionId, String msgID, String groupID) {
            return onMessageReceived(sessionId, msgID, groupID);
        }

        @Override
        public void Indicate_RemovePinMessage(IMProtos.PinMessageCallBackInfo info, String groupID) {
            onRemovePinResult(info, groupID);
        }

        @Override
        public void Indicate_TopPinMessage(IMProtos.PinMessageCallBackInfo info, String groupID) {
            onTopPinResult(info, groupID);
        }

        @Override
        public void Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo info, String groupID) {
            onUnTopPinResult(info, groupID);
        }

        @Override
        public void Indicate_RevokeMessageResult(String sessionID, String msgID, String msgXMPPGuid, String errorStr, long msgServerTime, long msgSentTime, boolean success, List<String> internalMessageIdArray) {
            onRevokeResult(sessionID, msgID, msgXMPPGuid, errorStr, msgServerTime, msgSentTime, success);
        }

        @Override
        public void Indicate_EditMessageResultIml(String messageId, String sessionID, String newMessageId,
                                                  long eventID, long msgSentTime, boolean success) {
            onEditResult(messageId, sessionID, newMessageId, eventID, msgSentTime, success);
        }

        @Override
        public void Indicate_FileMessageDeleted(String sessionId, String messageID) {
            onMessageDeleted(sessionId, messageID);
        }

        @Override
        public void Indicate_BuddyPresenceChanged(String jid) {
            onBuddyPresenceChanged(jid);
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String jid) {
            onBuddyInfoUpdated(jid);
        }

        // Rows sent by the blocked buddies are taken out of the list; an empty or null list
        // changes nothing.
        @Override
        public void indicate_BuddyBlockedByIB(List<String> buddyList) {
            if (!ZmCollectionsUtils.isListEmpty(buddyList)) {
                if (messageAdapter != null) {
                    messageAdapter.removeBlockedMessages(buddyList);
                }
            }
        }

        @Override
        public void Indicate_GetContactsPresence(List<String> onlineBuddies, List<String> presenceBuddies) {
            onContactsPresenceChanged(onlineBuddies, presenceBuddies);
        }

        @Override
        public void Indicate_OnlineBuddies(List<String> jids) {
            onOnlineBuddies(jids);
        }

        @Override
        public void E2E_MessageStateUpdate(String sessionID, String msgXMPPGuid, int nMsgState) {
            onE2eStateChanged(sessionID, msgXMPPGuid, nMsgState);
        }

        @Override
        public void Indicate_FileActionStatus(int action, String sessionID, String msgId, String errorResult, String fileId, String token) {
            onFileActionStatus(action, sessionID, msgId, errorResult, fileId, token);
        }

        @Override
        public void Indicate_QueryPinMessageHistory(String sessionID, int errCode, String requestID, List<IMProtos.PinMessageInfo> infos, long nextAfterTs) {
            // Only a response whose requestID equals pendingQueryId is handled. Clearing
            // pendingQueryId lets loadPinHistory issue the next query.
            if (!ZmStringUtils.isSameString(requestID, pendingQueryId)) {
                return;
            }
            pendingQueryId = null;
            // A page is shown only on error code 0 with at least one entry; an error or an empty
            // page both fall to the empty-state text below.
            if (errCode == 0 && infos.size() > 0) {
                // A nextAfterTs of 0 means there is no further page, so the footer is hidden; any
                // other value is stored as historyCursor and the View more text is shown again in
                // place of its spinner.
                if (nextAfterTs == 0) {
                    loadMorePanel.setVisibility(View.GONE);
                } else {
                    loadMorePanel.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    loadMoreProgress.setVisibility(View.GONE);
                    historyCursor = nextAfterTs;
                }
                showPinMessages(infos);
            } else {
                // The empty view is only visible while the adapter holds no rows, so this text
                // shows only when neither the cache nor an earlier page gave any entry.
                emptyProgress.setVisibility(View.GONE);
                viewHistoryButton.setVisibility(View.GONE);
                emptyDescription.setVisibility(View.VISIBLE);
                emptyDescription.setText(getString(R.string.zm_mm_pin_history_empty_196619));
            }
        }
    };

    /**
     * EventBus subscriber delivered on the main thread. Events for other sessions are ignored; the
     * three handled action codes each reload the named row from its stored message through the
     * adapter, so the row's file fields are current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FT_FileOP(FileOperationEvent event) {
        String sessionID = event.getSessionId();
        String messageId = event.getMessageId();
        int action = event.getAction();
        if (!ZmStringUtils.isSameString(sessionID, sessionId)) {
            return;
        }
        if (messageAdapter != null) {
            if (action == 2) {
                messageAdapter.onFileStatusChanged(sessionID, messageId);
            } else if (action == 1) {
                messageAdapter.onFileTransferUpdated(sessionID, messageId);
            } else if (action == 3) {
                messageAdapter.onFileDownloaded(sessionID, messageId);
            }
        }
    }

    /**
     * Runs after onCreateView, so listView, emptyView and the empty-state widgets already exist.
     * It reads the launch arguments, builds the footer and adapter, starts the history query and
     * reads the top pin and E2E state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString(SESSION_KEY);
            this.groupId = args.getString(GROUP_ID_KEY);
            this.buddyJid = args.getString(BUDDY_ID_KEY);
            this.isGroup = args.getBoolean(IS_GROUP_KEY);
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Footer with a View more text and spinner; these views must be bound before
        // loadCachedPinMessageIds runs, because loadPinHistory changes their visibility.
        View footerView = View.inflate(getContext(), R.layout.zm_list_load_more_footer, null);
        loadMorePanel = footerView.findViewById(R.id.panelLoadMoreView);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.progressBar);
        loadMoreText = (TextView) footerView.findViewById(R.id.txtMsg);
        loadMoreText.setText(getString(R.string.zm_btn_view_more));
        loadMorePanel.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
        // The footer is added before setAdapter, the order older ListView versions require for
        // footer views.
        listView.addFooterView(footerView);
        messageAdapter = new PinMessageAdapter(context);
        messageAdapter.setMessageListListener(this);
        // loadCachedPinMessageIds returns the cached guids and also sends the first server query;
        // messageAdapter is assigned just above, so the reply's showPinMessages has an adapter to
        // fill.
        messageAdapter.addMessagesById(loadCachedPinMessageIds());
        listView.setAdapter(messageAdapter);
        // ListView shows emptyView only while the adapter has no rows, so the spinner and texts
        // set on it stay hidden once any pin is listed.
        listView.setEmptyView(emptyView);
        loadMoreText.setOnClickListener(view -> loadPinHistory(true));
        viewHistoryButton.setOnClickListener(view -> loadPinHistory(true));
        // This read is overwritten by loadTopPinMessage below, which also hands the pin to the
        // adapter for row marking.
        if (!ZmStringUtils.isEmptyOrSpace(sessionId)) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null) {
                ZoomChatSession session = zoomMessenger.findSessionById(sessionId);
                if (session != null) {
                    topPinMessage = session.getTopPinMessage();
                }
            }
        }
        // E2E state must be known before scroll or presence events call tryDecodeE2eMessages.
        refreshE2eState();
        loadTopPinMessage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zm_pin_history_title_back_btn) {
            finishFragment(true);
        }
    }

    /**
     * Inflates the layout, shows the loading spinner in the empty view and registers the
     * messenger, link preview and EventBus listeners that onDestroyView removes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_fragment_pin_history, container, false);
        listView = (ListView) root.findViewById(R.id.zm_fragment_pin_history_listView);
        emptyView = (LinearLayout) root.findViewById(R.id.zm_fragment_pin_history_emptyView);
        viewHistoryButton = root.findViewById(R.id.btn_view_history);
        emptyDescription = (TextView) root.findViewById(R.id.empty_description);
        ProgressBar emptyProgress = (ProgressBar) root.findViewById(R.id.empty_progressBar);
        this.emptyProgress = emptyProgress;
        // The empty view starts in its loading state, spinner on and retry button and description
        // off, until a query reply or a failed send replaces it.
        emptyProgress.setVisibility(View.VISIBLE);
        viewHistoryButton.setVisibility(View.GONE);
        emptyDescription.setVisibility(View.GONE);

        // When scrolling stops in an E2E session, rows still waiting for decryption are retried,
        // because other rows may now be in view.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && e2eEnabled) {
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                    if (zoomMessenger == null) {
                        return;
                    }
                    if (messageAdapter == null) {
                        return;
                    }
                    messageAdapter.tryDecodeE2eMessages();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // From here on callbacks can fire; the handlers guard messageAdapter against null because
        // the adapter is only created in onActivityCreated.
        ZoomMessengerUI.getInstance().addListener(messengerListener);
        CrawlerLinkPreviewUI.getInstance().addListener(linkPreviewListener);
        EventBus.getDefault().register(this);
        root.findViewById(R.id.zm_pin_history_title_back_btn).setOnClickListener(this);
        return root;
    }

    /**
     * Removes exactly the three registrations made in onCreateView, so no callback reaches views
     * that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ZoomMessengerUI.getInstance().removeListener(messengerListener);
        CrawlerLinkPreviewUI.getInstance().removeListener(linkPreviewListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The result is not handled at once but queued on the event task manager; the queued action
     * casts the element it is given back to this fragment and calls handlePermissionResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getNonNullEventTaskManagerOrThrowException()
                .pushLater("StarredMessageFragment", new EventAction("StarredMessageFragment") {
                    @Override
                    public void run(IUIElement iuiElement) {
                        ((PinHistoryFragment) iuiElement).handlePermissionResult(requestCode, permissions, grantResults);
                    }
                });
    }

    /**
     * Redraws rows, since row fields may have changed while paused and some handlers only notify
     * while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True only if the session is allowed, the pin operation is allowed and the row is not waiting
     * for E2E decryption; in a 1:1 chat the buddy must also not be blocked, must have account
     * status 0 and must not report isZoomRoom. A buddy that cannot be found keeps the defaults of
     * active and not a room.
     */
    private boolean canPinMessage(MMMessageItem item) {
        boolean result = false;
        if (item == null) {
            return false;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }

        boolean isBlocked = !isGroup && zoomMessenger.blockUserIsBlocked(buddyJid);
        boolean isAccountActive = true;
        boolean isZoomRoom = false;
        if (!isGroup) {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
            if (buddy != null) {
                isAccountActive = buddy.getAccountStatus() == 0;
                isZoomRoom = buddy.isZoomRoom();
            }
        }
        boolean isDecryptPending = item.isE2EDecryptPending();
        // Groups for which isRoomGroup is true need the user to be a group operator; other groups
        // need isPinAllowedInGroup, and 1:1 chats pass because isGroupPinAllowed returns true for
        // them. A group with isRoomGroup false and pins allowed passes with no operator check.
        boolean isOperationAllowed = isRoomGroup() && isGroupOperator() || !isRoomGroup() && isGroupPinAllowed();
        if (isSessionAllowed() && isOperationAllowed && !isBlocked && isAccountActive && !isZoomRoom && !isDecryptPending) {
            result = true;
        }
        return result;
    }

    /**
     * A row is the top pin when its serverSideTime equals the server time of the session's top pin
     * message; the pin is read fresh from the session on each call, not from the cached field.
     */
    private boolean isTopPinMessage(MMMessageItem item) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        boolean result = false;
        if (zoomMessenger == null) {
            return false;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(item.sessionId);
        if (zoomChatSession == null) {
            return false;
        }
        IMProtos.PinMessageInfo topPinInfo = zoomChatSession.getTopPinMessage();
        if (topPinInfo != null && topPinInfo.getMessage() != null && item.serverSideTime == topPinInfo.getMessage().getSvrTime()) {
            result = true;
        }
        return result;
    }

    /**
     * Clears and re-reads the cached top pin and hands it to the adapter, which marks the matching
     * row on the next redraw; if the session is not found the cache stays null and the adapter
     * keeps its previous pin info.
     */
    private void loadTopPinMessage() {
        topPinMessage = null;
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.findSessionById(sessionId);
        if (zoomChatSession != null) {
            topPinMessage = zoomChatSession.getTopPinMessage();
            if (messageAdapter != null) {
                messageAdapter.setPinInfo(topPinMessage);
            }
            if (topPinMessage == null) {
                return;
            }
        }
    }

    /**
     * Asks before removing a row from the history; the warning text differs when the row's id
     * matches the cached top pin's guid.
     */
    private void confirmRemoveFromHistory(MMMessageItem item) {
        int msgId = R.string.zm_lbl_remove_history_confirm_msg_for_unpinned_196619;
        if (getActivity() == null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (topPinMessage != null && topPinMessage.getMessage() != null
                && ZmStringUtils.isSameString(topPinMessage.getMessage().getGuid(), item.messageId)) {
            msgId = R.string.zm_lbl_remove_history_confirm_msg_for_pinned_196619;
        }
        ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_lbl_remove_from_history_196619)
                .setMessage(msgId)
                .setPositiveButton(R.string.zm_btn_remove, (dialog1, which) -> removeFromHistory(item))
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Asks before unpinning, but only when canPinMessage allows the row; unpinMessage checks again
     * that the row is the session's top pin.
     */
    private void confirmUnpin(MMMessageItem item) {
        if (!canPinMessage(item)) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                .setTitle(R.string.zm_lbl_unpin_thread_196619)
                .setMessage(R.string.zm_lbl_unpin_confirm_msg_196619)
                .setPositiveButton(R.string.zm_btn_unpin_196619, (dialog1, which) -> unpinMessage(item))
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Pins by server time and does nothing if the row is already the top pin; the outcome arrives
     * later through Indicate_TopPinMessage.
     */
    private void pinMessage(MMMessageItem item) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(item.sessionId);
        if (zoomChatSession == null) {
            return;
        }
        if (isTopPinMessage(item)) {
            return;
        }
        // An empty or null request id means the request did not go out, and the pin failure toast
        // is shown.
        String errorId = zoomChatSession.topPinMessage(item.serverSideTime);
        if (ZmStringUtils.isEmptyOrNull(errorId)) {
            showActionErrorToast(ERROR_PIN);
        }
    }

    /**
     * Removes the row's pin entry by server time; the list changes only when
     * Indicate_RemovePinMessage reports it, and an empty or null request id shows the remove
     * failure toast.
     */
    private void removeFromHistory(MMMessageItem item) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(item.sessionId);
        if (zoomChatSession == null) {
            return;
        }
        String errorId = zoomChatSession.removePinMessage(item.serverSideTime);
        if (ZmStringUtils.isEmptyOrNull(errorId)) {
            showActionErrorToast(ERROR_REMOVE);
        }
    }

    /**
     * Marks a row played on the in-memory item and, if the message is found in this session, on
     * the stored message too.
     */
    private void markAsPlayed(MMMessageItem item) {
        item.isPlayed = true;
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
        if (sessionById == null) {
            return;
        }
        ZoomMessage msg = sessionById.getMessageById(item.messageId);
        if (msg == null) {
            return;
        }
        msg.setAsPlayed(true);
    }

    /**
     * Builds the more-options menu: Jump to message always, then Pin or Unpin and Remove from
     * history only when canPinMessage allows. The pin item reads Unpin when the row's id matches
     * the cached top pin's guid.
     */
    private void showMoreOptions(final MMMessageItem message) {
        boolean isFavorited = false;

        ZMMenuAdapter<ZMSimpleMenuItem> menuAdapter = new ZMMenuAdapter<>(getActivity(), false);
        List<ZMSimpleMenuItem> listActions = new ArrayList<>();
        listActions.add(new ZMSimpleMenuItem(MENU_JUMP_TO_MESSAGE, getString(R.string.zm_mm_jump_to_message_210513)));
        if (message == null) {
            return;
        }
        if (topPinMessage != null && topPinMessage.getMessage() != null) {
            isFavorited = ZmStringUtils.isSameString(topPinMessage.getMessage().getGuid(), message.messageId);
        }
        if (canPinMessage(message)) {
            listActions.add(new ZMSimpleMenuItem(MENU_PIN,
                    getString(isFavorited ? R.string.zm_lbl_unpin_thread_196619 : R.string.zm_lbl_pin_thread_196619)));
            listActions.add(new ZMSimpleMenuItem(MENU_REMOVE, getString(R.string.zm_lbl_remove_from_history_196619)));
        }
        menuAdapter.addAll(listActions);
        if (getActivity() == null) {
            return;
        }
        ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                .setAdapter(menuAdapter,
                        (dialog1, which) -> {
                            ZMSimpleMenuItem item = (ZMSimpleMenuItem) menuAdapter.getItem(which);
                            handleMoreOptionsAction(item, message);
                        }
                )
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Unpins only when the row is the session's current top pin; the result arrives through
     * Indicate_UnTopPinMessage, and an empty or null request id shows the unpin failure toast.
     */
    private void unpinMessage(MMMessageItem item) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(item.sessionId);
        if (zoomChatSession == null) {
            return;
        }
        if (!isTopPinMessage(item)) {
            return;
        }
        String errorId = zoomChatSession.unTopPinMessage(item.serverSideTime);
        if (ZmStringUtils.isEmptyOrNull(errorId)) {
            showActionErrorToast(ERROR_UNPIN);
        }
    }

    /**
     * Option 2 from e2eGetMyOption turns E2E on outright; otherwise a group follows
     * isForceE2EGroup and a 1:1 chat needs the buddy's getE2EAbility for that option to be 2. If
     * the group or buddy is not found, the previous value stays.
     */
    private void refreshE2eState() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            e2eEnabled = false;
            return;
        }
        int option = zoomMessenger.e2eGetMyOption();
        if (option == 2) {
            e2eEnabled = true;
        } else if (isGroup) {
            ZoomGroup group = zoomMessenger.getGroupById(groupId);
            if (group != null) {
                e2eEnabled = group.isForceE2EGroup();
            }
        } else {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
            if (buddy != null) {
                e2eEnabled = buddy.getE2EAbility(option) == 2;
            }
        }
    }

    /**
     * Groups always pass; a 1:1 chat defers to ChatActionHelper.isBuddyChatAllowed for the buddy.
     */
    private boolean isSessionAllowed() {
        return isGroup || ChatActionHelper.isBuddyChatAllowed(buddyJid);
    }

    /**
     * False when the messenger or the group is missing, otherwise the group's isGroupOperatorable
     * flag.
     */
    private boolean isGroupOperator() {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomGroup group = zoomMessenger.getGroupById(groupId);
        return group != null && group.isGroupOperatorable();
    }

    /**
     * In 1:1 mode only the chat partner's updates pass and they also refresh E2E state; in group
     * mode every jid passes, and the adapter refreshes name and avatar of rows from that sender.
     */
    private void onBuddyInfoUpdated(String jid) {
        if (!isGroup && !ZmStringUtils.isSameString(jid, buddyJid)) {
            return;
        }

        if (!isGroup) {
            refreshE2eState();
        }

        if (messageAdapter != null) {
            messageAdapter.updateBuddyInfo(jid);
        }
    }

    /**
     * Collects the guids of cached pin entries that carry a message and, before returning, sends
     * the first server query for fresh pages. An empty session id or missing messenger returns an
     * empty list and sends no query.
     */
    private List<String> loadCachedPinMessageIds() {
        List<String> msgGuids = new ArrayList<>();
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null || TextUtils.isEmpty(sessionId)) {
            return msgGuids;
        }
        List<IMProtos.PinMessageInfo> msgs = zoomMessenger.getCachedPinMessageHistory(sessionId);
        if (msgs != null && !msgs.isEmpty()) {
            for (IMProtos.PinMessageInfo pinInfo : msgs) {
                if (pinInfo.getMessage() != null) {
                    msgGuids.add(pinInfo.getMessage().getGuid());
                }
            }
        }
        loadPinHistory(false);
        return msgGuids;
    }


    /**
     * Stops whatever is playing and undoes what playAudioMessage set up: the row's play flag, the
     * player, the timed reset, the proximity listener and the volume boost. Returns true on every
     * path, including when nothing was playing.
     */
    public boolean stopAudioPlayback() {
        if (playingItem == null) {
            return true;
        }
        ZMLog.i(TAG, "stopPlayAudioMessage message: %s", playingItem.messageId);
        playingItem.isPlaying = false;
        // Types 56 and 57 play through IMAudioSessionMgr, so they are stopped there and their
        // pending timed reset is cancelled; other types own a MediaPlayer, whose stop or release
        // failures are only logged.
        if (playingItem.messageType == 56 || playingItem.messageType == 57) {
            IMAudioSessionMgr.getInstance().stopPlaySoundFile();
            handler.removeCallbacks(resetPlaybackRunnable);
        } else {
            if (mediaPlayer == null) {
                return true;
            }

            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "stopPlayAudioMessage exception");
            }

            mediaPlayer = null;
        }
        playingItem = null;

        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }

        stopProximityMonitor();
        restoreVolume();

        return true;
    }

    /**
     * Result 0 reloads the row from its stored message so the preview appears; any other result
     * marks the row failed and keeps the code for the view, redrawing only while resumed.
     */
    private void onPreviewPicDownloaded(String sessionID, String msgID, int result) {
        if (!ZmStringUtils.isEmptyOrNull(sessionId) && sessionId.equals(sessionID)) {
            if (messageAdapter != null) {
                if (result == 0) {
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                    if (zoomMessenger == null) {
                        return;
                    }
                    if (ZmStringUtils.isEmptyOrNull(msgID)) {
                        ZMLog.e(TAG, "onConfirmPreviewPicFileDownloaded, messageId is empty");
                        return;
                    }
                    ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionID);
                    if (zoomChatSession == null) {
                        return;
                    }

                    ZoomMessage zoomMessage = zoomChatSession.getMessageById(msgID);
                    if (zoomMessage == null) {
                        return;
                    }

                    messageAdapter.updateMessage(zoomMessage);
                } else {
                    MMMessageItem item = messageAdapter.findItemByMessageId(msgID);
                    if (item != null) {
                        item.isPreviewDownloadFailed = true;
                        item.previewDownloadResult = result;
                        if (isResumed()) {
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a FileOperationEvent with action 3, which FT_FileOP turns into a row reload, then
     * queues handleFileDownloaded on the event task manager so a pending playback can start.
     */
    private void onFileDownloaded(String sessionID, String msgID, int result) {
        if (!ZmStringUtils.isSameString(sessionID, sessionId)) {
            return;
        }
        EventBus.getDefault().post(new FileOperationEvent(sessionId, msgID, 3));
        getNonNullEventTaskManagerOrThrowException().push(new EventAction("") {
            @Override
            public void run(IUIElement iuiElement) {
                ((PinHistoryFragment) iuiElement).handleFileDownloaded(sessionID, msgID, result);
            }
        });
    }

    /**
     * The dialog title shows the tapped text; action 0 opens it as a URL and action 1 copies it,
     * both handled by handleLinkMenu.
     */
    private void showLinkMenu(String text) {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        ZMMenuAdapter<MessageNavigator.LinkMenuItem> menuAdapter = new ZMMenuAdapter<>(activity, false);
        List<MessageNavigator.LinkMenuItem> listActions = new ArrayList<>();
        listActions.add(new MessageNavigator.LinkMenuItem(activity.getString(R.string.zm_mm_lbl_open_link_114679), 0));
        listActions.add(new MessageNavigator.LinkMenuItem(activity.getString(R.string.zm_mm_copy_link_68764), 1));

        menuAdapter.addAll(listActions);

        TextView tv = new TextView(activity);
        tv.setTextAppearance(R.style.ZMTextView_Medium);
        int padPixel = ZmUIUtils.dip2px(activity, 20.0F);
        tv.setPadding(padPixel, padPixel, padPixel, padPixel / 2);
        tv.setText(text);

        ZMAlertDialog dialog = new ZMAlertDialog.Builder(activity)
                .setTitleView(tv)
                .setAdapter(menuAdapter,
                        (dialog1, which) -> {
                            MessageNavigator.LinkMenuItem item = (MessageNavigator.LinkMenuItem) menuAdapter.getItem(which);
                            handleLinkMenu(item, text);
                        }
                )
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Acts only on the download of the row named by pendingPlayMessageId, clearing the id first so
     * a repeated callback does nothing. If the file is now on disk it plays, with a toast when
     * playback fails; if not, a nonzero result shows a download failure toast.
     */
    private void handleFileDownloaded(String sessionID, String msgID, int result) {
        ZMLog.i(TAG, "onConfirmFileDownloaded, sessionId=%s, messageId=%s, result=%d, mSessionId=%s, mPendingPlayMsgId=%s", sessionID, msgID, result, sessionId, pendingPlayMessageId);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (messageAdapter == null) {
            return;
        }
        if (!ZmStringUtils.isSameString(sessionId, sessionID)) {
            return;
        }
        if (ZmStringUtils.isSameString(pendingPlayMessageId, msgID)) {
            pendingPlayMessageId = null;

            MMMessageItem item = messageAdapter.findItemByMessageId(msgID);

            if (item == null) {
                ZMLog.e(TAG, "onConfirmFileDownloaded, cannot find pending play message item");
                return;
            }
            // Only types 2, 3, 56 and 57 are played, the same set onClickMessage sends into the
            // download path.
            if (item.messageType != 2 && item.messageType != 3 && item.messageType != 56 && item.messageType != 57) {
                return;
            }
            // An unfinished download or a missing file with result 0 shows nothing and leaves the
            // row for a later tap.
            if (!item.isFileDownloaded || ZmStringUtils.isEmptyOrNull(item.localFilePath) || !new File(item.localFilePath).exists()) {
                if (result != 0) {
                    ZMToast.show(activity, R.string.zm_mm_msg_download_audio_failed, 1);
                }
            } else {
                if (!playAudioMessage(item)) {
                    ZMToast.show(activity, R.string.zm_mm_msg_play_audio_failed, 1);
                }
            }
        }
    }

    /**
     * 1:1 chats always allow pins; groups ask ChatActionHelper.isPinAllowedInGroup.
     */
    private boolean isGroupPinAllowed() {
        if (!isGroup) {
            return true;
        } else {
            return ChatActionHelper.isPinAllowedInGroup(groupId);
        }
    }

    /**
     * Menu for a tapped meeting or phone number: Join with action 0, Call with 1, Send message
     * with 3 unless the number is call-only, and Copy with 2. handleMeetingMenu switches on these
     * action ids, not on positions.
     */
    private void showMeetingMenu(String route) {
        if (ZmStringUtils.isEmptyOrNull(route)) {
            return;
        }
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        ZMMenuAdapter<MessageNavigator.MeetingMenuItem> menuAdapter = new ZMMenuAdapter<>(activity, false);
        List<MessageNavigator.MeetingMenuItem> listActions = new ArrayList<>();
        listActions.add(new MessageNavigator.MeetingMenuItem(activity.getString(R.string.zm_btn_join_meeting), 0));
        listActions.add(new MessageNavigator.MeetingMenuItem(activity.getString(R.string.zm_btn_call), 1));
        if (!ChatActionHelper.isCallOnlyNumber(route)) {
            listActions.add(new MessageNavigator.MeetingMenuItem(activity.getString(R.string.zm_sip_send_message_117773), 3));
        }
        listActions.add(new MessageNavigator.MeetingMenuItem(activity.getString(R.string.zm_btn_copy), 2));

        menuAdapter.addAll(listActions);

        TextView tv = new TextView(activity);
        tv.setTextAppearance(R.style.ZMTextView_Medium);
        int padPixel = ZmUIUtils.dip2px(activity, 20.0F);
        tv.setPadding(padPixel, padPixel, padPixel, padPixel / 2);
        tv.setText(activity.getString(R.string.zm_msg_meetingno_hook_title, route));

        ZMAlertDialog dialog = new ZMAlertDialog.Builder(activity)
                .setTitleView(tv)
                .setAdapter(menuAdapter,
                        (dialog1, which) -> {
                            MessageNavigator.MeetingMenuItem item = (MessageNavigator.MeetingMenuItem) menuAdapter.getItem(which);
                            handleMeetingMenu(item, route);
                        }
                )
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Retries decryption once when an E2E peer comes online. In a group, any of the group's E2E
     * online members appearing in jids counts; in 1:1 the buddy must be in jids and report an
     * online E2E resource. Nothing happens when E2E is off, the latch is set or jids is empty.
     */
    private void checkE2eOnlineMembers(List<String> jids) {
        if (!e2eEnabled) {
            return;
        }
        if (e2eOnlineNotified || ZmCollectionsUtils.isListEmpty(jids)) {
            return;
        }
        if (messageAdapter == null) {
            return;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        if (isGroup) {
            ZoomGroup group = zoomMessenger.getGroupById(groupId);
            if (group == null) {
                return;
            }
            List<String> onlineList = group.getE2EOnLineMembers();
            if (ZmCollectionsUtils.isListEmpty(onlineList)) {
                return;
            }
            boolean isFound = false;
            for (String jid : onlineList) {
                if (jids.contains(jid)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                return;
            }
        } else {
            if (!jids.contains(buddyJid)) {
                return;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
            if (buddy == null || !buddy.hasOnlineE2EResource()) {
                return;
            }
        }
        e2eOnlineNotified = true;
        messageAdapter.tryDecodeE2eMessages();
    }

    /**
     * False for 1:1 chats; for groups the answer of ChatActionHelper.isPinRestrictedToAdmins,
     * which canPinMessage pairs with the operator check.
     */
    private boolean isRoomGroup() {
        if (!isGroup) {
            return false;
        } else {
            return ChatActionHelper.isPinRestrictedToAdmins(groupId);
        }
    }

    /**
     * Shown when a SIP call is attempted without a data network.
     */
    private void showNetworkError() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(getString(R.string.zm_sip_error_network_unavailable_99728), false);
        dialog.show(activity.getSupportFragmentManager(), ErrorDialogFragment.class.getName());
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Opens or plays a tapped row by messageType. Audio types play a local file if present,
     * otherwise start a download that plays on completion; file types open the viewer, image types
     * the image list, and 45 and 46 go to MessageFileUtil. Cases that reach break are reported to
     * trackOpenFile; early returns and other types are not.
     */
    @Override
    public void onClickMessage(MMMessageItem item) {
        if (item == null) {
            return;
        }
        boolean performanceTracking = true;
        switch (item.messageType) {
            case 56:
            case 57:
            case 2:
            case 3:
                // A tap on the row that is playing stops it instead of restarting.
                if (item.isPlaying) {
                    stopAudioPlayback();
                    return;
                }
                // If playing an existing file fails, the file is deleted and the code falls
                // through to download it again.
                if (!ZmStringUtils.isEmptyOrNull(item.localFilePath) && new File(item.localFilePath).exists()) {
                    if (playAudioMessage(item)) {
                        break;
                    }

                    new File(item.localFilePath).delete();
                }
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger == null) {
                    return;
                }

                // For types 3 and 56 the download only starts in message states 2 and 3; other
                // states return without action.
                if (item.messageType == 3 || item.messageType == 56) {
                    if (item.messageState != 2 && item.messageState != 3) {
                        return;
                    }
                }
                ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionId);
                if (zoomChatSession == null) {
                    return;
                }
                // Downloads file index 0 into the path ChatActionHelper builds from session and
                // message id; on success the row is flagged downloading and remembered in
                // pendingPlayMessageId so handleFileDownloaded plays it later.
                if (!zoomChatSession.downloadFileForMessage(item.messageId, 0L, ChatActionHelper.getFileDownloadPath(sessionId, item.messageId, 0L), true)) {
                    ZMLog.e(TAG, "onClickMessage, downloadFileForMessage returns false. Audio, msgId=%s", item.messageId);
                } else {
                    item.isFileDownloading = true;
                    pendingPlayMessageId = item.messageId;
                    if (messageAdapter != null) {
                        messageAdapter.markDownloading(item);
                    }
                }
                break;
            case 10:
            case 11:
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                boolean isByZoomRoom = ChatActionHelper.isFileFromZoomRoom(item, 0L);
                // A type 11 row with server time 0 in state 4 or 6 must first pass
                // checkFileAvailable, and stops here when that returns false.
                if (item.messageType == 11) {
                    if (item.serverSideTime == 0) {
                        if (item.messageState == 4 || item.messageState == 6) {
                            if (!(ChatActionHelper.checkFileAvailable((ZMActivity) activity, item))) {
                                return;
                            }
                        }
                    }
                }
                ZMActivity zmActivity = (ZMActivity) activity;
                if (!ChatActionHelper.canOpenFile(zmActivity, item, isByZoomRoom)) {
                    return;
                }


                MMContentFileViewerFragment.show(zmActivity, sessionId, item.messageId, item.messageXMPPGuid, 0L, item.fileName, 0);
                break;
            case 4:
            case 5:
            case 27:
            case 28:
                // Types 5 and 28 in state 4 or 1 do not open, while 4 and 27 open in any state;
                // the image list receives only this one row.
                if (item.messageType == 5 || item.messageType == 28) {
                    if (item.messageState == 4 || item.messageState == 1) {
                        return;
                    }
                }
                FragmentActivity activity1 = getActivity();
                if (activity1 == null) {
                    return;
                }
                ArrayList<MMMessageItem> otherItems = new ArrayList<>();
                otherItems.add(item);
                MMImageListActivity.showImages(activity1, item.sessionId, item.messageXMPPGuid, otherItems);
                break;
            case 45:
            case 46:
                // Type 45 in state 4 or 1 is ignored, the same state rule as the image types
                // above.
                if (item.messageType == 45) {
                    if (item.messageState == 4 || item.messageState == 1) {
                        return;
                    }
                }
                MessageFileUtil.handleFileClick(item);
                break;
            default:
                performanceTracking = false;
        }
        if (performanceTracking) {
            trackOpenFile(item.messageType);
        }
    }

    /**
     * Chooses between pinning straight away and asking to replace the current pin; a top pin whose
     * message has server time 0 is replaced without asking. The top pin is read fresh from the
     * session here, shadowing the cached field.
     */
    private void pinOrReplaceMessage(MMMessageItem item) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionId);
        if (zoomChatSession == null) {
            return;
        }
        // No ZoomGroup exists for a 1:1 session, which uses the same text as a room group. A
        // session with no top pin message pins without asking.
        ZoomGroup sessionGroup = zoomMessenger.getGroupById(sessionId);

        String alertMessage = getString(sessionGroup == null || sessionGroup.isRoom() ? R.string.zm_lbl_replace_current_pin_confirm_msg_196619 : R.string.zm_lbl_replace_current_pin_confirm_msg_muc_207418);
        IMProtos.PinMessageInfo topPinMessage = zoomChatSession.getTopPinMessage();

        if (topPinMessage == null) {
            pinMessage(item);
            return;
        }

        if (topPinMessage.getMessage().getSvrTime() == 0) {
            pinMessage(item);
        } else {
            if (getActivity() == null) {
                return;
            }
            ZMAlertDialog dialog = new ZMAlertDialog.Builder(getActivity())
                    .setTitle(R.string.zm_lbl_pin_thread_196619)
                    .setMessage(alertMessage)
                    .setPositiveButton(R.string.zm_btn_replace_196619, (dialog1, which) -> pinMessage(item))
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Plays a row's local file after stopping any current playback. Types 56 and 57 go through
     * IMAudioSessionMgr with a timed reset; other types use a new MediaPlayer. The row is marked
     * playing and played, the proximity listener registered and the music volume possibly boosted;
     * false is returned when the file is missing, the activity is gone or setup throws.
     */
    public boolean playAudioMessage(MMMessageItem item) {
        ZMLog.i(TAG, "playAudioMessage message: %s", item.messageId);
        if (playingItem != null) {
            stopAudioPlayback();
        }
        String filePath = item.localFilePath;
        if (ZmStringUtils.isEmptyOrNull(filePath) || !new File(filePath).exists()) {
            return false;
        }
        playingItem = item;
        try {
            // The bookkeeping is reset before anything can fail, so a later restoreVolume sees no
            // boost to undo.
            volumeAdjusted = false;
            savedVolume = -1;
            adjustedVolume = -1;
            startProximityMonitor();
            if (playingItem.messageType != 56 && playingItem.messageType != 57) {
                mediaPlayer = new MediaPlayer();
                // Completion releases the player and clears the same state as stopAudioPlayback.
                mediaPlayer.setOnCompletionListener(mp -> {
                    try {
                        mp.stop();
                        mp.release();
                    } catch (Exception e) {
                        ZMLog.e(TAG, e, "OnCompletionListener.onCompletion exception");
                    }
                    mediaPlayer = null;
                    if (playingItem != null) {
                        playingItem.isPlaying = false;
                        playingItem = null;
                    }
                    if (messageAdapter != null) {
                        messageAdapter.notifyDataSetChanged();
                    }
                    stopProximityMonitor();
                    restoreVolume();
                });
                // The stream is only needed while setDataSource takes its descriptor and is closed
                // right after.
                try (FileInputStream fis = new FileInputStream(filePath)) {
                    mediaPlayer.setDataSource(fis.getFD());
                }
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                // Without a wired or Bluetooth SCO headset the sound goes to the loudspeaker; with
                // either, the loudspeaker is switched off.
                if (!HeadsetUtil.getInstance().isWiredHeadsetOn()
                        && !HeadsetUtil.getInstance().isBluetoothScoAudioOn()) {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(true);
                } else {
                    IMAudioSessionMgr.getInstance().setLoudspeakerStatus(false);
                }
                IMAudioSessionMgr.getInstance().playVoice(filePath);
                handler.removeCallbacks(resetPlaybackRunnable);
                // audioLength is taken in seconds: a 7 second clip schedules the reset after 7000
                // ms.
                handler.postDelayed(resetPlaybackRunnable, playingItem.audioLength * 1000);
            }
            item.isPlaying = true;
            markAsPlayed(item);
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
            Context context = getActivity();
            if (context == null) {
                return false;
            }
            // If the music volume is at most 60% of its maximum it is raised to 80%. With a
            // maximum of 15, a volume of 9 is at the limit (0.6 × 15 = 9) and becomes (int) 12.0 =
            // 12, while a volume of 10 is left alone.
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (savedVolume <= 0.6 * maxVolume) {
                    adjustedVolume = (int) (maxVolume * 0.8);
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, adjustedVolume, 0);
                    volumeAdjusted = true;
                }
            }
            return true;
        } catch (Exception e) {
            ZMLog.e(TAG, e, "playAudioMessage exception, audioFile=%s", item.localFilePath);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playingItem = null;
            stopProximityMonitor();
            return false;
        }
    }

    /**
     * Classifies the tapped text after removing dashes and spaces, so 123-456 789 becomes
     * 123456789. Meeting and phone numbers open the meeting menu, call-only numbers go to the call
     * permission flow, and anything else opens the link menu with the original text. Empty text
     * returns false, every other tap true.
     */
    @Override
    public boolean onClickLinkText(View v, MMMessageItem item, String clickedText) {
        if (ZmStringUtils.isEmptyOrNull(clickedText)) {
            return false;
        }

        String strippedText = clickedText.replace("-", "").replace(" ", "");

        if (ChatActionHelper.isMeetingNoText(strippedText)) {
            onClickMeetingNo(strippedText);
        } else if (ChatActionHelper.isCallOnlyNumber(strippedText)) {
            requestCallPermission(strippedText);
        } else if (ChatActionHelper.isPhoneNumberText(strippedText)) {
            showMeetingMenu(strippedText);
        } else {
            showLinkMenu(clickedText);
        }
        return true;
    }

    @Override
    public boolean onLongClickFileItem(MMMessageItem item, MMZoomFile file) {
        return false;
    }

    /**
     * Retry action on a row's status icon, ignored before web sign-on and, in groups, unless the
     * user is a member. Pending E2E rows try decryption; otherwise type 4 rows restart auto
     * download and clear the failure flag, and rows with a preview attachment download it.
     */
    @Override
    public void onClickStatusImage(MMMessageItem item) {
        if (!PTApp.getInstance().isWebSignedOn()) {
            ZMLog.i(TAG, "onClickStatusImage before web sign on, ignore");
            return;
        }

        ZoomMessenger zm = PTApp.getInstance().getZoomMessenger();
        if (zm == null) {
            return;
        }
        ZoomChatSession sessionById = zm.getSessionById(sessionId);
        if (sessionById == null) {
            return;
        }
        if (sessionById.isGroup()) {
            ZoomGroup group = sessionById.getSessionGroup();
            if (null == group) {
                return;
            }
            if (!group.amIInGroup()) {
                return;
            }
        }
        // E2E rows need a good connection. A decode result of 0 copies the body and state from the
        // stored message into the row, and 37 sets state 3 with the decrypting text; the method
        // returns after any pending E2E row, so no download is tried for it.
        if (item.isE2E) {
            if (!zm.isConnectionGood())
                return;
            if (item.isE2EDecryptPending()) {
                int ret = zm.e2eTryDecodeMessage(sessionId, item.messageId);
                if (ret == 0) {
                    ZoomMessage msg = sessionById.getMessageById(item.messageId);
                    if (msg != null) {
                        item.message = msg.getBody();
                        item.messageState = msg.getMessageState();
                    }
                } else if (ret == 37) {
                    item.messageState = 3;
                    item.message = this.getResources().getString(R.string.zm_msg_e2e_message_decrypting);
                }

                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
                return;
            }
        }

        if (item.messageType == 4) {
            sessionById.checkAutoDownloadForMessage(item.messageId);
            item.isPreviewDownloadFailed = false;

            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        } else if (item.hasPreviewAttachment) {
            sessionById.downloadPreviewAttachmentForMessage(item.messageId);
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onScrollToBottom() {

    }

    @Override
    public boolean onInterceptMessageClick(MMMessageItem item) {
        return false;
    }

    @Override
    public void onClickAddReaction(MMMessageItem item, View view) {

    }

    @Override
    public void onClickReaction(MMMessageItem item, MMReactionItem reaction) {

    }

    @Override
    public void onClickLinkPreview(MMMessageItem item) {

    }

    @Override
    public void onClickStarredTag(View view, MMMessageItem item) {

    }

    @Override
    public void onClickEditedTag(MMMessageItem item) {

    }

    @Override
    public void onClickThreadReply(View view, MMMessageItem item) {

    }

    @Override
    public void onThreadRemoved(String sessionID, String threadID) {

    }

    @Override
    public void onClickUnsupportedMessage(MMMessageItem messageItem) {

    }

    @Override
    public void onClickFailedMessage(MMMessageItem messageItem) {

    }

    @Override
    public void onShowMoreHistory() {

    }

    @Override
    public void onHistoryCleared() {

    }

    @Override
    public void onLoadingFinished(boolean hasCacheData) {

    }

    /**
     * Called from prepareMessageItem when a row holds emoji that are not installed; an installed
     * set or a dialog already showing stops it.
     */
    @Override
    public void onNeedInstallEmoji(String jid) {
        if (ZmStringUtils.isEmptyOrNull(jid)) {
            return;
        }

        BaseEmojiParseHandler handle = EmojiManager.getInstance().getEmojiParseHandler();
        if (handle.isEmojiInstalled()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (EmojiDownloadHelper.findDialog((ZMActivity) getActivity()) != null) {
            return;
        }
        handler.removeCallbacks(emojiRunnable);
        handler.postDelayed(emojiRunnable, 100);
    }

    /**
     * Only action 1 for this session schedules the comment count refresh, debounced to 2000 ms.
     */
    private void onFileActionStatus(int action, String sessionID, String errorResult, String fileId, String sessionJid, String token) {
        if (ZmStringUtils.isEmptyOrNull(sessionId) || !sessionId.equals(sessionID)) {
            return;
        }
        if (messageAdapter != null) {
            if (action == 1) {
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 2000);
            }
        }
    }

    /**
     * Undoes the boost only if the volume was not moved since: when the current level still equals
     * adjustedVolume it is set back to savedVolume, otherwise it stays. The bookkeeping is reset
     * in every case, even when the activity is gone.
     */
    public void restoreVolume() {
        try {
            Context context = getActivity();
            if (context == null) {
                return;
            }

            if (volumeAdjusted && savedVolume >= 0) {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (currentVolume == adjustedVolume) {
                        am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                    }
                }
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "restoreVolume exception");
        } finally {
            volumeAdjusted = false;
            savedVolume = -1;
            adjustedVolume = -1;
        }
    }

    /**
     * Refreshes the chat partner's rows when the partner appears in either list, then passes the
     * online list to the E2E check.
     */
    public void onContactsPresenceChanged(List<String> onlineBuddies, List<String> presenceBuddies) {
        if (messageAdapter != null) {
            if (buddyJid != null) {
                if (onlineBuddies != null && onlineBuddies.contains(buddyJid)) {
                    onBuddyInfoUpdated(buddyJid);
                } else if (presenceBuddies != null && presenceBuddies.contains(buddyJid)) {
                    onBuddyInfoUpdated(buddyJid);
                }
            }
        }
        checkE2eOnlineMembers(onlineBuddies);

    }

    /**
     * Passes the new state to the adapter and re-reads the top pin so the pinned marking follows
     * the updated message.
     */
    private void onE2eStateChanged(String sessionID, String msgXMPPGuid, int e2eSessionState) {
        ZMLog.i(TAG, "E2E_MessageStateUpdate sessionID:%s e2eSessionState:%s  ", sessionID, e2eSessionState);
        if (TextUtils.equals(sessionID, sessionId)) {
            if (messageAdapter != null) {
                messageAdapter.onE2eMessageStateUpdate(sessionID, msgXMPPGuid, e2eSessionState);
                loadTopPinMessage();
            }
        }
    }

    /**
     * Reloads the edited message under its new id; updateMessageById only replaces a row already
     * listed.
     */
    private void onEditResult(String messageId, String sessionID,
                              String newMessageId, long eventID, long msgSentTime, boolean success) {
        if (ZmStringUtils.isSameString(sessionID, sessionId)) {
            if (messageAdapter != null) {
                messageAdapter.updateMessageById(newMessageId);
            }
        }
    }

    /**
     * E2E state is re-read when the jid equals the session id, which in a 1:1 launch is the
     * partner's jid; the jid is then checked for the one-time decryption retry.
     */
    private void onBuddyPresenceChanged(String jid) {
        if (TextUtils.equals(jid, sessionId)) {
            refreshE2eState();
        }
        List<String> buddyList = new ArrayList<>();
        buddyList.add(jid);
        checkE2eOnlineMembers(buddyList);
    }

    /**
     * When the removal took the top pin, its row is dropped and the top pin re-read only if that
     * row was listed. Otherwise, on result 0 with at least one entry, the first entry's row is
     * removed unless its message has server time 0.
     */
    private void onRemovePinResult(IMProtos.PinMessageCallBackInfo info, String s) {
        if (info != null && ZmStringUtils.isSameStringForNotAllowNull(sessionId, info.getSessionID())
                && messageAdapter != null) {
            if (info.getHasRemovedTop()) {
                if (messageAdapter.removeMessage(info.getRemovedTopMsgID())) {
                    loadTopPinMessage();
                }
            } else if (info.getResult() == 0 && info.getPinMsgs().getPinMessageInfoCount() > 0) {
                if (info.getPinMsgs().getPinMessageInfo(0).getMessage().getSvrTime() == 0) {
                    return;
                }
                messageAdapter.removeMessage(info.getPinMsgs().getPinMessageInfo(0).getMessage().getGuid());
            }
        }
    }

    /**
     * Re-reads the cached top pin, then on result 0 adds the first entry's message unless its
     * server time is 0; adding an id already listed replaces that row.
     */
    private void onTopPinResult(IMProtos.PinMessageCallBackInfo info, String s) {
        if (info != null && ZmStringUtils.isSameStringForNotAllowNull(sessionId, info.getSessionID()) && messageAdapter != null) {
            loadTopPinMessage();

            if (info.getResult() == 0 && info.getPinMsgs().getPinMessageInfoCount() > 0) {
                if (info.getPinMsgs().getPinMessageInfo(0).getMessage().getSvrTime() == 0) {
                    return;
                }
                messageAdapter.addMessageById(info.getPinMsgs().getPinMessageInfo(0).getMessage().getGuid());
            }
        }
    }

    /**
     * Same handling as onTopPinResult: the first entry's message is added or refreshed, not
     * removed, so unpinning keeps the row in the history list.
     */
    private void onUnTopPinResult(IMProtos.PinMessageCallBackInfo info, String s) {
        if (info != null && ZmStringUtils.isSameStringForNotAllowNull(sessionId, info.getSessionID()) && messageAdapter != null) {
            loadTopPinMessage();

            if (info.getResult() == 0 && info.getPinMsgs().getPinMessageInfoCount() > 0) {
                if (info.getPinMsgs().getPinMessageInfo(0).getMessage().getSvrTime() == 0) {
                    return;
                }
                messageAdapter.addMessageById(info.getPinMsgs().getPinMessageInfo(0).getMessage().getGuid());
            }
        }
    }

    /**
     * Reloads the listed row whose server time equals msgSentTime; with no such row nothing
     * changes.
     */
    private void onRevokeResult(String sessionID, String msgID, String msgXMPPGuid, String errorStr,
                                long msgServerTime, long msgSentTime, boolean success) {
        if (!ZmStringUtils.isEmptyOrNull(sessionId) && sessionId.equals(sessionID)) {
            if (messageAdapter != null) {
                MMMessageItem msgItem = messageAdapter.findItemByServerTime(msgSentTime);
                if (msgItem != null) {
                    messageAdapter.updateMessageById(msgItem.messageId);
                }
            }
        }
    }

    /**
     * For a comment, the thread row it belongs to is reloaded if listed, so that row's comment
     * data follows. The message is looked up by groupID, and false is returned on every path.
     */
    private boolean onMessageReceived(String sessionID, String msgID, String groupID) {
        if (!ZmStringUtils.isEmptyOrNull(sessionId)
                && sessionId.equals(sessionID) && messageAdapter != null) {
            if (ZmStringUtils.isEmptyOrNull(groupID)) {
                ZMLog.e(TAG, "onIndicateMessageReceived, messageId is empty");
                return false;
            }
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return false;
            }
            ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionId);
            if (zoomChatSession == null) {
                return false;
            }
            ZoomMessage zoomMessage = zoomChatSession.getMessageById(groupID);
            if (zoomMessage == null) {
                return false;
            }
            if (zoomMessage.isComment()) {
                String thread = zoomMessage.getThreadID();
                int index = messageAdapter.indexOfMessageId(thread);
                if (index >= 0) {
                    messageAdapter.updateMessageById(thread);
                }
            }

        }
        return false;
    }

    /**
     * checkSelfPermission returns 0 when granted; otherwise the number is kept in
     * pendingCallNumber and CALL_PHONE requested, with the call made from handlePermissionResult.
     */
    private void requestCallPermission(String phoneNumber) {
        if (checkSelfPermission("android.permission.CALL_PHONE") != 0) {
            pendingCallNumber = phoneNumber;
            zm_requestPermissions(new String[]{"android.permission.CALL_PHONE"}, REQUEST_CALL_PHONE);
        } else {
            callNumber(phoneNumber);
        }
    }


    /**
     * Builds the launch arguments from a session id and opens the fragment through SimpleActivity
     * from another fragment. A group id stores the group keys; any other id must name a known
     * buddy, whose contact is serialized with the buddy key. An empty id, missing messenger or
     * unknown buddy opens nothing.
     */
    public static void launchPinHistoryFromFragment(Fragment fragment, String sessionID, int request) {

        Bundle args = new Bundle();
        args.putString(SESSION_KEY, sessionID);

        if (ZmStringUtils.isEmptyOrNull(sessionID)) {
            return;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        IMAddrBookItem contact = null;
        ZoomGroup group = zoomMessenger.getGroupById(sessionID);
        boolean isGroup = group != null;
        if (!isGroup) {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionID);
            if (buddy == null) {
                return;
            }
            contact = IMAddrBookItem.fromZoomBuddy(buddy);
        }

        if (isGroup) {
            args.putString(GROUP_ID_KEY, sessionID);
            args.putBoolean(IS_GROUP_KEY, true);
        } else {
            args.putSerializable(CONTACT_KEY, contact);
            args.putString(BUDDY_ID_KEY, sessionID);
        }
        SimpleActivity.showFromFragment(fragment, PinHistoryFragment.class.getName(), args, request, true, 1);
    }


    /**
     * Same argument building as launchPinHistoryFromFragment, shown from an activity instead.
     */
    public static void launchPinHistory(ZMActivity activity, String sessionID, int request) {
        if (ZmStringUtils.isEmptyOrNull(sessionID)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(SESSION_KEY, sessionID);

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }

        IMAddrBookItem contact = null;
        ZoomGroup group = zoomMessenger.getGroupById(sessionID);
        boolean isGroup = group != null;
        if (!isGroup) {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionID);
            if (buddy == null) {
                return;
            }
            contact = IMAddrBookItem.fromZoomBuddy(buddy);
        }

        if (isGroup) {
            args.putString(GROUP_ID_KEY, sessionID);
            args.putBoolean(IS_GROUP_KEY, true);
        } else {
            args.putSerializable(CONTACT_KEY, contact);
            args.putString(BUDDY_ID_KEY, sessionID);
        }
        SimpleActivity.show(activity, PinHistoryFragment.class.getName(), args, request, true, 1);
    }

    /**
     * Needs a data network and shows a dialog otherwise. Every + is removed and the rest parsed as
     * a long, so +123456789 gives 123456789; text that does not parse is dropped without a
     * message.
     */
    private void joinMeetingByNumber(String encMeetingNum) {
        if (!ZmNetworkUtils.hasDataNetwork(getContext())) {
            String errorMsg = getResources().getString(R.string.zm_alert_network_disconnected);
            JoinConfView.JoinConfErrorDialog.show((ZMActivity) getContext(), errorMsg);
            return;
        }

        long meetingNum;
        try {
            meetingNum = Long.parseLong(encMeetingNum.replace("+", ""));
        } catch (Exception e) {
            return;
        }
        confirmJoinMeeting(meetingNum);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Registers this fragment for proximity events at normal rate while audio plays; a missing
     * activity, service or sensor leaves routing by proximity off, and errors are only logged.
     */
    public void startProximityMonitor() {
        try {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return;
            }
            Sensor proximityMonitor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximityMonitor == null) {
                return;
            }
            sensorManager.registerListener(this, proximityMonitor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "startMonitorProximity exception");
        }
    }

    /**
     * Unregisters this fragment from every sensor; called on each end of playback.
     */
    public void stopProximityMonitor() {
        try {
            Context context = getActivity();
            if (context == null) {
                return;
            }
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "stopMonitorProximity exception");
        }
    }

    private void copyMeetingLink(MMMessageItem item) {
        if (item == null) {
            return;
        }

        Context ctx = getContext();
        if (ctx == null) {
            return;
        }

        CallHistoryMgr mgr = PTApp.getInstance().getCallHistoryMgr();
        if (mgr == null) {
            return;
        }

        String zoomDomain = PTApp.getInstance().getZoomDomain();

        CallHistory historyItem = mgr.getCallHistoryById(item.messageXMPPGuid);
        if (historyItem != null && zoomDomain != null && !TextUtils.isEmpty(zoomDomain.trim())) {
            String meetingNo = historyItem.getNumber();
            String joinMeetingLinkPrefix = zoomDomain + "/j/";
            String url = joinMeetingLinkPrefix + meetingNo;
            ZmMimeTypeUtils.copyText(getContext(), url);
        }
    }

    private void onOnlineBuddies(List<String> jids) {
        if (jids != null) {
            if (messageAdapter != null) {
                if (buddyJid != null) {
                    if (jids.contains(buddyJid)) {
                        onBuddyInfoUpdated(buddyJid);
                    }
                }
            }
        }
        checkE2eOnlineMembers(jids);
    }


    /**
     * Images open the image list at this file's index over the visible rows; other files open the
     * viewer only when MessageFileUtil returns a path for that index.
     */
    @Override
    public void onClickFileItem(MMMessageItem item, MMZoomFile file) {
        ZMActivity act = (ZMActivity) getActivity();
        if (act == null) {
            return;
        }
        boolean isImage = file.isImage();
        int fileIndex = (int) file.getFileIndex();
        if (isImage) {
            if (messageAdapter != null) {
                MMImageListActivity.showFileImages(act, item.sessionId, item.messageXMPPGuid, fileIndex, messageAdapter.visibleItems);
            }
        } else {
            String filePath = MessageFileUtil.getFileViewerPath(item, fileIndex);
            if (ZmStringUtils.isEmptyOrNull(filePath)) {
                return;
            }
            MMContentFileViewerFragment.show(act, item.sessionId, item.messageId, item.messageXMPPGuid, fileIndex, filePath, 0);
        }
    }

    @Override
    public void onClickSessionLink(String clickedText) {
    }

    @Override
    public void onClickMeetingNo(String meetingNo) {
        showMeetingMenu(meetingNo);
    }

    /**
     * Action 0 opens the text as a URL, action 1 copies it and shows a toast; a null item or empty
     * text does nothing.
     */
    private void handleLinkMenu(MessageNavigator.LinkMenuItem item, String url) {
        if (item == null) {
            return;
        }
        if (ZmStringUtils.isEmptyOrNull(url)) {
            return;
        }
        switch (item.getAction()) {
            case 0:
                ChatActionHelper.openUrl(getContext(), url);
                break;
            case 1:
                ZmMimeTypeUtils.copyText(getContext(), url);
                ZMToast.show(getContext(), getContext().getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Join parses the number as a meeting number. Call sends call-only numbers to the permission
     * flow, uses a SIP call when PBX is active and no SIP call runs, and otherwise opens the
     * dialer. Send message uses the PBX SMS screen under the same SIP condition, otherwise a
     * generic send screen. Copy copies and shows a toast.
     */
    private void handleMeetingMenu(MessageNavigator.MeetingMenuItem item, String phoneNumber) {
        if (item == null) {
            return;
        }
        if (ZmStringUtils.isEmptyOrNull(phoneNumber)) {
            return;
        }
        // Read once: an ongoing or active SIP call rules out both the SIP call path and the PBX
        // SMS path.
        boolean isCallingBySip = SipCallSettings.hasOngoingCall() || CmmSIPCallManager.getInstance().hasActiveSipCall();
        switch (item.getAction()) {
            case 0:
                joinMeetingByNumber(phoneNumber);
                break;
            case 1:
                if (ChatActionHelper.isCallOnlyNumber(phoneNumber)) {
                    requestCallPermission(phoneNumber);
                    break;
                }
                if (CmmSIPCallManager.getInstance().isPBXActive()
                        && !isCallingBySip) {
                    startCallWithPermission(phoneNumber);
                } else {
                    ZmMimeTypeUtils.sendDial(getContext(), phoneNumber);
                }
                break;
            case 3:
                if (SipCallSettings.isSmsEnabled() && !isCallingBySip) {
                    ZMActivity act = (ZMActivity) getActivity();
                    if (act == null) {
                        return;
                    }
                    PBXSMSActivity.show(act, new ArrayList<>(Collections.singletonList(phoneNumber)));
                } else {
                    ZMSendMessageFragment.show(getActivity(), getFragmentManager(), null,
                            new String[]{phoneNumber}, null, null, null, null, null, 2);
                }
                break;
            case 2:
                ZmMimeTypeUtils.copyText(getContext(), phoneNumber);
                ZMToast.show(getContext(), getContext().getString(R.string.zm_msg_link_copied_to_clipboard_91380), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowReplies(String newMessageXMPPGUID, List<MMReplyInfo> replyInfo) {
    }

    @Override
    public boolean onLongClickMessage(View view, MMMessageItem item) {
        return false;
    }

    @Override
    public boolean onShowMessageAction(View view, MMMessageItem item, MMMessageAction action) {
        return false;
    }

    @Override
    public void onClickReactionAction(View view, MMMessageItem item, MMMessageAction action, boolean isOnlyAddMessageReaction) {

    }

    @Override
    public void onClickComments(View view, int commentCount, boolean lastCommentOnTop) {

    }

    @Override
    public void onClickContactSegments(View view, String action, String segmentID, List<MMContactSegment> contactSegments) {

    }

    @Override
    public void onClickTextSegment(MMTextSegment segment) {

    }

    @Override
    public void onOpenThread(String sessionId, String threadId, String groupId) {

    }

    @Override
    public void onMessageSelected(MMMessageItem item) {

    }

    @Override
    public void onClickAvatar(View view, MMMessageItem item) {

    }

    @Override
    public void onClickMeetingInvitation(MMMessageItem item) {

    }

    @Override
    public void onClickSenderName(View view, MMMessageItem item) {

    }

    @Override
    public boolean onLongClickAvatar(View view, MMMessageItem item) {
        return false;
    }

    /**
     * A SIP call needs a number, a data network and RECORD_AUDIO; without the permission the
     * number waits in pendingAudioSessionId until handlePermissionResult starts the call.
     */
    private void startCallWithPermission(String number) {
        if (ZmStringUtils.isEmptyOrNull(number)) {
            return;
        }
        if (!ZmNetworkUtils.hasDataNetwork(getContext())) {
            showNetworkError();
            return;
        }
        if (checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
            pendingAudioSessionId = number;
            zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, REQUEST_RECORD_AUDIO);
            return;
        }
        if (!ZmStringUtils.isEmptyOrNull(number)) {
            PBXFeatureOptionUtil.startSipCall(number, null);
        }
    }

    /**
     * A deletion in this session with a message id schedules the debounced comment count refresh;
     * no row is removed here.
     */
    private void onMessageDeleted(String sessionID, String msgID) {
        if (ZmStringUtils.isEmptyOrNull(sessionId) || !sessionId.equals(sessionID)) {
            return;
        }

        if (messageAdapter != null) {
            if (ZmStringUtils.isEmptyOrNull(msgID)) {
                ZMLog.i(TAG, "Indicate_MessageDeleted sessionID:%s msgID:%s  ", sessionID, msgID);
                return;
            }

            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, 2000);
        }
    }

    /**
     * Asks for confirmation first; checkExistingCall then hands the number to ZmCheckExistingCall.
     */
    private void confirmJoinMeeting(long meetingNum) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ConfirmDialogHelper.show(context, new ConfirmDialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                checkExistingCall(meetingNum);
            }
        });
    }

    /**
     * With SIP calls enabled the number goes through startCallWithPermission; otherwise the
     * activity dials it directly.
     */
    private void callNumber(String phoneNumber) {
        if (CmmSIPCallManager.getInstance().isSipCallEnabled()) {
            startCallWithPermission(phoneNumber);
        } else {
            ZMActivity activity = (ZMActivity) getActivity();
            if (activity == null) {
                return;
            }
            ZmIntentUtils.callNumber(activity, phoneNumber);
        }
    }

    /**
     * Only acts when the context is a ZMActivity; constructing ZmCheckExistingCall is the whole
     * action.
     */
    private void checkExistingCall(long meetingNum) {
        Context context = getContext();
        if (context instanceof ZMActivity) {
            new ZmCheckExistingCall((ZMActivity) context, meetingNum);
        }
    }

    /**
     * Proximity changes during playback switch between earpiece and loudspeaker; ignored while a
     * wired or Bluetooth SCO headset is on.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            if (event.values == null || event.values.length <= 0) {
                return;
            }
            boolean isHeadsetOn = (HeadsetUtil.getInstance().isWiredHeadsetOn()
                    || HeadsetUtil.getInstance().isBluetoothScoAudioOn());
            if (isHeadsetOn) {
                return;
            }
            float maxRange = event.sensor.getMaximumRange();
            ZMLog.i(TAG, "onSensorChanged, TYPE_PROXIMITY, event.values[0]=%.2f, maxRange=%.2f", event.values[0], maxRange);
            // Sensors with a range above 3 count as near at values of 3 or less, smaller ones as
            // near below their maximum. With range 5.0 a value of 0 routes to the earpiece and 5
            // to the speaker; with range 1.0 only values under 1.0 route to the earpiece.
            if ((int) maxRange > 3) {
                routeAudioToEarSpeaker(event.values[0] <= 3);
            } else {
                routeAudioToEarSpeaker(event.values[0] < event.sensor.getMaximumRange());
            }
        }
    }

    /**
     * Types 56 and 57 only toggle the loudspeaker in IMAudioSessionMgr. For other types the player
     * is paused, the audio mode set to MODE_IN_CALL for the earpiece or MODE_NORMAL for the
     * speaker, and playback resumed; when the player is absent or not playing, nothing is
     * switched.
     */
    private void routeAudioToEarSpeaker(boolean bRouteToEarSpeaker) {
        ZMLog.i(TAG, "routeAudioToEarSpeaker, b=%b", Boolean.valueOf(bRouteToEarSpeaker));
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        if (playingItem == null) {
            return;
        }

        //Step 1: Pause the media
        boolean shouldResumePlaying = false;
        if (playingItem.messageType == 56 || playingItem.messageType == 57) {
            // voice messages are not paused, so nothing to resume
            shouldResumePlaying = false;
        } else {
            MediaPlayer mp = mediaPlayer;
            if (mp == null || !mp.isPlaying()) {
                return;
            }
            try {
                mediaPlayer.pause();
                shouldResumePlaying = true;
            } catch (Exception e) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, pause media player exception");
            }
        }

        //Step 2: Switch the audio device
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        if (playingItem.messageType == 56 || playingItem.messageType == 57) {
            IMAudioSessionMgr.getInstance().setLoudspeakerStatus(!bRouteToEarSpeaker);
        } else {
            if (bRouteToEarSpeaker) {
                // route to earpiece
                if (am != null && am.getMode() != AudioManager.MODE_IN_CALL) {
                    am.setMode(AudioManager.MODE_IN_CALL);
                }
            } else {
                // route to loudspeaker
                if (am != null && am.getMode() != AudioManager.MODE_NORMAL) {
                    am.setMode(AudioManager.MODE_NORMAL);
                }
            }
        }

        //Step 3: Re-play the media if needed
        if (playingItem.messageType != 56
                && playingItem.messageType != 57
                && shouldResumePlaying) {
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "routeAudioToEarSpeaker, resume media player exception");
            }
        }
    }

    /**
     * Backs the ListView with the session's pinned messages. items is the working list, kept
     * newest server time first, and visibleItems is a copy rebuilt on each notifyDataSetChanged,
     * so a change to items only shows after a notify. Rows are built from stored messages by id
     * through createMessageItem, which both inserts and updates.
     */
    private class PinMessageAdapter extends BaseAdapter {
        private List<MMMessageItem> items = new ArrayList<>();
        /**
         * Read by getCount and getItem and handed to the image viewer; only refreshVisibleItems
         * changes it.
         */
        private List<MMMessageItem> visibleItems = new ArrayList<>();
        /**
         * The fragment itself, set by setMessageListListener; rows send their clicks to it and
         * prepareMessageItem asks it to prompt for emoji installs.
         */
        private MMThreadsRecyclerView.MessageListListener threadListener;
        /**
         * Maps a link preview guid to the message id of the row showing it, so image and favicon
         * downloads find their row; an entry is removed when its download arrives.
         */
        private HashMap<String, String> commentToMessageIds = new HashMap<>();
        private Context context;
        /**
         * Top pin used by getView to mark one row pinned and set its pinner.
         */
        private IMProtos.PinMessageInfo pinInfo;

        public PinMessageAdapter(Context ctx) {
            super();
            this.context = ctx;
            // Keeps visibleItems a copy of items after every notifyDataSetChanged.
            registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refreshVisibleItems();
                }
            });
        }

        /**
         * Copies the current total comment count from each stored message into its row and
         * redraws; rows whose message is not found keep their old count.
         */
        private void refreshCommentCounts() {
            ZoomMessenger zm = PTApp.getInstance().getZoomMessenger();
            if (zm == null) {
                return;
            }
            ZoomChatSession session = zm.getSessionById(sessionId);
            if (session == null) {
                return;
            }
            for (MMMessageItem item : items) {
                ZoomMessage msg = session.getMessageById(item.messageId);
                if (msg != null) {
                    item.totalCommentsCount = msg.getTotalCommentsCount();
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Linear search by message id over items, not visibleItems; -1 for null or not found.
         */
        private int indexOfMessageId(String msgId) {
            if (msgId == null) {
                return -1;
            }
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(msgId, items.get(i).messageId)) {
                    return i;
                }
            }
            return -1;
        }

        private MMMessageItem findItemByMessageId(String msgId) {
            for (MMMessageItem item : items) {
                if (TextUtils.equals(msgId, item.messageId)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * getItemViewType returns the raw messageType and ListView needs view types below this
         * count, so every listed messageType must lie between 0 and 65.
         */
        @Override
        public int getViewTypeCount() {
            return 66;
        }

        @Override
        public int getCount() {
            return visibleItems.size();
        }

        /**
         * An out-of-range position has no item and gets type 0.
         */
        @Override
        public int getItemViewType(int position) {

            MMMessageItem item = getItem(position);

            return item != null ? item.messageType : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Creates or reuses the view for the row's type, marks the row pinned when its id equals
         * the top pin's guid, and wires the row's more-options and star taps to the menu and the
         * unpin dialog. A type with no view gets an empty View.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int msgType = getItemViewType(position);
            AbsMessageView messageView;
            messageView = MMMessageItem.createView(context, msgType, convertView);
            if (messageView == null) {
                return new View(context);
            }
            MMMessageItem item = getItem(position);
            if (pinInfo != null) {
                if (item != null) {
                    item.isPinned = ZmStringUtils.isSameStringForNotAllowNull(item.messageId, pinInfo.getMessage().getGuid());
                    if (item.isPinned) {
                        item.pinner = pinInfo.getPinner();
                    }
                }
            } else if (item != null) {
                item.isPinned = false;
            }
            messageView.setMessageItem(item);
            // Both listeners act on the row captured for this position, not on the item passed to
            // the callback.
            messageView.setOnClickMoreOptionsListener(new AbsMessageView.OnClickMoreOptionsListener() {
                @Override
                public void onClickMoreOptions(MMMessageItem clicked) {
                    showMoreOptions(item);
                }
            });
            messageView.setOnClickStarListener(new AbsMessageView.OnClickStarListener() {
                @Override
                public void onClickStar(MMMessageItem clicked) {
                    confirmUnpin(item);
                }
            });
            messageView.setOnClickMessageListener(threadListener);
            messageView.setOnClickStatusImageListener(threadListener);
            messageView.setOnShowContextMenuListener(threadListener);

            return messageView;
        }

        private void refreshVisibleItems() {
            visibleItems.clear();
            visibleItems.addAll(items);
        }

        /**
         * Out-of-range positions return null, which getView and tryDecodeE2eMessages accept.
         */
        @Override
        public MMMessageItem getItem(int position) {
            if (position < 0 || position >= getCount()) {
                return null;
            }

            return visibleItems.get(position);
        }

        /**
         * Removes through the iterator so the list can shrink during the walk.
         */
        public void removeBlockedMessages(List<String> buddyList) {
            if (ZmCollectionsUtils.isListEmpty(buddyList)) {
                return;
            }
            Iterator<MMMessageItem> iter = items.iterator();
            for (; iter.hasNext(); ) {
                MMMessageItem item = iter.next();
                if (item != null) {
                    // Every matching entry is removed. A null entry is removed when the session
                    // id itself is in the list.
                    if (buddyList.contains(item.fromJid)) {
                        iter.remove();
                        notifyDataSetChanged();
                    }
                } else if (buddyList.contains(sessionId)) {
                    iter.remove();
                    notifyDataSetChanged();
                }
            }
        }

        public void addMessagesById(List<String> msgIds) {
            if (msgIds != null && !msgIds.isEmpty()) {
                for (String msgId : msgIds) {
                    addMessageById(msgId);
                }
            }
        }

        /**
         * Removes the first row with that id and redraws; returns true only if a row was removed,
         * which onRemovePinResult uses to decide whether to re-read the top pin.
         */
        public boolean removeMessage(String msgId) {
            if (msgId == null) {
                return false;
            }
            for (int i = 0; i < items.size(); i++) {
                MMMessageItem item = items.get(i);
                if (item != null && msgId.equals(item.messageId)) {
                    if (items.remove(item)) {
                        notifyDataSetChanged();
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Loads the message and inserts it in server time order, or replaces the row with the same
         * id; ids with no stored message in this session are skipped.
         */
        public void addMessageById(String msgId) {
            if (msgId == null) {
                return;
            }

            loadMessageById(msgId, false);
            notifyDataSetChanged();
        }

        public void onFileTransferUpdated(String sessionID, String msgID) {
            reloadMessage(sessionID, msgID, 0);
        }

        /**
         * Follow-up for each built row: registers link preview guids, asks for the emoji set when
         * the text needs it, starts automatic and preview downloads and retries decryption of
         * pending E2E rows.
         */
        private void prepareMessageItem(MMMessageItem item) {
            if (item == null) {
                return;
            }
            if (!ZmCollectionsUtils.isListEmpty(item.linkPreviews)) {
                List<String> linkGuids = MessageTextUtil.getLinkPreviewGuids(item);
                if (!ZmCollectionsUtils.isListEmpty(linkGuids)) {
                    for (String linkGuid : linkGuids) {
                        // guid <--> item message Id
                        commentToMessageIds.put(linkGuid, item.messageId);
                    }
                }
            }
            BaseEmojiParseHandler handle = EmojiManager.getInstance().getEmojiParseHandler();
            // Pending E2E rows are left out of the emoji scan.
            if (!handle.isEmojiInstalled()) {
                boolean containsEmoji;
                if (item.isE2E) {
                    containsEmoji = !item.isE2EDecryptPending() && handle.containCommonEmoji(item.message);
                } else {
                    containsEmoji = handle.containCommonEmoji(item.message);
                }
                if (containsEmoji) {
                    MMThreadsRecyclerView.MessageListListener listener = threadListener;
                    if (listener != null) {
                        listener.onNeedInstallEmoji(item.fromJid);
                    }
                }
            }
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(item.sessionId);
            if (zoomChatSession != null) {
                // The downloads start only if a message is found at the row's server time; the
                // preview download then uses the row's own message id.
                ZoomMessage messageInfo = zoomChatSession.getMessageByServerTime(item.serverSideTime, true);
                if (null != messageInfo) {
                    zoomChatSession.checkAutoDownloadForMessage(messageInfo.getMessageID());
                    if (item.hasPreviewAttachment) {
                        zoomChatSession.downloadPreviewAttachmentForMessage(item.messageId);
                    }
                }
            }
            if (item.isE2E) {
                if (item.isE2EDecryptPending()) {
                    zoomMessenger.e2eTryDecodeMessage(sessionId, item.messageId);
                }
            }
        }

        public void addItem(MMMessageItem item) {
            if (item == null) {
                return;
            }

            items.add(item);
            notifyDataSetChanged();
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * Stores the top pin and redraws only when there are rows to mark.
         */
        public void setPinInfo(IMProtos.PinMessageInfo info) {
            pinInfo = info;
            if (!ZmCollectionsUtils.isListEmpty(items)) {
                notifyDataSetChanged();
            }
        }

        /**
         * Looks up the row's sender, or the session id when the row is null, and reports whether
         * that buddy is IM-blocked by IB; a missing buddy counts as not blocked.
         * insertOrUpdateItem never lists a blocked row.
         */
        private boolean isBlockedByIB(MMMessageItem item) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return false;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(item != null ? item.fromJid : sessionId);
            if (buddy != null) {
                return buddy.isIMBlockedByIB();
            }
            return false;
        }

        /**
         * Refreshes an E2E row after a state change and, for state 7, starts the message's
         * automatic download and, when the row has one, its preview attachment; the download also
         * runs when the row is not listed.
         */
        public void onE2eMessageStateUpdate(String sessionID, String msgXMPPGuid, int e2eSessionState) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
            if (sessionById == null) {
                return;
            }
            ZoomMessage messageInfo = sessionById.getMessageById(msgXMPPGuid);
            if (messageInfo == null) {
                return;
            }
            if (messageAdapter == null) {
                return;
            }
            MMMessageItem item = messageAdapter.findItemByMessageId(msgXMPPGuid);
            if (item != null && item.isE2E) {
                updateMessage(messageInfo);
            }
            if (e2eSessionState == 7) {
                sessionById.checkAutoDownloadForMessage(msgXMPPGuid);
                if (item != null && item.hasPreviewAttachment) {
                    sessionById.downloadPreviewAttachmentForMessage(msgXMPPGuid);
                }
            }
        }

        /**
         * Asks the messenger to decode every visible row still waiting for E2E decryption.
         */
        public void tryDecodeE2eMessages() {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            for (int i = 0; i < getCount(); i++) {
                MMMessageItem item = getItem(i);
                if (item != null && item.isE2EDecryptPending()) {
                    zoomMessenger.e2eTryDecodeMessage(sessionId, item.messageId);
                }
            }
        }

        /**
         * Reloads a row only if it is already listed; returns the new item or null.
         */
        public MMMessageItem updateMessageById(String msgId) {
            return loadMessageById(msgId, true);
        }

        public void onFileDownloaded(String sessionID, String msgID) {
            reloadMessage(sessionID, msgID, 0);
        }

        /**
         * Shared reload for the file events: the stored message is fetched from this fragment's
         * session and replaces its row if listed.
         */
        private void reloadMessage(String sessionID, String msgID, int result) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
            if (sessionById == null) {
                return;
            }
            ZoomMessage messageInfo = sessionById.getMessageById(msgID);
            if (messageInfo == null) {
                return;
            }
            updateMessage(messageInfo);
        }

        public void onFileStatusChanged(String sessionID, String msgID) {
            reloadMessage(sessionID, msgID, 0);
        }

        /**
         * Takes the guid's entry out and, for updateType 0, reloads the row; the reload runs
         * prepareMessageItem, which adds the guid again if the row still has link previews.
         */
        public void onLinkPreviewDownloaded(int updateType, String guid) {
            if (ZmStringUtils.isEmptyOrNull(guid)) {
                return;
            }
            // DownloadFavicon, DownloadImage use this callback to update.
            String msgId = commentToMessageIds.remove(guid);
            if (ZmStringUtils.isEmptyOrNull(msgId)) {
                return;
            }

            if (updateType == 0) {
                updateMessageById(msgId);
            }
        }

        /**
         * Common loader for add and update: finds the session with findSessionById, fetches the
         * message by id and builds the row, returning null if any step fails.
         */
        public MMMessageItem loadMessageById(String messageId, boolean updateOnly) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return null;
            }
            ZoomChatSession sessionById = zoomMessenger.findSessionById(sessionId);
            if (sessionById == null) {
                return null;
            }
            ZoomMessage messageInfo = sessionById.getMessageById(messageId);
            if (messageInfo == null) {
                return null;
            }
            return createMessageItem(messageInfo, updateOnly);
        }

        /**
         * Rebuilds the tapped row from its stored message, replacing the list entry, and flags the
         * new item as downloading so the redraw shows progress.
         */
        public void markDownloading(MMMessageItem item) {
            if (item == null) {
                return;
            }
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
            if (sessionById == null) {
                return;
            }
            ZoomMessage messageInfo = sessionById.getMessageById(item.messageId);
            if (messageInfo == null) {
                return;
            }


            MMMessageItem msgItem = createMessageItem(messageInfo, false);
            if (msgItem != null) {
                msgItem.isFileDownloading = true;
            }
            notifyDataSetChanged();
        }

        public MMMessageItem updateMessage(ZoomMessage msg) {
            return createMessageItem(msg, true);
        }


        /**
         * Builds a row from a stored message and puts it in the list. It needs the messenger, its
         * thread data provider, this session, the own buddy and the file content manager, and
         * returns null if any is missing. With updateOnly the item only replaces an existing row;
         * the list is redrawn either way.
         */
        public MMMessageItem createMessageItem(ZoomMessage msg, boolean updateOnly) {
            if (msg == null) {
                return null;
            }
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return null;
            }
            if (zoomMessenger.getThreadDataProvider() == null) {
                return null;
            }
            ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
            if (sessionById == null) {
                return null;
            }
            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself == null) {
                return null;
            }
            MMFileContentMgr mmFileMgr = PTApp.getInstance().getZoomFileContentMgr();
            if (mmFileMgr == null) {
                return null;
            }

            boolean isMyMsg = ZmStringUtils.isSameString(msg.getSenderID(), myself.getJid());
            MMMessageItem messageItem = MMMessageItem
                    .fromZoomMessage(msg, sessionId, zoomMessenger, sessionById.isGroup(), isMyMsg,
                            getActivity(), IMAddrBookItem.fromZoomBuddy(sessionById.getSessionBuddy()), mmFileMgr, false, true);
            if (messageItem == null) {
                return null;
            }
            // prepareMessageItem runs even when updateOnly or IB blocking kept the item out of the
            // list.
            insertOrUpdateItem(messageItem, updateOnly);
            prepareMessageItem(messageItem);

            notifyDataSetChanged();

            return messageItem;
        }

        /**
         * Refreshes sender name and avatar path of every row from that buddy. Incoming 1:1 rows
         * compute the name together with the session's buddy from ZMBuddySyncInstance; group and
         * outgoing rows use the buddy alone. The list is redrawn only while resumed.
         */
        public void updateBuddyInfo(String buddyJid) {
            if (ZmStringUtils.isEmptyOrNull(buddyJid)) {
                return;
            }
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
            if (buddy == null) {
                return;
            }
            if (ZmCollectionsUtils.isCollectionEmpty(items)) {
                return;
            }
            for (MMMessageItem item : items) {
                if (item == null) {
                    continue;
                }
                if (!ZmStringUtils.isSameString(item.fromJid, buddyJid)) {
                    continue;
                }
                ZMLog.i(TAG, "update screen name, jid=%s", buddyJid);
                if (!item.isGroupMessage && item.isIncomingMessage()) {
                    ZoomBuddy fromUser = ZMBuddySyncInstance.getInsatance().getBuddyByJid(item.sessionId, true);
                    item.fromScreenName = BuddyNameUtil.getBuddyDisplayName(buddy, fromUser);
                } else {
                    item.fromScreenName = BuddyNameUtil.getBuddyDisplayName(buddy, null);
                }
                if (item.fromContact != null) {
                    item.fromContact.setAvatarPath(buddy.getLocalPicturePath());
                }
            }
            if (isResumed()) {
                ZMLog.i(TAG, "update list, jid=%s", buddyJid);
                notifyDataSetChanged();
            }
        }

        /**
         * Keeps items newest server time first. A new row goes before the first row with a smaller
         * time, or last: with times 300, 200, 100 a row at 250 lands at index 1 and a row at 50 is
         * appended. An existing id is replaced in place without reordering, and updateOnly skips
         * unknown ids.
         */
        void insertOrUpdateItem(MMMessageItem messageItem, boolean updateOnly) {
            if (messageItem == null) {
                return;
            }
            if (isBlockedByIB(messageItem)) {
                return;
            }

            int index = indexOfMessageId(messageItem.messageId);
            if (index < 0) {
                //only update existing messages
                if (updateOnly) {
                    return;
                }
                int insert = -1;
                for (int i = 0; i < items.size(); i++) {
                    MMMessageItem item = items.get(i);
                    if (item.serverSideTime < messageItem.serverSideTime) {
                        insert = i;
                        break;
                    }
                }
                if (insert >= 0) {
                    items.add(insert, messageItem);
                } else {
                    items.add(messageItem);
                }
            } else {
                items.set(index, messageItem);
            }
        }

        /**
         * First row whose server time equals msgTime exactly, or null.
         */
        private MMMessageItem findItemByServerTime(long msgTime) {
            for (MMMessageItem item : items) {
                if (msgTime == item.serverSideTime) {
                    return item;
                }
            }
            return null;
        }


        void setMessageListListener(MMThreadsRecyclerView.MessageListListener threadListener) {
            this.threadListener = threadListener;
        }

    }

    /**
     * Sends a query for the page after historyCursor unless one is in flight, with the footer
     * spinner shown in place of the View more text. An empty request id means the query did not go
     * out: a user tap gets a toast, and on the first page the empty view offers the View history
     * retry button with a failure text.
     */
    private void loadPinHistory(boolean clickEvent) {
        if (!ZmStringUtils.isEmptyOrSpace(pendingQueryId)) {
            return;
        }
        loadMoreProgress.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(View.GONE);
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            pendingQueryId = zoomMessenger.queryPinMessageHistory(sessionId, historyCursor, PIN_HISTORY_PAGE_SIZE);
            if (ZmStringUtils.isEmptyOrNull(pendingQueryId)) {
                if (clickEvent) {
                    showActionErrorToast(ERROR_VIEW_MORE);
                }
                if (historyCursor == 0) {
                    viewHistoryButton.setVisibility(View.VISIBLE);
                    emptyProgress.setVisibility(View.GONE);
                    emptyDescription.setVisibility(View.VISIBLE);
                    emptyDescription.setText(getString(R.string.zm_lbl_view_pin_history_fail_196619));
                }
            }
        }
    }

    /**
     * Turns a page of pin entries into guids and adds each through the adapter, which orders them
     * by server time; an entry that throws while being read is skipped.
     */
    private void showPinMessages(List<IMProtos.PinMessageInfo> pinMessages) {
        if (pinMessages != null && !pinMessages.isEmpty()) {
            if (messageAdapter != null) {
                List<String> msgGuids = new ArrayList<>();
                for (IMProtos.PinMessageInfo pinInfo : pinMessages) {
                    try {
                        if (pinInfo.getMessage() != null) {
                            msgGuids.add(pinInfo.getMessage().getGuid());
                        }
                    } catch (Exception ignored) {
                    }
                }
                messageAdapter.addMessagesById(msgGuids);
            }
        }
    }

    /**
     * Shows the failure text for one of the ERROR codes as a toast; nothing is shown when the
     * activity is gone.
     */
    private void showActionErrorToast(int actionType) {
        ZMActivity activity = (ZMActivity) getActivity();
        String message = "";
        if (activity == null) {
            return;
        }
        switch (actionType) {
            case ERROR_PIN:
                message = getString(R.string.zm_lbl_unable_to_pin_196619);
                break;
            case ERROR_UNPIN:
                message = getString(R.string.zm_lbl_unable_to_unpin_196619);
                break;
            case ERROR_VIEW_MORE:
                message = getString(R.string.zm_lbl_unable_to_view_more_196619);
                break;
            case ERROR_REMOVE:
                message = getString(R.string.zm_lbl_unable_to_remove_196619);
                break;
            default:
                break;
        }
        ZMToast.show(activity, message, 1);
    }

    /**
     * Jump builds an anchor from the row's guid and server time, flagged as coming from a pin, and
     * opens the message or, for a comment, its place in the thread. Pin asks to unpin the current
     * top pin or pins with a possible replace dialog. Remove asks for confirmation.
     */
    private void handleMoreOptionsAction(ZMSimpleMenuItem item, MMMessageItem message) {
        if (item == null || message == null) {
            return;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }
        if (item.getAction() == MENU_JUMP_TO_MESSAGE) {
            MMContentMessageItem.MMContentMessageAnchorInfo dlgResult = new MMContentMessageItem.MMContentMessageAnchorInfo();
            dlgResult.setMsgGuid(message.messageXMPPGuid);
            dlgResult.setSendTime(message.serverSideTime);
            dlgResult.setFromPin(true);
            if (message.isGroupMessage) {
                dlgResult.setSessionId(message.sessionId);
            } else if (!ZmStringUtils.isSameString(myself.getJid(), message.sessionId)) {
                dlgResult.setSessionId(message.sessionId);
            } else if (!ZmStringUtils.isSameString(myself.getJid(), message.fromJid)) {
                dlgResult.setSessionId(message.sessionId);
            } else {
                if (!SessionCheckUtil.isValidSession(message.sessionId)) {
                    return;
                }

                dlgResult.setSessionId(message.sessionId);
            }

            // Comments carry their thread id and thread server time so MessageAnchorNavigator can
            // open the thread at them.
            if (message.isComment) {
                dlgResult.setComment(true);
                dlgResult.setThrId(message.threadId);
                dlgResult.setThrSvr(message.threadServerTime);
                MessageAnchorNavigator.jumpToComment(this, dlgResult);
            } else {
                MessageNavigator.jumpToMessage(this, dlgResult);
            }

        } else if (item.getAction() == MENU_PIN) {
            // Same pinned test as the menu label: the row's id against the cached top pin's guid.
            boolean isFavorited = false;
            if (topPinMessage != null && topPinMessage.getMessage() != null) {
                isFavorited = ZmStringUtils.isSameString(topPinMessage.getMessage().getGuid(), message.messageId);
            }
            if (isFavorited) {
                confirmUnpin(message);
            } else {
                pinOrReplaceMessage(message);
            }
        } else if (item.getAction() == MENU_REMOVE) {
            confirmRemoveFromHistory(message);
        }

    }

    /**
     * Re-checks the permission itself instead of reading grantResults. A held CALL_PHONE dials
     * pendingCallNumber; a held RECORD_AUDIO starts the SIP call for pendingAudioSessionId and
     * clears it. When the permission is still missing, the pending values stay.
     */
    protected void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        if (requestCode == REQUEST_CALL_PHONE) {
            if (checkSelfPermission("android.permission.CALL_PHONE") == 0) {
                callNumber(pendingCallNumber);
            }
        } else if (requestCode == REQUEST_RECORD_AUDIO) {
            if (checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                if (pendingAudioSessionId != null) {
                    PBXFeatureOptionUtil.startSipCall(pendingAudioSessionId, null);
                }
                pendingAudioSessionId = null;
            }
        }
    }

    /**
     * Tracks only types 4, 5, 27 and 28, the ones onClickMessage opens in the image list, tagged
     * by whether the session is a group.
     */
    public void trackOpenFile(int msgType) {
        if (msgType == 4 || msgType == 5 || msgType == 27 || msgType == 28) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomChatSession zoomChatSession = zoomMessenger.getSessionById(sessionId);
            if (zoomChatSession == null) {
                return;
            }
            if (zoomChatSession.isGroup()) {
                ZoomLogEventTracking.eventTrackOpenFile(true);
            } else {
                ZoomLogEventTracking.eventTrackOpenFile(false);
            }
        }
    }

    @Override
    public void onMessageDisplayed(String sessionId, String messageId) {

    }

    /**
     * Stops playback before the fragment stops, so audio, the volume boost and the sensor listener
     * end when the screen leaves view.
     */
    @Override
    public void onStop() {
        stopAudioPlayback();
        super.onStop();
    }
}
