/*
 * Callback that receives the tag of the tapped LovelyDialog button, just before the dialog
 * dismisses.
 */
package com.velmevex.sebit.Controller.Dialogs.LovelyDialog;

public interface LovelyDialogOnClickListener {
    public void onClick(int tag);
}
