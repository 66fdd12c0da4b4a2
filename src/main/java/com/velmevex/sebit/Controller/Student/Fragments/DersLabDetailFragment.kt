package com.velmevex.sebit.Controller.Student.Fragments

/**
 * Argument key for the webinar id given to the detail fragment.
 */
private const val WEBINAR_ID = "webinarId"
