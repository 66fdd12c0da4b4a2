/*
 * Static helpers shared by the app's screens. They build and show alert and chooser dialogs, pull
 * a session id or a server message out of a redirect URL, and map a score against its target to
 * colour and drawable resources by percentage bands. They also assemble content, video, question
 * and print URLs from session and preference values, format durations, validate user input with
 * regular expressions and a check-digit algorithm, and decide whether an app update is due by
 * comparing version names. The class keeps no state of its own; the URL builders read
 * AppDelegate's session and AppPrefManager, and getQuestionURL also reads the static
 * ExamQuestionFragment.showAnswers, so those must be set up before the calls.
 */
package com.velmevex.sebit.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamQuestionFragment;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only static members. The seven short showAlertWithOkay overloads funnel into the five-argument
 * version, which is the only one that checks the activity's lifecycle; the longer overloads build
 * and show their own dialogs with no such check.
 */
public class Utils {

    /**
     * The body string resource is resolved through context.getString before delegating, and the
     * title is passed as null.
     */
    public static void showAlertWithOkay(Context context, int body) {
        showAlertWithOkay(context, null, context.getString(body), null, null);
    }

    public static void showAlertWithOkay(Context context, String body) {
        showAlertWithOkay(context, null, body, null, null);
    }

    /**
     * The listener is attached to the single positive button, so it runs when the user confirms.
     */
    public static void showAlertWithOkay(Context context, String body, DialogInterface.OnClickListener clickListener) {
        showAlertWithOkay(context, null, body, null, clickListener);
    }

    public static void showAlertWithOkay(Context context, int title, int body) {
        showAlertWithOkay(context, context.getString(title), context.getString(body), null, null);
    }

    public static void showAlertWithOkay(Context context, int title, int body, DialogInterface.OnClickListener clickListener) {
        showAlertWithOkay(context, context.getString(title), context.getString(body), null, clickListener);
    }

    public static void showAlertWithOkay(Context context, String title, String body, DialogInterface.OnClickListener clickListener) {
        showAlertWithOkay(context, title, body, null, clickListener);
    }

    /**
     * Passes an empty-string title rather than null and a caller-chosen button label; a null label
     * still falls back to R.string.okay in the method it calls.
     */
    public static void showAlertWithOkayButton(Context context, String body, String butonTitle, DialogInterface.OnClickListener clickListener) {
        showAlertWithOkay(context, "", body, butonTitle, clickListener);
    }

