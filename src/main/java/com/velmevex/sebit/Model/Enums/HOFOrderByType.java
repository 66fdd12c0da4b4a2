/*
 * Two ordering choices for the listing, each giving a lowercase key, a short text and a display
 * label from toString.
 */
package com.velmevex.sebit.Model.Enums;

public enum  HOFOrderByType {
    total(0),
    net(1);

    /**
     * The int argument is not stored, so the 0 or 1 given to a constant cannot be read back.
     */
    HOFOrderByType(int type) {

    }

    public String getKey() {
        switch (this) {
            case total:
                return "total";
            case net:
                return "net";
        }

        // Reached only by a constant that has no case above, which then gets an empty key.
        return "";
    }

    public String getText() {
        switch (this) {
            case total:
                return "soru";
            case net:
                return "net";
        }

        return "";
    }

    @Override
    public String toString() {
        switch (this) {
            case total:
                return "Soru Sayısına Göre Sıralama";
            case net:
                return "Net Sayısına Göre Sıralama";
        }

        return "";
    }
}
