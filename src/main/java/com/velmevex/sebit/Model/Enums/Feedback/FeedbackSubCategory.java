/*
 * Defines feedback sub-categories in three groups: Like (0), five Dislike_ values numbered 5 to 9,
 * and three Comment_ values numbered 10 to 12. FeedbackMainType.getSubCategoryId adds these values
 * to a main base code. The two static helpers return the Dislike_ and Comment_ groups, and
 * toString gives each constant a display label.
 */
package com.velmevex.sebit.Model.Enums.Feedback;

import java.util.ArrayList;

public enum  FeedbackSubCategory {

    Like(0),

    Dislike_FazlaZor(5), Dislike_FazlaBasit(6), Dislike_AnlatimKarisik(7),
    Dislike_Hatali(8), Dislike_Other(9),

    Comment_FikirOner(10),Comment_SorunBildir(11),Comment_BegeniPaylas(12);


    /**
     * Values 1 to 4 are unused. For any base, base+value of a non-Like constant (base+5 to
     * base+12) therefore never equals the base+1 to base+3 ids from
     * FeedbackMainType.getMainCategoryId.
     */
    private final int type;

    FeedbackSubCategory(int type){
        this.type = type;
    }

    public int getValue(){
        return this.type;
    }


    /**
     * Builds a new list on each call, so a caller can change it without affecting other callers.
     * The order follows the declaration order.
     */
    public static ArrayList<FeedbackSubCategory> getItemsForComment(){
        ArrayList<FeedbackSubCategory> array = new ArrayList<>() ;
        array.add(Comment_FikirOner);
        array.add(Comment_SorunBildir);
        array.add(Comment_BegeniPaylas);
        return array;

    }

    /**
     * Each call builds a new list, in declaration order from Dislike_FazlaZor to Dislike_Other.
     * Like and the Comment_ values are excluded.
     */
    public static ArrayList<FeedbackSubCategory> getItemsForDislike(){
        ArrayList<FeedbackSubCategory> array = new ArrayList<>() ;
        array.add(Dislike_FazlaZor);
        array.add(Dislike_FazlaBasit);
        array.add(Dislike_AnlatimKarisik);
        array.add(Dislike_Hatali);
        array.add(Dislike_Other);
        return array;

    }


    /**
     * Because toString returns a display label, code that needs the constant's identifier, for
     * example for valueOf, must use name(). The default branch falls back to the identifier for
     * any constant not listed.
     */
    @Override
    public String toString() {
        String text = "";

        switch (this){
            case Like:
                text = "Beğen";
                break;
            case Dislike_AnlatimKarisik:
                text = "Anlatım Karışık";
                break;
            case Dislike_FazlaBasit:
                text = "Fazla Basit";
                break;
            case Dislike_FazlaZor:
                text = "Fazla Zor";
                break;
            case Dislike_Hatali:
                text = "Hatalı";
                break;
            case Dislike_Other:
                text = "Başka Sorun";
                break;
            case Comment_FikirOner:
                text = "Fikir Öner";
                break;
            case Comment_SorunBildir:
                text = "Sorun Bildir";
                break;
            case Comment_BegeniPaylas:
                text = "Beğeni Paylaş";
                break;
                default:
                    return super.toString();
        }

        return text;
    }
}
