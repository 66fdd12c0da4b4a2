/*
 * Turns a text key into a one-character string whose code point lies in the Unicode Private Use
 * Area, so the glyph a user sees depends entirely on the font that renders it. A single static
 * method does all the work: one switch over the key assigns a literal to a local variable, and
 * that variable is returned once after the switch. Keys that are not listed come back as an empty
 * string instead of an error. No state is kept between calls, so the result depends only on the
 * argument, and calls can be made in any order.
 */
package com.velmevex.sebit.Utils;

/**
 * Holds no fields and only a static method, so nothing has to be constructed or initialised before
 * a call. The implicit public constructor makes an object that carries nothing, because the method
 * is reached through the class name.
 */
public class VelmevexFontHelper {

    /**
     * Looks up value by exact, case-sensitive String equality and returns the matching
     * one-character string, or an empty string when nothing matches. No trimming, lowercasing or
     * separator normalising is done, so "Hand-Paper-O" and " hand-paper-o" both come back empty. A
     * null argument reaches no case: a Java switch on a null String throws NullPointerException
     * before any label is compared. Returned strings are compile-time literals, so repeated calls
     * with the same key hand back the same interned instance.
     */
    public static String fontCharNameToUnicode(String value){

        // Starts as the empty string because the switch has no default branch. Any key that is not
        // listed leaves this value untouched, and it is what the caller receives. Callers can
        // therefore test isEmpty() to detect an unknown key, and a non-null argument never
        // produces a null result.
        String unicode = "";

        // A switch on a String compares the argument's hashCode first and then confirms with
        // equals, so lookup cost does not grow with the position of a case, and the order of the
        // cases below has no effect on results. Two identical labels are a compile-time error, so
        // a key can be listed only once. Different keys can still be given the same code point,
        // and nothing here checks for that.
        switch (value){
            case "hand-paper-o":
                unicode="\uF256";
                break;
            // "level-up" (U+F148) and "level-down" (U+F149) are listed far apart in the switch,
            // yet their code points are adjacent. Position in the switch says nothing about
            // position in the code point table, so look up both halves of a pair when changing
            // one.
            case "level-up":
                unicode="\uF148";
                break;
            case "volume-up":
                unicode="\uF028";
                break;
            case "first-order":
                unicode="\uF2B0";
                break;
            // Playback-style keys are separate literals: "fast-forward" U+F050, "forward" U+F04E,
            // "step-forward" U+F051, "fast-backward" U+F049, "backward" U+F04A, "step-backward"
            // U+F048. None is computed from another, so remapping one leaves the rest unchanged.
            case "fast-forward":
                unicode="\uF050";
                break;
            case "sliders":
                unicode="\uF1DE";
                break;
            case "puzzle-piece":
                unicode="\uF12E";
                break;
            case "lastfm-square":
                unicode="\uF203";
                break;
            case "smile-o":
                unicode="\uF118";
                break;
            case "lightbulb-o":
                unicode="\uF0EB";
                break;
            // The arrow-circle keys form a filled set and an "-o" set with unrelated numbering.
            // "arrow-circle-left" is U+F0A8, "-right" U+F0A9, "-up" U+F0AA and "-down" U+F0AB,
            // while "arrow-circle-o-down" is U+F01A, "-o-up" U+F01B, "-o-left" U+F190 and
            // "-o-right" U+F18E. No fixed offset turns one set into the other.
            case "arrow-circle-up":
                unicode="\uF0AA";
                break;
            case "graduation-cap":
                unicode="\uF19D";
                break;
            // Matching is whole-string, never by prefix: "envelope" gives U+F0E0, "envelope-o"
            // U+F003, "envelope-square" U+F199, "envelope-open" U+F2B6 and "envelope-open-o"
            // U+F2B7. A key with an unlisted suffix, such as "envelope-x", returns the empty
            // string and does not fall back to "envelope".
            case "envelope":
                unicode="\uF0E0";
                break;
            case "user-circle":
                unicode="\uF2BD";
                break;
            case "hand-peace-o":
                unicode="\uF25B";
                break;
            case "camera-retro":
                unicode="\uF083";
                break;
            case "external-link-square":
                unicode="\uF14C";
                break;
            case "headphones":
                unicode="\uF025";
                break;
            case "spinner":
                unicode="\uF110";
                break;
            case "spotify":
                unicode="\uF1BC";
                break;
            // "bluetooth-b" (U+F294) sits one above "bluetooth" (U+F293). Keys that differ only by
            // a short suffix map to different glyphs, so a caller that drops a suffix gets a
            // different icon and no failure.
            case "bluetooth-b":
                unicode="\uF294";
                break;
            // The reply and forward keys use three unrelated points: "mail-forward" U+F064,
            // "mail-reply" U+F112 and "mail-reply-all" U+F122.
            case "mail-forward":
                unicode="\uF064";
                break;
            case "phone-square":
                unicode="\uF098";
                break;
            case "video-camera":
                unicode="\uF03D";
                break;
            // The nearby keys "carpi-ince" U+EA40, "arama" U+EA41 and "kapat-ince" U+EA42 take
            // three consecutive points. A key added into this stretch has to use a point that no
            // other case already returns, because the switch cannot notice two keys sharing one
            // glyph.
            case "kapat-ince":
                // One of the names mapped into the U+EAxx block. Across the table that block runs
                // from U+EA00 ("velmevex") to U+EAB1 ("siralama"), and the other block runs from
                // U+F000 ("glass") to U+F2E0 ("meetup").
                unicode="\uEA42";
                break;
            case "caret-square-o-down":
                unicode="\uF150";
                break;
            case "caret-square-o-left":
                unicode="\uF191";
                break;
            case "pencil-square":
                unicode="\uF14B";
                break;
            // Battery code points rise as the level in the name falls: "battery" U+F240,
            // "battery-three-quarters" U+F241, "battery-half" U+F242, "battery-quarter" U+F243,
            // "battery-empty" U+F244. A caller that starts from a charge level has to map it to
            // one of these five names itself; nothing here interpolates.
            case "battery-quarter":
                unicode="\uF243";
                break;
            // Caret keys take a run of four, "caret-down" U+F0D7, "caret-up" U+F0D8, "caret-left"
            // U+F0D9 and "caret-right" U+F0DA. The square forms are not parallel:
            // "caret-square-o-down" U+F150, "-up" U+F151 and "-right" U+F152 are together, but
            // "-left" is U+F191.
            case "caret-down":
                unicode="\uF0D7";
                break;
            case "caret-left":
                unicode="\uF0D9";
                break;
            case "stumbleupon":
                unicode="\uF1A4";
                break;
            case "viadeo-square":
                unicode="\uF2AA";
                break;
            case "registered":
                unicode="\uF25D";
                break;
            case "bandcamp":
                unicode="\uF2D5";
                break;
            case "suitcase":
                unicode="\uF0F2";
                break;
            case "eercast":
                unicode="\uF2DA";
                break;
            // Sort keys follow two patterns. The short set is "sort" U+F0DC, "sort-desc" U+F0DD,
            // "sort-asc" U+F0DE. The longer set is "sort-alpha-asc" U+F15D, "sort-alpha-desc"
            // U+F15E, "sort-amount-asc" U+F160, "sort-amount-desc" U+F161, "sort-numeric-asc"
            // U+F162 and "sort-numeric-desc" U+F163. Desc comes before asc in the short set and
            // after it in the longer sets, so the order of a pair cannot be assumed.
            case "sort-alpha-asc":
                unicode="\uF15D";
                break;
            case "cc-paypal":
                unicode="\uF1F4";
                break;
            case "check-circle":
                unicode="\uF058";
                break;
            case "xing-square":
                unicode="\uF169";
                break;
            case "envelope-o":
                unicode="\uF003";
                break;
            case "arrow-down":
                unicode="\uF063";
                break;
            case "arrow-left":
                unicode="\uF060";
                break;
            case "binoculars":
                unicode="\uF1E5";
                break;
            // "drivers-license-o" (U+F2C3) lands one above "drivers-license" (U+F2C2). That does
            // not hold for other "-o" keys; "envelope-o" is U+F003, far below "envelope".
            case "drivers-license-o":
                unicode="\uF2C3";
                break;
            case "thumb-tack":
                unicode="\uF08D";
                break;
            case "i-cursor":
                unicode="\uF246";
                break;
            case "id-badge":
                unicode="\uF2C1";
                break;
            case "battery-half":
                unicode="\uF242";
                break;
            case "cc-stripe":
                unicode="\uF1F5";
                break;
            case "arrows-alt":
                unicode="\uF0B2";
                break;
            case "skyatlas":
                unicode="\uF216";
                break;
            case "shopping-cart":
                unicode="\uF07A";
                break;
            case "share-square":
                unicode="\uF14D";
                break;
            case "plus-circle":
                unicode="\uF055";
                break;
            case "language":
                unicode="\uF1AB";
                break;
            case "clipboard":
                unicode="\uF0EA";
                break;
            case "user-secret":
                unicode="\uF21B";
                break;
            case "share-alt":
                unicode="\uF1E0";
                break;
            case "hand-lizard-o":
                unicode="\uF258";
                break;
            case "shopping-bag":
                unicode="\uF290";
                break;
            case "space-shuttle":
                unicode="\uF197";
                break;
            case "youtube-square":
                unicode="\uF166";
                break;
            case "mars-double":
                unicode="\uF227";
                break;
            case "volume-off":
                unicode="\uF026";
                break;
            case "file-excel-o":
                unicode="\uF1C3";
                break;
            // Numbered role keys are not consecutive. "rol-ogretmen1" is U+EA25 but
            // "rol-ogretmen2" is U+EA28, with "rol-okul-yoneticisi" U+EA26 and
            // "rol-kurum-yoneticisi" U+EA27 between them and "rol-veli" at U+EA24. The digit in a
            // key is part of the literal to match, not an index added to a base point.
            case "rol-ogretmen1":
                unicode="\uEA25";
                break;
            case "rol-ogretmen2":
                unicode="\uEA28";
                break;
            case "fonticons":
                unicode="\uF280";
                break;
            case "times-circle-o":
                unicode="\uF05C";
                break;
            case "transgender-alt":
                unicode="\uF225";
                break;
            case "window-restore":
                unicode="\uF2D2";
                break;
            case "pied-piper-pp":
                unicode="\uF1A7";
                break;
            // The circle keys share a word but not a range: "circle" U+F111, "circle-o" U+F10C,
            // "circle-thin" U+F1DB, "circle-o-notch" U+F1CE and "dot-circle-o" U+F192. Each must
            // be passed in full; "circle-o-" with a trailing hyphen matches none of them.
            case "circle-o":
                unicode="\uF10C";
                break;
            case "comment-o":
                unicode="\uF0E5";
                break;
            case "free-code-camp":
                unicode="\uF2C5";
                break;
            case "align-justify":
                unicode="\uF039";
                break;
            case "facebook-official":
                unicode="\uF230";
                break;
            case "pied-piper":
                unicode="\uF2AE";
                break;
            case "stack-exchange":
                unicode="\uF18D";
                break;
            // Chart keys are spread out. "pie-chart" U+F200 and "line-chart" U+F201 are adjacent,
            // "area-chart" is just below at U+F1FE, and "bar-chart" is far off at U+F080.
            case "pie-chart":
                unicode="\uF200";
                break;
            case "building":
                unicode="\uF1AD";
                break;
            case "adjust":
                unicode="\uF042";
                break;
            case "amazon":
                unicode="\uF270";
                break;
            case "anchor":
                unicode="\uF13D";
                break;
            case "arrows":
                unicode="\uF047";
                break;
            case "balance-scale":
                unicode="\uF24E";
                break;
            case "th-list":
                unicode="\uF00B";
                break;
            case "venus-double":
                unicode="\uF226";
                break;
            case "long-arrow-right":
                unicode="\uF178";
                break;
            case "check-circle-o":
                unicode="\uF05D";
                break;
            case "bell-o":
                unicode="\uF0A2";
                break;
            case "calendar-times-o":
                unicode="\uF273";
                break;
            case "umbrella":
                unicode="\uF0E9";
                break;
            case "cc-jcb":
                unicode="\uF24B";
                break;
            case "camera":
                unicode="\uF030";
                break;
            case "file-text":
                unicode="\uF15C";
                break;
            case "chrome":
                unicode="\uF268";
                break;
            case "telegram":
                unicode="\uF2C6";
                break;
            case "circle":
                unicode="\uF111";
                break;
            case "coffee":
                unicode="\uF0F4";
                break;
            case "contao":
                unicode="\uF26D";
                break;
            case "pause-circle-o":
                unicode="\uF28C";
                break;
            case "address-book-o":
                unicode="\uF2BA";
                break;
            case "map-marker":
                unicode="\uF041";
                break;
            case "venus-mars":
                unicode="\uF228";
                break;
            case "bullhorn":
                unicode="\uF0A1";
                break;
            case "bullseye":
                unicode="\uF140";
                break;
            case "address-card-o":
                unicode="\uF2BC";
                break;
            case "check-square":
                unicode="\uF14A";
                break;
            case "dedent":
                unicode="\uF03B";
                break;
            // Currency-named keys each have their own literal: "eur" U+F153, "gbp" U+F154,
            // "dollar" U+F155, "inr" U+F156, "cny" U+F157, "rouble" U+F158, "krw" U+F159. "try"
            // U+F195 and "ils" U+F20B lie outside that run. Only these exact lowercase names
            // match, so "EUR" or "Dollar" returns the empty string.
            case "dollar":
                unicode="\uF155";
                break;
            case "drupal":
                unicode="\uF1A9";
                break;
            case "television":
                unicode="\uF26C";
                break;
            case "location-arrow":
                unicode="\uF124";
                break;
            // "osym-sorusu" (U+EA21) and "osym" (U+EA92) share a prefix but are far apart, because
            // EA-range points follow the values written here and not the names. Together with
            // "eksiklerim" U+EA20, "rf-sorulara-yaklasim" U+EA22 and "rf-section-daire" U+EA23,
            // this key completes a run of four.
            case "osym-sorusu":
                unicode="\uEA21";
                break;
            case "empire":
                unicode="\uF1D1";
                break;
            case "envira":
                unicode="\uF299";
                break;
            case "eraser":
                unicode="\uF12D";
                break;
            case "line-chart":
                unicode="\uF201";
                break;
            case "expand":
                unicode="\uF065";
                break;
            case "arrow-up":
                unicode="\uF062";
                break;
            case "arrows-h":
                unicode="\uF07E";
                break;
            case "arrows-v":
                unicode="\uF07D";
                break;
            case "female":
                unicode="\uF182";
                break;
            case "optin-monster":
                unicode="\uF23C";
                break;
            case "file-o":
                unicode="\uF016";
                break;
            case "filter":
                unicode="\uF0B0";
                break;
            case "flag-o":
                unicode="\uF11D";
                break;
            case "flickr":
                unicode="\uF16E";
                break;
            case "bookmark-o":
                unicode="\uF097";
                break;
            case "user-circle-o":
                unicode="\uF2BE";
                break;
            case "folder":
                unicode="\uF07B";
                break;
            case "github":
                unicode="\uF09B";
                break;
            case "gitlab":
                unicode="\uF296";
                break;
            case "gittip":
                unicode="\uF184";
                break;
            case "superpowers":
                unicode="\uF2DD";
                break;
            case "google":
                unicode="\uF1A0";
                break;
            case "times-circle":
                unicode="\uF057";
                break;
            case "keyboard-o":
                unicode="\uF11C";
                break;
            case "fort-awesome":
                unicode="\uF286";
                break;
            case "bitbucket-square":
                unicode="\uF172";
                break;
            case "header":
                unicode="\uF1DC";
                break;
            case "plus-square":
                unicode="\uF0FE";
                break;
            case "shopping-basket":
                unicode="\uF291";
                break;
            case "minus-circle":
                unicode="\uF056";
                break;
            case "shirtsinbulk":
                unicode="\uF214";
                break;
            case "indent":
                unicode="\uF03C";
                break;
            case "terminal":
                unicode="\uF120";
                break;
            case "italic":
                unicode="\uF033";
                break;
            case "code-fork":
                unicode="\uF126";
                break;
            case "superscript":
                unicode="\uF12B";
                break;
            case "question":
                unicode="\uF128";
                break;
            case "thumbs-down":
                unicode="\uF165";
                break;
            case "thumbs-o-up":
                unicode="\uF087";
                break;
            case "joomla":
                unicode="\uF1AA";
                break;
            // Keys containing "test" are spread out: "test" U+EA31, "ogretmen-test" U+EA34 and
            // "test-alt" U+EA38. "optikform" U+EA32 and "soru" U+EA33 sit between them, so a new
            // key in this stretch has to be checked against all of these literals.
            case "test-alt":
                unicode="\uEA38";
                break;
            case "calculator":
                unicode="\uF1EC";
                break;
            case "thumbs-o-down":
                unicode="\uF088";
                break;
            case "mars-stroke":
                unicode="\uF229";
                break;
            case "laptop":
                unicode="\uF109";
                break;
            case "lastfm":
                unicode="\uF202";
                break;
            case "low-vision":
                unicode="\uF2A8";
                break;
            case "linode":
                unicode="\uF2B8";
                break;
            case "file-powerpoint-o":
                unicode="\uF1C4";
                break;
            case "align-left":
                unicode="\uF036";
                break;
            case "magnet":
                unicode="\uF076";
                break;
            case "maxcdn":
                unicode="\uF136";
                break;
            case "mixcloud":
                unicode="\uF289";
                break;
            case "medium":
                unicode="\uF23A";
                break;
            case "medkit":
                unicode="\uF0FA";
                break;
            case "meetup":
                unicode="\uF2E0";
                break;
            case "mobile":
                unicode="\uF10B";
                break;
            case "moon-o":
                unicode="\uF186";
                break;
            case "thermometer":
                unicode="\uF2C7";
                break;
            case "trash-o":
                unicode="\uF014";
                break;
            // The radio-button keys run opposite to their digits: "radio-button-0" is U+EA82 and
            // "radio-button-1" is U+EA81. Code that builds the key by appending 0 or 1 gets U+EA82
            // for 0 and U+EA81 for 1, exactly as listed. "check-some" U+EA80 and "tarali" U+EA83
            // fill the points on either side.
            case "radio-button-0":
                unicode="\uEA82";
                break;
            case "radio-button-1":
                unicode="\uEA81";
                break;
            case "neuter":
                unicode="\uF22C";
                break;
            case "dashboard":
                unicode="\uF0E4";
                break;
            case "newspaper-o":
                unicode="\uF1EA";
                break;
            case "underline":
                unicode="\uF0CD";
                break;
            case "window-minimize":
                unicode="\uF2D1";
                break;
            case "carpi-ince":
                unicode="\uEA40";
                break;
            // The four "ok-" keys take consecutive points: "ok-sag" U+EA51, "ok-yukari" U+EA52,
            // "ok-sol" U+EA53, "ok-asagi" U+EA54. That order is neither alphabetical nor the order
            // the cases appear in, so each value has to be read from its own case.
            case "ok-sag":
                unicode="\uEA51";
                break;
            case "ok-sol":
                unicode="\uEA53";
                break;
            case "openid":
                unicode="\uF19B";
                break;
            case "audio-description":
                unicode="\uF29E";
                break;
            case "fire-extinguisher":
                unicode="\uF134";
                break;
            case "paypal":
                unicode="\uF1ED";
                break;
            case "pinterest-p":
                unicode="\uF231";
                break;
            case "wpbeginner":
                unicode="\uF297";
                break;
            case "pencil":
                unicode="\uF040";
                break;
            case "youtube":
                unicode="\uF167";
                break;
            case "arrow-circle-o-right":
                unicode="\uF18E";
                break;
            case "meanpath":
                unicode="\uF20C";
                break;
            // "profil" is U+EA03, near the start of the EA points. It is followed by "birey"
            // U+EA04, "sube" U+EA05, "okul" U+EA06, "konum" U+EA07, "yardim" U+EA08, "grup"
            // U+EA09, "rol-degistir" U+EA0A and "kavrama" U+EA0B.
            case "profil":
                unicode="\uEA03";
                break;
            case "y-combinator":
                unicode="\uF23B";
                break;
            case "search-minus":
                unicode="\uF010";
                break;
            case "strikethrough":
                unicode="\uF0CC";
                break;
            case "qrcode":
                unicode="\uF029";
                break;
            case "stop-circle-o":
                unicode="\uF28E";
                break;
            case "genderless":
                unicode="\uF22D";
                break;
            case "random":
                unicode="\uF074";
                break;
            case "reddit":
                unicode="\uF1A1";
                break;
            case "renren":
                unicode="\uF18B";
                break;
            case "repeat":
                unicode="\uF01E";
                break;
            case "kavrama":
                unicode="\uEA0B";
                break;
            case "rocket":
                unicode="\uF135";
                break;
            case "rouble":
                unicode="\uF158";
                break;
            case "volume-down":
                unicode="\uF027";
                break;
            case "twitter":
                unicode="\uF099";
                break;
            case "safari":
                unicode="\uF267";
                break;
            case "scribd":
                unicode="\uF28A";
                break;
            case "search":
                unicode="\uF002";
                break;
            case "sellsy":
                unicode="\uF213";
                break;
            case "server":
                unicode="\uF233";
                break;
            case "cart-arrow-down":
                unicode="\uF218";
                break;
            case "shield":
                unicode="\uF132";
                break;
            case "shower":
                unicode="\uF2CC";
                break;
            case "signal":
                unicode="\uF012";
                break;
            case "eye-slash":
                unicode="\uF070";
                break;
            case "square":
                unicode="\uF0C8";
                break;
            case "star-o":
                unicode="\uF006";
                break;
            case "subway":
                unicode="\uF239";
                break;
            case "google-wallet":
                unicode="\uF1EE";
                break;
            case "tablet":
                unicode="\uF10A";
                break;
            case "tarali":
                unicode="\uEA83";
                break;
            case "file-audio-o":
                unicode="\uF1C7";
                break;
            case "angellist":
                unicode="\uF209";
                break;
            case "ticket":
                unicode="\uF145";
                break;
            case "trello":
                unicode="\uF181";
                break;
            case "trophy":
                unicode="\uF091";
                break;
            case "codiepie":
                unicode="\uF284";
                break;
            case "tumblr":
                unicode="\uF173";
                break;
            case "android":
                unicode="\uF17B";
                break;
            case "twitch":
                unicode="\uF1E8";
                break;
            case "unlock-alt":
                unicode="\uF13E";
                break;
            case "toggle-off":
                unicode="\uF204";
                break;
            // Angle keys form a regular block: "angle-double-left" U+F100, "-right" U+F101, "-up"
            // U+F102, "-down" U+F103, then "angle-left" U+F104, "angle-right" U+F105, "angle-up"
            // U+F106 and "angle-down" U+F107. The code does not rely on that regularity, and each
            // key still has its own case.
            case "angle-up":
                unicode="\uF106";
                break;
            case "steam-square":
                unicode="\uF1B7";
                break;
            case "firefox":
                unicode="\uF269";
                break;
            case "simplybuilt":
                unicode="\uF215";
                break;
            case "unlock":
                unicode="\uF09C";
                break;
            case "upload":
                unicode="\uF093";
                break;
            case "user-o":
                unicode="\uF2C0";
                break;
            case "angle-double-up":
                unicode="\uF102";
                break;
            case "step-backward":
                unicode="\uF048";
                break;
            case "reddit-square":
                unicode="\uF1A2";
                break;
            case "viadeo":
                unicode="\uF2A9";
                break;
            case "handshake-o":
                unicode="\uF2B5";
                break;
            case "wechat":
                unicode="\uF1D7";
                break;
            case "square-o":
                unicode="\uF096";
                break;
            case "sort-numeric-desc":
                unicode="\uF163";
                break;
            case "wrench":
                unicode="\uF0AD";
                break;
            case "wikipedia-w":
                unicode="\uF266";
                break;
            case "archive":
                unicode="\uF187";
                break;
            case "times-rectangle-o":
                unicode="\uF2D4";
                break;
            case "yardim":
                unicode="\uEA08";
                break;
            case "filtre-daire":
                unicode="\uEA57";
                break;
            // Chevron keys do not share one block. "chevron-left" is U+F053, "chevron-right"
            // U+F054, "chevron-up" U+F077 and "chevron-down" U+F078. The circled forms use U+F137
            // for left, U+F138 for right, U+F139 for up and U+F13A for down.
            case "chevron-right":
                unicode="\uF054";
                break;
            case "minus-square":
                unicode="\uF146";
                break;
            case "angle-double-right":
                unicode="\uF101";
                break;
            case "envelope-open":
                unicode="\uF2B6";
                break;
            case "share-square-o":
                unicode="\uF045";
                break;
            case "ok-yukari":
                unicode="\uEA52";
                break;
            case "buysellads":
                unicode="\uF20D";
                break;
            case "sort-amount-asc":
                unicode="\uF160";
                break;
            case "check-square-o":
                unicode="\uF046";
                break;
            case "percent":
                unicode="\uF295";
                break;
            case "forward":
                unicode="\uF04E";
                break;
            case "chevron-up":
                unicode="\uF077";
                break;
            case "dribbble":
                unicode="\uF17D";
                break;
            case "comments":
                unicode="\uF086";
                break;
            case "battery-three-quarters":
                unicode="\uF241";
                break;
            case "sign-language":
                unicode="\uF2A7";
                break;
            case "compress":
                unicode="\uF066";
                break;
            case "frown-o":
                unicode="\uF119";
                break;
            case "search-plus":
                unicode="\uF00E";
                break;
            case "creative-commons":
                unicode="\uF25E";
                break;
            case "check-some":
                unicode="\uEA80";
                break;
            case "rol-kurum-yoneticisi":
                unicode="\uEA27";
                break;
            case "american-sign-language-interpreting":
                unicode="\uF2A3";
                break;
            case "sort-alpha-desc":
                unicode="\uF15E";
                break;
            case "opencart":
                unicode="\uF23D";
                break;
            case "th-large":
                unicode="\uF009";
                break;
            case "volume-control-phone":
                unicode="\uF2A0";
                break;
            case "eyedropper":
                unicode="\uF1FB";
                break;
            case "building-o":
                unicode="\uF0F7";
                break;
            case "calendar-plus-o":
                unicode="\uF271";
                break;
            case "hand-pointer-o":
                unicode="\uF25A";
                break;
            // "geri-10sn" is U+EA65 and "ileri-10sn" is U+EA64. The text "10sn" is part of the
            // literal, so "geri-10" or "geri-10s" return the empty string.
            case "geri-10sn":
                unicode="\uEA65";
                break;
            case "podcast":
                unicode="\uF2CE";
                break;
            case "cc-mastercard":
                unicode="\uF1F1";
                break;
            case "google-plus":
                unicode="\uF0D5";
                break;
            case "arrow-circle-right":
                unicode="\uF0A9";
                break;
            case "life-bouy":
                unicode="\uF1CD";
                break;
            case "credit-card":
                unicode="\uF09D";
                break;
            case "asterisk":
                unicode="\uF069";
                break;
            case "soundcloud":
                unicode="\uF1BE";
                break;
            case "barcode":
                unicode="\uF02A";
                break;
            case "battery":
                unicode="\uF240";
                break;
            case "quote-right":
                unicode="\uF10E";
                break;
            case "get-pocket":
                unicode="\uF265";
                break;
            case "rol-veli":
                unicode="\uEA24";
                break;
            case "area-chart":
                unicode="\uF1FE";
                break;
            case "delicious":
                unicode="\uF1A5";
                break;
            case "behance":
                unicode="\uF1B4";
                break;
            // The hand-o keys are consecutive in the order right U+F0A4, left U+F0A5, up U+F0A6,
            // down U+F0A7. That differs from the angle order (left, right, up, down), so direction
            // order cannot be carried from one family to another.
            case "hand-o-right":
                unicode="\uF0A4";
                break;
            case "chevron-circle-down":
                unicode="\uF13A";
                break;
            case "chevron-circle-left":
                unicode="\uF137";
                break;
            case "odnoklassniki":
                unicode="\uF263";
                break;
            case "paper-plane-o":
                unicode="\uF1D9";
                break;
            case "gamepad":
                unicode="\uF11B";
                break;
            case "linkedin-square":
                unicode="\uF08C";
                break;
            case "calendar":
                unicode="\uF073";
                break;
            case "map-signs":
                unicode="\uF277";
                break;
            case "user-md":
                unicode="\uF0F0";
                break;
            case "minus-square-o":
                unicode="\uF147";
                break;
            case "dot-circle-o":
                unicode="\uF192";
                break;
            case "bicycle":
                unicode="\uF206";
                break;
            case "wpexplorer":
                unicode="\uF2DE";
                break;
            case "circle-thin":
                unicode="\uF1DB";
                break;
            case "yardim-ince":
                unicode="\uEA01";
                break;
            case "bitcoin":
                unicode="\uF15A";
                break;
            case "microchip":
                unicode="\uF2DB";
                break;
            case "sort-desc":
                unicode="\uF0DD";
                break;
            case "tencent-weibo":
                unicode="\uF1D5";
                break;
            // Long-arrow keys run down, up, left, right: "long-arrow-down" U+F175, "-up" U+F176,
            // "-left" U+F177, "-right" U+F178. This is another order that differs from the angle
            // and hand-o families.
            case "long-arrow-up":
                unicode="\uF176";
                break;
            case "hand-scissors-o":
                unicode="\uF257";
                break;
            case "external-link":
                unicode="\uF08E";
                break;
            case "mars-stroke-h":
                unicode="\uF22B";
                break;
            case "mars-stroke-v":
                unicode="\uF22A";
                break;
            case "angle-double-down":
                unicode="\uF103";
                break;
            case "angle-double-left":
                unicode="\uF100";
                break;
            case "ileri-10sn":
                unicode="\uEA64";
                break;
            case "bar-chart":
                unicode="\uF080";
                break;
            case "caret-up":
                unicode="\uF0D8";
                break;
            case "pause-circle":
                unicode="\uF28B";
                break;
            case "pinterest":
                unicode="\uF0D2";
                break;
            // Two-letter keys are matched exactly like longer ones. Some map into the EA range
            // ("ad" U+EA3C, "cf" U+EA3D, "sb" U+EA3E, "kk" U+EA3F) and others into the F range
            // ("at" U+F1FA, "cc" U+F20A, "fa" U+F2B4), so key length says nothing about the range.
            // Uppercase forms of these keys return the empty string.
            case "ad":
                unicode="\uEA3C";
                break;
            case "at":
                unicode="\uF1FA";
                break;
            case "cc":
                unicode="\uF20A";
                break;
            case "cf":
                unicode="\uEA3D";
                break;
            case "fa":
                unicode="\uF2B4";
                break;
            // "gg" is U+F260 and "gg-circle" is U+F261. The longer key is not a variant that the
            // method derives from the shorter one.
            case "gg":
                unicode="\uF260";
                break;
            case "kk":
                unicode="\uEA3F";
                break;
            case "qq":
                unicode="\uF1D6";
                break;
            case "ra":
                unicode="\uF1D0";
                break;
            case "sb":
                unicode="\uEA3E";
                break;
            // "th" U+F00A, "th-list" U+F00B and "th-large" U+F009 show that the shortest key is
            // not always the lowest point of its family.
            case "th":
                unicode="\uF00A";
                break;
            case "vk":
                unicode="\uF189";
                break;
            case "adn":
                unicode="\uF170";
                break;
            case "ban":
                unicode="\uF05E";
                break;
            case "bed":
                unicode="\uF236";
                break;
            case "bug":
                unicode="\uF188";
                break;
            case "bus":
                unicode="\uF207";
                break;
            case "cab":
                unicode="\uF1BA";
                break;
            case "cny":
                unicode="\uF157";
                break;
            case "cog":
                unicode="\uF013";
                break;
            case "cut":
                unicode="\uF0C4";
                break;
            case "eur":
                unicode="\uF153";
                break;
            case "eye":
                unicode="\uF06E";
                break;
            case "fax":
                unicode="\uF1AC";
                break;
            case "gbp":
                unicode="\uF154";
                break;
            case "git":
                unicode="\uF1D3";
                break;
            case "ils":
                unicode="\uF20B";
                break;
            case "inr":
                unicode="\uF156";
                break;
            case "key":
                unicode="\uF084";
                break;
            case "krw":
                unicode="\uF159";
                break;
            // "lys" U+EA39, "ygs" U+EA3A and "sds" U+EA3B follow "test-alt" U+EA38 and lead into
            // "ad" U+EA3C. The points are contiguous even though the cases are scattered.
            case "lys":
                unicode="\uEA39";
                break;
            case "map":
                unicode="\uF279";
                break;
            case "paw":
                unicode="\uF1B0";
                break;
            case "sds":
                unicode="\uEA3B";
                break;
            case "tag":
                unicode="\uF02B";
                break;
            // "try" is reserved only as an identifier. Inside a string label it is ordinary text,
            // so this case compiles and matches the three-letter argument "try", returning U+F195.
            case "try":
                unicode="\uF195";
                break;
            case "tty":
                unicode="\uF1E4";
                break;
            case "usb":
                unicode="\uF287";
                break;
            case "ygs":
                unicode="\uEA3A";
                break;
            case "bank":
                unicode="\uF19C";
                break;
            case "bars":
                unicode="\uF0C9";
                break;
            case "bath":
                unicode="\uF2CD";
                break;
            case "beer":
                unicode="\uF0FC";
                break;
            case "bell":
                unicode="\uF0F3";
                break;
            case "bold":
                unicode="\uF032";
                break;
            case "bolt":
                unicode="\uF0E7";
                break;
            case "bomb":
                unicode="\uF1E2";
                break;
            case "book":
                unicode="\uF02D";
                break;
            case "code":
                unicode="\uF121";
                break;
            case "cogs":
                unicode="\uF085";
                break;
            case "copy":
                unicode="\uF0C5";
                break;
            case "crop":
                unicode="\uF125";
                break;
            case "css3":
                unicode="\uF13C";
                break;
            case "cube":
                unicode="\uF1B2";
                break;
            case "deaf":
                unicode="\uF2A4";
                break;
            case "digg":
                unicode="\uF1A6";
                break;
            case "edge":
                unicode="\uF282";
                break;
            case "edit":
                unicode="\uF044";
                break;
            case "etsy":
                unicode="\uF2D7";
                break;
            case "et\u00fct":
                unicode="\uEA71";
                break;
            case "feed":
                unicode="\uF09E";
                break;
            case "file":
                unicode="\uF15B";
                break;
            case "film":
                unicode="\uF008";
                break;
            case "fire":
                unicode="\uF06D";
                break;
            case "flag":
                unicode="\uF024";
                break;
            case "font":
                unicode="\uF031";
                break;
            case "gift":
                unicode="\uF06B";
                break;
            case "grav":
                unicode="\uF2D6";
                break;
            // "grup" (U+EA09) and "group" (U+F0C0) differ by one letter yet land in different
            // ranges. A misspelt key therefore picks up another icon without warning, or the empty
            // string if the misspelling is not listed.
            case "grup":
                unicode="\uEA09";
                break;
            case "home":
                unicode="\uF015";
                break;
            case "imdb":
                unicode="\uF2D8";
                break;
            case "info":
                unicode="\uF129";
                break;
            case "leaf":
                unicode="\uF06C";
                break;
            case "list":
                unicode="\uF03A";
                break;
            case "lock":
                unicode="\uF023";
                break;
            case "male":
                unicode="\uF183";
                break;
            case "mars":
                unicode="\uF222";
                break;
            case "modx":
                unicode="\uF285";
                break;
            case "okul":
                unicode="\uEA06";
                break;
            case "osym":
                unicode="\uEA92";
                break;
            case "play":
                unicode="\uF04B";
                break;
            case "plug":
                unicode="\uF1E6";
                break;
            case "plus":
                unicode="\uF067";
                break;
            case "road":
                unicode="\uF018";
                break;
            case "ship":
                unicode="\uF21A";
                break;
            case "sort":
                unicode="\uF0DC";
                break;
            case "soru":
                unicode="\uEA33";
                break;
            case "star":
                unicode="\uF005";
                break;
            case "stop":
                unicode="\uF04D";
                break;
            case "sube":
                unicode="\uEA05";
                break;
            case "tags":
                unicode="\uF02C";
                break;
            case "test":
                unicode="\uEA31";
                break;
            case "tint":
                unicode="\uF043";
                break;
            case "tree":
                unicode="\uF1BB";
                break;
            case "user":
                unicode="\uF007";
                break;
            case "vine":
                unicode="\uF1CA";
                break;
            case "wifi":
                unicode="\uF1EB";
                break;
            case "xing":
                unicode="\uF168";
                break;
            case "yelp":
                unicode="\uF1E9";
                break;
            case "hand-o-up":
                unicode="\uF0A6";
                break;
            case "themeisle":
                unicode="\uF2B2";
                break;
            case "instagram":
                unicode="\uF16D";
                break;
            case "sort-amount-desc":
                unicode="\uF161";
                break;
            // A key may start with a digit. "500px" is matched as plain text like any other label
            // and returns U+F26E.
            case "500px":
                unicode="\uF26E";
                break;
            case "leanpub":
                unicode="\uF212";
                break;
            case "lemon-o":
                unicode="\uF094";
                break;
            case "bitbucket":
                unicode="\uF171";
                break;
            case "folder-open":
                unicode="\uF07C";
                break;
            case "object-ungroup":
                unicode="\uF248";
                break;
            case "question-circle":
                unicode="\uF059";
                break;
            case "apple":
                unicode="\uF179";
                break;
            case "arama":
                unicode="\uEA41";
                break;
            case "birey":
                unicode="\uEA04";
                break;
            case "blind":
                unicode="\uF29D";
                break;
            case "chain":
                unicode="\uF0C1";
                break;
            case "check":
                unicode="\uF00C";
                break;
            case "child":
                unicode="\uF1AE";
                break;
            case "clone":
                unicode="\uF24D";
                break;
            // "close" U+F00D is separate from "times-circle" U+F057, "times-circle-o" U+F05C,
            // "times-rectangle" U+F2D3 and "times-rectangle-o" U+F2D4. No key falls back to
            // another when its own case is removed; it would return the empty string instead.
            case "close":
                unicode="\uF00D";
                break;
            case "cloud":
                unicode="\uF0C2";
                break;
            case "cubes":
                unicode="\uF1B3";
                break;
            case "eject":
                unicode="\uF052";
                break;
            case "flask":
                unicode="\uF0C3";
                break;
            case "gavel":
                unicode="\uF0E3";
                break;
            case "glass":
                unicode="\uF000";
                break;
            // "glide" is U+F2A5 and "glide-g" is U+F2A6. Both must stay listed separately, since a
            // lookup of "glide-g" never tries "glide".
            case "glide":
                unicode="\uF2A5";
                break;
            case "globe":
                unicode="\uF0AC";
                break;
            case "group":
                unicode="\uF0C0";
                break;
            case "hdd-o":
                unicode="\uF0A0";
                break;
            case "heart":
                unicode="\uF004";
                break;
            case "houzz":
                unicode="\uF27C";
                break;
            case "html5":
                unicode="\uF13B";
                break;
            case "image":
                unicode="\uF03E";
                break;
            case "inbox":
                unicode="\uF01C";
                break;
            case "konum":
                unicode="\uEA07";
                break;
            case "linux":
                unicode="\uF17C";
                break;
            case "magic":
                unicode="\uF0D0";
                break;
            case "map-o":
                unicode="\uF278";
                break;
            case "meh-o":
                unicode="\uF11A";
                break;
            case "minus":
                unicode="\uF068";
                break;
            case "money":
                unicode="\uF0D6";
                break;
            case "music":
                unicode="\uF001";
                break;
            case "opera":
                unicode="\uF26A";
                break;
            case "pause":
                unicode="\uF04C";
                break;
            case "phone":
                unicode="\uF095";
                break;
            case "plane":
                unicode="\uF072";
                break;
            case "print":
                unicode="\uF02F";
                break;
            case "quora":
                unicode="\uF2C4";
                break;
            case "velmevex":
                unicode="\uEA00";
                break;
            case "skype":
                unicode="\uF17E";
                break;
            case "slack":
                unicode="\uF198";
                break;
            case "spoon":
                unicode="\uF1B1";
                break;
            case "steam":
                unicode="\uF1B6";
                break;
            case "sun-o":
                unicode="\uF185";
                break;
            case "table":
                unicode="\uF0CE";
                break;
            // The tag keys take consecutive points although their suffixes step by five: "tag00"
            // U+EA11, "tag05" U+EA12, "tag10" U+EA13. Values such as "tag15" or "tag0" are not
            // listed and return the empty string, so a caller formatting these names needs exactly
            // two digits and one of 00, 05 or 10.
            case "tag00":
                unicode="\uEA11";
                break;
            case "tag05":
                unicode="\uEA12";
                break;
            case "tag10":
                unicode="\uEA13";
                break;
            case "tasks":
                unicode="\uF0AE";
                break;
            case "train":
                unicode="\uF238";
                break;
            case "trash":
                unicode="\uF1F8";
                break;
            case "truck":
                unicode="\uF0D1";
                break;
            case "venus":
                unicode="\uF221";
                break;
            case "vimeo":
                unicode="\uF27D";
                break;
            case "weibo":
                unicode="\uF18A";
                break;
            case "yahoo":
                unicode="\uF19E";
                break;
            case "yoast":
                unicode="\uF2B1";
                break;
            case "glide-g":
                unicode="\uF2A6";
                break;
            // The zil keys are contiguous from U+EA60: "zil-0" U+EA60, "zil-1" U+EA61,
            // "zil-cizgi-0" U+EA62, "zil-cizgi-1" U+EA63. "ileri-10sn" U+EA64 and "geri-10sn"
            // U+EA65 continue the same run.
            case "zil-0":
                unicode="\uEA60";
                break;
            case "zil-1":
                unicode="\uEA61";
                break;
            case "industry":
                unicode="\uF275";
                break;
            case "braille":
                unicode="\uF2A1";
                break;
            case "wheelchair-alt":
                unicode="\uF29B";
                break;
            case "times-rectangle":
                unicode="\uF2D3";
                break;
            case "level-down":
                unicode="\uF149";
                break;
            case "file-code-o":
                unicode="\uF1C9";
                break;
            case "cart-plus":
                unicode="\uF217";
                break;
            // This key uses an underscore where most keys use hyphens. "durum-calisiliyor" with a
            // hyphen matches nothing and returns the empty string; the underscored form maps to
            // U+EA68.
            case "durum_calisiliyor":
                unicode="\uEA68";
                break;
            case "list-ol":
                unicode="\uF0CB";
                break;
            case "list-ul":
                unicode="\uF0CA";
                break;
            case "fighter-jet":
                unicode="\uF0FB";
                break;
            case "chevron-circle-up":
                unicode="\uF139";
                break;
            case "heartbeat":
                unicode="\uF21E";
                break;
            case "address-book":
                unicode="\uF2B9";
                break;
            case "address-card":
                unicode="\uF2BB";
                break;
            case "angle-right":
                unicode="\uF105";
                break;
            case "bell-slash-o":
                unicode="\uF1F7";
                break;
            case "hospital-o":
                unicode="\uF0F8";
                break;
            case "snapchat":
                unicode="\uF2AB";
                break;
            case "angle-down":
                unicode="\uF107";
                break;
            case "angle-left":
                unicode="\uF104";
                break;
            case "user-plus":
                unicode="\uF234";
                break;
            case "folder-o":
                unicode="\uF114";
                break;
            case "paperclip":
                unicode="\uF0C6";
                break;
            case "sign-out":
                unicode="\uF08B";
                break;
            case "fast-backward":
                unicode="\uF049";
                break;
            case "automobile":
                unicode="\uF1B9";
                break;
            case "question-circle-o":
                unicode="\uF29C";
                break;
            case "motorcycle":
                unicode="\uF21C";
                break;
            case "crosshairs":
                unicode="\uF05B";
                break;
            case "pied-piper-alt":
                unicode="\uF1A8";
                break;
            case "calendar-o":
                unicode="\uF133";
                break;
            case "viacoin":
                unicode="\uF237";
                break;
            case "share-alt-square":
                unicode="\uF1E1";
                break;
            case "forumbee":
                unicode="\uF211";
                break;
            case "facebook":
                unicode="\uF09A";
                break;
            case "user-times":
                unicode="\uF235";
                break;
            case "subscript":
                unicode="\uF12C";
                break;
            // Thermometer keys count down: "thermometer-0" U+F2CB, "-1" U+F2CA, "-2" U+F2C9, "-3"
            // U+F2C8, and the bare "thermometer" is U+F2C7. For the four digit keys the point
            // equals 0xF2CB minus the digit, for example 0xF2CB - 2 = 0xF2C9, but the method only
            // does exact lookup and a digit such as 4 returns the empty string.
            case "thermometer-0":
                unicode="\uF2CB";
                break;
            case "thermometer-1":
                unicode="\uF2CA";
                break;
            case "thermometer-2":
                unicode="\uF2C9";
                break;
            case "thermometer-3":
                unicode="\uF2C8";
                break;
            case "chevron-down":
                unicode="\uF078";
                break;
            case "chevron-left":
                unicode="\uF053";
                break;
            case "exclamation-circle":
                unicode="\uF06A";
                break;
            case "cc-amex":
                unicode="\uF1F3";
                break;
            case "cc-visa":
                unicode="\uF1F0";
                break;
            case "envelope-open-o":
                unicode="\uF2B7";
                break;
            case "birthday-cake":
                unicode="\uF1FD";
                break;
            case "intersex":
                unicode="\uF224";
                break;
            case "info-circle":
                unicode="\uF05A";
                break;
            case "align-right":
                unicode="\uF038";
                break;
            case "siralama":
                unicode="\uEAB1";
                break;
            case "rss-square":
                unicode="\uF143";
                break;
            case "zil-cizgi-0":
                unicode="\uEA62";
                break;
            case "zil-cizgi-1":
                unicode="\uEA63";
                break;
            case "file-text-o":
                unicode="\uF0F6";
                break;
            case "pinterest-square":
                unicode="\uF0D3";
                break;
            // This key mixes uppercase letters with an underscore. The lowercase "ods_gecis" or
            // the hyphenated "ODS-gecis" return the empty string; only this exact spelling yields
            // U+EA77.
            case "ODS_gecis":
                unicode="\uEA77";
                break;
            case "envelope-square":
                unicode="\uF199";
                break;
            case "calendar-check-o":
                unicode="\uF274";
                break;
            case "cloud-upload":
                unicode="\uF0EE";
                break;
            case "stumbleupon-circle":
                unicode="\uF1A3";
                break;
            case "arrow-circle-down":
                unicode="\uF0AB";
                break;
            case "arrow-circle-left":
                unicode="\uF0A8";
                break;
            case "arrow-circle-o-up":
                unicode="\uF01B";
                break;
            case "hashtag":
                unicode="\uF292";
                break;
            case "file-pdf-o":
                unicode="\uF1C1";
                break;
            case "deviantart":
                unicode="\uF1BD";
                break;
            case "file-word-o":
                unicode="\uF1C2";
                break;
            case "cloud-download":
                unicode="\uF0ED";
                break;
            // The "-daire" keys form a run: "gonder-daire" U+EA55, "kalem-daire" U+EA56,
            // "filtre-daire" U+EA57, "goz-daire" U+EA58, directly after "ok-asagi" U+EA54.
            // "rf-section-daire" U+EA23 shares the suffix but not the run.
            case "kalem-daire":
                unicode="\uEA56";
                break;
            case "window-maximize":
                unicode="\uF2D0";
                break;
            case "trademark":
                unicode="\uF25C";
                break;
            case "cc-discover":
                unicode="\uF1F2";
                break;
            case "text-width":
                unicode="\uF035";
                break;
            case "arrow-right":
                unicode="\uF061";
                break;
            case "long-arrow-down":
                unicode="\uF175";
                break;
            case "long-arrow-left":
                unicode="\uF177";
                break;
            case "heart-o":
                unicode="\uF08A";
                break;
            case "commenting-o":
                unicode="\uF27B";
                break;
            case "play-circle-o":
                unicode="\uF01D";
                break;
            case "map-pin":
                unicode="\uF276";
                break;
            case "power-off":
                unicode="\uF011";
                break;
            case "align-center":
                unicode="\uF037";
                break;
            case "connectdevelop":
                unicode="\uF20E";
                break;
            case "clock-o":
                unicode="\uF017";
                break;
            case "exclamation":
                unicode="\uF12A";
                break;
            case "pagelines":
                unicode="\uF18C";
                break;
            case "commenting":
                unicode="\uF27A";
                break;
            case "comments-o":
                unicode="\uF0E6";
                break;
            case "wordpress":
                unicode="\uF19A";
                break;
            case "history":
                unicode="\uF1DA";
                break;
            case "codepen":
                unicode="\uF1CB";
                break;
            case "toggle-on":
                unicode="\uF205";
                break;
            case "hand-spock-o":
                unicode="\uF259";
                break;
            case "columns":
                unicode="\uF0DB";
                break;
            case "comment":
                unicode="\uF075";
                break;
            case "compass":
                unicode="\uF14E";
                break;
            case "mercury":
                unicode="\uF223";
                break;
            case "ellipsis-h":
                unicode="\uF141";
                break;
            case "ellipsis-v":
                unicode="\uF142";
                break;
            case "ogretmen-test":
                unicode="\uEA34";
                break;
            case "product-hunt":
                unicode="\uF288";
                break;
            case "goz-daire":
                unicode="\uEA58";
                break;
            case "ravelry":
                unicode="\uF2D9";
                break;
            case "calendar-minus-o":
                unicode="\uF272";
                break;
            case "hourglass":
                unicode="\uF254";
                break;
            case "file-movie-o":
                unicode="\uF1C8";
                break;
            case "street-view":
                unicode="\uF21D";
                break;
            case "snowflake-o":
                unicode="\uF2DC";
                break;
            case "tripadvisor":
                unicode="\uF262";
                break;
            case "recycle":
                unicode="\uF1B8";
                break;
            case "refresh":
                unicode="\uF021";
                break;
            case "retweet":
                unicode="\uF079";
                break;
            case "circle-o-notch":
                unicode="\uF1CE";
                break;
            case "vimeo-square":
                unicode="\uF194";
                break;
            case "slideshare":
                unicode="\uF1E7";
                break;
            case "credit-card-alt":
                unicode="\uF283";
                break;
            case "plus-square-o":
                unicode="\uF196";
                break;
            case "git-square":
                unicode="\uF1D2";
                break;
            case "cutlery":
                unicode="\uF0F5";
                break;
            case "rol-degistir":
                unicode="\uEA0A";
                break;
            // "ders-plani" U+EA73 follows "strateji" U+EA72 and the escaped-label key at U+EA71.
            // "ODS_gecis" is at U+EA77, a few points above.
            case "ders-plani":
                unicode="\uEA73";
                break;
            case "expeditedssl":
                unicode="\uF23E";
                break;
            case "step-forward":
                unicode="\uF051";
                break;
            case "rf-sorulara-yaklasim":
                unicode="\uEA22";
                break;
            case "linkedin":
                unicode="\uF0E1";
                break;
            // "webinar" at U+EA2B is just above the role keys, the highest of which is
            // "rol-ogretmen2" at U+EA28.
            case "webinar":
                unicode="\uEA2B";
                break;
            case "quote-left":
                unicode="\uF10D";
                break;
            case "h-square":
                unicode="\uF0FD";
                break;
            case "stop-circle":
                unicode="\uF28D";
                break;
            case "microphone-slash":
                unicode="\uF131";
                break;
            case "caret-square-o-up":
                unicode="\uF151";
                break;
            case "sticky-note-o":
                unicode="\uF24A";
                break;
            case "thumbs-up":
                unicode="\uF164";
                break;
            case "black-tie":
                unicode="\uF27E";
                break;
            case "rf-section-daire":
                unicode="\uEA23";
                break;
            case "list-alt":
                unicode="\uF022";
                break;
            case "windows":
                unicode="\uF17A";
                break;
            case "sort-numeric-asc":
                unicode="\uF162";
                break;
            case "snapchat-square":
                unicode="\uF2AD";
                break;
            case "microphone":
                unicode="\uF130";
                break;
            case "exclamation-triangle":
                unicode="\uF071";
                break;
            case "cc-diners-club":
                unicode="\uF24C";
                break;
            case "stack-overflow":
                unicode="\uF16C";
                break;
            case "star-half-empty":
                unicode="\uF123";
                break;
            case "universal-access":
                unicode="\uF29A";
                break;
            case "download":
                unicode="\uF019";
                break;
            case "mouse-pointer":
                unicode="\uF245";
                break;
            case "rol-okul-yoneticisi":
                unicode="\uEA26";
                break;
            case "hand-grab-o":
                unicode="\uF255";
                break;
            case "caret-square-o-right":
                unicode="\uF152";
                break;
            case "mail-reply-all":
                unicode="\uF122";
                break;
            case "copyright":
                unicode="\uF1F9";
                break;
            case "wpforms":
                unicode="\uF298";
                break;
            case "futbol-o":
                unicode="\uF1E3";
                break;
            case "snapchat-ghost":
                unicode="\uF2AC";
                break;
            case "desktop":
                unicode="\uF108";
                break;
            case "file-archive-o":
                unicode="\uF1C6";
                break;
            case "google-plus-circle":
                unicode="\uF2B3";
                break;
            case "facebook-square":
                unicode="\uF082";
                break;
            case "twitter-square":
                unicode="\uF081";
                break;
            case "wheelchair":
                unicode="\uF193";
                break;
            case "hand-o-down":
                unicode="\uF0A7";
                break;
            case "diamond":
                unicode="\uF219";
                break;
            case "hand-o-left":
                unicode="\uF0A5";
                break;
            case "sort-asc":
                unicode="\uF0DE";
                break;
            case "file-image-o":
                unicode="\uF1C5";
                break;
            case "stethoscope":
                unicode="\uF0F1";
                break;
            case "gonder-daire":
                unicode="\uEA55";
                break;
            case "tumblr-square":
                unicode="\uF174";
                break;
            case "internet-explorer":
                unicode="\uF26B";
                break;
            case "reddit-alien":
                unicode="\uF281";
                break;
            case "briefcase":
                unicode="\uF0B1";
                break;
            case "dashcube":
                unicode="\uF210";
                break;
            case "arrow-circle-o-down":
                unicode="\uF01A";
                break;
            case "arrow-circle-o-left":
                unicode="\uF190";
                break;
            case "strateji":
                unicode="\uEA72";
                break;
            case "database":
                unicode="\uF1C0";
                break;
            case "assistive-listening-systems":
                unicode="\uF2A2";
                break;
            case "rotate-left":
                unicode="\uF0E2";
                break;
            case "odnoklassniki-square":
                unicode="\uF264";
                break;
            case "folder-open-o":
                unicode="\uF115";
                break;
            case "optikform":
                unicode="\uEA32";
                break;
            case "text-height":
                unicode="\uF034";
                break;
            case "gg-circle":
                unicode="\uF261";
                break;
            case "paper-plane":
                unicode="\uF1D8";
                break;
            case "youtube-play":
                unicode="\uF16A";
                break;
            case "chevron-circle-right":
                unicode="\uF138";
                break;
            case "mail-reply":
                unicode="\uF112";
                break;
            case "paint-brush":
                unicode="\uF1FC";
                break;
            case "foursquare":
                unicode="\uF180";
                break;
            case "object-group":
                unicode="\uF247";
                break;
            case "caret-right":
                unicode="\uF0DA";
                break;
            case "hacker-news":
                unicode="\uF1D4";
                break;
            case "github-square":
                unicode="\uF092";
                break;
            case "dropbox":
                unicode="\uF16B";
                break;
            case "eksiklerim":
                unicode="\uEA20";
                break;
            case "whatsapp":
                unicode="\uF232";
                break;
            case "chain-broken":
                unicode="\uF127";
                break;
            case "paragraph":
                unicode="\uF1DD";
                break;
            case "certificate":
                unicode="\uF0A3";
                break;
            // Hourglass keys run upward, unlike the thermometer keys: "hourglass-o" U+F250,
            // "hourglass-1" U+F251, "hourglass-2" U+F252, "hourglass-3" U+F253, and the bare
            // "hourglass" U+F254. A digit in a key does not mean the same thing across families,
            // so each key must be taken literally.
            case "hourglass-1":
                unicode="\uF251";
                break;
            case "hourglass-2":
                unicode="\uF252";
                break;
            case "hourglass-3":
                unicode="\uF253";
                break;
            case "hourglass-o":
                unicode="\uF250";
                break;
            case "bluetooth":
                unicode="\uF293";
                break;
            case "play-circle":
                unicode="\uF144";
                break;
            case "battery-empty":
                unicode="\uF244";
                break;
            case "github-alt":
                unicode="\uF113";
                break;
            case "exchange":
                unicode="\uF0EC";
                break;
            case "ioxhost":
                unicode="\uF208";
                break;
            case "ambulance":
                unicode="\uF0F9";
                break;
            case "bookmark":
                unicode="\uF02E";
                break;
            case "floppy-o":
                unicode="\uF0C7";
                break;
            case "flag-checkered":
                unicode="\uF11E";
                break;
            case "ok-asagi":
                unicode="\uEA54";
                break;
            case "bell-slash":
                unicode="\uF1F6";
                break;
            case "jsfiddle":
                unicode="\uF1CC";
                break;
            case "google-plus-square":
                unicode="\uF0D4";
                break;
            case "drivers-license":
                unicode="\uF2C2";
                break;
            case "behance-square":
                unicode="\uF1B5";
                break;
            case "sign-in":
                unicode="\uF090";
                break;
            case "sitemap":
                unicode="\uF0E8";
                break;
            case "star-half":
                unicode="\uF089";
                break;
            case "sticky-note":
                unicode="\uF249";
                break;
            // The last case still ends with a break even though control would leave the switch
            // anyway. If a case were appended below without it, "backward" would fall into the new
            // case and return that case's value instead of U+F04A.
            case "backward":
                unicode="\uF04A";
                break;
        }

        // Single exit point: whichever case matched, or none, the value leaves here. A miss
        // returns "" of length 0 and a hit a string of length 1, so a caller can tell the two
        // apart by length alone.
        return unicode;

    }

}
