/*
 * Holds the list of earned badges; its field has no JSON key annotation.
 */
package com.velmevex.sebit.Model;

import com.velmevex.sebit.Model.Badge.MBadgeItem;

import java.util.ArrayList;

public class MEarnBadgeListResult extends MBaseResult {

    public ArrayList<MBadgeItem>badgeList = new ArrayList<>();
}
