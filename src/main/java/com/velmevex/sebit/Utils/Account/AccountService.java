/*
 * Android service that offers no binding: onBind returns null, so clients cannot bind.
 */
package com.velmevex.sebit.Utils.Account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AccountService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