    /**
     * For an Activity context, nothing is shown once the activity is finishing or destroyed,
     * because showing a dialog on a dead activity window throws BadTokenException. Any other
     * Context skips the check and the dialog is always shown.
     */
    public static void showAlertWithOkay(Context context, String title, String body, String okayTitle, DialogInterface.OnClickListener clickListener) {
        boolean isAppAlive = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            isAppAlive = !(activity.isFinishing() || activity.isDestroyed());
        }
        if (!isAppAlive) return;
        // The dialog is made non-cancelable, so back presses and touches outside it do not close
        // it; only the button does.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(body);
        // A null okayTitle falls back to the R.string.okay label.
        if (okayTitle == null) {
            okayTitle = context.getString(R.string.okay);
        }
        if (clickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, clickListener);
        } else {
            // The empty listener still gives a working button, because AlertDialog dismisses
            // itself after any button click.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        // The lifecycle check is repeated just before show, because the activity can start
        // finishing while the dialog is being built.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            isAppAlive = !(activity.isFinishing() || activity.isDestroyed());
        }
        if (!isAppAlive) return;
        alertDialog.show();
    }

    /**
     * Same layout as the five-argument version, but the caller chooses whether the dialog is
     * cancelable, and there is no finishing or destroyed check before show.
     */
    public static void showAlertWithOkay(Context context, String title, String body, boolean cancelable, String okayTitle, DialogInterface.OnClickListener clickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(cancelable);
        alertDialog.setMessage(body);
        if (okayTitle == null) {
            okayTitle = context.getString(R.string.okay);
        }
        if (clickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, clickListener);
        } else {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        alertDialog.show();
    }

    /**
     * Every text is a resource id, and setTitle receives the id directly. The negative button is
     * added only when cancelClickListener is non-null, so cancelTitle is ignored otherwise.
     */
    public static void showAlertWithOkay(Context context, int title, int body, int okayTitle, DialogInterface.OnClickListener clickListener, int cancelTitle, DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(context.getString(body));
        // 0 is never a valid resource id, so it is used here to mean "use the default okay label".
        if (okayTitle == 0) {
            okayTitle = R.string.okay;
        }
        if (clickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(okayTitle), clickListener);
        } else {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(okayTitle), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        // Without a cancel listener the dialog has only the positive button.
        if (cancelClickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(cancelTitle), cancelClickListener);
        }
        alertDialog.show();
    }

    /**
     * okayTitle is used exactly as given, with no fallback to R.string.okay, unlike the overloads
     * above.
     */
    public static void showAlertWithOkay(Context context, String title, String body, String okayTitle, DialogInterface.OnClickListener clickListener, String cancelTitle, DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(body);
        if (clickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, clickListener);
        } else {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        // The cancel button is added only when its listener is non-null.
        if (cancelClickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelTitle, cancelClickListener);
        }
        alertDialog.show();
    }

    /**
     * The same as the seven-argument String version, plus a caller-chosen cancelable flag.
     */
    public static void showAlertWithOkay(Context context, String title, String body, boolean cancelable, String okayTitle, DialogInterface.OnClickListener clickListener, String cancelTitle, DialogInterface.OnClickListener cancelClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(cancelable);
        alertDialog.setMessage(body);
        if (clickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, clickListener);
        } else {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okayTitle, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        if (cancelClickListener != null) {
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelTitle, cancelClickListener);
        }
        alertDialog.show();
    }

    /**
     * Three buttons: positive runs galleryListener, neutral runs cameraListener, and negative only
     * dismisses. The message and labels are literals, not string resources.
     */
    public static void showAvatarChooseAlert(Context context, DialogInterface.OnClickListener galleryListener, DialogInterface.OnClickListener cameraListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(null);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Profil Fotoğrafını nereden eklemek istesin?");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Galeri", galleryListener);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Kamera", cameraListener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Vazgeç", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * The list is copied into an array in the same order, so the index the listener receives is
     * also the index into items.
     */
    public static void showAlertChooser(Context context, String title, ArrayList<String> items, DialogInterface.OnClickListener listener) {
        showAlertChooser(context, title, items.toArray(new String[items.size()]), listener);
    }

    /**
     * With setItems, tapping a row dismisses the dialog and calls listener with that row's index;
     * the dialog has no buttons.
     */
    public static void showAlertChooser(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, listener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns the "sid=" token, prefix included, found in the redirectURL query parameter, or a
     * server message text from an error-page URL, or null. Example: redirectURL decoded by
     * getQueryParameter as "a@#sid=12" splits on "@#" into "a" and "sid=12", so "sid=12" is
     * returned.
     */
    public static synchronized String parseUrlAndGetSID(String rUrl) {

        // The branch is chosen by whether the URL contains one of the two literal page markers;
        // null or empty input skips both and returns null.
        if (rUrl != null && !rUrl.isEmpty()
                && !rUrl.contains("hata.jps")
                && !rUrl.contains("hata.jsp")) {
            // A parse failure is caught silently and the method falls through to return null.
            try {
                Uri uri = Uri.parse(rUrl);
                String redirectURL = uri.getQueryParameter("redirectURL");
                if (redirectURL != null && !redirectURL.isEmpty()) {
                    String[] splittedRedirect = redirectURL.split("@#");
                    if (splittedRedirect != null && splittedRedirect.length > 0) {
                        for (int i = 0 ; i < splittedRedirect.length ; i++) {
                            String eachParam = splittedRedirect[i];
                            // Each piece is trimmed, so " sid=12" still matches the prefix check.
                            eachParam = eachParam.trim();
                            if (eachParam.startsWith("sid=")) {
                                return eachParam;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
        } else if (rUrl != null && rUrl.contains("hata.jps") || (rUrl != null && rUrl.contains("hata.jsp"))) {
            // On an error-page URL, redirectURL is URL-decoded once more and parsed as its own URI
            // to read messageCode and messageText. A missing messageCode throws inside the try,
            // and the result is null.
            try {
                Uri uri = Uri.parse(rUrl);
                String redirectURL = uri.getQueryParameter("redirectURL");
                if (redirectURL != null && !redirectURL.isEmpty()) {
                    Uri redirURL = Uri.parse(java.net.URLDecoder.decode(redirectURL, "UTF-8"));
                    String messageCode = redirURL.getQueryParameter("messageCode");
                    String messageText = redirURL.getQueryParameter("messageText");
                    // Only message code "308" yields a result; any other code returns null.
                    if (messageCode.equals("308")) {
                        return messageText;
                    }
                }
            } catch (Exception e) {

            }
        }

        // Reached for null or empty input, when no piece starts with "sid=", or for any other
        // message code.
        return null;
    }

    /**
     * getLongVersionCode returns a long, and the cast keeps only its low 32 bits. If the package
     * lookup fails, 1 is returned.
     */
    public static int getAppVersionCode() {
        long versionCode = 1;
        try {
            PackageInfo pInfo =
                    AppDelegate.getAppDelegate().getPackageManager().getPackageInfo(AppDelegate.getAppDelegate().getPackageName(), 0);
            versionCode = PackageInfoCompat.getLongVersionCode(pInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (int) versionCode;
    }

    /**
     * Returns "" when the package lookup fails, where getAppVersionName returns null.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            versionName =
                    AppDelegate.getAppDelegate().getPackageManager()
                            .getPackageInfo(AppDelegate.getAppDelegate().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    // Every wrong answer takes away a quarter of a correct one
    public static synchronized float calculateNet(int correct, int wrong) {
        // Example: 10 correct and 4 wrong give 10 - 1.0 = 9.0. 0 correct and 4 wrong give -1.0, so
        // the result can be negative.
        return correct - (wrong * 0.25f);
    }

    /**
     * A plain alias of getColorByCompetence with the same arguments and result.
     */
    public static synchronized int getColorByScore(double targetScore, double currentScore) {
        return getColorByCompetence(targetScore, currentScore);
    }

    // Picks a colour by the percentage of the target score that was reached
    public static synchronized int getColorByCompetence(double targetScore, double currentScore) {
        // Example: target 80 and current 60 give 75%, which falls in the 70 to 85 band. A zero
        // target with a positive score gives Infinity and the top band. 0/0 gives NaN, and a
        // negative score gives a negative percentage; both fail every comparison and get the NA
        // colour.
        double diff = currentScore / targetScore;
        double target = diff * 100;

        if (target >= 0 && target < 70) {
            return R.color.OcolorYeterlik1;
        } else if (target >= 70 && target < 85) {
            return R.color.OcolorYeterlik2;
        } else if (target >= 85 && target < 95) {
            return R.color.OcolorYeterlik3;
        } else if (target >= 95) {
            return R.color.OcolorYeterlik4;
        } else {
            return R.color.OcolorYeterlikNA;
        }
    }

    /**
     * Same percentage bands as getColorByCompetence, but the drawable numbers run the other way:
     * below 70% gives yeterlik4 and 95% or more gives yeterlik1. NaN or negative values get the
     * default drawable.
     */
    public static synchronized int getProgressDrawableByCompetence(double targetScore, double currentScore) {
        double diff = currentScore / targetScore;
        double target = diff * 100;

        if (target >= 0 && target < 70) {
            return R.drawable.bg_today_lesson_progress_yeterlik4;
        } else if (target >= 70 && target < 85) {
            return R.drawable.bg_today_lesson_progress_yeterlik3;
        } else if (target >= 85 && target < 95) {
            return R.drawable.bg_today_lesson_progress_yeterlik2;
        } else if (target >= 95) {
            return R.drawable.bg_today_lesson_progress_yeterlik1;
        } else {
            return R.drawable.bg_today_lesson_progress_default;
        }
    }

    /**
     * Same bands and the same numbering order as getColorByCompetence, with bg_stats_yeterlik_na
     * for NaN or negative percentages.
     */
    public static synchronized int getDonutBackgroundByCompetence(double targetScore, double currentScore) {
        double diff = currentScore / targetScore;
        double target = diff * 100;

        if (target >= 0 && target < 70) {
            return R.drawable.bg_stats_yeterlik1;
        } else if (target >= 70 && target < 85) {
            return R.drawable.bg_stats_yeterlik2;
        } else if (target >= 85 && target < 95) {
            return R.drawable.bg_stats_yeterlik3;
        } else if (target >= 95) {
            return R.drawable.bg_stats_yeterlik4;
        } else {
            return R.drawable.bg_stats_yeterlik_na;
        }
    }

    /**
     * Both scores are truncated to int before any comparison, so 94.9 counts as 94. A target of 0
     * or -1, or a current of -1, gives the invalid-data circle.
     */
    public static synchronized int getBackgroundByColor(double targetScore, double currentScore) {

        targetScore *= 1D;
        currentScore *= 1D;

        int finalTarget = (int) targetScore;
        int finalCurrent = (int) currentScore;

        if (finalTarget == 0 || finalTarget == -1 || finalCurrent == -1) {
            return R.drawable.course_graph_inner_circle_invalid_data;
        } else if (finalCurrent >= Math.abs(0.95 * finalTarget)) {
            return R.drawable.course_graph_inner_circle_green;
        } else if (finalCurrent >= Math.abs(0.85 * finalTarget)) {
            return R.drawable.course_graph_inner_circle_yellow;
        } else if (finalCurrent >= Math.abs(0.70 * finalTarget)) {
            return R.drawable.course_graph_inner_circle_light_orange;
        } else {
            return R.drawable.course_graph_inner_circle_dark_orange;
        }
    }

    /**
     * The content system base URL is joined to the relative path, then fromcdn=true and the stored
     * SID are appended as query parameters. urlString is expected to carry no query string of its
     * own.
     */
    public static synchronized String videoURL(String urlString) {
        return AppDelegate.getSession().getContentSystemUrl() +
                urlString + "?fromcdn=true&sid=" + AppPrefManager.getSID();
    }

    /**
     * replace removes every "BASE_URL/" placeholder in the string before it is joined to the
     * service base URL.
     */
    public static synchronized String videoURLfromKapiService(String urlString) {
        urlString = urlString.replace("BASE_URL/", "");
        return AppPrefManager.getVelmevexKapiServiceUrl() +
                urlString + "?sid=" + AppPrefManager.getSID();
    }

    /**
     * The video name is the seventh "/"-separated piece. Example: "/a/b/c/d/e/NAME/start.htm"
     * splits into "", "a", ... "NAME", "start.htm", so index 6 is "NAME" and "start.htm" becomes
     * "resources/video/NAME.mp4". With fewer than seven pieces the name is empty.
     */
    public static synchronized String parseVideoURL(String urlString) {
        String[] urlParse = urlString.split("/");
        String videoName = "";

        if (urlParse.length >= 7) videoName = urlParse[6];

        return AppDelegate.getSession().getContentSystemUrl() +
                urlString.replace("start.htm",
                        ("resources/video/" + videoName + ".mp4"))
                + "?fromcdn=true&sid=" + AppPrefManager.getSID();
    }

    /**
     * Same rewrite of "start.htm" as parseVideoURL, but the caller supplies the video name instead
     * of taking it from the path.
     */
    public static synchronized String prepareVideoURLWithCode(String urlString, String videoName) {
        return AppDelegate.getSession().getContentSystemUrl() +
                urlString.replace("start.htm",
                        ("resources/video/" + videoName + ".mp4")) + "?fromcdn=true&sid=" + AppPrefManager.getSID();
    }

    /**
     * Adds the SID but not the fromcdn flag that the video URLs carry.
     */
    public static synchronized String preparePDFUrl(String urlString) {
        return AppDelegate.getSession().getContentSystemUrl() +
                urlString + "?sid=" + AppPrefManager.getSID();
    }

    /**
     * Built from the exam system URL, not the content system URL, and no SID is appended; bookId
     * is inserted as given.
     */
    public static synchronized String prepareBookPDFUrl(String bookId) {
        return AppPrefManager.getExamSystemUrl() + "bookupload/sendbookdata?id=" + ( bookId );
    }




    /**
     * String.replace swaps every occurrence of patternToReplace for the content system URL plus
     * the image path.
     */
    public static synchronized String prepareHtmlImage(String htmlData, String patternToReplace, String imageURL) {
        htmlData = htmlData.replace(patternToReplace,
                AppDelegate.getSession().getContentSystemUrl() + imageURL);
        return htmlData;
    }

    /**
     * The image file name is built as name, dot, type: "q1" and "png" become the exam system URL
     * plus "q1.png". Every occurrence of the pattern is replaced.
     */
    public static synchronized String prepareHtmlImage(String htmlData, String patternToReplace, String imageName, String imageType) {
        AppDelegate.getSession();
        htmlData = htmlData.replace(patternToReplace,
                AppSessionManager.getExamSystemUrl() + imageName + "." + imageType);
        return htmlData;
    }

    /**
     * Each smaller unit subtracts the larger ones already counted. Example: 3,725,000 ms gives 1
     * hour, 62 - 60 = 2 minutes and 3725 - 120 - 3600 = 5 seconds, so "01:02:05"; 125,000 ms gives
     * "02:05", with no hour field.
     */
    public static String convertMilliSecondsToString(long milliseconds) {
        long hour = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minute = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hour);
        long second = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(minute) - TimeUnit.HOURS.toSeconds(hour);

        if (hour == 0) {
            return String.format("%02d:%02d", minute, second);
        } else {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
    }

    /**
     * Hours are folded into the minutes field: 3,725,000 ms gives 60 + 2 = 62 minutes and 5
     * seconds, so "62'05\"". The minutes field can grow past two digits.
     */
    public static String convertMilliSecondsToStringV1(long milliseconds) {
        long hour = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minute = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hour);
        long second = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(minute) - TimeUnit.HOURS.toSeconds(hour);

        if (hour == 0) {
            return String.format("%02d'%02d\"", minute, second);
        } else {
            return String.format("%02d'%02d\"", (hour * 60 + minute), second);
        }
    }

    /**
     * Uses a 30px bottom margin and the default 15px font size.
     */
    public static String createFullyWorkingHtml(String title, String html) {
        return createFullyWorkingHtml(title, html, 30, null);
    }

    /**
     * Fills the HTML template stored in AppPrefManager. A null title becomes empty text, and a
     * null fontSize becomes "15px".
     */
    public static String createFullyWorkingHtml(String title, String html, int bottomMargin, String fontSize) {
        String htmlContent = AppPrefManager.getReadyHtmlContentContainer();
        String finalHtml;
        if (title != null) {
            htmlContent = htmlContent.replace("[title]", title);
        } else {
            htmlContent = htmlContent.replace("[title]", "");
        }

        String finalFontSize = "15px";
        if (fontSize != null) {
            finalFontSize = fontSize;
        }

        // The body is replaced last, so placeholder-like text inside html is not rewritten by the
        // earlier replacements. Margin values carry their own trailing ';', while the font size
        // does not. The right margin is 10dp converted to pixels.
        finalHtml = htmlContent.replace("[fontSize]", finalFontSize)
                .replace("[marginRight]", "" + DimentionManager.dpToPx(10) + "px;")
                .replace("[marginTop]", "0px;")
                .replace("[marginLeft]", "0px;")
                .replace("[marginBottom]", "" + bottomMargin + "px;")
                .replace("[body]", html);
        return finalHtml;
    }

    public static boolean isValidPhoneNumber(String target) {
        // Accepts 7 or 10 digits with optional '-' separators and optional parentheses around the
        // area code, optionally led by "1" or "+1", for example "555-123-4567". The area-code
        // group may backtrack, while the other quantifiers are possessive. target must not be null.
        Pattern p = Pattern.compile("([+]?1+[-]?)?+([(]?([0-9]{3})?[)]?)?[-]?+[0-9]{3}+[-]?+[0-9]{4}",
                Pattern.CASE_INSENSITIVE);

        // matches() requires the whole string to fit the pattern, so any extra leading or trailing
        // text fails.
        Matcher m = p.matcher(target);

        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);

        Matcher mat = pattern.matcher(email);

        if (mat.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * At least six characters, letters and digits only, with at least one of each. "abc123"
     * passes, "abcdef" fails (no digit), and "abc12!" fails ('!' is not allowed).
     */
    public static boolean isValidPassword(String pass) {
        Pattern p = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,}$",
                Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(pass);

        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Length is the only format check. Non-digit characters are not rejected first; they enter the
     * sums through Character.getNumericValue.
     */
    public static boolean isValidTckNo(String number) {
        if (number.length() != 11) return false;
        else {
            boolean lastTwoDigitStatus = false;
            // The sum of the 1st, 3rd, 5th, 7th and 9th characters, at indices 0, 2, 4, 6 and 8.
            int oddSum =
                    Character.getNumericValue(number.charAt(0)) +
                            Character.getNumericValue(number.charAt(2)) +
                            Character.getNumericValue(number.charAt(4)) +
                            Character.getNumericValue(number.charAt(6)) +
                            Character.getNumericValue(number.charAt(8));

            // The sum of the 2nd, 4th, 6th and 8th characters, at indices 1, 3, 5 and 7.
            int evenSum =
                    Character.getNumericValue(number.charAt(1)) +
                            Character.getNumericValue(number.charAt(3)) +
                            Character.getNumericValue(number.charAt(5)) +
                            Character.getNumericValue(number.charAt(7));

            // Example "10000000078": oddSum 1 and evenSum 0 give (7 - 0) % 10 = 7, and (1 + 0 + 7)
            // % 10 = 8, so it passes. Java's % keeps the sign, so the value is shifted back into
            // 0..9 when evenSum exceeds oddSum * 7.
            int firstXODigit = ((((oddSum * 7) - evenSum) % 10) + 10) % 10;

            // second check digit
            int totalOddAndEvenSum = oddSum + evenSum;
            // The tenth character joins the sum, so the second check digit is the sum of the first
            // ten digits modulo 10.
            totalOddAndEvenSum += Character.getNumericValue(number.charAt(9));

            int secondXODigit = (totalOddAndEvenSum) % 10;
            // Valid only when both check digits match the 10th and 11th characters.
            if (Character.getNumericValue(number.charAt(9)) == firstXODigit &&
                    Character.getNumericValue(number.charAt(10)) == secondXODigit) {
                lastTwoDigitStatus = true;
            } else {
                lastTwoDigitStatus = false;
            }

            return lastTwoDigitStatus;
        }
    }

    public static void openUrl(BaseActivity baseActivity, final String url) {
        String finalUrl;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            finalUrl = url;
        } else {
            finalUrl = "http://" + url;
        }
        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the target in a fresh task that replaces any existing one.
     * Any exception, such as no app handling the URI, is swallowed, and a null context does
     * nothing.
     */
    public static void openDeepLink(Context context, final String _deeplinkUrl) {
        if (context == null) return;

        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setData(Uri.parse(_deeplinkUrl));
            context.startActivity(intent);
        } catch (final Exception e) {
        }
    }

    public static void openAppUpdate(Context context) {
        if (context != null) {
            // Opens the store details page for this app's own package through the market: scheme.
            openDeepLink(context, "market://details?id=" + context.getPackageName());
        }
    }

    /**
     * Builds the question-preview URL from the session's ISP, mobile player and ecosystem URLs
     * plus the question id, then appends selectedChoice, solved and evaluated according to the
     * answer state, the user's role and ExamQuestionFragment.showAnswers. A null question gives
     * "".
     */
    public static String getQuestionURL(MQuestion question, boolean evaluated) {
        if (question == null) {
            return "";
        }

        String url = AppDelegate.getSession().getISPUrl()
                + "/" + AppDelegate.getSession().getMobilePlayerUrl()
                + "projects/index.html?project=questionpreview&adminurl=" + AppDelegate.getSession().getEcoSystemUrl() + "&id=" + question.questionID;
        // Only non-extended questions with no stored answer take this path. A negative
        // userAnswerId means no choice, so nothing is added.
        if (!question.isExtendedQuestion()) {
            if (question.answer == null) {
                if (question.userAnswerId >= 0)
                    url += "&selectedChoice=" + question.userAnswerId;
            }
        }

        // Question type id 5 skips all of the answer-state parameters below.
        if (question.questionType.id != 5) {
            if (question.answer != null) {
                // While the answer can still be updated, the local choice is sent as unsolved.
                if (question.answer.canUpdate) {
                    if (question.userAnswerId >= 0) {
                        url += "&selectedChoice=" + question.userAnswerId;
                        url += "&solved=false";
                    }
                } else {
                    // With no local choice, a teacher viewing a student's answer sends that stored
                    // answer, and showAnswers decides whether solved is true; otherwise only the
                    // solved flag is sent.
                    if (question.userAnswerId < 0) {
                        if (AppPrefManager.isUserTeacher()) {
                            if (question.answer.isTeacherViewingStudentAnswer) {
                                if (ExamQuestionFragment.showAnswers) {
                                    url += "&selectedChoice=" + question.answer.answer + "&solved=true&evaluated=" + evaluated;
                                } else {
                                    url += "&selectedChoice=" + question.answer.answer + "&solved=false&evaluated=" + evaluated;
                                }
                            } else {
                                if (ExamQuestionFragment.showAnswers) {
                                    url += "&solved=true&evaluated=" + evaluated;
                                } else {
                                    url += "&solved=false";
                                }
                            }
                        } else {
                            if (ExamQuestionFragment.showAnswers) {
                                url += "&solved=true&evaluated=" + evaluated;
                            } else {
                                url += "&solved=false";
                            }
                        }
                    } else {
                        // With a local choice, teachers follow the same rules as above and their
                        // own choice is not sent.
                        if (AppPrefManager.isUserTeacher()) {
                            if (question.answer.isTeacherViewingStudentAnswer) {
                                if (ExamQuestionFragment.showAnswers) {
                                    url += "&selectedChoice=" + question.answer.answer + "&solved=true&evaluated=" + evaluated;
                                } else {
                                    url += "&selectedChoice=" + question.answer.answer + "&solved=false&evaluated=" + evaluated;
                                }
                            } else {
                                if (ExamQuestionFragment.showAnswers) {
                                    url += "&solved=true&evaluated=" + evaluated;
                                } else {
                                    url += "&solved=false";
                                }
                            }
                        } else {
                            // A student with a choice on an answer that can no longer be updated
                            // always gets solved=true.
                            url += "&selectedChoice=" + question.userAnswerId + "&solved=true&evaluated=" + evaluated;
                        }
                    }
                }
            } else {
                // Extended questions have no case at the top, so their local choice is added here
                // when no answer is stored.
                if (question.isExtendedQuestion() && question.userAnswerId >= 0)
                    url += "&selectedChoice=" + question.userAnswerId;
            }
        }

        // The whole URL is percent-decoded, so any escapes inside the session URLs or the id
        // become literal characters.
        url = convertIntoUth8Format(url);
        Log.d("QUESTIONPREVIEW URL", url);
        return url;
    }

    public static String getInteractiveUrl(String learningObjectId) {
        if (learningObjectId == null) {
            return "";
        }

        // loc, locid and params are always sent empty.
        String url = GlobalVariables.getFrontendUrl() + "/tracking/launch"
                + "?id=" + learningObjectId + "&loc=&locid=&params=";

        return convertIntoUth8Format(url);
    }

    /**
     * URLDecoder turns '+' into a space, and a malformed '%' escape throws
     * IllegalArgumentException, which reaches the caller. The "" fallback is used only if UTF-8 is
     * reported as unsupported.
     */
    private static String convertIntoUth8Format(String url) {
        String newUrl = "";
        try {
            newUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return newUrl;
    }

    public static boolean isTablet() {
        // Both the R.bool.isTablet resource and DimentionManager's runtime check must be true.
        return checkTabletInResources() && DimentionManager.isAvaliableForTablet();
    }

    public static boolean checkTabletInResources() {
        return AppDelegate.getAppDelegate().getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Same resource flag as isTablet, with the runtime check done against the given activity.
     */
    public static boolean isTabletV1(Activity activity) {
        return AppDelegate.getAppDelegate().getResources().getBoolean(R.bool.isTablet) && DimentionManager.isAvailableForTabletV1(activity);
    }

    /**
     * The span length comes from the trimmed string, so it covers exactly the text stored in the
     * SpannableString.
     */
    public static Spannable getWholeSpannable(String whole) {
        SpannableString title_t = new SpannableString(whole.trim());
        title_t.setSpan(new StrikethroughSpan(), 0, whole.trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title_t;
    }

    public static boolean isDebugModeEnabled() {
        return Utils.isDebugModeEnabled(AppDelegate.getAppDelegate());
    }

    public static boolean isDebugModeEnabled(Context context) {
        // FLAG_DEBUGGABLE is set in the application's info when the build is debuggable.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    public static boolean isConnectedToInternet() {
        ConnectivityManager cm =
                (ConnectivityManager) AppDelegate.getAppDelegate()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null with no active network; a network that is still
        // connecting counts as connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public static String getDomain(String url) {
        String domain;
        domain = Uri.parse(url).getHost();
        domain = ("." + domain).replace("www.", "");
        return domain;
    }

    public static boolean checkIfNeedToUpdateApp() {
        String firebaseVersion = AppPrefManager.getFireBaseAppVersion();
        // True only when the remote version is newer than the installed one. Example: remote
        // "2.10" against app "2.9" compares 10 with 9 numerically, so an update is due.
        String appVersion = getAppVersionName();

        // Versions are compared part by part, numerically where both parts are digits. A true
        // flag stored under the remote version string itself also suppresses the update.
        if (appVersion == null || firebaseVersion == null || compareVersionNames(firebaseVersion, appVersion) <= 0
                || AppPrefManager.getBool(firebaseVersion, false)) return false;
        return true;
    }

    /**
     * Positive when a is newer, negative when b is newer, and 0 when they are equal. A missing
     * part counts as "0", so "1.2" equals "1.2.0".
     */
    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                // Leading zeros are stripped but one digit is kept: "007" becomes "7" and "0"
                // stays "0".
                x = x.replaceFirst("^0+(?=.)", "");
                y = y.replaceFirst("^0+(?=.)", "");
                // The longer digit string is larger; equal lengths compare as text. This orders
                // numbers of any size without parsing them, so there is no overflow.
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                // Non-numeric parts compare as text ignoring case, so "2b" is newer than "2a".
                c = x.compareToIgnoreCase(y);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    public static String getAppVersionName() {
        // Returns null when the package lookup fails, and checkIfNeedToUpdateApp treats that as
        // "no update".
        String versionName = null;
        try {
            PackageInfo pInfo =
                    AppDelegate.getAppDelegate().getPackageManager().getPackageInfo(AppDelegate.getAppDelegate().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String prepareExamPrintUrl(String examId, int examType, String ownerId) {
        String resultUrl = "";

        // Only the TT exam type adds the teacherId parameter; every other type gets the same URL
        // without it.
        if (examType == ExamType.TT.getType()) {
            resultUrl = AppPrefManager.getISPUrl() + "/"
                    + AppPrefManager.getvCloudEcosystemPlayerUrl()
                    + "examprintsystem/index.html?adminurl="
                    + AppPrefManager.getEcoSystemUrl() + "&id=" + examId
                    + "&type=" + examType
                    + "&teacherId=" + ownerId;
        } else {
            resultUrl = AppPrefManager.getISPUrl() + "/"
                    + AppPrefManager.getvCloudEcosystemPlayerUrl()
                    + "examprintsystem/index.html?adminurl="
                    + AppPrefManager.getEcoSystemUrl() + "&id=" + examId
                    + "&type=" + examType;
        }

        return resultUrl;
    }

    /** Copies only in debug mode: its callers hand it raw server responses. */
    public static void copyToClipBoard(String copyValue) {
        // Null or empty values are ignored, and any clipboard failure is swallowed.
        try {
            if (AppPrefManager.getDebugMode() && copyValue != null && !copyValue.isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) AppDelegate.getAppDelegate().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Veri", copyValue);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the parent directories and an empty destination file if they are missing; destFile
     * must have a parent path. Opening the FileOutputStream truncates an existing destination, so
     * its old content is replaced.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes starting at position 0 of the destination.
            destination.transferFrom(source, 0, source.size());
        } finally {
            // Both channels are closed in the finally block, whether or not the transfer succeeds.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    public static String convertToBase64(String input) {
        String base64 = null;
        try {
            byte[] data = input.getBytes("UTF-8");
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline: "abc" gives
            // "YWJj\n".
            base64 = Base64.encodeToString(data, Base64.DEFAULT);

            return base64;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long getTotalDiskSpace() {
        long diskSpace = -1L;

        try {

            // Measures the free space of the app's files directory, where downloads are saved. It
            // returns -1 if the call fails.
            StatFs stat = new StatFs(AppDelegate.getAppDelegate().getFilesDir().getAbsolutePath());
            // Free bytes are available blocks times block size, for example 1,000,000 blocks of
            // 4,096 bytes is 4,096,000,000.
            diskSpace = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (Exception e) {
        }

        // -1 tells the caller that the free space could not be read.
        return diskSpace;
    }

    public static String getDiplayMetrics(Context context) {
        if (context != null) {
            // Reports the current orientation's size in pixels as "width x height", such as
            // "1080x1920"; a null context gives "0x0".
            int height = context.getResources().getDisplayMetrics().heightPixels;
            int width = context.getResources().getDisplayMetrics().widthPixels;
            return width + "x" + height;
        }
        return "0x0";
    }

    //16:9
    public static int getVideoHeightForWidth(int currentWidth) {
        // 0.5625 is 9/16: a width of 1920 gives a height of 1080.
        return (int) (currentWidth * 0.5625f);
    }
}
