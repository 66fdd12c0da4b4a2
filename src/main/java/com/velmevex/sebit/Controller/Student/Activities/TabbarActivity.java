package com.velmevex.sebit.Controller.Student.Activities;

import com.velmevex.sebit.Bases.BaseActivity;

/**
 * Base of the student tab bar screen. The menu items it keeps (filterMenuItem,
 * notificationMenuItem), the badge and update checks and the deep link run come from BaseActivity.
 */
public abstract class TabbarActivity extends BaseActivity {
}
