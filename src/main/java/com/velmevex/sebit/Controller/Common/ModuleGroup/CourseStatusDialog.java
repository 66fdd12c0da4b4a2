/*
 * Declares a dialog type that adds nothing to BaseDialog.
 */
package com.velmevex.sebit.Controller.Common.ModuleGroup;

import com.velmevex.sebit.Bases.BaseDialog;

public class CourseStatusDialog extends BaseDialog {
}
