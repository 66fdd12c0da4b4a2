/*
 * Callback that reports one Boolean success result, which may be null.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

public interface PinDialogListener {
    void isSucceed(Boolean isSucceed);
}
