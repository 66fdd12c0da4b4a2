/*
 * Sorts guidance items by lowerPoint from highest to lowest by passing second before first to
 * compareValues.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Guidance.MGuidance

class LowerPointDescendingComparator : Comparator<MGuidance> {
    override fun compare(first: MGuidance, second: MGuidance): Int =
        compareValues(second.lowerPoint, first.lowerPoint)
}
