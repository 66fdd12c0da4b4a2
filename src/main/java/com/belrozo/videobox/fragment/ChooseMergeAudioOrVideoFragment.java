/*
 * Lets the user pick a meeting participant to merge with a given source user, either for audio or
 * for video. startChooser packs the select type and source user id into arguments and opens this
 * fragment through SimpleActivity. onCreateView reads those arguments back, sets the matching
 * title and installs a list adapter built for that type. A tap on a participant row binds the two
 * users through ConfMgr, then the screen closes.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.confhelper.utils.ConfActivityUtils;
import com.belrozo.videobox.view.ChooseMergeAudioOrVideoAdapter;
import com.belrozo.videobox.view.MergeUserItem;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public class ChooseMergeAudioOrVideoFragment
  extends SelectParticipantsBaseFragment
  implements AdapterView.OnItemClickListener
{
  private static final String TAG = "ChooseMergeAudioOrVideoFragment";
  /**
   * Same limit as the literal 500 in isQuickSearchAllowed.
   */
  public static final int MAX_COUNT = 500;
  public static final int TYPE_VIDEO = 1;
  public static final int TYPE_AUDIO = 2;
  public static final String EXTRA_SELECT_TYPE = "select_type";
  public static final String EXTRA_SOURCE_USER_ID = "source_user_id";
  public static final String EXTRA_SOURCE_USER_IS_MYSELF = "source_user_is_myself";
  /**
   * The three fields below are filled from the fragment arguments in onCreateView and stay 0/false
   * when no arguments were supplied.
   */
  private int selectType;
  private long sourceUserId;
  private boolean sourceUserIsMyself;
  
  public static void startChooser(Activity paramActivity, int paramInt, long paramLong)
  {
    // Opening the screen needs a ZMActivity, so any other Activity makes this a silent no-op.
    if (!(paramActivity instanceof ZMActivity)) {
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putInt("select_type", paramInt);
    localBundle.putLong("source_user_id", paramLong);
    // The myself flag is only written when true; onCreateView reads a missing key as false.
    if (ConfActivityUtils.isMyself(1, paramLong)) {
      localBundle.putBoolean("source_user_is_myself", true);
    }
    ZmContextGroupSessionType sessionType = ZmContextGroupSessionType.CONF_NORMAL;
    SimpleActivity.show((ZMActivity)paramActivity, 2, ChooseMergeAudioOrVideoFragment.class.getName(), localBundle, 0, 3, false, 2);
  }
  
  @Override
  protected boolean isQuickSearchAllowed()
  {
    // Quick search stays on up to and including 500 participants, so 500 allows it and 501 does
    // not.
    return getParticipantCount() <= 500;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      selectType = arguments.getInt("select_type", 0);
      sourceUserId = arguments.getLong("source_user_id", 0L);
      sourceUserIsMyself = arguments.getBoolean("source_user_is_myself", false);
      StringBuilder message = new StringBuilder();
      message.append("type=");
      message.append(selectType);
      message.append(", sourceUserId=");
      message.append(sourceUserId);
      message.append(", sourceIsMyself=");
      message.append(sourceUserIsMyself);
      ZMLog.i("ChooseMergeAudioOrVideoFragment", message.toString(), new Object[0]);
    }
    // Only types 2 (audio) and 1 (video) get a title; any other value leaves the base fragment's
    // title untouched.
    if (selectType == 2) {
      setTitleRes(R.string.zm_mi_merge_audio_title_116180);
    } else if (selectType == 1) {
      setTitleRes(R.string.zm_mi_merge_video_title_116180);
    }
    // The adapter is given the same select type, so the list it builds depends on audio versus
    // video mode.
    ChooseMergeAudioOrVideoAdapter adapter = new ChooseMergeAudioOrVideoAdapter(getActivity(), selectType);
    setParticipantsAdapter(adapter);
    // Routes list clicks to onItemClick below, and reloadList then fills the list from the new
    // adapter.
    setAdapterListener(this);
    reloadList();
    return view;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Object item = getItemAt(paramInt);
    // Rows that are not MergeUserItem are ignored, and the screen stays open.
    if (!(item instanceof MergeUserItem)) {
      return;
    }
    MergeUserItem userItem = (MergeUserItem)item;
    StringBuilder message = new StringBuilder();
    message.append("onItemClick, name: ");
    message.append(userItem.getScreenName());
    ZMLog.i("ChooseMergeAudioOrVideoFragment", message.toString(), new Object[0]);
    paramInt = selectType;
    // The argument order flips between the modes: audio passes the source user first and the
    // clicked user second, while video passes the clicked user first.
    if (paramInt == 2)
    {
      ConfMgr.getInstance().bindTelephoneUser(sourceUserId, userItem.getUserId());
    }
    else if (paramInt == 1)
    {
      ConfMgr.getInstance().bindTelephoneUser(userItem.getUserId(), sourceUserId);
    }
    // Runs after any MergeUserItem click, even when selectType is neither 1 nor 2 and nothing was
    // bound.
    dismiss();
  }
}
