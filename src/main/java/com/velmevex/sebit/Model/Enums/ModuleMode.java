/*
 * Module display modes with int codes 0 to 2, read through getValue().
 */
package com.velmevex.sebit.Model.Enums;

public enum ModuleMode {
    Lecture(0),
    FavoriteListMode(1),
    QuestionApproachListMode(2);

    private final int type;

    ModuleMode(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
