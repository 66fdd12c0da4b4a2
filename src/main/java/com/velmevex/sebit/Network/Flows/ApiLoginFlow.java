/*
 * Runs the app's login sequence and leaves the user either on their start screen or logged out. A
 * session comes from one of four sources: a bridge URL, a stored SID that is still valid, EBA
 * single sign-on, or a username and password. Every source then continues through the same chain.
 * getAuthInfoData runs first, then for non-Velmevex configs a live-exam check that can open a web
 * view. getUserInfoResult follows, with graduation info for students, and processResult ends the
 * chain by starting the socket and navigating the user. Each step reads and writes shared state in
 * AppPrefManager, AppDelegate's session and GlobalVariables.isBeta. Each failure either shows a
 * retry dialog or calls userCanceledLoginTry, which logs out.
 */
package com.velmevex.sebit.Network.Flows;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.Ades.AdesLoginActivity;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Enums.UserRole;
import com.velmevex.sebit.Model.LiveExam.LiveExamInfoResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MServerTimeResult;
import com.velmevex.sebit.Model.MUserGraduationInfoResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.MGetRedirectVelmevexJsonResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnBaseSuccessListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnGraduationInfoResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Network.Socket.SocketIOManager;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Constants;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.SVGImageLoader;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.io.File;

import javax.annotation.Nullable;

public class ApiLoginFlow {
	/**
	 * A username with this prefix switches the app to beta.
	 */
	public static final String betaControlValue = "rBeta.";
	private final BaseActivity activity;
	/**
	 * When sessionExpired is true, user-info failures log out without offering a retry. When
	 * isAutoLogin is true, failures send the user back to the login screen instead of showing
	 * alerts.
	 */
	private boolean sessionExpired, rememberMe, isAutoLogin;
	private OnBaseSuccessListener listener;
	private String captchaId, captchaResponse, username, password;

