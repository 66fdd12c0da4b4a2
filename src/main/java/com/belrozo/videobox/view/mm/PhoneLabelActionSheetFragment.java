/*
 * Shows a contact's phone numbers in a bottom sheet and, when the user picks one, either places an
 * in-app call, hands the number to the system dialer, or passes it to a parent fragment for
 * messaging. showWithRequestCode packs the contact and a request code into the fragment arguments.
 * onViewCreated reads them back, builds the adapter, and calls loadMenuItems to fill the rows and
 * header. Tapping a row runs that row's callback, which reaches callNumber, where the request code
 * picks the route. When the RECORD_AUDIO permission is missing, the number waits in pendingNumber
 * until onPermissionsResult resumes the call.
 */
package com.belrozo.videobox.view.mm;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrozo.videobox.AppConfig2;
import com.belrozo.videobox.phone.format.PBXFeatureOptionUtil;
import com.belrozo.videobox.dialog.PermissionRationaleDialog;
import com.belrozo.videobox.fragment.ErrorDialogFragment;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ContactCloudSIP;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.SipCallSettings;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.util.ViewFactoryUtils;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.sip.SipCallHelper;
import com.belrozo.videobox.view.sip.SipContentDescriptionUtils;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;
import com.belrozo.videobox.view.sip.sms.PbxMessageListener;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMActivityCompat;
import us.zoom.androidlib.data.IUIElement;
import us.zoom.androidlib.data.event.EventAction;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmStatusBarUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMBaseBottomSheetBehavior;
import us.zoom.androidlib.widget.ZMBaseBottomSheetDialog;
import us.zoom.androidlib.widget.ZMSimpleMenuItem;
import us.zoom.androidlib.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

/**
 * Listens for clicks on its own backdrop and cancel button, and dismisses the sheet on either.
 */
