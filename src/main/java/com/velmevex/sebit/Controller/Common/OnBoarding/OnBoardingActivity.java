/*
 * Hosts the onboarding pager in fragment_container and chooses one of two six-page lists from a
 * stored preference. Each branch creates the fragment only when the container is empty; after
 * recreation the restored fragment keeps its original pages and only the close listener is set
 * again. Closing the pager reports the welcome page as seen to the backend, sets the matching flag
 * on the in-memory session user and switches the user's package through changeUserPackageTo. The
 * two branches differ only in their page list, the backend call, the session flag and the target
 * BundleType.
 */
package com.velmevex.sebit.Controller.Common.OnBoarding;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.Enums.BundleType;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.ArrayList;

public class OnBoardingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        this.hideActionBar();

        initViews();

        // True selects the Velmevex flow, which closes into BundleType.Velmevex. Otherwise the trial
        // exam package flow is used, which closes into BundleType.TTDenemePaketi.
        if (AppPrefManager.getStudentUsingVelmevexBundleType()) {

            // After a configuration change the FragmentManager restores the fragment into the
            // container, and reusing it avoids adding a second pager on top of it.
            OnBoardingFragment onBoardingFragment = (OnBoardingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (onBoardingFragment == null) {
                onBoardingFragment = OnBoardingFragment.newInstance(getVelmevexDataForOnboarding());
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.add(R.id.fragment_container, onBoardingFragment);
                trans.commit();
            }

            // commit() only schedules the transaction, so for a new fragment this listener is
            // attached before the fragment is actually added.
            onBoardingFragment.setOnCloseButtonListener(v -> {
                // The backend is told the welcome page was seen, and the session user gets the
                // same value so code reading the session sees it without a new request.
                FrontEndAPI.updateConfWelcomePageInfo(true);
                AppDelegate.getSession().user.welcomePage = true;

                changeUserPackageTo(BundleType.Velmevex);
            });
        } else {
            // Same lookup as above, so a restored fragment is reused here as well.
            OnBoardingFragment onBoardingFragment = (OnBoardingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (onBoardingFragment == null) {
                onBoardingFragment = OnBoardingFragment.newInstance(getTTTrialPackageDataForOnboarding());
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.add(R.id.fragment_container, onBoardingFragment);
                trans.commit();
            }

            // The listener is set again on every onCreate, since a restored fragment gets no
            // listener from its saved state.
            onBoardingFragment.setOnCloseButtonListener(v -> {
                // Flags for the trial exam package welcome page, kept apart from the general
                // welcome page flag.
                FrontEndAPI.updateConfigTrialExamPackageWelcomePageInfo(true);
                AppDelegate.getSession().user.trialExamPackageWelcomePage = true;

                changeUserPackageTo(BundleType.TTDenemePaketi);
            });
        }
    }

    /**
     * Left empty, so the initViews call in onCreate does nothing and all setup happens in onCreate
     * itself.
     */
    @Override
    protected void initViews() {

    }

    /**
     * Builds the six pages in display order; the first two descriptions come from string resources
     * and the rest are inline. Every page uses the same round icon drawable and passes false as
     * its last argument.
     */
    private ArrayList<OnBoardingPage> getVelmevexDataForOnboarding() {
        ArrayList<OnBoardingPage> list = new ArrayList<>();

        // Color.parseColor reads #AARRGGBB, so the leading FF makes each page background fully
        // opaque.
        list.add(new OnBoardingPage(
                "Hoş Geldin",
                getString(R.string.onboarding_1_desc),
                Color.parseColor("#FF177AC3"),
                R.drawable.ic_on_boarding_velmevex_box,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Hedefini Belirle",
                getString(R.string.onboarding_2_desc),
                Color.parseColor("#FFA356D6"),
                R.drawable.ic_on_boarding_hedef,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Çalış",
                "Uzman öğretmenlerin konu anlatım videoları, örnek sorular, " +
                        "özetlerle bilmediğin konuları öğren.",
                Color.parseColor("#FFF46B25"),
                R.drawable.ic_on_boarding_calis,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Kendini Sına",
                "Konu testlerini çöz, deneme sınavlarına katıl, güncel durumunu gör.",
                Color.parseColor("#FFFCB11A"),
                R.drawable.ic_on_boarding_optik_form,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Eksiklerini Kapat",
                "Çözemediğin sorular üzerinden sana özel hazırlanan içeriklerle eksiklerini" +
                        " hızla gider.",
                Color.parseColor("#FFE4D226"),
                R.drawable.ic_on_boarding_eksikler,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Hedefine Ulaş",
                "Bu öğrenme adımlarını tekrarlayarak adım adım hedefine ulaş.",
                Color.parseColor("#FF89C53F"),
                R.drawable.ic_on_boarding_hedefe_giden_yol,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        return list;
    }

    /**
     * Builds the six pages of the trial package flow, in display order, with the same round icon
     * drawable and false as the last argument as the other list.
     */
    private ArrayList<OnBoardingPage> getTTTrialPackageDataForOnboarding() {
        ArrayList<OnBoardingPage> list = new ArrayList<>();

        // This flow reuses the same background colors, in the same order, as the Velmevex flow.
        list.add(new OnBoardingPage(
                "YKS Simülasyonuna\nHoş Geldin",
                "Lumina TYT-AYT Deneme\nSınavları’yla mevcut durumunu\ngör, başarıya giden yolda sağlam\nadımlarla ilerle.",
                Color.parseColor("#FF177AC3"),
                R.drawable.ic_on_boarding_deneme_sinavlari,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Kendini Sına",
                "Deneme sınavlarına sırayla\ngirerek gerçek sınav deneyimi\nyaşa.",
                Color.parseColor("#FFA356D6"),
                R.drawable.ic_on_boarding_test,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Çözümleri İzle",
                "Yanıtlayamadığın soruların\nçözümlerini videolardan öğren.",
                Color.parseColor("#FFF46B25"),
                R.drawable.ic_on_boarding_study,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        // The longest description here runs to six lines through its \n breaks.
        list.add(new OnBoardingPage(
                "Puanını Hesapla,\nSıralamanı Öğren",
                "Lumina Deneme Sınavı netlerine\ngöre puanını ve milyonlar\narasındaki yerini gör.\nİstersen puan hesaplama aracıyla\nbaşka deneme sınavlarının\nsonuçlarını hesapla.",
                Color.parseColor("#FFFCB11A"),
                R.drawable.ic_on_boarding_puan_hesapla,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        list.add(new OnBoardingPage(
                "Eksiklerini İncele",
                "Ders ve ünite raporlarıyla\neksiklerini ve başarı yüzdeni gör.",
                Color.parseColor("#FFE4D226"),
                R.drawable.ic_on_boarding_eksikler,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        // The title is also split over two lines by its embedded \n.
        list.add(new OnBoardingPage(
                "Çözemediğin Soruları\nBir Arada Gör",
                "Doğru yanıtlayamadığın soruları\nbir arada incele, kendini tekrar\nsına.",
                Color.parseColor("#FF89C53F"),
                R.drawable.ic_on_boarding_test_cozemediklerin,
                R.drawable.onboarding_pager_round_icon,
                false
        ));

        return list;
    }
}
