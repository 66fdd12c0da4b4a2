/*
 * Holds a parsed result whose nodes list carries the section nodes read from the JSON key of that
 * name.
 */
package com.velmevex.sebit.Model.CloseGap;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;

import java.util.ArrayList;

public class MCurrNodeSectionResult extends MBaseResult {

    @SerializedName("nodes")
    public ArrayList<MSectionNode> nodes;
}
