package com.velmevex.sebit.Model.Teacher

/**
 * The "pastLiveLessonMetrics" object of a live lesson. The app reads none of its fields, so none
 * are mapped.
 */
class PastLiveLessonMetricsX
