package com.velmevex.sebit.Model.Teacher

/**
 * The group of a live lesson's student entry: one of the teacher's shared groups.
 */
typealias GroupX = MSharedGroup
