/*
 * Maps course code strings to Turkish display labels. Each constant stores its code. toString
 * returns that code, and fromValue matches text against it without regard to case, so a code read
 * as text becomes a constant and then a full or short label through getFullName or getShortName.
 * Text that matches no code falls back to courseBlank, whose code is the empty string and whose
 * two labels are empty. getDefaultValuesForSearch builds a new list of a fixed set of constants in
 * a fixed order on each call.
 */
package com.velmevex.sebit.Model.Enums;

import java.util.ArrayList;

public enum CoursePrefix {

    /**
     * The string argument is the code that toString returns and that fromValue compares against.
     * For every constant except courseBlank it spells the constant's own name exactly.
     */
    ingHS("ingHS"),
    inkHS("inkHS"),
    ist("ist"),
    tde("tde"),
    matHS("matHS"),
    mgd("mgd"),
    muz("muz"),
    phd("phd"),
    psm("psm"),
    reh("reh"),
    tkmt("tkmt"),
    sbd("sbd"),
    sed("sed"),
    std("std"),
    tid("tid"),
    uid("uid"),
    ybd("ybd"),
    atd("atd"),
    aud("aud"),
    bed("bed"),
    bid("bid"),
    bkd("bkd"),
    ctd("ctd"),
    digHS("digHS"),
    eco("eco"),
    gid("gid"),
    gsd("gsd"),
    geoygs("geoygs"),
    matHSi("matHSi"),
    fizi("fizi"),
    kimygs("kimygs"),
    kimayt("kimayt"),
    kimi("kimi"),
    kimUH("kimUH"),
    biyi("biyi"),
    biyUH("biyUH"),
    turHSygs("turHSygs"),
    tarygs("tarygs"),
    tar2("tar2"),
    karma("karma"),
    matUH("matUH"),
    geo("geo"),
    matHS1("matHS1"),
    turHS("turHS"),
    matHS2("matHS2"),
    fiz("fiz"),
    fizayt("fizayt"),
    kim("kim"),
    biy("biy"),
    cog("cog"),
    cog1("cog1"),
    cog2("cog2"),
    psi("psi"),
    ssy("ssy"),
    man("man"),
    dinHS("dinHS"),
    fel("fel"),
    ede("ede"),
    tar("tar"),
    cogygs("cogygs"),
    fizUH("fizUH"),
    fizygs("fizygs"),
    biyygs("biyygs"),
    biyayt("biyayt"),
    /**
     * Fallback that fromValue returns when nothing matches. Its empty code also makes
     * fromValue("") return it directly. Both label methods give it the empty string through their
     * default branches.
     */
    courseBlank("");

    /**
     * The code given to the constructor. Changing one of these strings changes both what toString
     * prints and which input fromValue accepts for that constant.
     */
    private final String name;

    CoursePrefix(String name){
        this.name = name;
    }

    /**
     * Returns the long Turkish label for each constant. Only courseBlank reaches the default
     * branch. A newly added constant also lands there and gets "" until a case is added, so keep
     * this switch and getShortName in step with the constant list.
     */
    public String getFullName(){
        switch (this){
            case ingHS:
                return "İngilizce";
            case inkHS:
                return "T.C. İnkılâp Tarihi ve Atatürkçülük";
            case ist:
                return "İşletme";
            case tde:
                return "Türk Dili ve Edebiyatı";
            case matHS:
                return "Matematik";
            case mgd:
                return "Milli Güvenlik";
            case muz:
                return "Müzik";
            case phd:
                return "Proje Hazırlama";
            case psm:
                return "Psikoloji-Sosyoloji-Mantık";
            case reh:
                return "Rehberlik ve Yönlendirme";
            case tkmt:
                return "Türk Kültür ve Medeniyet Tarihi";
            case sbd:
                return "Sağlık Bilgisi";
            case sed:
                return "Sosyal Etkinlik";
            case std:
                return "Sanat Tarihi";
            case tid:
                return "Trafik ve İlkyardım";
            case uid:
                return "Uluslararası İlişkiler";
            case ybd:
                return "Yönetim Bilimi";
            case atd:
                return "Araştırma Teknikleri";
            case aud:
                return "Astronomi ve Uzay Bilimleri";
            case bed:
                return "Beden Eğitimi";
            case bid:
                return "Bilgi ve İletişim Teknolojisi";
            case bkd:
                return "Bilgi Kuramı";
            case ctd:
                return "Çağdaş Türk ve Dünya Tarihi";
            case digHS:
                return "Diğer";
            case eco:
                return "Ekonomi";
            case gid:
                return "Girişimcilik";
            case gsd:
                return "Görsel Sanatlar";
            case geoygs:
                return "ÜH Geometri";
            case matHSi:
                return "İleri Matematik";
            case fizi:
                return "İleri Fizik";
            case kimygs:
                return "Kimya-1";
            case kimayt:
                return "Kimya-2";
            case kimi:
                return "İleri Kimya";
            case kimUH:
                return "ÜH Kimya";
            case biyi:
                return "İleri Biyoloji";
            case biyUH:
                return "ÜH Biyoloji";
            case turHSygs:
                return "ÜH Türkçe";
            case tarygs:
                return "ÜH Tarih";
            case tar2:
                return "T.C. İnkılap Tarihi ve Atatürkçülük";
            case karma:
                return "Karma";
            case matUH:
                return "ÜH Matematik";
            case geo:
                return "Geometri";
            case matHS1:
                return "Matematik-1";
            case turHS:
                return "Türkçe";
            case matHS2:
                return "Matematik-2";
            case fiz:
                return "Fizik";
            case fizayt:
                return "Fizik-2";
            case kim:
                return "Kimya";
            case biy:
                return "Biyoloji";
            case cog:
                return "Coğrafya";
            case psi:
                return "Psikoloji";
            case ssy:
                return "Sosyoloji";
            case man:
                return "Mantık";
            case dinHS:
                return "Din Kültürü ve Ahlak Bilgisi";
            case fel:
                return "Felsefe";
            case ede:
                return "Edebiyat";
            case tar:
                return "Tarih";
            case cogygs:
                return "ÜH Coğrafya";
            case fizUH:
                return "ÜH Fizik";
            case fizygs:
                return "Fizik-1";
            case biyygs:
                return "Biyoloji-1";
            case biyayt:
                return "Biyoloji-2";
            case cog1:
                return "Coğrafya-1";
            case cog2:
                return "Coğrafya-2";
            // Reached only by courseBlank, or by a constant that has no case above.
            default:return "";
        }
    }

