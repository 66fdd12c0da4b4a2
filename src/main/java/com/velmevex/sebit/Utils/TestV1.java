package com.velmevex.sebit.Utils;

/*
 *
 * TEST İŞLEMİ İÇİN USE EDİLEN CLASS
 *
 * */

public class TestV1 {

    /**
     * Both methods are empty; calling showV1 has no effect.
     */
    public static void showV1()
    {
    }

    private static void showV2()
    {
    }
}
