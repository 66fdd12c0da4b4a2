package com.velmevex.sebit.Model.Teacher;

import com.velmevex.sebit.Model.NewSearch.Path;

/**
 * A node's "path" object (ids and names of the nodes above it), read as Model.NewSearch.Path reads
 * it.
 */
public class PathXXX extends Path {
}
