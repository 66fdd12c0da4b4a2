/*
 * Enum of bundle types that converts between numeric or string IDs and constants, mapping every
 * unknown ID to ELSE.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum BundleType {
    /**
     * Both "1" and "2" read as Velmevex, but writing it produces "2", so a bundle read as 1 is sent
     * back as 2.
     */
    @SerializedName(value = "2", alternate = "1")
    Velmevex(2),
    @SerializedName("21")
    TTDenemePaketi(21),
    @SerializedName("-1")
    ELSE( -1);

    private final int type;

    BundleType(int type){
        this.type = type;
    }


    /**
     * Both 1 and 2 map to Velmevex, matching its JSON codes.
     */
    public static BundleType getBundleType(int bundleTypeID){
        switch (bundleTypeID){
            case 1:
            case 2:
                return BundleType.Velmevex;
            case 21:
                return BundleType.TTDenemePaketi;
        }
        return BundleType.ELSE;
    }

    /**
     * A null ID throws, since a switch on a String dereferences it; unknown strings give ELSE.
     */
    public static BundleType getBundleType(String bundleTypeID){
        switch (bundleTypeID){
            case "1":
            case "2":
                return BundleType.Velmevex;
            case "21":
                return BundleType.TTDenemePaketi;
        }
        return BundleType.ELSE;
    }

    public int getNumericType(){
        return this.type;
    }




    /**
     * Returns the same value as getNumericType for each constant: 2, 21, or -1 for ELSE.
     */
    public static int getBundleTypeId(BundleType bundleType){
        switch (bundleType){
            case Velmevex:
                return 2;
            case TTDenemePaketi:
                return 21;
        }
        return -1;
    }






}
