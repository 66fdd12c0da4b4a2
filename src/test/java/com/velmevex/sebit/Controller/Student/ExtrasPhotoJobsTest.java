/*
 * Runs the student's photo-based jobs and DersLab's webinars through Robolectric on a fixed
 * 360x800dp screen, reusing the login, menu and view-search helpers of ExtrasJobsTest. No camera
 * or picker activity ever runs: where a photo is needed, the test takes the intent the app started
 * for a result and answers it itself. The answer is a URI to a PNG that photo writes into the
 * app's files. The ask-question upload test drives AskQuestionActivity's lifecycle through an
 * ActivityController so that the camera result arrives while the activity is stopped. The other
 * tests check the lists, dialogs, toasts and notifications the screens leave behind.
 */
package com.velmevex.sebit.Controller.Student;

import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.app;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.dialog;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.find;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.next;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.shown;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.start;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.tap;
import static com.velmevex.sebit.Controller.Student.ExtrasJobsTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImage;
import com.velmevex.sebit.AppStart;
import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionActivity;
import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionExamPageFragment;
import com.velmevex.sebit.Model.Enums.MenuType;
import com.velmevex.sebit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Student extras that take a photo (ask a question, a DersLab question) and DersLab's webinars, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class ExtrasPhotoJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The same once-per-class start as in ExtrasJobsTest; the helpers imported from there do
        // not start it themselves.
        backend.Backend.start();
    }

    /**
     * The camera's and picker's stand-in: the picture they hand the app, a PNG file (empty if
     * width is 0) in the app's files, as the app's file provider serves it.
     */
    static Uri photo(String name, int width) throws Exception {
        // Written under getFilesDir so the file provider can serve it. A width of 0 leaves a
        // zero-byte file, which the DersLab test sends as its failing upload. Example: width 300
        // gives a 300x150 white image with black text drawn at x 20, y 75.
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (width > 0) {
                BufferedImage image = new BufferedImage(width, width / 2, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, width, width / 2);
                g.setColor(Color.BLACK);
                g.drawString("F = k·q1·q2 / d²", 20, width / 4);
                g.dispose();
                ImageIO.write(image, "png", out);
            }
        }
        // The authority must match a provider the app declares for this directory, or
        // getUriForFile fails.
        return FileProvider.getUriForFile(app(), "com.velmevex.sebit.fileprovider", file);
    }

    /** Whether the app showed this message in its toast. */
    static boolean toasted(String message) {
        // Reads each toast's text through the R.id.text view inside it, so only toasts whose view
        // holds that TextView can match, and a toast whose getView returns null throws here.
        for (Toast toast : shadowOf(app()).getShownToasts())
            if (message.equals(((TextView) toast.getView().findViewById(R.id.text)).getText().toString())) return true;
        return false;
    }

    static int rows(View list) {
        // Counts adapter items, not child views, so rows that are off screen still count.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void aQuestionAskedByPhotoListsWithTheBanksMatchesForItsCourse() throws Exception {
        // Granted before the screen opens, because the flow below clicks the camera button and
        // expects an activity started for a result.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tapMenu(start("ogrenci", "Ogrenci123"), MenuType.ASK_QUESTION);
        // Built through a controller rather than next() so the test can pause, stop and restart
        // this very activity around the camera result.
        ActivityController<AskQuestionActivity> screen = Robolectric.buildActivity(AskQuestionActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        AppStart.idle(Duration.ofSeconds(3));
        AskQuestionActivity asking = screen.get();
        // The count before asking, which the new question must raise by exactly one.
        int asked = rows(asking.findViewById(R.id.recyclerView));

        asking.findViewById(R.id.tvNewQuestion).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        asking.findViewById(R.id.buttonOpenCamera).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        Intent camera = shadowOf(asking).getNextStartedActivityForResult().intent;
        Uri picture = photo("soru.png", 300);
        // The activity is stopped before the result and restarted after it, as when the app is
        // left for the camera. The result carries a CropImage ActivityResult with the photo as
        // both its original and cropped URI and a 300x150 crop rectangle matching the photo's
        // size.
        screen.pause().stop();
        shadowOf(asking).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(picture, picture, null, new float[8], new Rect(0, 0, 300, 150), 0, new Rect(0, 0, 300, 150), 1)));
        screen.restart().resume().visible();
        AppStart.idle(Duration.ofSeconds(3));

        ((Spinner) asking.findViewById(R.id.spiinnerCourse)).setSelection(2);
        // Each spinner choice is followed by idling so the screen can react before the next one.
        // Positions 2 and 1 are adapter indexes, which the final checks expect to resolve to Fizik
        // and Elektrik ve Manyetizma.
        AppStart.idle(Duration.ofSeconds(1));
        ((Spinner) asking.findViewById(R.id.spiinnerUnit)).setSelection(1);
        AppStart.idle(Duration.ofSeconds(1));
        asking.findViewById(R.id.tvUploadImage).performClick();
        AppStart.idle(Duration.ofSeconds(4));
        // The upload ends in a confirmation dialog, which is closed with the okay button before
        // the list is read.
        tap(dialog(asking, "lovelyDialog"), asking.getString(R.string.okay));
        AppStart.idle(Duration.ofSeconds(2));

        RecyclerView list = asking.findViewById(R.id.recyclerView);
        assertEquals(asked + 1, rows(list));
        // Child 0 is expected to be the question just asked, so the list shows the newest first.
        View newest = list.getChildAt(0);
        assertEquals("Fizik", ((TextView) newest.findViewById(R.id.tvCourseName)).getText().toString());
        assertEquals("Elektrik ve Manyetizma", ((TextView) newest.findViewById(R.id.tvUniteName)).getText().toString());
        assertEquals("1 Benzer Soru", ((TextView) newest.findViewById(R.id.tvFoundQuestionInfo)).getText().toString());
    }

    @Test
    public void anAskedQuestionsDetailKeepsItsRatingAndItIsDeleted() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tapMenu(start("ogrenci", "Ogrenci123"), MenuType.ASK_QUESTION);
        FragmentActivity screen = (FragmentActivity) next();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        int asked = rows(list);
        // Tapping the unit name opens that question's detail, where cardView2 must be visible and
        // cardView3 gone.
        tap(screen.getWindow().getDecorView(), "Türev ve Uygulamaları");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cardView2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cardView3).getVisibility());

        // cardView1 opens the first similar question, and the like is the rating checked after
        // coming back.
        screen.findViewById(R.id.cardView1).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("Ünite: Türev ve Uygulamaları", ((TextView) screen.findViewById(R.id.tvUnitName)).getText().toString());
        screen.findViewById(R.id.btnLike).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // Back on the detail, which reads the question again (the similar question's pages went with it), then the
        // first similar question: its rating is the one kept.
        screen.getOnBackPressedDispatcher().onBackPressed();
        AppStart.idle(Duration.ofSeconds(2));
        // Fails, naming the fragment, if any AskQuestionExamPageFragment is still in the manager
        // after going back.
        for (Fragment left : screen.getSupportFragmentManager().getFragments())
            assertFalse(left.toString(), left instanceof AskQuestionExamPageFragment);
        screen.findViewById(R.id.cardView1).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        // The kept rating is read from the buttons' alpha: the chosen one at 1 and the other
        // dimmed to 0.5, compared with zero tolerance.
        assertEquals(0.5f, screen.findViewById(R.id.btnDislike).getAlpha(), 0f);
        assertEquals(1f, screen.findViewById(R.id.btnLike).getAlpha(), 0f);

        screen.getOnBackPressedDispatcher().onBackPressed();
        AppStart.idle(Duration.ofSeconds(2));
        // Deleting needs the confirmation dialog's continue button. The list is then looked up
        // again and must be one row shorter, with the unit's text gone.
        tap(screen.getWindow().getDecorView(), "Soruyu Sil");
        tap(dialog(screen, "lovelyDialog"), "Devam");
        list = screen.findViewById(R.id.recyclerView);
        assertEquals(asked - 1, rows(list));
        assertEquals(null, find(list, "Türev ve Uygulamaları"));
    }

    @Test
    public void dersLabListsTheWebinarsFiltersThemAndRegistersTheStudent() throws Exception {
        tapMenu(start("ogrenci", "Ogrenci123"), MenuType.DERSLAB);
        FragmentActivity screen = (FragmentActivity) next();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // This student's DersLab list starts with three webinars.
        assertEquals(3, rows(list));

        screen.findViewById(R.id.filterInfoBar).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        // The filter sheet is a dialog fragment found by its tag. The lowercase search text must
        // leave exactly one row.
        View filter = dialog(screen, "DersLabBottomSheetFilterFragment");
        ((EditText) filter.findViewById(R.id.etSearch)).setText("fizik");
        filter.findViewById(R.id.tvApplyFilter).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(1, rows(list));
        View row = list.getChildAt(0);
        assertEquals("Elektrik Alan ve Potansiyel", ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals(screen.getString(R.string.available_for_register_text), ((TextView) row.findViewById(R.id.tvAttendanceStatus)).getText().toString());

        // The start button on a row that is open for registration registers the student, and the
        // re-read row then shows the registered text.
        row.findViewById(R.id.tvStartButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(screen.getString(R.string.registered_text),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvAttendanceStatus)).getText().toString());
    }

    @Test
    public void aDersLabDetailOpensItsDocumentsAndKeepsTheQuestionSentWithAPhoto() throws Exception {
        tapMenu(start("ogrenci", "Ogrenci123"), MenuType.DERSLAB);
        FragmentActivity screen = (FragmentActivity) next();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Child 0 is the first webinar of the unfiltered list.
        list.getChildAt(0).findViewById(R.id.tvDetailsButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals("Türev Soru Çözümü", ((TextView) screen.findViewById(R.id.webinar_title_tv)).getText().toString());
        RecyclerView documents = screen.findViewById(R.id.documents_recycler_view);
        assertEquals(2, rows(documents));
        documents.getChildAt(0).findViewById(R.id.document_file_type_image_view).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        // The download is checked through the first notification posted; if none was posted,
        // get(0) throws IndexOutOfBoundsException.
        Notification download = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("İndirme Tamamlandı: 'Türev Çalışma Kağıdı.txt'", download.extras.getString(Notification.EXTRA_TEXT));

        screen.findViewById(R.id.send_question_button).performClick();
        AppStart.idle(Duration.ofSeconds(1));
        View sending = dialog(screen, "DersLabSendQuestionDialogFragment");
        // Two picks in order: the empty file, whose upload must fail, then the 300-pixel image,
        // which must succeed. Each round opens the picker, answers it with the file's URI and
        // confirms in the same dialog view.
        for (Uri picked : new Uri[]{photo("bos.png", 0), photo("soru.png", 300)}) {
            sending.findViewById(R.id.add_file_button_tv).performClick();
            Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
            AppStart.idle(Duration.ofSeconds(1));
            sending.findViewById(R.id.okay_button_tv).performClick();
            AppStart.idle(Duration.ofSeconds(2));
        }
        // Both toasts must have been shown; their order is not checked.
        assertTrue(toasted("Soru yüklerken bir hatayla karşılaşıldı"));
        assertTrue(toasted("Soru başarıyla yüklendi."));

        // Going back and reopening the same webinar reads its detail again, so the uploaded photo
        // shows up as a third document named soru.png.
        screen.getOnBackPressedDispatcher().onBackPressed();
        AppStart.idle(Duration.ofSeconds(2));
        list.getChildAt(0).findViewById(R.id.tvDetailsButton).performClick();
        AppStart.idle(Duration.ofSeconds(2));
        assertEquals(3, rows(screen.findViewById(R.id.documents_recycler_view)));
        assertTrue(shown(screen), find(screen.getWindow().getDecorView(), "soru.png") != null);
    }
}
