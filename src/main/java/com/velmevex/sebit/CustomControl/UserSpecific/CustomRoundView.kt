/*
 * A ConstraintLayout that, when built in code with a list of calendar entities, inflates a round
 * badge layout and shows how many entities the list holds. The three attribute-based constructors
 * leave events null and inflate nothing, so a view created from XML shows no count and no tint.
 */
package com.velmevex.sebit.CustomControl.UserSpecific

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.velmevex.sebit.Model.Calendar.MCalendarEntity
import com.velmevex.sebit.Model.Enums.CalendarEventType
import com.velmevex.sebit.R

class CustomRoundView: ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle:Int): super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    var events: List<MCalendarEntity>? = null

    /**
     * events must be assigned before initViews runs, since initViews reads it; the list must also
     * be non-empty, because the tint comes from its first element.
     */
    constructor(context: Context, events: List<MCalendarEntity>): super(context){
        this.events = events
        inflate(context, R.layout.item_round_view_for_schedule, this)
        initViews(context)
    }

    // Shows the entry count, tinted with the color of the first entry's event type
    private fun initViews(context: Context) {
        events?.apply {
            findViewById<TextView>(R.id.tvNumber).text = this.size.toString()
            findViewById<TextView>(R.id.tvNumber).backgroundTintList = ContextCompat.getColorStateList(context, CalendarEventType.get(this.get(0).eventType.toString()).colorId)
        }
    }

}
