/*
 * Defines twenty themes as ten color families, each in a light and a dark variant, and maps each
 * one to a style resource, a thumbnail drawable, a title and a lowercase key. Each member method
 * is an exhaustive when over the constants, so adding a constant fails to compile until every
 * mapping covers it. getReverseTheme and isLight work on the light/dark pairing. The companion
 * function turns a key plus a mode string back into an ordinal, undoing getThemeName and isLight.
 */
package com.velmevex.sebit.Model

import com.velmevex.sebit.R
import kotlin.jvm.JvmStatic

/**
 * The order of constants is part of the contract. Light variants take ordinals 0 to 9 and dark
 * ones 10 to 19, in the same color order, so BLUE_LIGHT is 0 and BLUE_DARK is 10.
 * getThemeOrdinalByStrings returns these ordinals, so reordering or inserting constants changes
 * what an ordinal obtained earlier resolves to.
 */
enum class Theme {
    BLUE_LIGHT, PURPLE_LIGHT, PINK_LIGHT, ROSE_LIGHT, BRICK_LIGHT,
    MUSTARD_LIGHT, LIME_LIGHT, GREEN_LIGHT, TURQUOISE_LIGHT, TEAL_LIGHT,

    BLUE_DARK, PURPLE_DARK, PINK_DARK, ROSE_DARK, BRICK_DARK,
    MUSTARD_DARK, LIME_DARK, GREEN_DARK, TURQUOISE_DARK, TEAL_DARK;

    /**
     * Returns the style resource id. Every constant has its own style, unlike the thumbnail, title
     * and key below, which the two modes share.
     */
    fun getThemeId(): Int {
        return when (this) {
            BLUE_LIGHT -> R.style.Theme_Blue_Light
            PURPLE_LIGHT -> R.style.Theme_Purple_Light
            PINK_LIGHT -> R.style.Theme_Pink_Light
            ROSE_LIGHT -> R.style.Theme_Rose_Light
            BRICK_LIGHT -> R.style.Theme_Brick_Light
            MUSTARD_LIGHT -> R.style.Theme_Mustard_Light
            LIME_LIGHT -> R.style.Theme_Lime_Light
            GREEN_LIGHT -> R.style.Theme_Green_Light
            TURQUOISE_LIGHT -> R.style.Theme_Turquoise_Light
            TEAL_LIGHT -> R.style.Theme_Teal_Light

            BLUE_DARK -> R.style.Theme_Blue_Dark
            PURPLE_DARK -> R.style.Theme_Purple_Dark
            PINK_DARK -> R.style.Theme_Pink_Dark
            ROSE_DARK -> R.style.Theme_Rose_Dark
            BRICK_DARK -> R.style.Theme_Brick_Dark
            MUSTARD_DARK -> R.style.Theme_Mustard_Dark
            LIME_DARK -> R.style.Theme_Lime_Dark
            GREEN_DARK -> R.style.Theme_Green_Dark
            TURQUOISE_DARK -> R.style.Theme_Turquoise_Dark
            TEAL_DARK -> R.style.Theme_Teal_Dark
        }
    }

    /**
     * Swaps the mode and keeps the color. Calling it twice gives back the starting constant, and
     * the result's isLight is always the opposite of this one's.
     */
    fun getReverseTheme(): Theme {
        return when (this) {
            BLUE_LIGHT -> BLUE_DARK
            PURPLE_LIGHT -> PURPLE_DARK
            PINK_LIGHT -> PINK_DARK
            ROSE_LIGHT -> ROSE_DARK
            BRICK_LIGHT -> BRICK_DARK
            MUSTARD_LIGHT -> MUSTARD_DARK
            LIME_LIGHT -> LIME_DARK
            GREEN_LIGHT -> GREEN_DARK
            TURQUOISE_LIGHT -> TURQUOISE_DARK
            TEAL_LIGHT -> TEAL_DARK

            BLUE_DARK -> BLUE_LIGHT
            PURPLE_DARK -> PURPLE_LIGHT
            PINK_DARK -> PINK_LIGHT
            ROSE_DARK -> ROSE_LIGHT
            BRICK_DARK -> BRICK_LIGHT
            MUSTARD_DARK -> MUSTARD_LIGHT
            LIME_DARK -> LIME_LIGHT
            GREEN_DARK -> GREEN_LIGHT
            TURQUOISE_DARK -> TURQUOISE_LIGHT
            TEAL_DARK -> TEAL_LIGHT
        }
    }

    /**
     * A color's light and dark variants return the same thumbnail, so the thumbnail alone does not
     * show the mode.
     */
    fun getThemeDrawable(): Int {
        return when (this) {
            BLUE_LIGHT -> R.drawable.theme_thumbnail_blue
            PURPLE_LIGHT -> R.drawable.theme_thumbnail_purple
            PINK_LIGHT -> R.drawable.theme_thumbnail_pink
            ROSE_LIGHT -> R.drawable.theme_thumbnail_rose
            BRICK_LIGHT -> R.drawable.theme_thumbnail_brick
            MUSTARD_LIGHT -> R.drawable.theme_thumbnail_mustard
            LIME_LIGHT -> R.drawable.theme_thumbnail_lime
            GREEN_LIGHT -> R.drawable.theme_thumbnail_green
            TURQUOISE_LIGHT -> R.drawable.theme_thumbnail_turquoise
            TEAL_LIGHT -> R.drawable.theme_thumbnail_teal

            BLUE_DARK -> R.drawable.theme_thumbnail_blue
            PURPLE_DARK -> R.drawable.theme_thumbnail_purple
            PINK_DARK -> R.drawable.theme_thumbnail_pink
            ROSE_DARK -> R.drawable.theme_thumbnail_rose
            BRICK_DARK -> R.drawable.theme_thumbnail_brick
            MUSTARD_DARK -> R.drawable.theme_thumbnail_mustard
            LIME_DARK -> R.drawable.theme_thumbnail_lime
            GREEN_DARK -> R.drawable.theme_thumbnail_green
            TURQUOISE_DARK -> R.drawable.theme_thumbnail_turquoise
            TEAL_DARK -> R.drawable.theme_thumbnail_teal
        }
    }

