/*
 * Shows a long toast pinned to the top of the screen and stretched across it, coloured by the
 * ToastType background. A custom layout is tried first, with two fallbacks. The public entry
 * points turn plain messages, request results or HTTP status codes into text and pass it to
 * showToast, which uses the app's current activity when none is given. All entry points except
 * showTryAgainError are synchronized on the class, so those calls run one at a time.
 */
package com.velmevex.sebit.Utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.R;

public class ToastManager {
    public synchronized static void show(String message, ToastType toastType) {
        showToast(AppDelegate.getAppDelegate().currentActivity, message, toastType);
    }

    public synchronized static void showErrorTryAgain() {
        showToast(AppDelegate.getAppDelegate().currentActivity, "Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz!", ToastType.ERROR);
    }

    public synchronized static void show(Activity activity, String message, ToastType toastType) {
        showToast(activity, message, toastType);
    }

    /**
     * Prefers the text of operationCode, then a non-blank operationMessage, then a generic retry
     * message; baseResult itself must not be null.
     */
    public synchronized static void showRequestError(MBaseResult baseResult) {
        if (baseResult.operationCode != null)
            show(baseResult.operationCode.toString(), ToastType.ERROR);
        else {
            if (baseResult.operationMessage != null && !baseResult.operationMessage.trim().isEmpty()) {
                show(baseResult.operationMessage, ToastType.ERROR);
            } else {
                show("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", ToastType.ERROR);
            }
        }
    }

    public synchronized static void showErrorStatusCode(HTTPStatusCode code) {
        // The message is the code's text, a line break, then "Hata Kodu: " and the code's value.
        ToastManager.show(code.toString() + "\nHata Kodu: " + code.getValue(), ToastType.ERROR);
    }

    public static void showTryAgainError() {
        show("Bir hata meydana geldi. Lütfen tekrar deneyiniz.",ToastType.ERROR);
    }

    private static void showToast(final Activity contextActivity, String message, ToastType toastType) {
        Activity activity = contextActivity;
        // A null activity falls back to the current one; if that is also null, the message is
        // dropped without any toast.
        if (activity == null) {
            activity = AppDelegate.getAppDelegate().currentActivity;
        }

        if (activity == null) {
            return;
        }

        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast_layout,
                    activity.findViewById(R.id.toast_layout_root));

            layout.setBackgroundResource(toastType.getBackground());

            TextView text = layout.findViewById(R.id.text);
            text.setText(message);

            Toast toast = new Toast(activity);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception ex) {
            // If the custom layout fails, the standard text toast is recoloured by casting its
            // default view to LinearLayout. If that also throws, a plain uncoloured toast is shown
            // instead.
            try {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

                LinearLayout toastLayout = (LinearLayout) toast.getView();
                toastLayout.setBackgroundResource(toastType.getBackground());
                toast.setView(toastLayout);
                toast.show();
            } catch (Exception ignored) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
