package com.velmevex.sebit.Model.Teacher

/**
 * The "path" object of MChild and NodeX, the same as the search results' node path.
 */
typealias Path = com.velmevex.sebit.Model.NewSearch.Path
