/*
 * Maps strategy codes -1 to 3 to constants, icon characters and Turkish labels, with Gson reading
 * the same codes as the strings in @SerializedName.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum StrategyType {
    @SerializedName ("-1") OneriYapma           (-1),
    @SerializedName ("0")  None                 (0),
    @SerializedName ("1")  SifirdanCalis        (1),
    @SerializedName ("2")  EksikleriniKapata    (2),
    @SerializedName ("3")  SorularaYuklen       (3);

    private final int type;

    StrategyType(int type) { this.type = type; }

    public int getValue() { return type; }

    /**
     * Returns None for 0 and for any code outside -1..3, so bad input never throws.
     */
    public static StrategyType getByValue(int typeId){
        switch (typeId) {
            case -1:

                return OneriYapma;

            case 1:

                return SifirdanCalis;

            case 2:

                return EksikleriniKapata;

            case 3:

                return SorularaYuklen;

            case 0:
            default:

                return None;
        }
    }

    /**
     * Only three distinct characters are returned. OneriYapma, SifirdanCalis and None (through
     * default) share the first one.
     */
    public String getIcon(){
        switch (this) {
            case OneriYapma:
            case SifirdanCalis:

                return "\uf144";

            case EksikleriniKapata:

                return "\uea20";

            case SorularaYuklen:

                return "\uea31";

            default:

                return "\uf144";
        }
    }

    @Override
    public String toString() {
        // OneriYapma, SifirdanCalis and None all print "Sıfırdan Çalış", so toString cannot tell
        // them apart. Compare the constants or getValue instead.
        switch (this) {
            case OneriYapma:

                return "Sıfırdan Çalış";

            case SifirdanCalis:

                return "Sıfırdan Çalış";

            case EksikleriniKapata:

                return "Eksikliklerini Kapat";

            case SorularaYuklen:

                return "Sorulara Yüklen";

            default:

                return "Sıfırdan Çalış";
        }
    }
}
