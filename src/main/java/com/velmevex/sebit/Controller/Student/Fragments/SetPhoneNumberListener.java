/*
 * Callback that reports a Boolean success result together with a phone string.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

public interface SetPhoneNumberListener {
    void isSucceed(Boolean isSucceed, String phone);
}