public class PhoneLabelActionSheetFragment extends BottomSheetDialogFragment
    implements View.OnClickListener, IUIElement {
  /**
   * Argument key for the request code, which is read again at click time to decide what a chosen
   * number is used for; an absent key reads as 0.
   */
  public static final String REQUEST_CODE_KEY = "request_code";
  /**
   * With this code the header switches to the send-message text, row icons are cleared, the
   * extension row is left out, and the chosen number goes to sendMessage instead of being called.
   */
  public static final int REQUEST_SEND_MESSAGE = 1001;
  private static final String ADDR_BOOK_ITEM_KEY = "addrBookItem";
  private static final String TAG = "PhoneLabelActionSheetFragment";
  /**
   * Only a permission result carrying this code resumes the call stored in pendingNumber.
   */
  private static final int RECORD_AUDIO_REQUEST_CODE = 11;
  /**
   * Created in onViewCreated before loadMenuItems runs, because loadMenuItems writes its rows into
   * it through setItems.
   */
  private MenuAdapter adapter;
  /**
   * Read from the arguments in onViewCreated; loadMenuItems may replace it with a fresh copy built
   * from the messenger's buddy.
   */
  private IMAddrBookItem addrBookItem = null;
  // The cellphone number to call need use RECORD_AUDIO permission.
  @Nullable
  private String pendingNumber = null;
  /**
   * Its measured height is compared against the screen in the global layout listener, which may
   * cap the number of visible rows.
   */
  private ZMRecyclerView menuList;
  @Nullable
  private View cancelButton;
  @Nullable
  private View dialogView;
  /**
   * Hosts extraInfoView; it is hidden when loadMenuItems built no header.
   */
  private FrameLayout extraInfoSlot;
  /**
   * Header built by loadMenuItems, so loadMenuItems must run before onViewCreated checks this
   * field, or the header never shows.
   */
  @Nullable
  private View extraInfoView;
  /**
   * Panel whose width is capped on large screens and whose first layout pass triggers the
   * row-count limit.
   */
  private ConstraintLayout emojiPanelLayout;

  /**
   * Same as showWithRequestCode with request code 0, which makes callNumber take the default route
   * of an in-app call after the audio permission check.
   */
  public static void show2(final FragmentManager fragmentManager,
      final IMAddrBookItem addrBookItem) {
    showWithRequestCode(fragmentManager, addrBookItem, 0);
  }

  /**
   * Does nothing when the contact or manager is null or phone actions are blocked. The fragment is
   * always shown under TAG, and onRequestPermissionsResult relies on that tag to find the live
   * instance again.
   */
  public static void showWithRequestCode(final FragmentManager fragmentManager,
      final IMAddrBookItem addrBookItem, final int requestCode) {
    if (addrBookItem == null || fragmentManager == null ||
        CmmSIPCallManager.getInstance().isPhoneActionBlocked())
      return;

    Bundle arguments = new Bundle();
    // Stored as Serializable so the contact survives fragment recreation and is read back in
    // onViewCreated.
    arguments.putSerializable(ADDR_BOOK_ITEM_KEY, addrBookItem);
    arguments.putInt(REQUEST_CODE_KEY, requestCode);

    PhoneLabelActionSheetFragment fragment = new PhoneLabelActionSheetFragment();
    fragment.setArguments(arguments);

    fragment.show(fragmentManager, TAG);
  }

  /**
   * True when the messenger lists the contact's jid as a contact, or when the contact has a cloud
   * SIP number and is a same-account contact. Returns false when there is no contact or no
   * messenger.
   */
  private boolean isMyContact() {
    if (addrBookItem == null) {
      return false;
    }
    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
    if (zoomMessenger == null) {
      return false;
    }
    return zoomMessenger.isMyContact(addrBookItem.getJid())
        || (addrBookItem.getICloudSIPCallNumber() != null
        && addrBookItem.isReallySameAccountContact());
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The sheet behavior is configured only in the show listener, once the dialog exists on
    // screen.
    ZMBaseBottomSheetDialog dialog =
        new ZMBaseBottomSheetDialog(requireContext(), R.style.ZMDialog_Material_Transparent);
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {

      @Override
      public void onShow(DialogInterface dialogInterface) {
        try {
          // A failed cast or a missing behavior is caught below and only logged, so showing the
          // sheet does not crash.
          ZMBaseBottomSheetDialog d = (ZMBaseBottomSheetDialog)dialogInterface;

          ZMBaseBottomSheetBehavior<FrameLayout> behavior = d.getBehavior();
          // expanded
          behavior.setState(3);

          // With collapsing skipped and dragging off, the sheet stays expanded; the callback below
          // closes the dialog if the sheet still reaches the hidden state.
          behavior.setSkipCollapsed(true);
          behavior.setDraggable(false);
          behavior.addBottomSheetCallback(new ZMBaseBottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
              // hidden
              if (newState == 5) {
                d.dismiss();
              }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
          });
        } catch (Exception e) {
          ZMLog.d(TAG, "onShow exception : s%", e.toString());
        }
      }
    });
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.zm_reaction_context_menu_dialog, container, false);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
  }

  /**
   * Inside a ZMActivity the result is queued on the event task manager, and the fragment is looked
   * up by TAG when the action runs. This way the result reaches whichever instance is then
   * attached, even after recreation. Outside a ZMActivity the result is handled at once.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    FragmentActivity activity = getActivity();
    if (activity instanceof ZMActivity) {
      ((ZMActivity)activity).getNonNullEventTaskManagerOrThrowException()
          .pushLater(
              "PhoneLabelFragmentPermissionResult",
              new EventAction("PhoneLabelFragmentPermissionResult") {

                @Override
                public void run(@NonNull IUIElement listener) {
                  if (listener instanceof ZMActivity) {
                    Fragment fragment =
                        ((ZMActivity) listener).getSupportFragmentManager().findFragmentByTag(TAG);
                    if (fragment instanceof PhoneLabelActionSheetFragment) {
                      ((PhoneLabelActionSheetFragment) fragment).onPermissionsResult(requestCode, permissions,
                          grantResults);
                    }
                  } else if (!AppConfig2.isSDKMode() || PTApp.isEnableFullLog) {
                    // Thrown when the queued action is run with something other than a ZMActivity,
                    // unless the app is in SDK mode without full logging.
                    throw new NullPointerException(
                        "PhoneLabelActionSheetFragment: onRequestPermissionsResult");
                  }
                }
              });
    } else {
      onPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Stays 0 when the fragment has no arguments, which selects the default call route.
    int requestCode = 0;
    Bundle arguments = getArguments();
    if (arguments != null) {
      addrBookItem = (IMAddrBookItem) arguments.getSerializable(ADDR_BOOK_ITEM_KEY);
      requestCode = arguments.getInt(REQUEST_CODE_KEY);
    }

    adapter = new MenuAdapter(getActivity(), addrBookItem, requestCode);

    menuList = view.findViewById(R.id.menu_list);
    // This sheet reuses the reaction menu layout, so the emoji sample and its header are hidden
    // here.
    view.findViewById(R.id.reaction_emoji_sample_view).setVisibility(View.GONE);
    view.findViewById(R.id.header_view).setVisibility(View.GONE);
    emojiPanelLayout = view.findViewById(R.id.emoji_panel_layout);
    if (getContext() != null && ZmUIUtils.isLargeScreen(getContext())) {
      // On large screens the panel is limited to half the maximum screen size.
      emojiPanelLayout.setMaxWidth(ZmUIUtils.getMaxScreenSize(getContext()) / 2);
    }

    // loadMenuItems fills the adapter and extraInfoView first. autoSelectSingleItem may then fire
    // the only row and dismiss the sheet before the list is even attached.
    loadMenuItems();
    autoSelectSingleItem();

    menuList.setLayoutManager(new LinearLayoutManager(getContext()));
    menuList.setAdapter(adapter);
    dialogView = view.findViewById(R.id.dialog_view);
    dialogView.setOnClickListener(this);

    cancelButton = view.findViewById(R.id.btnCancel);
    cancelButton.setOnClickListener(this);

    extraInfoSlot = view.findViewById(R.id.extra_info_slot);
    if (menuList != null) {
      ZmUIUtils.setRoundCorner(menuList, ZmUIUtils.dip2px(getContext(), 16));
    }

    if (getContext() != null) {
      DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
      Drawable drawable = getResources().getDrawable(R.drawable.zm_divider_line_decoration);
      itemDecoration.setDrawable(drawable);
      menuList.addItemDecoration(itemDecoration);
    }

    // A header exists only when loadMenuItems had a contact and a context; otherwise the slot
    // takes no space.
    if (extraInfoView != null) {
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      extraInfoSlot.setVisibility(View.VISIBLE);
      extraInfoSlot.addView(extraInfoView, params);
    } else {
      extraInfoSlot.setVisibility(View.GONE);
    }

    // limit the visible menu count so the sheet fits on the screen
    emojiPanelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        // The listener removes itself first, so the measurement and cap run once, on the first
        // layout pass.
        emojiPanelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (getContext() == null) {
          return;
        }

        ViewGroup.MarginLayoutParams menuLp = (ViewGroup.MarginLayoutParams) menuList.getLayoutParams();
        ViewGroup.MarginLayoutParams btnCancelLp = (ViewGroup.MarginLayoutParams) cancelButton.getLayoutParams();
        ViewGroup.MarginLayoutParams slotLp = (ViewGroup.MarginLayoutParams) extraInfoSlot.getLayoutParams();

        int screenHeight = ZmUIUtils.getDisplayHeight(getContext());
        int statusBarHeight = ZmStatusBarUtils.getStatusBarHeight(getContext());

        // Each height counts a part only when it is not GONE, adding its top and bottom margins; a
        // hidden part contributes 0.
        int titleHeight = 0;
        if (extraInfoSlot.getVisibility() != View.GONE) {
          titleHeight = extraInfoSlot.getMeasuredHeight() + slotLp.topMargin + slotLp.bottomMargin;
        }

        int cancelBtnHeight = 0;
        if (cancelButton.getVisibility() != View.GONE) {
          cancelBtnHeight = cancelButton.getMeasuredHeight() + btnCancelLp.topMargin + btnCancelLp.bottomMargin;
        }

        int menuListHeight = 0;
        if (menuList.getVisibility() != View.GONE) {
          menuListHeight = menuList.getMeasuredHeight() + menuLp.topMargin + menuLp.bottomMargin;
        }

        if (menuList != null) {
          // Room for the list is the display height minus the status bar, header, cancel button
          // and a 24dp margin. When the list is taller than that, the row count becomes floor(room
          // / min row height - 0.5) + 0.5, with a minimum of 1. For example, 1000 px of room with
          // 120 px rows gives 8.33 - 0.5 = 7.83, floored to 7, plus 0.5, so 7.5 rows show and the
          // half row hints that the list scrolls.
          int maxMenuListHeight = screenHeight - statusBarHeight - titleHeight - cancelBtnHeight - ZmUIUtils.dip2px(getContext(), 24);
          if (maxMenuListHeight < menuListHeight) {
            float count = (float)Math.max(Math.floor(maxMenuListHeight / getResources()
                .getDimension(R.dimen.zm_action_sheet_menu_min_height) - 0.5) + 0.5, 1.0f);
            menuList.setMenuCount(count);
          }
        }
      }
    });
  }

  /**
   * Refreshes the contact from the messenger's buddy, keeping the old item's web-search flag and
   * contact, then sets the header text by request code. The rows come from one of two branches.
   * With cloud PBX and a cloud SIP number, it adds an extension row and one row per direct number.
   * Otherwise, when SIP calls are on without cloud PBX, it adds a single internal-number row.
   * Labelled phone numbers are appended in every case.
   */
  public void loadMenuItems() {
    if (addrBookItem == null) {
      return;
    }

    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
    if (zoomMessenger != null) {
      ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(addrBookItem.getJid());
      if (buddy != null) {
        IMAddrBookItem oldItem = addrBookItem;
        addrBookItem = IMAddrBookItem.fromZoomBuddy(buddy);
        if (addrBookItem == null) {
          return;
        }

        if (oldItem.isFromWebSearch()) {
          addrBookItem.setIsFromWebSearch(true);
        }
        if (addrBookItem != null) {
          addrBookItem.setContact(oldItem.getContact());
        }
      }
    }
    int requestCode = 0;
    if (getArguments() != null) {
      requestCode = getArguments().getInt(REQUEST_CODE_KEY);
    }

    if (addrBookItem != null) {
      String sName = addrBookItem.getScreenName();
      if (getContext() != null) {
        int numId = 0;
        if (requestCode == REQUEST_SEND_MESSAGE) {
          numId = R.string.zm_sip_send_message_to_117773;
        } else {
          numId = R.string.zm_lbl_auto_connect_audio_call_me_with_number_92027;
        }
        // The header names the contact's screen name, inside either the send-message string or the
        // call-me-with-number string.
        extraInfoView = ViewFactoryUtils.createHeaderView(getContext(), null, getString(numId, sName));
      }
    }

    List<MenuItem2> data = new ArrayList<>();

    // addrBookItem is non-null here: the method returned earlier both for a missing item and for a
    // failed refresh.
    ContactCloudSIP iCloudSIPCallNumber = addrBookItem.getICloudSIPCallNumber();
    if (CmmSIPCallManager.getInstance().isCloudPBXEnabled() && iCloudSIPCallNumber != null) {
      final String extension = iCloudSIPCallNumber.getExtension();
      // The extension row is added only for a call request, a same-account or shared-directory
      // contact, a non-empty extension and a contact the user has.
      if (requestCode != REQUEST_SEND_MESSAGE
          && (addrBookItem.isReallySameAccountContact()
          || addrBookItem.isSharedGlobalDirectory())
          && !ZmStringUtils.isEmptyOrNull(extension) && isMyContact()) {
        MenuItem2 item = new MenuItem2();
        item.title = getString(R.string.zm_title_extension_35373);
        item.value = extension;
        item.callback = new MenuItem2.MenuItemCallback() {
          @Override
          public void onItemClick(MenuItem2 item) {
            dialSipNumber(item.value);
          }
        };
        data.add(item);
      }

      // Direct-number rows go through checkNetworkAndCall without the extension conditions; a null
      // or empty list adds nothing.
      List<String> directList = iCloudSIPCallNumber.getFormattedDirectNumber();
      if (!ZmCollectionsUtils.isCollectionEmpty(directList)) {
        for (final String direct : directList) {
          MenuItem2 item = new MenuItem2();
          item.title = getString(R.string.zm_title_direct_number_31439);
          item.value = direct;
          item.callback = new MenuItem2.MenuItemCallback() {
            @Override
            public void onItemClick(MenuItem2 item) {
              checkNetworkAndCall(item.value);
            }
          };
          data.add(item);
        }
      }
    } else if (CmmSIPCallManager.getInstance().isSipCallEnabled()
        && !CmmSIPCallManager.getInstance().isCloudPBXEnabled() && isMyContact()
        && addrBookItem.isSIPAccount()){
      MenuItem2 item = new MenuItem2();
      item.title = getString(R.string.zm_lbl_internal_number_14480);
      item.value = addrBookItem.getSipPhoneNumber();
      item.callback = new MenuItem2.MenuItemCallback() {

        @Override
        public void onItemClick(MenuItem2 item) {
          dialSipPhoneNumber();
        }
      };
      data.add(item);
    }

    List<IMAddrBookItem.AdditionalNumber> labelledPhoneNumbers = addrBookItem.getLabelledPhoneNumbers();

    if (!ZmCollectionsUtils.isListEmpty(labelledPhoneNumbers)) {
      // hasPrimary is true when the first entry has no label. Unlabelled entries then take the web
      // phone number string; otherwise they take the others string. For example, labels "",
      // "Home", "" give two web-number rows and a Home row, while "Home", "" give a Home row and
      // an others row.
      boolean hasPrimary = ZmStringUtils.isEmptyOrNull(labelledPhoneNumbers.get(0).getLabel());
      for (IMAddrBookItem.AdditionalNumber additionalNumber : labelledPhoneNumbers) {
        // Entries without a phone number produce no row.
        if (ZmStringUtils.isEmptyOrNull(additionalNumber.getPhoneNumber())) {
          continue;
        }
        // The number is formatted with its country code, and the formatted text is both shown in
        // the row and passed to dialCellNumber.
        final String extension = PBXFeatureOptionUtil.formatPhoneNumber(additionalNumber.getPhoneNumber(), additionalNumber.getCountryCode(), null, true);
        MenuItem2 item = new MenuItem2();
        item.title =
            ZmStringUtils.isEmptyOrNull(additionalNumber.getLabel()) ?
                getString(hasPrimary
                    ? R.string.zm_lbl_web_phone_number_124795
                    : R.string.zm_lbl_others_phone_number_124795)
                : additionalNumber.getLabel();
        item.value = extension;
        item.callback = new MenuItem2.MenuItemCallback() {
          @Override
          public void onItemClick(MenuItem2 item) {
            dialCellNumber(item.value);
          }
        };
        data.add(item);
      }
    }

    ZMLog.i(TAG,"data.size", data.size() + "");
    // Replaces the adapter contents. In onViewCreated this runs before setAdapter, so the list
    // shows these rows when it is attached.
    adapter.setItems(data);
  }

  /**
   * Extension rows take the same network check and call path as direct numbers.
   */
  private void dialSipNumber(String number) {
    checkNetworkAndCall(number);
  }

  private void dialSipPhoneNumber() {
    if (addrBookItem != null) {
      checkNetworkAndCall(addrBookItem.getSipPhoneNumber());
    }
  }

  /**
   * Unlike the SIP rows, a cell number may bypass the app entirely and go to the system dialer.
   */
  private void dialCellNumber(String number) {
    if (addrBookItem == null) {
      return;
    }

    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    // provider is 0 only when both the phone-app dial setting and the phone-app preference are
    // off; if either is on, it is 1.
    int provider;
    if (!SipCallSettings.isPhoneAppDialEnabled()
        && !CmmSIPCallManager.getInstance().isDialByPhoneAppPreferred()) {
      provider = 0;
    } else {
      provider = 1;
    }

    // With Cloud PBX and either provider 0 or a send-message request, the number goes through the
    // in-app path. In every other case it is handed to the system dialer.
    if (CmmSIPCallManager.getInstance().isCloudPBXEnabled() && (provider == 0
        || (getArguments() != null
        && getArguments().getInt(REQUEST_CODE_KEY) == REQUEST_SEND_MESSAGE))) {
      // can call another phone number by the sip feature
      checkNetworkAndCall(number);
    } else {
      // The system dialer path skips the network check, the audio permission check and the
      // request-code routing in callNumber.
      ZmMimeTypeUtils.sendDial(getContext(), number);
    }
  }

  /**
   * Returns silently unless calls are allowed, the call stack is ready and the number is
   * non-empty. Request code 109 dials through SipCallHelper with the screen name, and
   * REQUEST_SEND_MESSAGE goes to sendMessage. Any other code places an in-app call, after the
   * RECORD_AUDIO permission is confirmed.
   */
  private void callNumber(String number) {
    CmmSIPCallManager sipCallMgr = CmmSIPCallManager.getInstance();

    if (!sipCallMgr.isCallAllowed(getContext())) {
      return;
    }

    if (!sipCallMgr.isCallReady(getContext()))
      return;
    if (ZmStringUtils.isEmptyOrNull(number)) {
      return;
    }

    int requestCode = 0;
    Bundle arguments = getArguments();
    if (arguments != null) {
      requestCode = getArguments().getInt(REQUEST_CODE_KEY);
    }
    if (requestCode == 109) {
      if (addrBookItem != null) {
        SipCallHelper.dial(getActivity(),
                number, addrBookItem.getScreenName());
      }
    } else if (requestCode == REQUEST_SEND_MESSAGE) {
      sendMessage(number);
    } else {
      // Without the permission the number is parked in pendingNumber and the request is made;
      // onPermissionsResult calls back here after a grant, and the check then passes.
      if (checkPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        pendingNumber = number;
        requestPermissionsSafely(new String[] { Manifest.permission.RECORD_AUDIO }, RECORD_AUDIO_REQUEST_CODE);
        return;
      }

      if (addrBookItem != null) {
        sipCallMgr.callPeer(number, addrBookItem.getScreenName());
      }

      // The sheet is dismissed even when no contact was present to call.
      dismiss();
    }
  }

  /**
   * Passes the number and contact as a PBXMessageContact to the parent fragment if it implements
   * PbxMessageListener. The sheet is dismissed with state loss allowed either way, so this also
   * works after state is saved.
   */
  private void sendMessage(String number) {
    if (TextUtils.isEmpty(number)) {
      return;
    }

    Fragment fragment = getParentFragment();
    if (!(fragment instanceof PbxMessageListener)) {
      dismissAllowingStateLoss();
      return;
    }

    ((PbxMessageListener) fragment).onContactSelected(new PBXMessageContact(number, addrBookItem), true);
    dismissAllowingStateLoss();
  }

  /**
   * Only with request code 109 and exactly one row, the row's callback runs and the sheet closes
   * without user input. With zero rows or several rows, the sheet stays open.
   */
  private void autoSelectSingleItem() {
    if (getArguments() == null) {
      return;
    }
    int requestCode = getArguments().getInt(REQUEST_CODE_KEY, 0);
    if (requestCode == 109) {
      if (adapter.getItemCount() == 1) {
        MenuItem2 item = adapter.items.get(0);
        if (item != null && item.callback != null) {
          item.callback.onItemClick(item);
          dismissAllowingStateLoss();
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    // dialog_view is the area around the sheet, so tapping outside the sheet closes it just like
    // the cancel button.
    if (v.getId() == R.id.dialog_view || v.getId() == R.id.btnCancel) {
      dismiss();
    }
  }

  /**
   * The error dialog is shown on the activity's fragment manager, not this sheet's, so it does not
   * depend on the sheet staying open.
   */
  private void showNetworkUnavailableDialog() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    ErrorDialogFragment dlg =
        ErrorDialogFragment.newInstance(getString(R.string.zm_sip_error_network_unavailable_99728), false);
    dlg.show(activity.getSupportFragmentManager(), ErrorDialogFragment.class.getName());
  }

  /**
   * Shared entry for the in-app call routes. An empty number does nothing, and a missing data
   * network shows the error dialog instead of calling.
   */
  private void checkNetworkAndCall(String number) {
    if (ZmStringUtils.isEmptyOrNull(number)) {
      return;
    }

    if (!ZmNetworkUtils.hasDataNetwork(getContext())) {
      showNetworkUnavailableDialog();
      return;
    }

    if (!ZmStringUtils.isEmptyOrNull(number)) {
      callNumber(number);
    }
  }

  /**
   * Does nothing when the fragment is detached; otherwise the request is issued from this
   * fragment, so the result comes back to onRequestPermissionsResult.
   */
  public void requestPermissionsSafely(@NonNull String[] permissions, int requestCode) {
    ZMActivity activity = (ZMActivity)getActivity();
    if (activity == null) {
      return;
    }

    ZMActivityCompat.requestPermissionsFromFragment(this, permissions, requestCode);
  }

  /**
   * Reports DENIED when detached or when the platform check throws, and throws
   * IllegalArgumentException for an empty permission name.
   */
  public int checkPermission(@NonNull String permission) {
    ZMActivity activity = (ZMActivity)getActivity();
    if (activity == null) {
      return PackageManager.PERMISSION_DENIED;
    }

    if (ZmStringUtils.isEmptyOrNull(permission)) {
      throw new IllegalArgumentException("permission is null");
    }

    try {
      return activity.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    } catch (Throwable e) {
      return PackageManager.PERMISSION_DENIED;
    }
  }

  /**
   * Stops at the first denied permission, and when the platform says no rationale should be shown,
   * opens PermissionRationaleDialog. A denial leaves pendingNumber as it is. Only a grant for
   * RECORD_AUDIO_REQUEST_CODE replays the parked number and then clears it.
   */
  protected void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (permissions == null || grantResults == null) {
      return;
    }

    boolean granted = true;
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        granted = false;
        FragmentActivity activity = getActivity();
        // When the fragment is detached, it returns before the pending call logic.
        if (activity == null) {
          return;
        }

        boolean show = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
        if (!show) {
          PermissionRationaleDialog.show(activity.getSupportFragmentManager(), permissions[i]);
        }
        break;
      }
    }

    if (granted && requestCode == RECORD_AUDIO_REQUEST_CODE) {
      if (pendingNumber != null) {
        callNumber(pendingNumber);
      }
      pendingNumber = null;
    }
  }

  /**
   * Keeps its own list of rows; the context is used only for inflating. The request code blanks
   * the row icons for send-message sheets.
   */
  static class MenuAdapter extends RecyclerView.Adapter<MenuViewHolder> {
    List<MenuItem2> items = new ArrayList<>();
    private Context context;
    private int requestCode = 0;

    public MenuAdapter(Context context, IMAddrBookItem item, int requestCode) {
      this.context = context;
      this.requestCode = requestCode;
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuViewHolder menuViewHolder, int i) {
      // Each bind sets the title, the icon by request code and the number line, then attaches a
      // click listener that runs the row's callback. The number line is hidden when the value is
      // empty, and otherwise gets a phone-number content description for accessibility.
      final MenuItem2 item = items.get(i);
      if (menuViewHolder.menuText != null) {
        menuViewHolder.menuText.setText(item.title);
      }
      if (menuViewHolder.menuIcon != null) {
        if (requestCode == REQUEST_SEND_MESSAGE) {
          menuViewHolder.menuIcon.setImageDrawable(null);
        } else {
          menuViewHolder.menuIcon.setImageResource(ZMSimpleMenuItem.ICON_PHONE);
        }
      }
      if (menuViewHolder.menuDesc != null) {
        if (!ZmStringUtils.isEmptyOrNull(item.value)) {
          menuViewHolder.menuDesc.setVisibility(View.VISIBLE);
          menuViewHolder.menuDesc.setText(item.value);
          menuViewHolder.menuDesc.setContentDescription(SipContentDescriptionUtils.getPhoneNumberDescription(item.value));
        } else {
          menuViewHolder.menuDesc.setVisibility(View.GONE);
        }
      }
      menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (item.callback != null)
            item.callback.onItemClick(item);
        }
      });
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not affect it;
     * null leaves the adapter empty.
     */
    public void setItems(List<MenuItem2> items) {
      this.items.clear();
      if (items != null) {
        this.items.addAll(items);
      }
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup menuList, int i) {
      return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.zm_context_menu_item, menuList, false));
    }

    @Override
    public long getItemId(int position) {
      // The position is used as the ID, so IDs follow the row order and are not tied to a
      // particular number.
      return position;
    }
  }

  /**
   * Its views may be null if the item layout lacks them, which is why onBindViewHolder checks each
   * one.
   */
  static class MenuViewHolder extends RecyclerView.ViewHolder {
    private final TextView menuText;
    private final ImageView menuIcon;
    private final TextView menuDesc;

    public MenuViewHolder(@NonNull View itemView) {
      super(itemView);
      menuText = itemView.findViewById(R.id.menu_text);
      menuIcon = itemView.findViewById(R.id.menu_icon);
      menuDesc = itemView.findViewById(R.id.menu_desc);
    }
  }

  /**
   * title is the row label; value is the number shown under it and passed to the callback when the
   * row is tapped.
   */
  static class MenuItem2 {
    String title;
    String value;
    int flags;
    MenuItemCallback callback;

    @Override
    public String toString() {
      return title + " " + value;
    }

    interface MenuItemCallback {
      void onItemClick(MenuItem2 item);
    }
  }
}
