package com.velmevex.sebit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens on a phone of 360 by 740 dp: from the launcher, each role signs in and opens its main screen's tabs by
 * touch, as a user's finger would. On each screen, every control that shows (a clickable view or a text field) must
 * have a size, lie on the screen (or in a list or scroll view that brings it there) and take the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallScreenTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    @Test
    public void eachRolesSignInAndTabsAreReachedByTouch() {
        List<String> faults = new ArrayList<>();
        AppStart.launch();
        Activity login = AppStart.next().get();
        String[][] users = {{"ogrenci", "Ogrenci123"}, {"ogretmen", "Ogretmen123"}, {"veli", "Veli123"}};
        for (String[] user : users) {
            if (login == null) login = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            check("login", login, faults);
            ((EditText) login.findViewById(R.id.usernameEditText)).setText(user[0]);
            ((EditText) login.findViewById(R.id.passwordEditText)).setText(user[1]);
            touch(AppStart.find(login.getWindow().getDecorView(), "Giriş Yap"));
            Activity main = AppStart.next().get();
            check(user[0], main, faults);
            BottomNavigationView tabs = AppStart.find(main.getWindow().getDecorView(), BottomNavigationView.class);
            for (int i = 0; tabs != null && i < tabs.getMenu().size(); i++) {
                touch(tabs.findViewById(tabs.getMenu().getItem(i).getItemId()));
                // a tab that opens its menu as a sheet over the screen (the student's "Diğer") keeps the tab before it selected
                View sheet = main.findViewById(R.id.bottomModalSheet);
                View shown = sheet == null || tabs.getSelectedItemId() == tabs.getMenu().getItem(i).getItemId() ? main.getWindow().getDecorView() : sheet;
                check(user[0] + " " + tabs.getMenu().getItem(i).getTitle(), main.getWindow().getDecorView(), shown, faults);
            }
            login = null;
        }
        assertEquals(new ArrayList<String>(), faults);
    }

    /** A tap at the view's centre: down and up through its window, as the screen delivers a finger's touch. */
    static void touch(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        AppStart.idle(Duration.ofSeconds(3));
        // a frame drawn, as the screen draws them: a pager's scroll to the chosen page moves on as it draws
        for (int frame = 0; frame < 30; frame++) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void check(String screen, Activity activity, List<String> faults) {
        check(screen, activity.getWindow().getDecorView(), activity.getWindow().getDecorView(), faults);
    }

    private static void check(String screen, View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || onHiddenPage(view)) return;
        if (view != root && (view.isClickable() || view instanceof EditText) && view.isEnabled()) {
            String fault = fault(root, view);
            if (fault != null) faults.add(screen + ": " + describe(view) + " " + fault);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) check(screen, root, ((ViewGroup) view).getChildAt(i), faults);
    }

    private static String fault(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        if (view.getWidth() <= 1 || view.getHeight() <= 1) return "is 0 px at " + place.toShortString();
        boolean scrollsAcross = false, scrollsDown = false;
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            scrollsAcross |= scrolls((View) parent, false);
            scrollsDown |= scrolls((View) parent, true);
        }
        if ((!scrollsAcross && (place.left < -1 || place.right > root.getWidth() + 1)) || (!scrollsDown && (place.top < -1 || place.bottom > root.getHeight() + 1)))
            return "is off the screen at " + place.toShortString();
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()) return scrollsAcross || scrollsDown ? null : "is not shown at " + place.toShortString();
        // the view that a finger's touch at the shown part's centre reaches: the window's chain of touch targets
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        View reached = root;
        for (Object target; reached instanceof ViewGroup && (target = ReflectionHelpers.getField(reached, "mFirstTouchTarget")) != null; ) {
            reached = ReflectionHelpers.getField(target, "child");
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0));
        for (View v = reached; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == view) return null;
        return "at " + place.toShortString() + " is covered by " + describe(reached);
    }

    private static boolean scrolls(View view, boolean down) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager layout = ((RecyclerView) view).getLayoutManager();
            return layout != null && (down ? layout.canScrollVertically() : layout.canScrollHorizontally());
        }
        return down ? view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                : view instanceof HorizontalScrollView || view instanceof ViewPager;
    }

    /** Whether the view lies on a ViewPager's page that is not the one shown. */
    private static boolean onHiddenPage(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View pager = (View) child.getParent();
            if (pager instanceof ViewPager && (child.getLeft() - pager.getScrollX() >= pager.getWidth() || child.getRight() - pager.getScrollX() <= 0)) return true;
        }
        return false;
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) name += "#" + view.getResources().getResourceEntryName(view.getId());
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }
}
