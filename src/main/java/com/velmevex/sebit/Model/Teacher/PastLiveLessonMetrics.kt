package com.velmevex.sebit.Model.Teacher

/**
 * The "pastLiveLessonMetrics" object of a live lesson's student entry. The app reads none of its
 * fields, so none are mapped.
 */
class PastLiveLessonMetrics
