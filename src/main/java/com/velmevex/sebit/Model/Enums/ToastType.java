/*
 * Chooses the drawable background for each toast kind; every kind uses the same long display
 * length.
 */
package com.velmevex.sebit.Model.Enums;

import android.widget.Toast;

import com.velmevex.sebit.R;

public enum ToastType {
    ERROR(0),
    SUCCESS(1),
    WARNING(2),
    INFO(3),
    DANGER(4),
    WARNING_ORANGE(5),;

    ToastType(int type) { }

    /**
     * INFO, and any constant without its own case, gets the info background. A newly added kind
     * shows as INFO until it is given a case.
     */
    public int getBackground(){
        switch (this) {
            case ERROR:

                return R.drawable.toast_bg_error;

            case SUCCESS:

                return R.drawable.toast_bg_success;

            case WARNING:

                return R.drawable.toast_bg_warning;

            case DANGER:

                return R.drawable.toast_bg_danger;

            case WARNING_ORANGE:

                return R.drawable.toast_bg_warning_orange;

            case INFO:

            default:

                return R.drawable.toast_bg_info;
        }
    }

    public int getToastLength(){ return Toast.LENGTH_LONG; }
}
