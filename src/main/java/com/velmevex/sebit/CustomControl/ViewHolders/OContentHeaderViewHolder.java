/*
 * Holds one header TextView found once in the constructor, and writes a SpannableString into it on
 * each updateView. The spans the caller built are kept on display.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.R;

public class OContentHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView headerTextView;

    public OContentHeaderViewHolder(View itemView) {
        super(itemView);
        headerTextView = itemView.findViewById(R.id.headerTextView);
    }

    public void updateView(SpannableString headerValue) {
        headerTextView.setText(headerValue);
    }
}
