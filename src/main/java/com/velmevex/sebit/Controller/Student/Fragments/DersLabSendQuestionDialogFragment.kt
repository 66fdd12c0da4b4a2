package com.velmevex.sebit.Controller.Student.Fragments

/**
 * File-private argument keys, so this WEBINAR_ID does not clash with the detail fragment's.
 */
private const val WEBINAR_ID = "WEBINAR_ID"
private const val WEBINAR_DATE = "WEBINAR_DATE"
private const val WEBINAR_TITLE = "WEBINAR_TITLE"
