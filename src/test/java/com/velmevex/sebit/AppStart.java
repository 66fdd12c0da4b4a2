package com.velmevex.sebit;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.MenuType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start: what a device does when the app's icon is tapped. Under Robolectric, the manifest's
 * Application is created, then the activity of the MAIN/LAUNCHER filter is launched; each screen that
 * the app moves on to is launched in turn. For each, its name and texts are printed and a PNG of it is
 * written under target/screens. The app's servers are the stand-in of stubs/backend. Run it with the
 * README's start command (-Dtest=AppStart); with -Dstart.username and -Dstart.password it logs in on
 * the login screen as the user would.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The app's backend stand-in (stubs/backend), started before the Application builds its HTTP client. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.Backend.start();
    }

    /** Launches the manifest's launcher activity as a device would, and lets its start run. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The user allows the notifications that the app asks for at its first start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launch(main);
    }

    public static Activity launch(Intent intent) {
        startProviders();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(Duration.ofSeconds(3));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Application providersStartedFor;

    /** A device creates the manifest's content providers (Firebase's start-up among them) as the app's process starts. */
    private static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (providersStartedFor == app) return;
        providersStartedFor = app;
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in on LoginActivity as the user would, and lets the login's calls run. */
    public static LoginActivity logIn(String username, String password) {
        LoginActivity login = (LoginActivity) launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        logIn(login, username, password);
        return login;
    }

    public static void logIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(username);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.onClickLogin(null);
        idle(Duration.ofSeconds(5));
    }

    /** Logs the student in and opens the main screen. */
    public static Activity studentMain() {
        logIn("ogrenci", "Ogrenci123");
        return launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs the student in, opens the main screen's "others" menu and taps its item; returns the screen the tap opens. */
    public static Activity openStudentMenu(MenuType item) {
        return openMenu(studentMain(), item);
    }

    public static Activity openMenu(Activity main, MenuType item) {
        ((BottomNavigationView) main.findViewById(R.id.navigationBottomBar)).setSelectedItemId(R.id.tabOthers);
        RecyclerView grid = main.findViewById(R.id.gridView);
        int position = MenuType.generateItemsForStudentOther().indexOf(item);
        grid.scrollToPosition(position);
        idle(Duration.ofMillis(500));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(Duration.ofSeconds(1));
        return launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The window of the dialog (the DialogFragment of the tag) that the screen shows, once it shows. */
    public static View dialog(Activity activity, String tag) {
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        idleUntil(() -> fragments.findFragmentByTag(tag) != null);
        return ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The text of the last toast shown (the app's toasts show their text in a view of their own). */
    public static String lastToast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        return text.getText().toString();
    }

    /** Runs the main looper for the given time of the app's clock, as the screen's timers and network answers come in. */
    public static void idle(Duration duration) {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Launches the next screen that the app started, as Android would; its controller moves it back to the front later. */
    public static ActivityController<? extends Activity> next() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) throw new AssertionError("no screen was started");
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            idle(Duration.ofSeconds(3));
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown view with this text (through its nearest clickable parent), as the user would. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("no tappable \"" + text + "\" on screen");
        view.performClick();
        idle(Duration.ofSeconds(2));
    }

    /** The shown view with the given text. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper until the condition holds, at most 30 s, as a user waits for a screen's answer. */
    public static void idleUntil(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) idle(Duration.ofMillis(200));
    }

    /** The texts of all of a list's rows, laid out as on a long enough screen. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    /** The texts that the activity's window shows, in the order of its views. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * The page count of the PDF that the screen's viewer (PDFView) has loaded, once it has, with no error shown; a PNG of
     * the screen, once the viewer has had two seconds to draw its page, is written as target/screens/NAME.png.
     */
    public static int pdfPages(Activity activity, String name) throws Exception {
        PDFView pdf = find(activity.getWindow().getDecorView(), PDFView.class);
        BooleanSupplier error = () -> find(activity.getWindow().getDecorView(), ErrorView.class) != null
                && find(activity.getWindow().getDecorView(), ErrorView.class).isShown();
        idleUntil(() -> pdf.getPageCount() > 0 || error.getAsBoolean());
        if (error.getAsBoolean()) throw new AssertionError("error view: " + texts(find(activity.getWindow().getDecorView(), ErrorView.class)));
        idle(Duration.ofSeconds(2));
        screenshot(activity, name);
        return pdf.getPageCount();
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // What the window shows once its animations have run: it is drawn at the app's clock, each
        // view animation (the widgets' fade-in) as started long enough ago to have ended.
        long now = SystemClock.uptimeMillis();
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", now);
        endAnimations(root, now);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void endAnimations(View view, long now) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasStarted()) animation.setStartTime(now - animation.computeDurationHint());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i), now);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        for (int screen = 1; activity != null && screen <= Integer.getInteger("start.screens", 4); screen++) {
            System.out.println("Screen " + screen + ": " + activity.getClass().getName());
            for (String text : texts(activity)) System.out.println("  text: " + text);
            System.out.println("  screenshot: " + screenshot(activity, screen + "-" + activity.getClass().getSimpleName()));
            if (activity instanceof LoginActivity && System.getProperty("start.username") != null) {
                System.out.println("  logging in as " + System.getProperty("start.username"));
                logIn((LoginActivity) activity, System.getProperty("start.username"), System.getProperty("start.password"));
            }
            Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            activity = next == null || next.getComponent() == null ? null : launch(next);
        }
    }
}
