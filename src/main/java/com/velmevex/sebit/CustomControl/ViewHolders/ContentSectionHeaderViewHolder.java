/*
 * Holds a section header row's one title view and writes either a plain String or a Spannable into
 * it. The two overloads differ only in argument type, so a Spannable title keeps its styling spans
 * when set.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.R;

public class ContentSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTextView;

    public ContentSectionHeaderViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
    }

    public void updateView(String title) {
        titleTextView.setText(title);
    }

    public void updateView(Spannable title) {
        titleTextView.setText(title);
    }
}
