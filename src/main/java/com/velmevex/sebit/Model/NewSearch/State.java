package com.velmevex.sebit.Model.NewSearch;

import com.velmevex.sebit.Model.MState;

/**
 * The exam's "state" object, an id with a name as MState reads it for the other exam models.
 */
public class State extends MState {
}
