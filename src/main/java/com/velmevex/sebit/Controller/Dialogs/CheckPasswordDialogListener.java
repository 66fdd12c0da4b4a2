/*
 * Callback that reports whether a password check succeeded, as a boxed Boolean.
 */
package com.velmevex.sebit.Controller.Dialogs;

public interface CheckPasswordDialogListener {
    void isSucceed(Boolean isSuccess);
}
