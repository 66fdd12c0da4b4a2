/*
 * Lists the wizard steps, each pairing a fixed type key with a display title. The titles start
 * empty and are filled from string resources by `initializeStrings`, which must run before any
 * title is shown. `createOrderedListFromJson` turns a JSON array of type keys into the step order.
 */
package com.velmevex.sebit.Controller.Student.guidance.utils

import android.content.Context

import com.velmevex.sebit.R

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONException

/**
 * `title` is mutable and shared by every user of the enum, so it holds whatever
 * `initializeStrings` last set.
 */
enum class WizardClassType(val type: String, var title: String) {

    FRAGMENT_PROVINCE("city", ""),
    FRAGMENT_UNIVERSITY("university", ""),
    FRAGMENT_PROGRAM("program", ""),
    FRAGMENT_SCORE_INTERVAL("points", ""),
    FRAGMENT_SCHOLARSHIP("scolarship", ""),
    FRAGMENT_EDUCATION_STYLE("educationType", "");

    companion object {
        private lateinit var contextRef: WeakReference<Context>

        /**
         * Each call overwrites all six titles with strings from the given context.
         */
        fun initializeStrings(context: Context) {
            contextRef = WeakReference(context)
            FRAGMENT_PROVINCE.title = context.getString(R.string.province_text)
            FRAGMENT_UNIVERSITY.title = context.getString(R.string.university_text)
            FRAGMENT_PROGRAM.title = context.getString(R.string.program_text)
            FRAGMENT_SCORE_INTERVAL.title = context.getString(R.string.score_interval_text)
            FRAGMENT_SCHOLARSHIP.title = context.getString(R.string.scholarship_text)
            FRAGMENT_EDUCATION_STYLE.title = context.getString(R.string.education_type)
        }

        @Throws(JSONException::class)
        fun createOrderedListFromJson(preferenceOrder: String): ArrayList<WizardClassType> {
            val preferenceOrderArr = JSONArray(preferenceOrder)
            val strOrder = mutableListOf<String>()

            for (i in 0 until preferenceOrderArr.length()) {
                val name: String = preferenceOrderArr.getString(i)
                strOrder.add(name)
            }

            val wizardClassOrder = arrayListOf<WizardClassType>()

            for (str in strOrder) {
                for (wizardClass in WizardClassType.values()) {
                    if (wizardClass.type == str) {
                        wizardClassOrder.add(wizardClass)
                        break
                    }
                }
            }
            return wizardClassOrder
        }
    }
}
