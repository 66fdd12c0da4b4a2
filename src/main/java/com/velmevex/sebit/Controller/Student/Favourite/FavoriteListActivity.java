/*
 * Hosts the student favourite list screen: it calls checkNotResourceID, shows the back button, and
 * then places a FavoriteListFragment built with notResourceID through navigateToFragment. The up
 * arrow simply finishes the activity.
 */
package com.velmevex.sebit.Controller.Student.Favourite;

import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class FavoriteListActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        checkNotResourceID();
        showBackButton();
        initViews();
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void initViews() {
        navigateToFragment(FavoriteListFragment.newInstance(notResourceID), false);
    }

}
