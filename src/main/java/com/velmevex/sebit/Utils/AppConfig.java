/*
 * Holds fixed build flags: isVelmevex always returns true, and isAppAdes always returns false
 * because both flags it ORs are hard-coded false.
 */
package com.velmevex.sebit.Utils;

public class AppConfig {
    public static boolean isVelmevex() {
        return true;
    }

    public static boolean isAppAdes() {
        return AppConfig.isAdes() || AppConfig.isKKTCAdes();
    }

    public static boolean isAdes() {
        return false;
    }

    public static boolean isKKTCAdes() {
        return false;
    }

}
