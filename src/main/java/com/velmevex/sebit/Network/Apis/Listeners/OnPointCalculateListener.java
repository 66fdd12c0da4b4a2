/*
 * Callback contract whose onGetData gets an ArrayList of MPointCalculateResult rather than a
 * single wrapper object, and which inherits onFail from BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners;

import com.velmevex.sebit.Model.MPointCalculateResult;

import java.util.ArrayList;

public interface OnPointCalculateListener extends BaseListener{
    public void onGetData(ArrayList<MPointCalculateResult> pointCalculateResult);
}
