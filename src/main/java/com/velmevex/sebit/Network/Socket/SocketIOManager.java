/*
 * Opens a Socket.IO websocket connection to a notification server for student users and reacts to
 * "badge" events by showing a badge dialog. start builds the single static instance, whose
 * constructor works out the endpoint from a stored URL, adds session query parameters and event
 * handlers, and then connects. stop disconnects that instance's socket. A badge event payload is
 * URL-decoded and parsed with GsonManager, and the first badge id goes to checkBadge. checkBadge
 * clears the cached badge collection, fetches the badge and shows it.
 */
package com.velmevex.sebit.Network.Socket;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Controller.Dialogs.BadgeWinDialog;
import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.MEarnBadgeListResult;
import com.velmevex.sebit.Model.MLastAndNextBadgeCollectionListResult;
import com.velmevex.sebit.Network.Apis.BadgeAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Badge.OnBadgeItemListener;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.net.URISyntaxException;

public class SocketIOManager {

	/**
	 * Set only by start, and only when the user is a student; while it is null, stop does nothing.
	 */
	private static SocketIOManager manager;
	public static void start() {
		if (AppPrefManager.isUserStudent())
			manager = new SocketIOManager();
	}

	/**
	 * stop leaves the field set, so a later start creates a new instance in its place.
	 */
	public static void stop() {
		if (manager != null) {
			manager.socket.disconnect();
		}
	}

	private Socket socket;

	public SocketIOManager() {

		String notificationUrl = AppPrefManager.getNotificationUrl();
		// A null or empty stored URL falls back to the built-in default endpoint.
		if (notificationUrl == null || notificationUrl.isEmpty())
			notificationUrl = "https://notify.example/prod";
		Uri uri = Uri.parse(notificationUrl);
		if ((uri.getScheme() == null || uri.getScheme().isEmpty()) && uri.getHost() == null)
			uri = Uri.parse("https://" + notificationUrl);
		String path = uri.getPath();
		String host = uri.getHost();
		String scheme = uri.getScheme();
		// If no scheme was found, https is assumed, which also switches secure on below.
		if (scheme == null || scheme.isEmpty())
			scheme = "https";

		try {
			IO.Options options = new IO.Options();
			// Session id and user id are URL-encoded so characters such as '&' or '=' cannot break
			// the query string.
			options.query = "session_id=" + Uri.encode(AppPrefManager.getSID()) + "&id=" + Uri.encode(AppDelegate.getSession().getUserId());
			options.forceNew = true;
			options.reconnection = true;
			// The socket path sits under the URL's path: a path of /prod gives /prod/socket.io,
			// because the URI below carries only scheme and host.
			options.path = path + "/socket.io";
			options.secure = "https".equalsIgnoreCase(scheme);
			options.timeout = 15000;
			// Only the websocket transport is allowed, so the client never falls back to HTTP
			// long-polling.
			options.transports = new String[]{"websocket"};
			socket = IO.socket(new URI(scheme + "://" + host), options);

			//---------------------------------------------------------------------------------------------------
			//SOCKET ERROR
			{
				socket.on(Socket.EVENT_CONNECT_ERROR, os -> Log.e("SocketIOResponse", "onConnectionError"));
			}

			//SERVER DISCONNECT
			{
				socket.on(Socket.EVENT_DISCONNECT, os -> Log.i("SocketIOResponse", "onServerDisconnection"));
			}


			//SERVER CONNECT
			{
				Emitter.Listener onServerConnected = new Emitter.Listener() {
					@Override
					public void call(Object... args) {
						// Reads the static instance, which start assigns once this constructor
						// returns.
						Log.i("SocketIOResponse", "onServerConnected = " + SocketIOManager.manager.toString());
					}
				};
				socket.on(Socket.EVENT_CONNECT, onServerConnected);
			}

			//---------------------------------------------------------------------------------------------------
			//BADGE
			{
				socket.on("badge", os -> {
					// Events with no arguments are ignored.
					if (os.length>0) {
						Log.i("SocketIOResponse", os[0].toString());
						try {
							// The first argument must be a URL-encoded JSON string. A non-String
							// argument fails the cast and ends up in the catch below.
							MEarnBadgeListResult listResult = GsonManager.parse(Uri.decode((String)os[0]), MEarnBadgeListResult.class);
							// Only the first badge in the list is checked, even when the event
							// carries several.
							if (listResult.badgeList!=null && listResult.badgeList.size()>0) {
								checkBadge(listResult.badgeList.get(0).id);
							}
						} catch (Exception e) {
							// Cast and parse failures are reported to Crashlytics instead of
							// escaping the socket callback.
							FirebaseCrashlytics.getInstance().recordException(e);
						}
					}
				});
			}

			// Connecting only after every handler is registered means no early event arrives
			// without a listener.
			socket.connect();
		} catch (URISyntaxException e) {
			// Reached when scheme and host do not form a valid URI, and then no connection is
			// attempted.
			e.printStackTrace();
			Log.e("SocketIOResponse","error catch = " + e);
		}

	}

	/**
	 * Fetches one badge by id and shows the win dialog for it.
	 */
	public void checkBadge(String badgeId) {
		// drop the cached badge collection so it is fetched again
		CacheManager.getManager().removeData(MLastAndNextBadgeCollectionListResult.class);
		BadgeAPI.getBadgeById(badgeId, new OnBadgeItemListener() {
			@Override
			public void onGetData(MBadgeItem badge) {
				// A response whose id is null is not shown.
				if (badge.id!=null) {
					BadgeWinDialog.show(badge);
				}
			}
			// Fetch failures are ignored, so no dialog and no error appear.
			@Override
			public void onFail(HTTPStatusCode reason) {

			}
		});
	}

}
