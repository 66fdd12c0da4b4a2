/*
 * Holds the app's endpoint addresses as static constants and picks one on each call from two
 * switches: the mutable isBeta flag and the AppConfig flavour checks. Nothing is cached, so
 * changing isBeta at runtime redirects every later lookup. Most getters pick between a production
 * and a staging address by isBeta alone. getVelmevexUrl and ebaSSOLogin test AppConfig first and
 * read isBeta only in their last branch, while getEbaAuthLoginUrl and getVelmevexVersionURL never
 * read it. CookieHashMap is the one piece of shared mutable state besides isBeta.
 */
package com.velmevex.sebit.Utils;

import java.util.Date;
import java.util.HashMap;

public class GlobalVariables {

    /**
     * Process-wide map that any class may change; a plain HashMap has no locking, so callers on
     * different threads must synchronize themselves.
     */
    public static HashMap<String, String> CookieHashMap = new HashMap<>();



    /**
     * Defaults to false, so every isBeta-driven getter returns its production address until
     * something sets this flag.
     */
    public static boolean isBeta = false;
    private static final String LoginUrl = "https://api.portal.example/Login/";
    private static final String betaLoginUrl = "https://www-portal.staging.example/beta/VitaminAPI/Login/";

    public static String getLoginUrl() {
        if (isBeta) {
            return betaLoginUrl;
        } else {
            return LoginUrl;
        }
    }

    public static final String VelmevexUrl = "https://www.portal.example/";
    private static final String KKTCEBAUrl = "https://www.mebnet.net";
    private static final String betaVelmevexUrl = "https://www-portal.staging.example/beta/";
    private static final String EBAUrl = "https://www.eba.gov.tr/";

    /**
     * AppConfig.isAdes is checked before isKKTCAdes, so if both were true EBAUrl would win; isBeta
     * matters only when neither flavour applies.
     */
    public static String getVelmevexUrl(){
        if (AppConfig.isAdes()) {
            return EBAUrl;
        } else if (AppConfig.isKKTCAdes()) {
            return KKTCEBAUrl;
        } else {
            if (isBeta)
                return betaVelmevexUrl;
            else
                return VelmevexUrl;
        }
    }

    private static final String velmevexVersionURL = "https://uygulama.portal.example/FrontEndService/external/version/getversioninfo?platform=android";
    private static final String velmevexBetaVersionURL = "https://uygulama-portal.staging.example/beta/FrontEndService/external/version/getversioninfo?platform=android";

    private static final String ebaVersionURL = "https://uygulama.portal.example/FrontEndService/external/version/getversioninfo?platform=android";

    /**
     * isBeta plays no part here; only AppConfig.isVelmevex chooses the URL.
     */
    public static String getVelmevexVersionURL(){
        String url = "";
        if (AppConfig.isVelmevex()) {
            url = velmevexVersionURL;
        } else {
            url = ebaVersionURL;
        }
        return url;
    }

    private static final String FrontendUrl = "https://uygulama.portal.example/FrontEndService/";
    private static final String betaFrontendUrl = "https://uygulama-portal.staging.example/beta/FrontEndService/";

    public static String getFrontendUrl(){
        if (isBeta) {
            return betaFrontendUrl;
        } else {
            return FrontendUrl;
        }
    }

    private static final String VelmevexKapiServiceUrl = "https://kapi.portal.example/";
    private static final String betaVelmevexKapiServiceUrl = "https://beta-portal-kapi.staging.example/";

    public static String getVelmevexKapiServiceUrl(){
        if (isBeta) {
            return betaVelmevexKapiServiceUrl;
        } else {
            return VelmevexKapiServiceUrl;
        }
    }

    private static final String betaKapiServiceUrl = "https://beta-kapi.staging.example/";

    /**
     * In beta this uses a host separate from getVelmevexKapiServiceUrl, while production shares the
     * same host.
     */
    public static String getKapiServiceUrl() {
        if (isBeta)
            return betaKapiServiceUrl;
        else
            return VelmevexKapiServiceUrl;
    }

    private static final String appSimilarityServiceUrl = "https://kapi.portal.example/appsimilarity/";
    private static final String betaAppSimilarityServiceUrl = "https://beta-similarity-kapi.staging.example/appsimilarity/";

    public static String getAppSimilarityServiceUrl() {
        if (isBeta) {
            return betaAppSimilarityServiceUrl;
        } else {
            return appSimilarityServiceUrl;
        }
    }

    private static final String liveLessonUrl = "https://livelesson.portal.example/";
    private static final String betaLiveLessonUrl = "https://www-vcloud.staging.example/beta/";

    public static String getLiveLessonUrl() {
        if (isBeta) {
            return betaLiveLessonUrl;
        } else {
            return liveLessonUrl;
        }
    }



    private static final String velmevexTabletLogin = "https://www.portal.example/webviewlogin";
    private static final String betaTabletLogin = "https://www-portal.staging.example/beta/webviewlogin";

    public static String getTabletLogin() {
        if (isBeta) {
            return betaTabletLogin;
        } else {
            return velmevexTabletLogin;
        }
    }

    private static final String kktcAdesAuthUrl = "https://akademikdestek-mebades.mebnet.net/kktcades/";
    /**
     * For the KKTC flavour, "getauthinfo" is appended to the fixed kktcAdesAuthUrl base with no
     * query; any other flavour gets the public host with an "a" parameter that is rebuilt on every
     * call.
     */
    public static String getEbaAuthLoginUrl() {
        String url = "";
        if (AppConfig.isKKTCAdes()) {
            url = String.format("%sgetauthinfo", kktcAdesAuthUrl);
        } else {
            long d = new Date().getTime();
            // The parameter is the epoch seconds followed directly by the epoch milliseconds as
            // text, not their sum: for d = 5000 it is "5" + "5000", giving a=55000.
            url = String.format("https://akademikdestek.eba.gov.tr/adestek/getauthinfo?a=%s", (d / 1000) + "" + (d));
        }
        return url;
    }

    /**
     * The KKTC flavour uses its own base and ignores isBeta; other flavours pick the staging or
     * the production SSO endpoint by isBeta.
     */
    public static String ebaSSOLogin() {
        String url = "";
        if (AppConfig.isKKTCAdes()) {
            url = String.format("%sEBASSOLogin/apiLogin", kktcAdesAuthUrl);
        } else {
            if (isBeta) {
                url = "https://muh-pp.eba.gov.tr/adestekpp/EBASSOLogin/apiLogin";
            } else {
                url = "https://akademikdestek.eba.gov.tr/adestek/EBASSOLogin/apiLogin";
            }
        }
        return url;
    }
}
