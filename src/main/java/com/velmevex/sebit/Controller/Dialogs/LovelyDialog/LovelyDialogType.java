/*
 * Maps each dialog type to the icon drawable LovelyDialog shows beside its title.
 */
package com.velmevex.sebit.Controller.Dialogs.LovelyDialog;

import com.velmevex.sebit.R;

public enum LovelyDialogType {
    success, error, warning, info, moretime;

    public int getIcon(){
        // Fallback icon: success has no case of its own, so it hits default and keeps the info
        // icon.
        int icon = R.drawable.lovely_dialog_info_icon;
        switch (this){
            default:{ break; }
            case info:{icon = R.drawable.lovely_dialog_info_icon; break;}
            case error:{ icon = R.drawable.lovely_dialog_error_icon; break; }
            case warning:{ icon = R.drawable.lovely_dialog_warning_icon; break; }
            // Last case, so falling through to the closing brace is harmless without a break.
            case moretime:{icon = R.drawable.lovely_dialog_more_time_icon;}

        }
        return icon;
    }
}
