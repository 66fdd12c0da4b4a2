/*
 * Describes one button for LovelyDialog: its label, background drawable, the tag reported to the
 * listener and a red-text flag. Each constructor also generates a fresh view id so taps can be
 * matched back to this instance.
 */
package com.velmevex.sebit.Controller.Dialogs.LovelyDialog;

import androidx.core.view.ViewCompat;

public class LovelyDialogButton {

    /**
     * title is a string resource id, used only when titleString is null.
     */
    public int title, background, tag,viewId;
    public String titleString;
    public boolean isRedButton;


    public LovelyDialogButton(int title, int background, int tag, boolean isRedButton) {
        this.title=title;
        this.background=background;
        this.tag=tag;
        this.isRedButton=isRedButton;
        this.viewId= ViewCompat.generateViewId();
    }

    /**
     * isRedButton keeps its default false here and in the String constructor.
     */
    public LovelyDialogButton(int title, int background, int tag) {
        this.title=title;
        this.background=background;
        this.tag=tag;
        this.viewId= ViewCompat.generateViewId();
    }

    public LovelyDialogButton(String title, int background, int tag) {
        this.titleString=title;
        this.background=background;
        this.tag=tag;
        this.viewId= ViewCompat.generateViewId();
    }

}
