package com.velmevex.sebit.Model;

import java.text.Normalizer;
import java.util.Locale;

/**
 * One choice of FilterMultipleSelectionDialog. searchName is the name reduced the way the dialog
 * reduces its query (accents and other non-ASCII letters dropped, lowercased), so that "cay"
 * finds "Çay".
 */
public class MFilterDialogItem {
    public String id;
    public String name;
    public String searchName;
    public boolean selected;

    public MFilterDialogItem(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.searchName = name == null ? "" : Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase(Locale.ENGLISH);
    }
}
