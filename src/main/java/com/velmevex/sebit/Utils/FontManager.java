/*
 * Sets up the app's fonts: initFont installs a ViewPump interceptor from Calligraphy so inflated
 * views default to Sarabun-Regular and honour the fontPath attribute. It also loads two Typeface
 * objects from assets into static fields, and the getters return null until initFont has run.
 */
package com.velmevex.sebit.Utils;

import android.content.Context;
import android.graphics.Typeface;

import com.velmevex.sebit.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class FontManager {

    private static Typeface velmevexTypeFace;
    private static Typeface regularTypeFace;

    /**
     * Needs a Context whose assets include both font files.
     */
    public static void initFont(Context context) {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Sarabun-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                ))
                .build());

        velmevexTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/VelmevexFont.ttf");
        regularTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Sarabun-Regular.ttf");
    }

    public static Typeface getVelmevexTypeFace() {
        return velmevexTypeFace;
    }
    public static Typeface getRegularTypeFace() {
        return regularTypeFace;
    }
}
