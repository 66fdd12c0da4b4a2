/*
 * Top-level report groups. Each group gives a display label from toString and a preference key
 * from prefKey. getSubItems builds that group's list of ReportType entries from boolean flags in
 * AppPrefManager, so the groups hold no list of their own. NONE is the group with no label, the
 * base key "main_rapor" and no sub reports.
 */
package com.velmevex.sebit.Model.Enums;

import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public enum MainReportType {

    NONE,
    YETERLILIK_SEVIYE_REPORT,
    OGRENCI_HEDEF_REPORT,
    DENEME_SINAVLARI_REPORT,
    GELISIM_REPORT,
    OGRENCI_KULLANIM_REPORT;

    /**
     * One mutable flag per constant, starting false; because enum constants are single shared
     * instances, a change is seen by every user of that constant.
     */
    public boolean showSubItems = false;

    @Override
    public String toString() {

        switch (this) {
            case GELISIM_REPORT:
                return "Gelişim Raporları";

            case OGRENCI_HEDEF_REPORT:
                return "Öğrenci Hedef Raporları";

            case OGRENCI_KULLANIM_REPORT:
                return "Kullanım Raporları";

            case DENEME_SINAVLARI_REPORT:
                return "Deneme Sınavı Raporları";

            case YETERLILIK_SEVIYE_REPORT:
                return "Yeterlik Seviyesi Raporları";
        }

        // NONE has no case and is labelled with an empty string.
        return "";
    }

    public String prefKey() {
        switch (this) {
            case GELISIM_REPORT:
                return "main_rapor_gelisim";

            case OGRENCI_HEDEF_REPORT:
                return "main_rapor_ogrenci_hedef";

            case OGRENCI_KULLANIM_REPORT:
                return "main_rapor_ogreci_kullanim";

            case DENEME_SINAVLARI_REPORT:
                return "main_rapor_deneme_sinavi";

            case YETERLILIK_SEVIYE_REPORT:
                return "main_rapor_yeterlilik_seviye";
        }

        // NONE falls through to the bare base key.
        return "main_rapor";
    }

    /**
     * Returns a new list on each call, so a caller may change it without affecting later calls. A
     * sub report is added only when its flag is true, and an unset flag counts as false. The order
     * of the checks fixes the list order. For example, if only rapor_deneme_konu_analiz and
     * rapor_deneme_ss_karnesi are true, DENEME_SINAVLARI_REPORT yields [DENEME_KONU_ANALIZ_RAPORU,
     * DENEME_SINAV_SONUC_KARNESI]. NONE matches no branch and yields an empty list.
     */
    public ArrayList<ReportType> getSubItems() {

        ArrayList<ReportType> rapors = new ArrayList<>();

        if (this == YETERLILIK_SEVIYE_REPORT) {
            if (AppPrefManager.getBool("rapor_yeterlilik_ogrenci_yeterlilik_seviyesi", false))
                rapors.add(ReportType.YETERLILIK_OGRENCI_YETERLILIK_SEVIYESI);


            if (AppPrefManager.getBool("rapor_yeterlilik_konu_yeterlilik_seviyesi", false))
                rapors.add(ReportType.YETERLILIK_KONU_YETERLILIK_SEVIYESI);

        } else if (this == OGRENCI_HEDEF_REPORT) {

            if (AppPrefManager.getBool("rapor_hedef_tercih_hedefleri", false))
                rapors.add(ReportType.HEDEF_TERCIH_HEDEFLERI);

            if (AppPrefManager.getBool("rapor_hedef_konu_calisma_hedefleri", false))
                rapors.add(ReportType.HEDEF_KONU_CALISMA_HEDEFLERI);

        } else if (this == DENEME_SINAVLARI_REPORT) {

            if (AppPrefManager.getBool("rapor_deneme_ss_degerlendirme", false))
                rapors.add(ReportType.DENEME_SINAV_SONUC_DEGERLENDIRME_RAPORU);

            if (AppPrefManager.getBool("rapor_deneme_konu_analiz", false))
                rapors.add(ReportType.DENEME_KONU_ANALIZ_RAPORU);

            if (AppPrefManager.getBool("rapor_deneme_soru_analiz", false))
                rapors.add(ReportType.DENEME_SORU_ANALIZ_RAPORU);

            if (AppPrefManager.getBool("rapor_deneme_puan_bazli", false))
                rapors.add(ReportType.DENEME_PUAN_BAZLI_RAPOR);

            if (AppPrefManager.getBool("rapor_deneme_ders_bazli", false))
                rapors.add(ReportType.DENEME_DERS_BAZLI_RAPOR);

            if (AppPrefManager.getBool("rapor_deneme_ss_karnesi", false))
                rapors.add(ReportType.DENEME_SINAV_SONUC_KARNESI);

        } else if (this == GELISIM_REPORT) {

            if (AppPrefManager.getBool("rapor_gelisim_ogrenci_net_gelisimi", false))
                rapors.add(ReportType.GELISIM_OGRENCI_NET_GELISIMI_KARSILASTIRMA);

            if (AppPrefManager.getBool("rapor_gelisim_sube_net_gelisimi", false))
                rapors.add(ReportType.GELISIM_SUBE_NET_GELISIMI_KARSILASTIRMA);

            if (AppPrefManager.getBool("rapor_gelisim_ogrenci_puan_gelisimi", false))
                rapors.add(ReportType.GELISIM_OGRENCI_PUAN_GELISIMI_KARSILASTIRMA);

            if (AppPrefManager.getBool("rapor_gelisim_sube_puan_gelisimi", false))
                rapors.add(ReportType.GELISIM_SUBE_PUAN_GELISIMI_KARSILASTIRMA);

            if (AppPrefManager.getBool("rapor_gelisim_karsilastirmali_sinav_raporu", false))
                rapors.add(ReportType.GELISIM_KARSILASTIRMALI_SINAV_RAPORU);

            if (AppPrefManager.getBool("rapor_gelisim_karnesi", false))
                rapors.add(ReportType.GELISIM_KARNESI);

        } else if (this == OGRENCI_KULLANIM_REPORT) {

            // The key has to match the stored preference name exactly, character for character,
            // including its ı.
            if (AppPrefManager.getBool("rapor_kullanım_ogrenci_kullanim", false))
                rapors.add(ReportType.OGRENCI_KULLANIM);
        }

        return rapors;
    }
}
