/*
 * Contact search screen that forwards a typed query and messenger callbacks to an IMSearchView and
 * keeps the result list, tips text and empty panel consistent. A search starts when the user
 * presses the keyboard's search action or when setSearchFilter is called. startContactSearch then
 * picks which of the three areas is shown before asking the view to search. Messenger and IM
 * callback listeners are added in onResume and removed in onPause, and each callback is passed on
 * to the search view. A TipsVisibilityEvent from EventBus (registered in onCreateView and
 * unregistered in onDestroyView) toggles the tips text. While tips are showing, updateEmptyView
 * leaves the empty panel alone.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.events.TipsVisibilityEvent;
import com.belrozo.videobox.ptapp.IMCallbackUI;
import com.belrozo.videobox.ptapp.ZoomMessengerUI;
import com.belrozo.videobox.theme.ThemeUtils;
import com.belrozo.videobox.view.IMSearchView;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.GestureScrollSearchView;
import com.belrozo.videobox.view.mm.UpdateEmptyViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.utils.ZmStatusBarUtils;
import us.zoom.androidlib.widget.ZMToast;
import us.zoom.videomeetings.R;

public class IMSearchContactsFragment extends ZMDialogFragment implements View.OnClickListener,
		SimpleActivity.SimpleActivityListener {

	/**
	 * Log tag used by the search trace messages.
	 */
	private final static String TAG = "IMSearchContactsFragmentIMSearchView";

	/**
	 * Boolean argument key. onActivityCreated passes its value to the search view.
	 */
	public final static String JUMP_CHATS = "jumpChats";

	private RelativeLayout titleBarPanel;
	private ZMSearchBar searchBar;

	private IMSearchView searchResultView;
	private View emptyText;
	private TextView tipsText;
	private TextView emptyViewText;
	private View emptyPanel;

	private String searchFilter;

	private GestureScrollSearchView resultScrollView;

	private boolean useTitleBar;

	private boolean searchEnabled;

	/**
	 * Set only from TipsVisibilityEvent. While true, the tips text takes the place of the empty
	 * panel.
	 */
	private boolean showingTips = false;

	/**
	 * Starts at 5, the same value given to the search view in onCreateView. Only the value 4
	 * changes the third argument of startSearch.
	 */
	private int searchType = 5;

	private Handler handler = new Handler();

	private ZoomMessengerUI.IZoomMessengerUIListener messengerListener;

	/**
	 * Created with the fragment and reused, so the instance removed in onPause is the same one
	 * added in onResume.
	 */
	private IMCallbackUI.IIMCallbackUIListener imCallbackListener = new IMCallbackUI.SimpleIMCallbackUIListener() {
		@Override
		public void Indicate_LocalSearchContactResponse(String searchKey, final List<String> sentiveWords) {
			onLocalSearchContactResponse(searchKey, sentiveWords);
		}
	};

	private boolean isEmptyResult() {
		// Treats a missing search view as an empty result.
		return searchResultView == null || searchResultView.isResultEmpty();
	}

	private void closeFragment() {
		this.dismiss();
	}

	private void showDisconnectedToast() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		ZMToast.show(activity, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_SHORT);
	}

	/**
	 * Does nothing for an empty filter or before the view exists. There are three cases. A new
	 * filter (different from the view's current one) clears the old hits and shows the list. The
	 * same filter with no hits hides the list and shows the tips or the empty panel. The same
	 * filter with hits shows the list. For example, submitting "ann" twice with nothing found
	 * shows the empty panel on the second call, unless tips are visible. In every case the search
	 * is then run again.
	 */
	private void startContactSearch() {
		ZMLog.d(TAG, "startContactSearch: " + searchFilter);
		if (TextUtils.isEmpty(searchFilter)) {
			return;
		}

		if (searchResultView == null) {
			return;
		}
		if (!TextUtils.equals(searchFilter, searchResultView.getFilter())) {
			emptyPanel.setVisibility(View.GONE);
			searchResultView.clearResult();
			searchResultView.setVisibility(View.VISIBLE);
		} else if (searchResultView.isResultEmpty()) {
			searchResultView.setVisibility(View.GONE);
			if (showingTips) {
				tipsText.setVisibility(View.VISIBLE);
				emptyPanel.setVisibility(View.GONE);
			} else {
				tipsText.setVisibility(View.GONE);
				emptyPanel.setVisibility(View.VISIBLE);
			}
		} else {
			searchResultView.setVisibility(View.VISIBLE);
			emptyPanel.setVisibility(View.GONE);
		}
		searchResultView.startSearch(searchFilter, true, searchType == 4);
	}

	/**
	 * Tips take priority, so the panel is left unchanged while they show. Otherwise the panel
	 * appears only for an empty result that has a non-blank query. With searchEnabled that query
	 * is the trimmed search bar text, otherwise it is searchFilter. For example, an empty result
	 * with a blank bar keeps the panel hidden.
	 */
	private void updateEmptyView() {
		if (showingTips) {
			return;
		}
		boolean isEmptyResult = searchResultView.isResultEmpty();

		if (searchEnabled) {
			isEmptyResult &= (searchBar.getText().trim().length() != 0);
		} else {
			isEmptyResult &= !TextUtils.isEmpty(searchFilter);
		}

		emptyPanel.setVisibility(isEmptyResult ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean isCustomActionHandled() {
		return false;
	}

	@Override
	public void dismiss() {
		// Closes the soft keyboard first, while the activity and view are still available.
		if(getActivity() != null){
			ZmKeyboardUtils.closeSoftKeyboard(getActivity(), getView());
		}
		finishFragment(0);
	}

	// 修改颜色
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Set before super, so the window resizes around the keyboard and the keyboard is kept
		// open.
		getActivity().getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		super.onActivityCreated(savedInstanceState);
		// Requests a light status bar unless dark mode is on.
		ZmStatusBarUtils.renderStatueBar(getActivity(), !ThemeUtils.isDarkMode(),
				us.zoom.androidlib.R.color.zm_white);

		Bundle args = getArguments();
		if (args != null) {
			boolean jumpChats = args.getBoolean(JUMP_CHATS);
			if (searchResultView != null) {
				searchResultView.setJumpChats(jumpChats);
			}
		}

		if (searchResultView != null) {
			// onActivityCreated runs after onCreateView, so this 0 replaces the footer type 1 set
			// there.
			searchResultView.setFooterType(0);
		}

		updateTitleBarVisibility();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener.
		if (v.getId() == R.id.btnBack) {
			closeFragment();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zm_im_search_contact, container,
				false);
		titleBarPanel = (RelativeLayout) view.findViewById(R.id.panelTitleBar);
		searchBar = (ZMSearchBar) view.findViewById(R.id.panelSearchBar);
		tipsText = (TextView) view.findViewById(R.id.txtIBTipsCenter);
		searchResultView = (IMSearchView) view
			.findViewById(R.id.searchResultListView);
		// Replaced by footer type 0 in onActivityCreated.
		searchResultView.setFooterType(1);
		emptyViewText = (TextView) view.findViewById(R.id.txtEmptyView);
		searchResultView.setEmptyView(emptyViewText);
		searchResultView.setSearchType(5);
		emptyPanel = view.findViewById(R.id.panelEmptyView);
		emptyText = view.findViewById(R.id.txtEmpty);

		view.findViewById(R.id.btnBack).setOnClickListener(this);
		searchBar.setOnSearchBarListener(new ZMSearchBar.OnSearchBarListener() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void onClearSearch() {
			}

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's search action starts a search. The text-change callbacks
				// above do nothing, so typing alone does not search.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchFilter = searchBar.getText().trim();
					startContactSearch();
				}
				return false;
			}
		});

		// The search view asks for this whenever its results change, so the empty panel follows
		// each new result set.
		searchResultView.setUpdateEmptyViewListener(new UpdateEmptyViewListener() {
			@Override
			public void onUpdateEmptyView(boolean result) {
				updateEmptyView();
			}
		});

		// Guarded because EventBus throws when the same subscriber is registered twice, and
		// onCreateView can run again for the same fragment.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Paired with the registration in onCreateView so the detached view no longer receives
		// events.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroyView();
	}

	// come from EventBus
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TipsVisibilityEvent message) {
		// Events that arrive while the fragment is not added are dropped, because the views may be
		// gone.
		if (!isAdded()) {
			return;
		}
		if (message == null) {
			return;
		}

		// Only type 5 events are handled. The flag also decides whether startContactSearch and
		// updateEmptyView show the tips or the empty panel.
		if (message.type == 5) {
			showingTips = message.visible;
			tipsText.setVisibility(showingTips ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onKeyboardClosed() {
	}

	@Override
	public void onKeyboardOpen() {
	}

	@Override
	public void onPause() {
		// The messenger listener is null until the first onResume, hence the check.
		if (messengerListener != null) {
			ZoomMessengerUI.getInstance()
				.removeListener(messengerListener);
		}
		IMCallbackUI.getInstance().removeListener(
			imCallbackListener);

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Built once and kept, so later resumes re-add the same object that onPause removes.
		if (messengerListener == null) {
			messengerListener = new ZoomMessengerUI.SimpleZoomMessengerUIListener() {
				@Override
				public void onRemoveBuddy(String buddyJid, int result) {
					removeBuddyResult(buddyJid, result);
				}

				@Override
				public void onSearchBuddyByKey(String fuzzySearch, int result) {
					IMSearchContactsFragment.this.onBuddySearchByKey(fuzzySearch, result);
				}

				@Override
				public void Indicate_OnlineBuddies(List<String> listBuddyJids) {
					IMSearchContactsFragment.this.onOnlineBuddies(listBuddyJids);
				}

				@Override
				public void Indicate_BuddyPresenceChanged(String jid) {
					updateBuddyInfo(jid);
				}

				@Override
				public void Indicate_GetContactsPresence(List<String> registedList, List<String> unregistedList) {
					IMSearchContactsFragment.this.onContactsPresence(registedList, unregistedList);
				}

				@Override
				public void onConfirm_MessageSent(String sessionId,
					String messageXMPPId, int serverResult) {
					onMessageSent(sessionId, messageXMPPId, serverResult);
				}

				@Override
				public boolean onIndicateMessageReceived(String sessionId,
					String messageGuid, String messageId) {
					return onMessageReceived(sessionId, messageGuid, messageId);
				}

				@Override
				public void onNotify_ChatSessionListUpdate() {
					onChatSessionListUpdated();
				}

				@Override
				public void onIndicateBuddyListUpdated() {
					onBuddyListUpdated();
				}

				@Override
				public void onIndicateInfoUpdatedWithJID(String jid) {
					updateBuddyInfo(jid);
				}

				@Override
				public void onSearchBuddyPicDownloaded(String jid) {
					updateBuddyPic(jid);
				}

				@Override
				public void indicate_BuddyBlockedByIB(List<String> blockList) {
					onBuddyBlocked(blockList);
				}
			};
		}
		ZoomMessengerUI.getInstance()
			.addListener(messengerListener);
		IMCallbackUI.getInstance().addListener(
			imCallbackListener);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	public void updateBuddyPic(String jid) {
		searchResultView.onBuddyInfoUpdated(jid);
	}

	/**
	 * Before onCreateView has run, this only stores the filter; the search itself does not start.
	 */
	public void setSearchFilter(String searchFilter) {
		this.searchFilter = searchFilter;
		startContactSearch();
	}

	public void onChatSessionListUpdated() {
		searchResultView.onChatSessionListUpdate();
	}

	private void updateTitleBarVisibility() {

		if (searchEnabled) {
			titleBarPanel.setVisibility(View.VISIBLE);
		} else {
			titleBarPanel.setVisibility(View.GONE);
		}
	}

	public static void showContactSearch(Fragment parentFragment, int requestCode){
		showContactSearchWithJump(parentFragment, false, requestCode);
	}

	public static void showContactSearchWithJump(Fragment parentFragment, boolean jumpChats, int requestCode) {
		Bundle args = new Bundle();
		args.putBoolean(JUMP_CHATS, jumpChats);
		SimpleActivity.show(parentFragment, IMSearchContactsFragment.class.getName(), args,
				requestCode, 2);
	}

	public void onBuddyBlocked(List<String> blockList) {
		searchResultView.onBuddyBlockedByIB(blockList);
	}

	private void hideSearchKeyboard() {
		Context ctx = getContext();
		if (ctx == null) {
			return;
		}

		ZmKeyboardUtils.closeSoftKeyboard(ctx, searchBar.getEditText());
	}

	/**
	 * Recomputes the empty panel after the view has taken in the key search result.
	 */
	public void onBuddySearchByKey(String fuzzySearch, int result) {
		searchResultView.onSearchBuddyByKey(fuzzySearch, result);
		updateEmptyView();
	}

	private void onLocalSearchContactResponse(String searchKey,
											  final List<String> sentiveWords) {
		ZMLog.d(TAG, "Indicate_LocalSearchContactResponse: ");
		if (searchResultView != null) {
			searchResultView.onLocalSearchContactResponse(searchKey, sentiveWords);
		}
	}

	public void onBuddyListUpdated() {
		searchResultView.onBuddyListUpdated();
	}

	public void updateBuddyInfo(String jid) {
		searchResultView.onBuddyInfoUpdated(jid);
	}

	public void removeBuddyResult(String buddyJid, int result) {
		searchResultView.onRemoveBuddy(buddyJid, result);
	}

	public void onMessageSent(String sessionId, String messageXMPPId,
							  int serverResult) {
		searchResultView.onConfirmMessageSent(sessionId, messageXMPPId, serverResult);
	}

	/**
	 * Always returns false, whatever the search view does with the message.
	 */
	public boolean onMessageReceived(String sessionId, String messageGuid,
									 String messageId) {
		searchResultView.onIndicateMessageReceived(sessionId, messageGuid, messageId);
		return false;
	}

	/**
	 * A null list is ignored. More than 10 JIDs triggers one full refresh instead of single
	 * updates. For example, 11 JIDs cause a single refreshAllBuddies(false) call, while 3 JIDs
	 * cause three onBuddyInfoUpdated calls.
	 */
	public void onOnlineBuddies(List<String> listBuddyJids) {
		if (listBuddyJids != null) {
			if (listBuddyJids.size() > 10) {
				searchResultView.refreshAllBuddies(false);
			} else {
				for (String buddyJid : listBuddyJids) {
					searchResultView.onBuddyInfoUpdated(buddyJid);
				}
			}
		}
	}

	/**
	 * Merges both lists, skipping nulls, then applies the same threshold of 10. For example, 6
	 * registered plus 5 unregistered make 11, which leads to a full refresh.
	 */
	public void onContactsPresence(List<String> registedBuddies, List<String> unregistedBuddies) {
		List<String> listBuddyJids = new ArrayList<>();
		if (registedBuddies != null) {
			listBuddyJids.addAll(registedBuddies);
		}
		if (unregistedBuddies != null) {
			listBuddyJids.addAll(unregistedBuddies);
		}
		if (listBuddyJids.size() > 10) {
			searchResultView.refreshAllBuddies(false);
		} else {
			for (String buddyJid : listBuddyJids) {
				searchResultView.onBuddyInfoUpdated(buddyJid);
			}
		}
	}


	/**
	 * Ignored before the view exists. Even the field is left at 5 in that case, so startSearch is
	 * not affected.
	 */
	public void setSearchType(int searchType) {
		if (searchResultView == null) {
			return;
		}
		this.searchType = searchType;
		searchResultView.setSearchType(searchType);
	}
}
