/*
 * Wraps the support ViewPager so that swipe paging can be switched off at runtime, while page
 * changes made from code are left alone.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class CustomViewPager : ViewPager {

    private var swipeable = true

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * When swipeable is false, both touch methods return false, so the pager neither takes
     * gestures from its children nor handles touches itself.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeable) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipeable && super.onTouchEvent(event)
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

}
