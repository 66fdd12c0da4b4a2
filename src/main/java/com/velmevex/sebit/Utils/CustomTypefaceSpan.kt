/*
 * Applies chosen Sarabun font files to ranges of text. The span swaps the paint's typeface for
 * both measuring and drawing, faking styles the new face lacks. The companion builders cover the
 * whole text with one font, then add a span over the first match of each requested substring at or
 * after a start index.
 */
package com.velmevex.sebit.Utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface): TypefaceSpan(family) {

    /**
     * Measuring and drawing must both get the same typeface, or layout widths would not match the
     * drawn glyphs.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object{

        fun multipleFontSpannable(
            wholeText: String,
            part: String,
            searchPartAfter: Int = 0,
            wholeFontType:FontType,
            partFontType:FontType
        ): SpannableStringBuilder {
            // Fonts are loaded from the current activity's assets, so an activity must be set on
            // the app delegate when this runs.
            val context = AppDelegate.getAppDelegate().currentActivity
            val wholeFont = Typeface.createFromAsset(context.assets, wholeFontType.fontPath)
            val typePart = Typeface.createFromAsset(context.assets, partFontType.fontPath)
            val spannableString = SpannableStringBuilder(wholeText)
            spannableString.setSpan(CustomTypefaceSpan("", wholeFont), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Only the first match at or after searchPartAfter is styled. For example, wholeText
            // "Net: 42" with part "42" gives index 5 and a span over 5 until 7. With no match,
            // index is -1 and only the whole-text font applies.
            val index = wholeText.indexOf(part, searchPartAfter)
            if (index >= 0) {
                spannableString.setSpan(CustomTypefaceSpan("", typePart), index, (index + part.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }

        fun multipleFontSpannable(
            wholeText: String,
            wholeFontType:FontType,
            partsWithInfo:ArrayList<PartInfo>
        ): SpannableStringBuilder {
            val context = AppDelegate.getAppDelegate().currentActivity
            val wholeFont = Typeface.createFromAsset(context.assets, wholeFontType.fontPath)
            val spannableString = SpannableStringBuilder(wholeText)
            spannableString.setSpan(CustomTypefaceSpan("", wholeFont), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Each part is searched from its own searchAfter in the whole text, independent of
            // where earlier parts matched, so two parts may overlap.
            partsWithInfo.forEach {partInfo ->
                val part = partInfo.text
                val searchPartAfter = partInfo.searchAfter
                val partFontType = partInfo.fontType

                val typePart = Typeface.createFromAsset(context.assets, partFontType.fontPath)
                val index = wholeText.indexOf(part, searchPartAfter)
                if (index >= 0) {
                    spannableString.setSpan(CustomTypefaceSpan("", typePart), index, (index + part.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return spannableString
        }

        // Fakes the bold/italic styles of the old typeface that the new one lacks
        private fun applyCustomTypeFace(paint:Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // Example: an old style of BOLD_ITALIC and a new style of BOLD leave only ITALIC in
            // fake, so the text is skewed but not emboldened. With no old typeface, nothing is
            // faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
            if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
            paint.typeface = tf
        }
    }

    enum class FontType{
        ITALIC,
        BOLD,
        SEMIBOLD,
        REGULAR;

        /**
         * Paths are relative to the app's assets folder.
         */
        val fontPath:String
            get() = when(this){
                ITALIC->"fonts/Sarabun-Italic.ttf"
                BOLD->"fonts/Sarabun-Bold.ttf"
                SEMIBOLD->"fonts/Sarabun-SemiBold.ttf"
                REGULAR->"fonts/Sarabun-Regular.ttf"
            }
    }

    data class PartInfo(val text:String, val searchAfter:Int, val fontType: FontType)

}
