/*
 * Orders guidance entries by ascending lowerPoint, comparing both entries through compareValues.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Guidance.MGuidance

class GuidanceLowerPointComparator: Comparator<MGuidance> {

    override fun compare(a: MGuidance, b: MGuidance): Int = compareValues( a.lowerPoint , b.lowerPoint )
}
