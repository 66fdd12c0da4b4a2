/*
 * Which side's swipe button the controller last recorded as visible, or none.
 */
package com.velmevex.sebit.CustomControl.SwipeControl;

enum ButtonsState
{
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
