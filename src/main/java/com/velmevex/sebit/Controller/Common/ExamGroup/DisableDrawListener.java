/*
 * Callback that tells an implementer whether a drawing tool is open.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

public interface DisableDrawListener{
    void changeDrawingToolOpenState(boolean isOpen);
}
