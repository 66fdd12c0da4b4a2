/*
 * Hosts a single fragment chosen by the "ilgiliFragment" string extra, placing it into
 * frameLayoutContainer under a back button. Each recognised name maps to one of the five
 * personalization onboarding fragments or to the exam list. A name that matches none leaves the
 * container empty.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.Exam.ExamListFragment;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard1Fragment;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard2Fragment;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard3Fragment;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard4Fragment;
import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard5Fragment;
import com.velmevex.sebit.R;

public class BadgeLinksActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_links);

        showBackButton();

        Intent intent = getIntent();
        if (intent != null) {
            // The names are checked one after another with separate ifs. Since they are distinct,
            // at most one transaction is committed.
            String ilgiliFragment = intent.getStringExtra("ilgiliFragment");

            if (ilgiliFragment.equals("PersonalizationOnBoard2Fragment")) {
                // replace swaps out whatever is in the container. Because onCreate runs again when
                // the activity is recreated, a restored fragment is replaced by a new instance.
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameLayoutContainer, PersonalizationOnBoard2Fragment.newInstance());
                ft.commit();
            }

            if (ilgiliFragment.equals("PersonalizationOnBoard4Fragment")) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameLayoutContainer, PersonalizationOnBoard4Fragment.newInstance());
                ft.commit();
            }

            if (ilgiliFragment.equals("PersonalizationOnBoard1Fragment")) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameLayoutContainer, PersonalizationOnBoard1Fragment.newInstance());
                ft.commit();
            }

            if (ilgiliFragment.equals("PersonalizationOnBoard5Fragment")) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameLayoutContainer, PersonalizationOnBoard5Fragment.newInstance());
                ft.commit();
            }

            if (ilgiliFragment.equals("PersonalizationOnBoard3Fragment")) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameLayoutContainer, PersonalizationOnBoard3Fragment.newInstance());
                ft.commit();
            }

            if (ilgiliFragment.equals("ExamFragment")) {
                FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameLayoutContainer, ExamListFragment.newInstance());
                ft.commit();
            }

        }

    }

    @Override
    protected void initViews() {

    }
}
