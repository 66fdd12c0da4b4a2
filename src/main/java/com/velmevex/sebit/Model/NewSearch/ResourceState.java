package com.velmevex.sebit.Model.NewSearch;

import com.velmevex.sebit.Model.MState;

/**
 * The exam's "resourceState" object, an id with a name like its state.
 */
public class ResourceState extends MState {
}
