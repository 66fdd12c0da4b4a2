package com.velmevex.sebit.Model.Teacher

/**
 * A sub-objective's "path" object, the same as a node's.
 */
typealias PathXXXX = com.velmevex.sebit.Model.NewSearch.Path
