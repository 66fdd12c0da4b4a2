/*
 * Report kinds grouped into families by name prefix. They carry no numeric codes, so the only
 * identifiers are the ordinal and the constant name. toString replaces the default name with a
 * fixed Turkish display title, so code that needs the constant name must call name() rather than
 * toString(). Calling valueOf on a toString() result throws IllegalArgumentException, because no
 * title equals its constant name.
 */
package com.velmevex.sebit.Model.Enums;

public enum ReportType {
  YETERLILIK_OGRENCI_YETERLILIK_SEVIYESI,
  YETERLILIK_KONU_YETERLILIK_SEVIYESI,
  HEDEF_TERCIH_HEDEFLERI,
  HEDEF_KONU_CALISMA_HEDEFLERI,
  DENEME_SINAV_SONUC_DEGERLENDIRME_RAPORU,
  DENEME_KONU_ANALIZ_RAPORU,
  DENEME_SORU_ANALIZ_RAPORU,
  DENEME_PUAN_BAZLI_RAPOR,
  DENEME_DERS_BAZLI_RAPOR,
  DENEME_SINAV_SONUC_KARNESI,
  GELISIM_OGRENCI_NET_GELISIMI_KARSILASTIRMA,
  GELISIM_SUBE_NET_GELISIMI_KARSILASTIRMA,
  GELISIM_OGRENCI_PUAN_GELISIMI_KARSILASTIRMA,
  GELISIM_SUBE_PUAN_GELISIMI_KARSILASTIRMA,
  GELISIM_KARSILASTIRMALI_SINAV_RAPORU,
  GELISIM_KARNESI,
  OGRENCI_KULLANIM;

    /**
     * Titles are hard-coded strings rather than string resources, so they do not follow the device
     * locale. Every constant has a case, so the trailing empty-string return is reached only by a
     * constant added without one.
     */
    @Override
    public String toString() {
        switch (this) {
            case YETERLILIK_OGRENCI_YETERLILIK_SEVIYESI:
                return "Öğrenci Yeterlik Seviyesi";
            case YETERLILIK_KONU_YETERLILIK_SEVIYESI:
                return "Konu Yeterlik Seviyesi";
            case HEDEF_TERCIH_HEDEFLERI:
                return "Tercih Hedefleri";
            case HEDEF_KONU_CALISMA_HEDEFLERI:
                return "Konu Çalışma Hedefleri";
            case DENEME_DERS_BAZLI_RAPOR:
                return "Ders Bazlı Rapor";
            case DENEME_PUAN_BAZLI_RAPOR:
                return "Puan Bazlı Rapor";
            case DENEME_KONU_ANALIZ_RAPORU:
                return "Konu Analizi Raporu";
            case DENEME_SORU_ANALIZ_RAPORU:
                return "Soru Analizi Raporu";
            case DENEME_SINAV_SONUC_KARNESI:
                return "Sınav Sonuç Karnesi";
            case DENEME_SINAV_SONUC_DEGERLENDIRME_RAPORU:
                return "Sınav Sonuç Değerlendirme Raporu";
            case GELISIM_KARNESI:
                return "Gelişim Karnesi";
            case GELISIM_KARSILASTIRMALI_SINAV_RAPORU:
                return "Karşılaştırmalı Sınav Raporu";
            case GELISIM_SUBE_NET_GELISIMI_KARSILASTIRMA:
                return "Şube Net Gelişimi Karşılaştırma Raporu";
            case GELISIM_SUBE_PUAN_GELISIMI_KARSILASTIRMA:
                return "Şube Puan Gelişimi Karşılaştırma Raporu";
            case GELISIM_OGRENCI_NET_GELISIMI_KARSILASTIRMA:
                return "Öğrenci Net Gelişimi Karşılaştırma Raporu";
            case GELISIM_OGRENCI_PUAN_GELISIMI_KARSILASTIRMA:
                return "Öğrenci Puan Gelişimi Karşılaştırma Raporu";
            case OGRENCI_KULLANIM:
                return "Öğrenci Kullanım Raporları";
        }

        return "";
    }
}