	public ApiLoginFlow(final BaseActivity activity, String username,
			String password, final boolean sessionExpired,
			boolean isAutoLogin, boolean rememberMe,
			final OnBaseSuccessListener listener, String captchaId,
			String captchaResponse) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.sessionExpired = sessionExpired;
		this.isAutoLogin = isAutoLogin;
		this.rememberMe = rememberMe;
		this.listener = listener;
		this.captchaId = captchaId;
		this.captchaResponse = captchaResponse;
		// The progress dialog opens at once. Stored user data and the cache are cleared before any
		// request, so nothing from the previous user survives a new login.
		this.activity.showProgressDialog(false);
		AppPrefManager.clearCurrentUserData();
		String SID = AppPrefManager.getSID();
		CacheManager.getManager().clear();
		String bridgeUrl = AppDelegate.getAppDelegate().bridgeUrl;
		// A pending bridge URL skips credential login and goes straight to auth info. The test
		// host name decides the beta flag. The URL is then cleared so later flows do not take this
		// path again.
		if (bridgeUrl != null) {
			if (bridgeUrl.contains("sebittest")) {
				GlobalVariables.isBeta = true;
				ToastManager.show("Betaya baglaniyor.", ToastType.INFO);
			} else {
				GlobalVariables.isBeta = false;
			}
			getAuthInfoData();
			AppDelegate.getAppDelegate().bridgeUrl = null;
			return;
		}
		if (username != null && username.startsWith(betaControlValue)) {
			GlobalVariables.isBeta = true;
			ToastManager.show("Betaya baglaniyor.", ToastType.INFO);
		} else {
			GlobalVariables.isBeta = false;
		}
		// Auto login first tries the stored SID. Credentials are used only when no SID is stored
		// or auto login is off.
		if (isAutoLogin && SID != null && !SID.isEmpty()) {
			checkSID();
		} else {
			loginUser();
		}
	}

	/**
	 * Validates the stored SID by fetching the server time. A parsed, non-zero time means the
	 * session works, and the flow goes on to auth info. Any other result falls back to credential
	 * login, or logs out if either stored credential is empty.
	 */
	public void checkSID() {
		final ApiLoginFlow banger = this;
		FrontEndAPI.getServerTimeForSID((b, s, i) -> {
			if (b) {
				MServerTimeResult serverTimeResult = MServerTimeResult
						.parse(s);
				if (serverTimeResult != null
						&& serverTimeResult.serverTime != 0d) {
					double serverTime = serverTimeResult.serverTime;
					// Stores how far the device clock is ahead of the server. For example, a
					// device time of 1,000,500 and a server time of 1,000,000 store 500.
					long serverGap = (long) (System.currentTimeMillis() - serverTime);
					AppPrefManager.setServerTimeDifference(serverGap);
					banger.getAuthInfoData();
				} else {
					if (username.equals("") || password.equals("")) {
						userCanceledLoginTry();
					} else {
						banger.loginUser();
					}
				}
			} else {
				if (username.equals("") || password.equals("")) {
					userCanceledLoginTry();
				} else {
					banger.loginUser();
				}
			}
		});
	}

	/**
	 * Starts a single sign-on login straight away from the given EBA token.
	 */
	public ApiLoginFlow(BaseActivity activity, boolean isAutoLogin,
			String ebaToken) {
		this.activity = activity;
		this.isAutoLogin = isAutoLogin;
		ebaSSOLogin(ebaToken);
	}

	/**
	 * Adopts an existing SID as the session and goes directly to auth info, without a credential
	 * request.
	 */
	public ApiLoginFlow(BaseActivity activity, String sid) {
		this.activity = activity;
		AppPrefManager.setSID(sid);
		AppPrefManager.setIsUserLoggedIn(true);
		getAuthInfoData();
	}

	/**
	 * With no stored EBA token, the user is sent to the login screen instead of trying sign-on.
	 */
	public void checkEBAToken() {
		String token = AppPrefManager.getEBAToken();
		if (token != null && !token.isEmpty()) {
			ebaSSOLogin(token);
		} else {
			activity.navigateToLogin(true);
		}
	}

	/**
	 * A successful response must carry a non-empty sidValue. Only then are the SID and token saved
	 * and the user marked logged in. Each error path shows a toast and closes the progress dialog.
	 * A missing connection gets its own message, and other failures append the status code to the
	 * error text.
	 */
	public void ebaSSOLogin(String ebaToken) {
		activity.showProgressDialog(false);
		APIManager.ebaSSOLogin(APIManager.POST, ebaToken, (b, s, i) -> {
			if (b) {
				MBaseResult result = GsonManager.parse(s, MBaseResult.class);
				if (result != null) {
					if (result.sidValue != null && !result.sidValue.isEmpty()) {
						AppPrefManager.setSID(result.sidValue);
						AppPrefManager.setEBAToken(ebaToken);
						AppPrefManager.setIsUserLoggedIn(true);
						getAuthInfoData();
					} else {
						ToastManager.show(
								"Bir hata meydana geldi. Lütfen tekrar deneyiniz. Hata Kodu: 101",
								ToastType.ERROR);
						activity.dismissProgressDialog();
					}
				} else {
					ToastManager.show(
							"Bir hata meydana geldi. Lütfen tekrar deneyiniz. Hata Kodu: 102",
							ToastType.ERROR);
					activity.dismissProgressDialog();
				}
			} else {
				if (i == HTTPStatusCode.noInternetError.getValue()) {
					ToastManager.show(
							"Lütfen internet bağlantınızı kontrol ediniz.",
							ToastType.ERROR);
				} else {
					ToastManager.show(
							"Bir hata meydana geldi. Lütfen tekrar deneyiniz. Hata Kodu: 103"
									+ i, ToastType.ERROR);
				}
				activity.dismissProgressDialog();
			}
		});
	}

	public void loginUser() {
		// Ades builds log in with the EBA token, not with the username and password.
		if (AppConfig.isAdes()) {
			checkEBAToken();
		} else {
			activity.showProgressDialog(false);
			final ApiLoginFlow banger = this;
			LoginAPI.login(username, password, captchaId, captchaResponse,
					new MGetRedirectVelmevexJsonResultListener() {

						@Override
						public void onGetResponse(boolean result, String resp,
								int statusCode, @Nullable String redirectUrl,
								@Nullable String redirectLabel) {
							if (result) {
								AppPrefManager.setIsUserLoggedIn(true);
								AppPrefManager.addUserNameSuggestion(username);
								// Credentials are written only on a manual login. rememberMe
								// stores them, otherwise they are cleared. Auto login leaves them
								// untouched.
								if (!isAutoLogin) {
									if (rememberMe) {
										AppPrefManager.setUsername(username);
										AppPrefManager
												.setPassword(password);
									} else {
										AppPrefManager.setUsername(null);
										AppPrefManager.setPassword(null);
									}
								}
								banger.getAuthInfoData();
							} else {
								activity.dismissProgressDialog();

								// A manual login with status 5001 and a redirect URL opens the URL
								// directly. Other failures show the server message, and its button
								// either opens the redirect or reports a 409 to the listener as
								// onSuccessed(false). A failed auto login logs out with no alert.
								if (!isAutoLogin) {

									if (statusCode == 5001
											&& redirectUrl != null) {

										Uri uri = Uri.parse(redirectUrl);
										Intent intent = new Intent(
												Intent.ACTION_VIEW, uri);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										activity.startActivity(intent);

									} else {

										Utils.showAlertWithOkay(
												activity,
												"",
												resp,
												redirectLabel,
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														if (redirectUrl != null) {

															Uri uri = Uri
																	.parse(redirectUrl);
															Intent intent = new Intent(
																	Intent.ACTION_VIEW,
																	uri);
															intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															activity.startActivity(intent);
														} else if (listener != null
																&& statusCode == 409) {
															listener.onSuccessed(false);
														}
													}
												});
									}
								} else {
									userCanceledLoginTry();
								}
							}
						}
					});
		}
	}

	/**
	 * On success, Velmevex builds go straight to user info, and other builds check for a live exam
	 * first. On failure, the dialog can call this method again or log out.
	 */
	public void getAuthInfoData() {
		final ApiLoginFlow banger = this;
		UserAPI.getAuthInfo(new OnRequestStatusListener() {

			@Override
			public void onGetResponse(boolean result) {
				if (result) {
					if (AppConfig.isVelmevex()) {
						banger.getUserInfoResult();
					} else {
						banger.getUserLiveInfoData();
					}
				} else {
					Utils.showAlertWithOkay(activity, R.string.error_101,
							R.string.login_other_error, R.string.try_again,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									getAuthInfoData();
								}
							}, R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									banger.userCanceledLoginTry();
								}
							});
				}
			}

		});
	}

	/**
	 * Only a parsed result whose common exam info asks for a redirect opens the live exam player.
	 * Every other outcome, failure included, continues to user info.
	 */
	public void getUserLiveInfoData() {
		UserAPI.getLiveExamInfo(new OnGetResponseListener() {
			@Override
			public void onGetResponse(boolean result, String data, int errorId) {
				if (result) {
					LiveExamInfoResult liveExamInfoResult = LiveExamInfoResult
							.parse(data);
					if (liveExamInfoResult != null
							&& liveExamInfoResult.commonExamInfo != null
							&& liveExamInfoResult.commonExamInfo.redirectLive()) {
						activity.dismissProgressDialog();
						activity.openLiveExamWebView(
								liveExamInfoResult.commonExamInfo.velmevexPlayerUrl);
					} else {
						getUserInfoResult();
					}
				} else {
					getUserInfoResult();
				}
			}
		});
	}

	private void getUserInfoResult() {
		UserAPI.getUserInfo(new OnRequestStatusListener() {
			@Override
			public void onGetResponse(boolean result) {
				// The current-term request runs without waiting for a result. Students also fetch
				// graduation info, and that call reaches processResult once it succeeds. Other
				// roles go to processResult directly.
				if (result) {
					getCurrentTerm();
					if (AppDelegate.getSession().user.role == UserRole.Student) {
						getUserGraduationInfo();
					} else {
						processResult();
					}
					// When the corporation has a logo, it is downloaded as SVG and converted to
					// PNG. Otherwise any previously saved logo file is deleted, and a failure
					// while deleting is only printed.
					if (AppDelegate.getSession().user.existCorporationLogo) {
						SVGImageLoader
								.downloadSvgAndConvertPNG(GlobalVariables
										.getFrontendUrl()
										+ "common/corporation/logo");
					} else {
						try {
							String corporationLogoPath = Constants.Companion
									.getCORPORATION_LOGO_PATH();

							File file = new File(corporationLogoPath);
							if (file.exists()) {
								file.delete();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} else {
					if (sessionExpired) {
						userCanceledLoginTry();
					} else {
						Utils.showAlertWithOkay(activity, R.string.error_102,
								R.string.login_other_error, R.string.try_again,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										getUserInfoResult();
									}
								}, R.string.cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										userCanceledLoginTry();
									}
								});
					}
				}
			}
		});
	}

	private void getUserGraduationInfo() {
		final ApiLoginFlow banger = this;
		UserAPI.getUserGraduationInfo(new OnGraduationInfoResultListener() {

			@Override
			public void onGetData(MUserGraduationInfoResult result) {

				// Only the first graduation entry is used. If it is null, empty graduation info is
				// posted and the fetch runs again.
				MUserGraduationInfoResult.MUserGraduationInfo opb = result.userGraduationInfo.get(0);
				if (opb != null) {
					AppPrefManager
							.setOBP((int) (opb.achievementPoint / 5.0));
					AppPrefManager.setLastYearPlaced(opb.placed);
					AppPrefManager.setDKABInfo(opb.dkab);
					banger.processResult();
				} else {
					UserAPI.setUserGraduationInfo("", "", "", "",
							new OnGetMBaseResultListener() {

								@Override
								public void onGetResponse(MBaseResult result) {
									banger.getUserGraduationInfo();
								}
							});
				}

			}

			@Override
			public void onFail(HTTPStatusCode statusCode) {
				Utils.showAlertWithOkay(activity, R.string.error_104,
						R.string.get_info_error, R.string.try_again,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								banger.getUserGraduationInfo();
							}
						}, R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								banger.userCanceledLoginTry();
							}
						});

			}
		});
	}

	private void getCurrentTerm() {
		UserAPI.getCurrentTerm(new OnGetMBaseResultListener() {

			@Override
			public void onGetResponse(MBaseResult result) {

			}
		});
	}

	/**
	 * Ends a login attempt by closing the progress dialog and logging out of both the session and
	 * preferences. On auto login, the activity is replaced by the login screen. An Ades login
	 * activity instead resets its default cookie so the user can try again.
	 */
	private void userCanceledLoginTry() {
		activity.dismissProgressDialog();
		AppDelegate.getSession().logout();
		AppPrefManager.logout();

		if (isAutoLogin) {
			activity.navigateToLogin(true);
			activity.finish();
		} else if (activity instanceof AdesLoginActivity) {
			((AdesLoginActivity) activity).initDefaultCookie();
		}

	}

	/**
	 * The socket starts before the session user is checked, so it is running even on the branch
	 * that shows the retry alert.
	 */
	private void processResult() {
		SocketIOManager.start();

		activity.dismissProgressDialog();

		if (AppDelegate.getSession().user == null) {
			if (sessionExpired) {
				userCanceledLoginTry();
			} else {
				Utils.showAlertWithOkay(activity, R.string.error_103,
						R.string.login_other_error, R.string.try_again,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								getUserInfoResult();
							}
						}, R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								userCanceledLoginTry();
							}
						});
			}
		} else {
			activity.navigateUser();
		}
	}

	private void checkAdesLogin() {
		activity.dismissProgressDialog();
		if (isAutoLogin) {
			activity.navigateToLogin(false);
		} else if (activity instanceof AdesLoginActivity) {
			((AdesLoginActivity) activity).initDefaultCookie();
		}
	}

}
