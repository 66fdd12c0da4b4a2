package com.velmevex.sebit.Controller.Student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The personalisation onboarding of a student with no target yet, from the main-target badge's link, page by page to its end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnboardingTest {

    /** What the app threw on its threads, which closes it on a device (Crashlytics hands it on to the default handler). */
    private static final List<Throwable> thrown = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppStart.idle(Duration.ofSeconds(3));
    }

    private static void waitFor(FragmentActivity activity, String page) {
        // the window is drawn as a device draws its frames, so that a page's motion runs to its end
        View root = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        AppStart.idleUntil(() -> {
            root.draw(frame);
            return page.equals(page(activity));
        });
        assertEquals(page, page(activity));
    }

    private static String page(FragmentActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return page == null ? null : page.getClass().getSimpleName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen of a student with no target yet. */
    private static Activity unutkanMain() {
        AppStart.logIn("unutkan", "Unutkan123");
        return AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Picks the item with the text in the selection dialog that the view opens. */
    private static void choose(FragmentActivity activity, int id, String item) {
        click(activity, id);
        RecyclerView items = AppStart.dialog(activity, "filterMultipleSelectionDialog").findViewById(R.id.recyclerView);
        AppStart.idleUntil(() -> AppStart.rows(items).contains(item));
        AppStart.tap(items, item);
    }

    /** The onboarding, from the main-target badge's link on the main screen's badges page, once its pages are built. */
    private static FragmentActivity onboarding(Activity main) {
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
        return onboarding;
    }

    @Test
    public void theOnboardingKeepsEachStepsChoiceToItsEnd() {
        FragmentActivity onboarding = onboarding(unutkanMain());

        // page 22 asks for the main target, a programme of the student's point type: a university, then one of its programmes;
        // page 11 shows it, then the diploma point, checked for its range
        waitFor(onboarding, "PersonalizationOnBoard22Fragment");
        AppStart.idleUntil(() -> onboarding.findViewById(R.id.cardView2).isShown());
        click(onboarding, R.id.tvChoiceTarget);
        choose(onboarding, R.id.tvUniversities, "Örnek Teknik Üniversitesi");
        choose(onboarding, R.id.tvGuidances, "Bilgisayar Mühendisliği");
        click(onboarding, R.id.tvOkay);
        waitFor(onboarding, "PersonalizationOnBoard11Fragment");
        AppStart.idleUntil(() -> ((TextView) onboarding.findViewById(R.id.tvGuidance)).getText().length() > 0);
        assertEquals(List.of("Örnek Teknik Üniversitesi", "Bilgisayar Mühendisliği", "472 puan"), List.of(text(onboarding, R.id.tvUniversity),
                text(onboarding, R.id.tvGuidance), text(onboarding, R.id.tvMainTargetGuidancePoint)));
        click(onboarding, R.id.tvChoiceTarget);
        AppStart.idleUntil(() -> ((EditText) onboarding.findViewById(R.id.obpEditText)).getText().length() > 0);
        ((EditText) onboarding.findViewById(R.id.obpEditText)).setText("40");
        click(onboarding, R.id.tvOkay);
        assertEquals("OBP değeri 50 ile 100 arasında olmalıdır.", AppStart.lastToast());
        ((EditText) onboarding.findViewById(R.id.obpEditText)).setText("78");
        click(onboarding, R.id.tvOkay);

        // pages 23 and 333 tell of the targets, 34 saves the nets for the next target, 66 ends
        toNets(onboarding);
        assertEquals("472,60", text(onboarding, R.id.tvTargetPoint));
        click(onboarding, R.id.tvSave);
        waitFor(onboarding, "PersonalizationOnBoard66Fragment");
        click(onboarding, R.id.tvOkay);
        AppStart.idleUntil(onboarding::isFinishing);
        assertTrue(onboarding.isFinishing());
        assertEquals(List.of(), thrown);

        // the next read: the diploma point is on the profile
        Activity profile = AppStart.openMenu(unutkanMain(), MenuType.PROFILE);
        AppStart.idleUntil(() -> ((TextView) profile.findViewById(R.id.obpEditText)).getText().length() > 0);
        assertEquals("78", ((TextView) profile.findViewById(R.id.obpEditText)).getText().toString());
    }

    @Test
    public void aTenthGradersOnboardingSetsHerSdsTarget() {
        AppStart.logIn("ogrenci5", "Ogrenci123");
        FragmentActivity onboarding = onboarding(AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // no programme to choose (pages 22 and 11): the targets, then her SDS nets on page 34, computed by calculatesds
        toNets(onboarding);
        assertEquals("314,00", text(onboarding, R.id.tvTotalPoint));
        click(onboarding, R.id.tvSave);
        waitFor(onboarding, "PersonalizationOnBoard66Fragment");
        assertEquals(List.of(), thrown);
    }

    @Test
    public void cancellingTheMainTargetsChoiceBringsItsCardBack() {
        AppStart.logIn("ogrenci4", "Ogrenci123");
        FragmentActivity onboarding = onboarding(AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        waitFor(onboarding, "PersonalizationOnBoard22Fragment");
        View card = onboarding.findViewById(R.id.cardView2);
        AppStart.idleUntil(card::isShown);
        click(onboarding, R.id.tvChoiceTarget);
        click(onboarding, R.id.tvCancel);
        // the card comes back, seen, to choose again
        AppStart.idleUntil(() -> card.isShown() && card.getAlpha() == 1f);
        assertTrue(card.isShown());
        assertEquals(1f, card.getAlpha(), 0f);
    }

    /** Pages 23 and 333 tell of the targets; page 34 shows the nets for the next target, once their total has come. */
    static void toNets(FragmentActivity onboarding) {
        waitFor(onboarding, "PersonalizationOnBoard23Fragment");
        click(onboarding, R.id.tvOkay);
        waitFor(onboarding, "PersonalizationOnBoard333Fragment");
        for (int i = 0; i < 3 && "PersonalizationOnBoard333Fragment".equals(page(onboarding)); i++) click(onboarding, R.id.tvOkay);
        waitFor(onboarding, "PersonalizationOnBoard34Fragment");
        AppStart.idleUntil(() -> ((TextView) onboarding.findViewById(R.id.tvTotalPoint)).getText().toString().contains(","));
    }
}
