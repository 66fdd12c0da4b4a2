/*
 * Four access states of a list item, each holding a Turkish label that toString returns.
 * toStringForTeacher gives different wording for the same states.
 */
package com.velmevex.sebit.Model.Enums;

public enum FavouriteListItemState {
    Opened("Erişime açıldı"),
    NotOpened("Henüz erişime açılmadı."),
    Closed("Erişime kapandı."),
    CanCompleteLate("Süresi Doldu, Geç Teslime Açık");

    private final String type;

    FavouriteListItemState(String type){ this.type = type; }

    @Override
    public String toString() {
        return type;
    }

    /**
     * Uses separate wording from toString. For example, Opened gives "Devam Ediyor" here but
     * "Erişime açıldı" from toString.
     */
    public String toStringForTeacher(){

        switch (this){
            case Closed:
                return "Süresi Doldu";
            case Opened:
                return "Devam Ediyor";
            case NotOpened:
                return "Henüz Başlamadı";
            case CanCompleteLate:
                return "Süresi Doldu, Geç teslime açık";
            default:
                return "";
        }
    }
}
