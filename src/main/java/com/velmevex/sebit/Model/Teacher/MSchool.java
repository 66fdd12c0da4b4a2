/*
 * Gson-mapped school record with an id, name, code, numeric type, and corporate and default flags.
 */
package com.velmevex.sebit.Model.Teacher;

import com.google.gson.annotations.SerializedName;

public class MSchool
{
	@SerializedName("id") public String id;
	@SerializedName("name") public String name;
	@SerializedName("code") public String code;
	@SerializedName("typeId") public int typeId;
	@SerializedName("corporate") public boolean corporate;
	@SerializedName("isdefault") public boolean isdefault;
}
