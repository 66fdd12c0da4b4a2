/*
 * Three selection states, None, Full and Partial, with no behaviour.
 */
package com.velmevex.sebit.Model.Enums;

public enum GroupSelectionType {

    None,
    Full,
    Partial
}
