/*
 * Plain holder for one swipe button: the constructor sets title, type and background colour, while
 * textRect and buttonInstance stay unset until assigned.
 */
package com.velmevex.sebit.CustomControl.SwipeControl;

import android.graphics.Rect;
import android.graphics.RectF;

public class SwipeControllerButton
{
    public String title;
    public int type;
    public int bgColor;
    public Rect textRect;
    public RectF buttonInstance = null;

    public SwipeControllerButton(String title, int type, int bgColor)
    {
        this.title = title;
        this.type = type;
        this.bgColor = bgColor;
    }


}
