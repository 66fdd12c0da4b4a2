/*
 * Module item kinds with fixed int codes; the codes 1, 2 and 7 are not contiguous.
 */
package com.velmevex.sebit.Model.Enums;

public enum ModuleItemType
{
	EventItem(1),
	QuestionItem(2),
	QuestionApproachItem(7);

	private final int type;

	ModuleItemType(int type)
	{
		this.type = type;
	}

	public int getValue()
	{
		return this.type;
	}
}
