/*
 * Three ranking ranges, each giving a lowercase key from getKey and a display label from toString.
 */
package com.velmevex.sebit.Model.Enums;

public enum HOFRankingRangeType {
    weekly(1),
    monthly(2),
    general(3);

    /**
     * The int argument is discarded, so 1, 2 and 3 are not kept on the constants.
     */
    HOFRankingRangeType(int type) {

    }

    public String getKey() {
        switch (this) {
            case weekly:
                return "weekly";
            case monthly:
                return "monthly";
            case general:
                return "general";
        }

        // Only a constant without a case lands here and gets an empty key.
        return "";
    }

    @Override
    public String toString() {
        switch (this) {
            case weekly:
                return "Haftalık Sıralama";

            case monthly:
                return "Aylık Sıralama";

            case general:
                return "Yıllık Sıralama";
        }

        return "";
    }
}
