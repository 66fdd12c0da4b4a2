// Stand-in for the video-meeting SDK: the signed-in user's account.
package us.zoom.internal.impl;

import us.zoom.sdk.AccountService;

public class AccountServiceImpl implements AccountService {
}
