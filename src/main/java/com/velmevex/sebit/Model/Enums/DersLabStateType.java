/*
 * Three filters for listing items, each with an integer code that Gson reads and writes as the
 * string in its SerializedName. getTypeName gives a Turkish label, and getNameList gives the
 * labels in display order.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public enum DersLabStateType {

    @SerializedName("-1")
    AllDersLabs(-1),
    @SerializedName("0")
    LastDersLabs(0),
    @SerializedName("1")
    ActiveDersLabs(1);

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    DersLabStateType(int type) {
        this.type = type;
    }

    public String getTypeName(){

        switch (this){

            case AllDersLabs:
                return "Tüm Canlı Dersler";
            case LastDersLabs:
                return "Süresi Geçmiş Canlı Dersler";
            case ActiveDersLabs:
                return "Aktif Canlı Dersler";
            default:
                return "";
        }
    }

    /**
     * The list order Active, Last, All is the reverse of declaration order. A position in this
     * list is therefore not the ordinal: index 0 is ActiveDersLabs, whose ordinal is 2.
     */
    public static ArrayList<String> getNameList(){

        ArrayList<String> list = new ArrayList<>();

        list.add(ActiveDersLabs.getTypeName());
        list.add(LastDersLabs.getTypeName());
        list.add(AllDersLabs.getTypeName());

        return list;
    }

}
