/*
 * Turns each main feedback area into numeric category ids by adding an offset to its base code in
 * the hundreds. getMainCategoryId adds 1, 2 or 3, depending on whether the FeedbackSubCategory is
 * Like, a Dislike_ value or a Comment_ value. getSubCategoryId adds the sub-category's own value
 * instead.
 */
package com.velmevex.sebit.Model.Enums.Feedback;

public enum FeedbackMainType {

    Genel(700), KonuAnlatimi(100), Eksiklerim(200), Test(300);

    /**
     * This is a public mutable field on an enum constant, so a value set through one reference is
     * seen by every user of that constant.
     */
    public String positionID;
    private final int type;

    FeedbackMainType( int type) {
        this.type = type;
    }


    /**
     * Example: Test (300) with Dislike_Hatali gives 302, and Test with Comment_FikirOner gives
     * 303. The final return 0 is reached only by a constant that has no case here. A null argument
     * throws NullPointerException at the switch.
     */
    public int getMainCategoryId( FeedbackSubCategory subCategory){

        switch (subCategory)
        {
            case Like:

                return type+1;


            case Dislike_AnlatimKarisik:
            case Dislike_FazlaBasit:
            case Dislike_Hatali:
            case Dislike_FazlaZor:
            case Dislike_Other:
                

                return type+2;

            case Comment_BegeniPaylas:

            case Comment_FikirOner:
            case Comment_SorunBildir:
                return type+3;
        }

        return 0;
    }


    /**
     * Like returns 0 rather than base+0. Any other value is added to the base: KonuAnlatimi (100)
     * with Dislike_FazlaBasit (6) gives 106, and with Comment_BegeniPaylas (12) gives 112.
     */
    public int getSubCategoryId( FeedbackSubCategory category){
        if (category == FeedbackSubCategory.Like)
            return 0;

        return this.type + category.getValue();
    }


    public int getBaseValue(){
        return type;
    }

    public int getCategoryId(){
        return type;
    }

    /**
     * Integer division of the base code, so Genel (700) gives 7 and KonuAnlatimi (100) gives 1.
     */
    public int getPositionType(){
        return type/100;
    }

}
