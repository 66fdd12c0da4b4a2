/*
 * Delivers an ArrayList of MTeacher through onGetData as a bare list, adding only that method to
 * BaseListener.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Teacher;

import com.velmevex.sebit.Model.Teacher.MTeacher;
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener;

import java.util.ArrayList;

public interface OnTeacherListListener extends BaseListener {
    public void onGetData(ArrayList<MTeacher> result);
}
