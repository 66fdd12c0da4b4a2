/*
 * Callbacks that receive the adapter position of a completed swipe; both default to doing nothing.
 */
package com.velmevex.sebit.CustomControl.SwipeControl;

public abstract class SwipeControllerActions
{
    public void onLeftClicked(int position)
    {
    }

    public void onRightClicked(int position)
    {
    }
}
