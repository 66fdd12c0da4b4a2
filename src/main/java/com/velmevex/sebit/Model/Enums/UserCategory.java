/*
 * Converts between numeric user category codes and constants.
 */
package com.velmevex.sebit.Model.Enums;

public enum UserCategory {
    Individual  (1),
    Corporate   (2);

    private final int type;

    UserCategory(int type) { this.type = type; }

    /**
     * Every code other than 1 becomes Corporate; for example, getCategory(0) returns Corporate.
     */
    public static UserCategory getCategory(int typeId){
        switch (typeId) {
            case 1:

                return Individual;

            case 2:
            default:

                return Corporate;
        }
    }

    public int getNumericType() { return type; }
}
