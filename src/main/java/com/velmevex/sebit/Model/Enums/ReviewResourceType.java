/*
 * Review resource kinds; Gson reads the codes "1" and "2", which match getValue(). Declaration
 * order differs from code order.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum ReviewResourceType
{

	@SerializedName("2")
	EventObject(2),
	@SerializedName("1")
	Question(1);

	private final int type;

	private ReviewResourceType(int type) {
		this.type = type;
	}


	public int getValue() {
		return this.type;
	}
}
