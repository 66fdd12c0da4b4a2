/*
 * Enum of badge item pages read from numeric string codes 0 to 14, each paired with a Turkish
 * action prompt returned by getText.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum BadgeItemPage {
    @SerializedName("0")
    BOS(0),
    @SerializedName("1")
    ANA_HEDEF(1),
    @SerializedName("2")
    TERCIH_LISTESI(2),
    @SerializedName("3")
    DIPLOMA_NOTU(3),
    @SerializedName("4")
    YKS_NETLERI(4),
    @SerializedName("5")
    NET_HEDEFLER(5),
    @SerializedName("6")
    DERS_PROGRAMI(6),
    @SerializedName("7")
    PROFIL_FOTOGRAFI(7),
    @SerializedName("8")
    CALISMA_STRATEJISI(8),
    @SerializedName("9")
    SINAV_BASLAT(9),
    @SerializedName("10")
    GUNUN_KONUSU(10),
    @SerializedName("11")
    DERS_EKSIKLERI(11),
    @SerializedName("12")
    TESTLER(12),
    @SerializedName("13")
    DENEME_SINAVLARI(13),
    @SerializedName("14")
    SINAV_SAYFASI(14);

    BadgeItemPage(int type){ }

    /**
     * Fixed Turkish prompts keyed by constant; a constant added without a case here falls to the
     * default empty string.
     */
    public String getText(){
        switch (this) {
            case BOS:
                // BOS yields an empty string, as does the default branch.
                return "";
            case ANA_HEDEF:
                return "Ana Hedefini Belirle";
            case TERCIH_LISTESI:
                return "Tercih Listeni Oluştur";
            case DIPLOMA_NOTU:
                return "Diploma Notunu Gir";
            case YKS_NETLERI:
                return "Tahmini YKS Netlerini Gir";
            case NET_HEDEFLER:
                return "Net Hedefini Belirle";
            case DERS_PROGRAMI:
                return "Haftalık Ders Programını Yap";
            case PROFIL_FOTOGRAFI:
                return "Profil Fotoğrafını Yükle";
            case CALISMA_STRATEJISI:
                return "Çalışma Stratejini Belirle";
            case SINAV_BASLAT:
                return "Sınavı Başlat";
            case GUNUN_KONUSU:
                return "Günün Konusuna Git";
            case DERS_EKSIKLERI:
                return "Ders Eksiklerine Git";
            case TESTLER:
                return "Testlere Git";
            case DENEME_SINAVLARI:
                return "Deneme Sınavlarına Git";
            case SINAV_SAYFASI:
                return "Sınav Sayfasına Git";
            default:
                return "";
        }
    }
}
