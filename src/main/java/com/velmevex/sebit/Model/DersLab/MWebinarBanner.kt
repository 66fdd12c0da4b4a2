/*
 * Carries a banner's show flag, auto-close time, texts and button URL, built from a JSON string.
 */
package com.velmevex.sebit.Model.DersLab

import com.velmevex.sebit.Utils.GsonManager

data class MWebinarBanner (
    val isShow:Boolean,
    val autoClosingDate:Long,
    var title: String,
    val description: String,
    val buttonText: String,
    val buttonUrl:String
)
{
    companion object{

        /**
         * Passes the class token to GsonManager.parse, which returns the result.
         */
        fun parse(json:String):
                MWebinarBanner{
            return GsonManager.parse(json,MWebinarBanner::class.java)

        }
    }


}
