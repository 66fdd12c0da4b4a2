package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import backend.Backend;

/** S14: the personalisation onboarding, from the main-target badge's link, page by page to its end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnboardingTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppStart.idle(Duration.ofSeconds(3));
    }

    private static void waitFor(FragmentActivity activity, String page) {
        AppStart.idleUntil(() -> page.equals(page(activity)));
        assertEquals(page, page(activity));
    }

    private static String page(FragmentActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return page == null ? null : page.getClass().getSimpleName();
    }

    @Test
    public void theOnboardingKeepsEachStepsChoiceToItsEnd() {
        Activity main = AppStart.studentMain();
        FragmentActivity badges = (FragmentActivity) AppStart.openMenu(main, MenuType.BADGES);
        ViewPager pager = badges.findViewById(R.id.viewPager);
        AppStart.idleUntil(() -> pager.getChildCount() == 2);
        pager.setCurrentItem(1);
        AppStart.idle(Duration.ofSeconds(1));
        RecyclerView all = pager.getChildAt(1).findViewById(R.id.recyclerView);
        AppStart.rows(all);
        AppStart.tap(all, "Ana Hedef");
        AppStart.tap(AppStart.dialog(badges, "BadgeDetailBottomSheetDialogFragment"), "Ana Hedefini Belirle");
        FragmentActivity onboarding = (FragmentActivity) AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Start goes on once the screen has loaded the user's steps and built its pages from them
        AppStart.idleUntil(() -> onboarding.findViewById(R.id.tvStartButton) != null && onboarding.findViewById(R.id.tvStartButton).isShown()
                && !new ViewModelProvider(onboarding).get(PersonalizationOnBoardSharedViewModel.class).getFragmentList().getValue().isEmpty());
        click(onboarding, R.id.tvStartButton);

        // page 22: the main target, a programme of a university from the stand-in's lists
        waitFor(onboarding, "PersonalizationOnBoard22Fragment");
        click(onboarding, R.id.tvChoiceTarget);
        click(onboarding, R.id.tvUniversities);
        AppStart.tap(AppStart.dialog(onboarding, "filterMultipleSelectionDialog"), "Deneme Üniversitesi");
        click(onboarding, R.id.tvGuidances);
        AppStart.tap(AppStart.dialog(onboarding, "filterMultipleSelectionDialog"), "Tıp");
        click(onboarding, R.id.tvOkay);

        // page 11: the diploma point, checked for its range
        waitFor(onboarding, "PersonalizationOnBoard11Fragment");
        click(onboarding, R.id.tvChoiceTarget);
        AppStart.idleUntil(() -> ((EditText) onboarding.findViewById(R.id.obpEditText)).getText().length() > 0);
        ((EditText) onboarding.findViewById(R.id.obpEditText)).setText("40");
        click(onboarding, R.id.tvOkay);
        assertEquals("OBP değeri 50 ile 100 arasında olmalıdır.", AppStart.lastToast());
        ((EditText) onboarding.findViewById(R.id.obpEditText)).setText("90");
        click(onboarding, R.id.tvOkay);

        // pages 23 and 333 tell of the targets, 34 saves the nets for the next target, 66 ends
        waitFor(onboarding, "PersonalizationOnBoard23Fragment");
        click(onboarding, R.id.tvOkay);
        waitFor(onboarding, "PersonalizationOnBoard333Fragment");
        for (int i = 0; i < 3 && "PersonalizationOnBoard333Fragment".equals(page(onboarding)); i++) click(onboarding, R.id.tvOkay);
        waitFor(onboarding, "PersonalizationOnBoard34Fragment");
        AppStart.idleUntil(() -> ((TextView) onboarding.findViewById(R.id.tvTotalPoint)).getText().toString().contains(","));
        click(onboarding, R.id.tvSave);
        waitFor(onboarding, "PersonalizationOnBoard66Fragment");
        click(onboarding, R.id.tvOkay);
        AppStart.idleUntil(onboarding::isFinishing);
        assertTrue(onboarding.isFinishing());

        // the next read: the main target heads the target list, the diploma point is on the profile
        main = AppStart.studentMain();
        Activity targets = AppStart.openMenu(main, MenuType.TARGETS);
        RecyclerView stages = targets.findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(stages).contains("GÜNCEL"));
        assertTrue(AppStart.rows(stages).toString(), AppStart.rows(stages).containsAll(java.util.List.of("HEDEF 3", "505,40")));
        Activity profile = AppStart.openMenu(main, MenuType.PROFILE);
        AppStart.idleUntil(() -> ((TextView) profile.findViewById(R.id.obpEditText)).getText().length() > 0);
        assertEquals("90", ((TextView) profile.findViewById(R.id.obpEditText)).getText().toString());
    }
}
