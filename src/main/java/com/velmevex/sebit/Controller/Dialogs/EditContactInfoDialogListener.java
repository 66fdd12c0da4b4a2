/*
 * Callback interface reporting two Boolean results: success and logout.
 */
package com.velmevex.sebit.Controller.Dialogs;

public interface EditContactInfoDialogListener {
    void isSucceed(Boolean isSucceed, Boolean hasLogout);
}
