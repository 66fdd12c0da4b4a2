package com.velmevex.sebit.Model.Teacher

/**
 * A group that a live lesson is given to: one of the teacher's shared groups.
 */
typealias Group = MSharedGroup
