/*
 * Suggests search terms from FrontEndAPI.searchSuggest while the user types. Each text change
 * restarts a 500ms timer while the trimmed text is longer than two characters, and shorter text
 * cancels the timer. When the timer fires, the current text is sent as the query, and the reply
 * fills the shared suggestion list only if the text has not changed since. The adapter's filter
 * does no local filtering, so the dropdown shows what the server returned.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import com.velmevex.sebit.Network.Apis.FrontEndAPI;

import java.util.ArrayList;

public class SearchSuggestAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * This list backs the adapter. Changing it and then calling notifyDataSetChanged refreshes the
     * dropdown.
     */
    private final ArrayList<String> suggestList = new ArrayList<>();
    private SuggestAdapter suggestAdapter;
    private CountDownTimer timer;

    public SearchSuggestAutoCompleteTextView(Context context) {
        super(context);

        initView(context);
    }

    public SearchSuggestAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SearchSuggestAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public SearchSuggestAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    private void initView(Context context){
        suggestAdapter = new SuggestAdapter(getContext(), android.R.layout.simple_list_item_1, suggestList);
        // The dropdown threshold is 2 characters, but a request needs more than 2 after trimming:
        // "ab" sends nothing and "abc" starts the timer.
        setThreshold(2);
        setAdapter(suggestAdapter);

        addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                String queryText = s.toString().trim();
                if (queryText.length() > 2) {

                    startTimer();
                } else {
                    cancelTimer();
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
    }

    // Debounces suggestion requests while the user is typing.
    private void startTimer(){
        final long milliseconds = 500;
        // The pending timer is cancelled first, so only the last keystroke's timer fires.
        cancelTimer();
        // Ticks every 100ms do nothing; only onFinish matters.
        timer = new CountDownTimer(milliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                // The query is read when the timer fires, not when it started.
                searchSuggestion(SearchSuggestAutoCompleteTextView.this.getText().toString().trim());
            }
        }.start();
    }

    /**
     * Does nothing when no timer is pending. timer is set to null so the next call skips cancel.
     */
    private void cancelTimer() {

        if (null != timer){
            timer.cancel();
            timer = null;
        }
    }

    private void searchSuggestion(final String searchQueryText){
        FrontEndAPI.searchSuggest(searchQueryText, result -> {
            String currentText = SearchSuggestAutoCompleteTextView.this.getText().toString().trim();
            // Stale replies are dropped: if "abc" returns after the user typed "abcd", the result
            // is ignored.
            if (result != null && searchQueryText.equals(currentText)) {
                try{

                    suggestList.clear();
                    suggestList.addAll(result);
                    suggestAdapter.notifyDataSetChanged();
                }catch (Exception exception){

                }
            }

        });
    }
    /**
     * The filter returns null results and publishResults only notifies, so the items are never
     * narrowed against the typed text.
     */
    private static class SuggestAdapter extends ArrayAdapter<String> {

        public SuggestAdapter(Context context, int viewResourceId, ArrayList<String> items){
            super(context, viewResourceId, items);
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    return null;
                }

                protected void publishResults(CharSequence constraint, FilterResults results) {
                    notifyDataSetChanged();
                }
            };
        }
    }
}
