/*
 * Hosts the review screens: sets the layout, shows the back button and opens a ReviewFragment for
 * the intent's "section" extra, or 0 when the extra is absent.
 */
package com.velmevex.sebit.Controller.Student.Review;

import android.os.Bundle;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class ReviewActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		initViews();
	}

	@Override
	protected void initViews() {
		showBackButton();
		navigateToFragment(ReviewFragment.newInstance(getIntent().getIntExtra("section", 0)), false);
	}
}