    /**
     * Returns the title text, which the two modes of a color share.
     */
    fun getThemeTitle(): String {
        return when (this) {
            BLUE_LIGHT -> "Mavi"
            PURPLE_LIGHT -> "Ametist"
            PINK_LIGHT -> "Fuşya"
            ROSE_LIGHT -> "Kiraz"
            BRICK_LIGHT -> "Turuncu"
            MUSTARD_LIGHT -> "Hardal"
            LIME_LIGHT -> "Zeytin"
            GREEN_LIGHT -> "Yeşil"
            TURQUOISE_LIGHT -> "Turkuaz"
            TEAL_LIGHT -> "Malahit"

            BLUE_DARK -> "Mavi"
            PURPLE_DARK -> "Ametist"
            PINK_DARK -> "Fuşya"
            ROSE_DARK -> "Kiraz"
            BRICK_DARK -> "Turuncu"
            MUSTARD_DARK -> "Hardal"
            LIME_DARK -> "Zeytin"
            GREEN_DARK -> "Yeşil"
            TURQUOISE_DARK -> "Turkuaz"
            TEAL_DARK -> "Malahit"
        }

    }

    /**
     * Returns the key that getThemeOrdinalByStrings matches on. Both modes give the same key, so
     * the mode must be carried separately, for example through isLight.
     */
    fun getThemeName(): String {
        return when (this) {
            BLUE_LIGHT -> "blue"
            PURPLE_LIGHT -> "purple"
            PINK_LIGHT -> "pink"
            ROSE_LIGHT -> "rose"
            BRICK_LIGHT -> "brick"
            MUSTARD_LIGHT -> "mustard"
            LIME_LIGHT -> "lime"
            GREEN_LIGHT -> "green"
            TURQUOISE_LIGHT -> "turquoise"
            TEAL_LIGHT -> "teal"

            BLUE_DARK -> "blue"
            PURPLE_DARK -> "purple"
            PINK_DARK -> "pink"
            ROSE_DARK -> "rose"
            BRICK_DARK -> "brick"
            MUSTARD_DARK -> "mustard"
            LIME_DARK -> "lime"
            GREEN_DARK -> "green"
            TURQUOISE_DARK -> "turquoise"
            TEAL_DARK -> "teal"
        }
    }

    /**
     * True for the first ten constants and false for the last ten, matching the ordinal split.
     */
    fun isLight(): Boolean {
        return when (this) {
            BLUE_LIGHT -> true
            PURPLE_LIGHT -> true
            PINK_LIGHT -> true
            ROSE_LIGHT -> true
            BRICK_LIGHT -> true
            MUSTARD_LIGHT -> true
            LIME_LIGHT -> true
            GREEN_LIGHT -> true
            TURQUOISE_LIGHT -> true
            TEAL_LIGHT -> true

            BLUE_DARK -> false
            PURPLE_DARK -> false
            PINK_DARK -> false
            ROSE_DARK -> false
            BRICK_DARK -> false
            MUSTARD_DARK -> false
            LIME_DARK -> false
            GREEN_DARK -> false
            TURQUOISE_DARK -> false
            TEAL_DARK -> false
        }
    }

    companion object {
        @JvmStatic
        fun getThemeOrdinalByStrings(themeName: String, themeMode: String): Int {
            // The mode check ignores case, so "Light" and "LIGHT" take the light branch. Any other
            // value, including an empty string or a misspelling, falls to the dark branch.
            if (themeMode.equals("light", true)) {
                // Keys are matched case-sensitively, and an unknown key falls back to blue. So
                // ("teal", "light") gives 9, while ("Teal", "light") gives BLUE_LIGHT, which is 0.
                return when (themeName) {
                    "blue" -> BLUE_LIGHT.ordinal
                    "purple" -> PURPLE_LIGHT.ordinal
                    "pink" -> PINK_LIGHT.ordinal
                    "rose" -> ROSE_LIGHT.ordinal
                    "brick" -> BRICK_LIGHT.ordinal
                    "mustard" -> MUSTARD_LIGHT.ordinal
                    "lime" -> LIME_LIGHT.ordinal
                    "green" -> GREEN_LIGHT.ordinal
                    "turquoise" -> TURQUOISE_LIGHT.ordinal
                    "teal" -> TEAL_LIGHT.ordinal
                    else -> BLUE_LIGHT.ordinal
                }
            } else {
                // The same lookup for dark themes: ("teal", "dark") gives 19, and an unknown key
                // gives BLUE_DARK, which is 10.
                return when (themeName) {
                    "blue" -> BLUE_DARK.ordinal
                    "purple" -> PURPLE_DARK.ordinal
                    "pink" -> PINK_DARK.ordinal
                    "rose" -> ROSE_DARK.ordinal
                    "brick" -> BRICK_DARK.ordinal
                    "mustard" -> MUSTARD_DARK.ordinal
                    "lime" -> LIME_DARK.ordinal
                    "green" -> GREEN_DARK.ordinal
                    "turquoise" -> TURQUOISE_DARK.ordinal
                    "teal" -> TEAL_DARK.ordinal
                    else -> BLUE_DARK.ordinal
                }
            }
        }
    }
}
