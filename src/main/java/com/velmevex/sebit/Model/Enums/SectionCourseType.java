/*
 * Maps course sections to the string ids used in JSON and to Turkish display labels. Each
 * constant's @SerializedName repeats the id passed to its constructor, so Gson reads and writes
 * the same string that getValue returns and getByValue accepts. getTitle supplies the label, and
 * toString delegates to it, so printing or concatenating a constant shows the label rather than
 * the id. Several constants share a label, so a label cannot be turned back into a constant; only
 * the id round-trips, as in getByValue(Geometri.getValue()) returning Geometri.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum SectionCourseType {
    /**
     * The annotation string and the constructor argument must stay identical. Gson uses the first,
     * getValue and getByValue use the second, and a mismatch would make JSON and manual lookups
     * disagree for that constant.
     */
    @SerializedName("5ecc1ec4274142b183b5b491533a4e1a")  Turkce                            ("5ecc1ec4274142b183b5b491533a4e1a"),
    @SerializedName("ade4f9fcf2074fbf822ae6b2fe75842d")  SosyalBilimler                    ("ade4f9fcf2074fbf822ae6b2fe75842d"),
    @SerializedName("e056548dfd65433084f253cd0474b794")  TemelMatematik                    ("e056548dfd65433084f253cd0474b794"),
    @SerializedName("93849597ac2a492f9cb84e3ed5d0c3fc")  FenBilimleri                      ("93849597ac2a492f9cb84e3ed5d0c3fc"),
    @SerializedName("d66a3f64d2524e288cc05f6c38b30a7f")  MatematikGrubu                    ("d66a3f64d2524e288cc05f6c38b30a7f"),
    @SerializedName("34ad606dacaf46dba0abf462d98d7ff2")  FelsefeGrubu                       ("34ad606dacaf46dba0abf462d98d7ff2"),
    @SerializedName("4525590c309e48b4b7850d378aa39768")  TurkDiliVeEdebiyati                ("4525590c309e48b4b7850d378aa39768"),
    @SerializedName("48c1adb1a224491397a0d39f49fdba57")  Tarih1                             ("48c1adb1a224491397a0d39f49fdba57"),
    @SerializedName("431ff50fe0b94d14961224cd6f4d6265")  Cografya1                          ("431ff50fe0b94d14961224cd6f4d6265"),
    @SerializedName("6e7da99de89846629505d4fc02da1fb3")  Tarih2                             ("6e7da99de89846629505d4fc02da1fb3"),
    @SerializedName("c122beb6de1643e08f98f2d406c8bb27")  Cografya2                          ("c122beb6de1643e08f98f2d406c8bb27"),
    @SerializedName("1cd0424a81af4dd7a24d7b758c3feef6")  Felsefe                            ("1cd0424a81af4dd7a24d7b758c3feef6"),
    @SerializedName("8fde9507e4174f33b1e4bda08b2b9cc8")  Psikoloji                          ("8fde9507e4174f33b1e4bda08b2b9cc8"),
    @SerializedName("0e0e40afa3b344d9b5f4c64e76a71b96")  Sosyoloji                          ("0e0e40afa3b344d9b5f4c64e76a71b96"),
    @SerializedName("43b41f2c17c74bdc87548f74fee0f84c")  Mantik                             ("43b41f2c17c74bdc87548f74fee0f84c"),
    @SerializedName("1dbe50f9572040628caa5818d313a1a3")  DinKulturuVeAhlakBilgisi           ("1dbe50f9572040628caa5818d313a1a3"),
    @SerializedName("99d79d03207e426491d7a22d149593ee")  Matematik                          ("99d79d03207e426491d7a22d149593ee"),
    @SerializedName("30367f509cba4004bd4fbf462d7add8a")  Geometri                           ("30367f509cba4004bd4fbf462d7add8a"),
    @SerializedName("ef4a1daf884f446eadf98660ad9850c5")  Fizik                              ("ef4a1daf884f446eadf98660ad9850c5"),
    @SerializedName("c167d6b2341b4bb98b15ff26ca242c10")  Kimya                              ("c167d6b2341b4bb98b15ff26ca242c10"),
    @SerializedName("9b97cb17af124aacb26b437371b7122c")  Biyoloji                           ("9b97cb17af124aacb26b437371b7122c"),
    @SerializedName("cbda9cf447160bcd995c67d14e112fff")  HbsTurkDiliVeEdebiyati            ("cbda9cf447160bcd995c67d14e112fff"),
    @SerializedName("1cdc8bc93e0fb4da3a921f19fa12b8b3")  HbsTarih                           ("1cdc8bc93e0fb4da3a921f19fa12b8b3"),
    @SerializedName("9eb215c208cda79a1af4ca8d3bbd5cbd")  HbsCografya                        ("9eb215c208cda79a1af4ca8d3bbd5cbd"),
    @SerializedName("f2ce57f51fb701113f375e5da0fed545")  HbsFelsefeGrubu                    ("f2ce57f51fb701113f375e5da0fed545"),
    @SerializedName("51a142c2317c186492b6ca2beead0fcd")  HbsDinKulturuVeAhlakBilgisi        ("51a142c2317c186492b6ca2beead0fcd"),
    @SerializedName("9c8e596c7b47f1e408a39061327dfada")  HbsMatematik                       ("9c8e596c7b47f1e408a39061327dfada"),
    @SerializedName("1d34572f564f300f9561e467cf28023b")  HbsFizik                           ("1d34572f564f300f9561e467cf28023b"),
    @SerializedName("a745624a2fa0885661c9dbb719b40129")  HbsKimya                           ("a745624a2fa0885661c9dbb719b40129"),
    @SerializedName("16103b150632bf5ef3cc1bcfd961cf59")  HbsBiyoloji                        ("16103b150632bf5ef3cc1bcfd961cf59"),

    None                                                 (""),;

    /**
     * Id exposed by getValue and matched by getByValue.
     */
    private final String id;

    SectionCourseType(String id) { this.id = id; }

    public String getValue() { return id; }

    /**
     * Returns the label shown for a constant. It is not unique: MatematikGrubu, Matematik,
     * Geometri and HbsMatematik all return "Matematik". Never use it as a key or to look a
     * constant up.
     */
    public String getTitle() {
        switch (this) {
            case Turkce:

                return "Türkce";

            case SosyalBilimler:

                return "Sosyal Bilimler";

            case TemelMatematik:

                return "Temel Matematik";

            case FenBilimleri:

                return "Fen Bilimleri";

            case MatematikGrubu:

                return "Matematik";

            case FelsefeGrubu:

                return "Felsefe Grubu";

            case TurkDiliVeEdebiyati:

                return "Türk Dili ve Edebiyatı";

            case Tarih1:

                return "Tarih-1";

            case Cografya1:

                return "Coğrafya-1";

            case Tarih2:

                return "Tarih-2";

            case Cografya2:

                return "Coğrafya-2";

            // Felsefe falls through with Psikoloji, Sosyoloji and Mantik to the shared "Felsefe
            // Grubu" label, the same text that FelsefeGrubu and HbsFelsefeGrubu return.
            case Felsefe:
            case Psikoloji:

            case Sosyoloji:

            case Mantik:

                return "Felsefe Grubu";

            // Shares its label with HbsDinKulturuVeAhlakBilgisi.
            case DinKulturuVeAhlakBilgisi:

                return "DKAB/Ek Felsefe Grubu";

            case Matematik:

            case Geometri:

                return "Matematik";

            case Fizik:

                return "Fizik";

            case Kimya:

                return "Kimya";

            case Biyoloji:

                return "Biyoloji";

            // The Hbs constants reuse the titles of the matching unprefixed courses, but Tarih and
            // Coğrafya come without the -1/-2 suffix.
            case HbsTurkDiliVeEdebiyati:

                return "Türk Dili ve Edebiyatı";

            case HbsTarih:

                return "Tarih";

            case HbsCografya:

                return "Coğrafya";

            case HbsFelsefeGrubu:

                return "Felsefe Grubu";

            case HbsDinKulturuVeAhlakBilgisi:

                return "DKAB/Ek Felsefe Grubu";

            case HbsMatematik:

                return "Matematik";

            case HbsFizik:

                return "Fizik";

            case HbsKimya:

                return "Kimya";

            case HbsBiyoloji:

                return "Biyoloji";

            // Only None reaches this branch. A newly added constant without its own case would
            // also land here and show no label.
            default:

                return "";
        }
    }

    /**
     * Reverses getValue by comparing the id against the known ids in a string switch and returning
     * the matching constant. The case order differs from the declaration order but has no effect,
     * since string cases are exact matches. Every new constant needs a case here too, or its id
     * will resolve to None.
     */
    public static SectionCourseType getByValue(String id) {
        // A null id makes the string switch throw NullPointerException rather than return None, so
        // callers must check for null first.
        switch (id) {
            case "5ecc1ec4274142b183b5b491533a4e1a":

                return Turkce;

            case "ade4f9fcf2074fbf822ae6b2fe75842d":

                return SosyalBilimler;

            case "e056548dfd65433084f253cd0474b794":

                return TemelMatematik;

            case "93849597ac2a492f9cb84e3ed5d0c3fc":

                return FenBilimleri;

            case "c167d6b2341b4bb98b15ff26ca242c10":

                return Kimya;

            case "a745624a2fa0885661c9dbb719b40129":

                return HbsKimya;

            case "cbda9cf447160bcd995c67d14e112fff":

                return HbsTurkDiliVeEdebiyati;

            case "1cdc8bc93e0fb4da3a921f19fa12b8b3":

                return HbsTarih;

            case "431ff50fe0b94d14961224cd6f4d6265":

                return Cografya1;

            case "c122beb6de1643e08f98f2d406c8bb27":

                return Cografya2;

            case "9eb215c208cda79a1af4ca8d3bbd5cbd":

                return HbsCografya;

            case "f2ce57f51fb701113f375e5da0fed545":

                return HbsFelsefeGrubu;

            case "51a142c2317c186492b6ca2beead0fcd":

                return HbsDinKulturuVeAhlakBilgisi;

            case "9c8e596c7b47f1e408a39061327dfada":

                return HbsMatematik;

            case "1d34572f564f300f9561e467cf28023b":

                return HbsFizik;

            case "16103b150632bf5ef3cc1bcfd961cf59":

                return HbsBiyoloji;

            case "1cd0424a81af4dd7a24d7b758c3feef6":

                return Felsefe;

            case "8fde9507e4174f33b1e4bda08b2b9cc8":

                return Psikoloji;

            case "0e0e40afa3b344d9b5f4c64e76a71b96":

                return Sosyoloji;

            case "43b41f2c17c74bdc87548f74fee0f84c":

                return Mantik;

            case "1dbe50f9572040628caa5818d313a1a3":

                return DinKulturuVeAhlakBilgisi;

            case "6e7da99de89846629505d4fc02da1fb3":

                return Tarih2;

            case "48c1adb1a224491397a0d39f49fdba57":

                return Tarih1;

            case "4525590c309e48b4b7850d378aa39768":

                return TurkDiliVeEdebiyati;

            case "34ad606dacaf46dba0abf462d98d7ff2":

                return FelsefeGrubu;

            case "d66a3f64d2524e288cc05f6c38b30a7f":

                return MatematikGrubu;

            case "99d79d03207e426491d7a22d149593ee":

                return Matematik;

            case "30367f509cba4004bd4fbf462d7add8a":

                return Geometri;

            case "ef4a1daf884f446eadf98660ad9850c5":

                return Fizik;

            case "9b97cb17af124aacb26b437371b7122c":

                return Biyoloji;

            // Unknown ids, and None's own id, fall through to None instead of failing, so callers
            // cannot tell an unknown id from an explicit None.
            default:

                return None;
        }
    }

    /**
     * Delegates to getTitle, so string conversion shows the label. Gson does not use this method,
     * so changing it does not alter the JSON form.
     */
    @Override
    public String toString() { return getTitle(); }
}