    /**
     * Returns the abbreviated label and covers the same constants as getFullName. Short labels are
     * not unique: matHS and matHSi both give "Mat.", and fiz/fizi, kim/kimi and biy/biyi also
     * share labels. A short label therefore cannot be mapped back to a single constant.
     */
    public String getShortName(){
        switch (this){
            case ingHS:
                return "İng.";
            case inkHS:
                return "İnk.";
            case ist:
                return "İşletme";
            case tde:
                return "T.Dili";
            case matHS:
                return "Mat.";
            case mgd:
                return "M.Güv.";
            case muz:
                return "Müz.";
            case phd:
                return "Proje";
            case psm:
                return "PSM";
            case reh:
                return "Reh.";
            case tkmt:
                return "TKMT";
            case sbd:
                return "Sağ.B.";
            case sed:
                return "Sos.E.";
            case std:
                return "San.T.";
            case tid:
                return "Trafik";
            case uid:
                return "Ulu.İlş.";
            case ybd:
                return "Yön.B.";
            case atd:
                return "Araş. T.";
            case aud:
                return "Ast. U.Bil.";
            case bed:
                return "Bed.";
            case bid:
                return "BİT";
            case bkd:
                return "Bil.K.";
            case ctd:
                return "ÇTDT";
            case digHS:
                return "Diğer";
            case eco:
                return "Eko.";
            case gid:
                return "Gir.";
            case gsd:
                return "Grsl.";
            case geoygs:
                return "ÜH Geo.";
            case matHSi:
                return "Mat.";
            case fizi:
                return "Fiz.";
            case kimygs:
                return "Kim.-1";
            case kimayt:
                return "Kim.-2";
            case kimi:
                return "Kim.";
            case kimUH:
                return "ÜH Kim.";
            case biyi:
                return "Biy.";
            case biyUH:
                return "ÜH Biy.";
            case turHSygs:
                return "ÜH Tür.";
            case tarygs:
                return "ÜH Tar.";
            case tar2:
                return "Tar.-2";
            case karma:
                return "Karma";
            case matUH:
                return "ÜH Mat.";
            case geo:
                return "Mat-3.";
            case matHS1:
                return "Mat.-1";
            case turHS:
                return "Tür.";
            case matHS2:
                return "Mat.-2";
            case fiz:
                return "Fiz.";
            case fizayt:
                return "Fiz.-2";
            case kim:
                return "Kim.";
            case biy:
                return "Biy.";
            case cog:
                return "Coğ.";
            case psi:
                return "Psi.";
            case ssy:
                return "Sos.";
            case man:
                return "Man.";
            case dinHS:
                return "Din";
            case fel:
                return "Fel.";
            case ede:
                return "Ede.";
            case tar:
                return "Tar.";
            case cogygs:
                return "ÜH Coğ.";
            case fizUH:
                return "ÜH Fiz.";
            case fizygs:
                return "Fiz.-1";
            case biyygs:
                return "Biy.-1";
            case biyayt:
                return "Biy.-2";
            case cog1:
                return "Coğ.-1";
            case cog2:
                return "Coğ.-2";
            default:return "";
        }
    }

    /**
     * Returns the stored code rather than the enum name. For every constant except courseBlank the
     * two are the same text; courseBlank prints as "". Use name() when the Java identifier is
     * needed.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Builds a new ArrayList on each call, so a caller may sort or edit the result without
     * affecting later calls. The order of the add calls below is the order of the returned list.
     */
    public static ArrayList<CoursePrefix> getDefaultValuesForSearch(){
        ArrayList<CoursePrefix> list = new ArrayList<>();

        // The list starts with matHS and ends with dinHS, 19 entries in all. Constants not added
        // here, such as ingHS, are absent from the result.
        list.add(matHS);
        list.add(geo);
        list.add(turHS);
        list.add(ede);
        list.add(tar);
        list.add(fel);
        list.add(psm);
        list.add(fizygs);
        list.add(fizayt);
        list.add(kimygs);
        list.add(kimayt);
        list.add(biyygs);
        list.add(biyayt);
        list.add(tar2);
        list.add(ctd);
        list.add(cog1);
        list.add(cog2);
        list.add(cog);
        list.add(dinHS);


        return list;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the input
     * when case is ignored. For example, "MATHS" and "maths" both give matHS, and "cog1" gives
     * cog1, not cog.
     */
    public static CoursePrefix fromValue(String name){

        for(CoursePrefix prefix :values()){
            // equalsIgnoreCase returns false for a null argument, so a null name never matches
            // here and falls through to courseBlank instead of throwing.
            if(prefix.name.equalsIgnoreCase(name)){
                return prefix;
            }
        }

        // Reached for unknown text such as "xyz" and for null. Callers cannot tell these cases
        // apart from a real blank code.
        return CoursePrefix.courseBlank;
    }

}
