/*
 * Wraps image URLs for Glide so that each request sends the session id as an sid cookie, plus
 * Referer and Origin headers set to the site base from GlobalVariables. These values are read when
 * getUrl is called.
 */
package com.velmevex.sebit.Utils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.module.AppGlideModule;

public class VelmevexGlideModule extends AppGlideModule {

    /* NETWORKING TOOLS WE USE FOR THE AUTHORIZATION PROCESS */
    public static GlideUrl getUrl(String url) {
        // A null URL yields null rather than a GlideUrl.
        if (url==null) return null;
        return new GlideUrl(url,
                new LazyHeaders.Builder()
                        .addHeader("Cookie", "sid=" + AppPrefManager.getSID())
                        .addHeader("Referer", GlobalVariables.getVelmevexUrl())
                        .addHeader("Origin", GlobalVariables.getVelmevexUrl())
                        .build());
    }
}
