package com.velmevex.sebit.Controller.Student.PointCalculate;

import com.velmevex.sebit.Model.Controller.Student.PointCalculate.KKTCPointCalculateActivity;

/**
 * The TYT/AYT point calculator of this app. It is the same screen as KKTCPointCalculateActivity,
 * which the other app configuration opens (see ExtrasVtwoFragment): grouped course rows, OBP entry
 * and the result screen.
 */
public class PointCalculateActivity extends KKTCPointCalculateActivity {
}
