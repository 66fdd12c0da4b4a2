/*
 * Bundle of per-set TYT/AYT application groups returned by the server. isValid checks that at
 * least one group exists. Two preparation passes then make each group's list start with TYT and
 * end with AYT, so index-based readers such as MCommonExamApplicationForTT can rely on positions 0
 * and 1. Both passes expect a non-null group list.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MCommonExamForBundle extends MBaseResult
{
    @SerializedName("commonExamApplications")
    public ArrayList<MCommonExamApplicationForTT> commonExamApplicationForTT;

    public static MCommonExamForBundle parse(String jsonString)
    {
        return GsonManager.parse(jsonString, MCommonExamForBundle.class);
    }

    public boolean isValid()
    {
        return this.commonExamApplicationForTT != null && this.commonExamApplicationForTT.size() > 0;
    }

    /**
     * Only groups with more than one entry are touched. If the first entry is AYT, it is moved to
     * the end, so [AYT, TYT] becomes [TYT, AYT], and [AYT, X, Y] becomes [X, Y, AYT].
     */
    public void prepareOrderForTypeId()
    {
        for (int i = 0; i < this.commonExamApplicationForTT.size(); i++)
        {
            if (this.commonExamApplicationForTT.get(i).commonExamApplicationList.size() > 1)
            {
                if (this.commonExamApplicationForTT.get(i).commonExamApplicationList.get(0).typeID == ExamType.AYT.getType())
                {
                    MCommonExamApplication application = this.commonExamApplicationForTT.get(i).commonExamApplicationList.get(0);
                    this.commonExamApplicationForTT.get(i).commonExamApplicationList.remove(0);
                    this.commonExamApplicationForTT.get(i).commonExamApplicationList.add(application);
                }
            }
        }
    }

    /**
     * Fills each single-entry group to a pair. A lone TYT gets an AYT placeholder appended. Any
     * other lone type gets a TYT placeholder inserted at index 0, so [AYT] becomes [TYT
     * placeholder, AYT]. Groups that are empty or already have two or more entries are left
     * unchanged.
     */
    public void prepareEmptyObjects()
    {
        for (int i = 0; i < this.commonExamApplicationForTT.size(); i++)
        {
            if (this.commonExamApplicationForTT.get(i).commonExamApplicationList.size() == 1)
            {
                if (this.commonExamApplicationForTT.get(i).commonExamApplicationList.get(0).typeID == ExamType.TYT.getType())
                {
                    this.commonExamApplicationForTT.get(i).commonExamApplicationList.add(MCommonExamApplication.getEmptyObject(ExamType.AYT.getType()));
                }
                else
                {
                    this.commonExamApplicationForTT.get(i).commonExamApplicationList.add(0, MCommonExamApplication.getEmptyObject(ExamType.TYT.getType()));
                }
            }
        }
    }
}
