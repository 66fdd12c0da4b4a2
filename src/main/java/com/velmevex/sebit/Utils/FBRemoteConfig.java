/*
 * Supplies the HTML shell and JavaScript that content WebViews use, and hands Firebase Remote
 * Config values to AppPrefManager setters. Each script builder returns a program that starts
 * itself by calling checkAllImagesAreLoaded. That function waits until every <img> reports
 * complete, then runs purifyTable once to flatten an oversized first table, waits for the images
 * again and finally sizes images and tables in removeLoading. The scripts keep their progress in
 * page-global variables. The shouldCallHidePreLoader flag is what turns the second all-loaded
 * check into the finishing step instead of another table pass. fetchAndActivateData does not
 * depend on the builders and writes values only after the fetch task succeeds.
 */
package com.velmevex.sebit.Utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * The class declares no fields and every member is static, so nothing carries over between calls
 * except what the Remote Config listener passes to AppPrefManager.
 */
public class FBRemoteConfig {
    /**
     * Returns a fixed page template with the tokens [title], [css_url], [margin_right] and [body]
     * left literal; nothing here substitutes them, so a caller has to replace each one before
     * loading. The wildcard style sets -webkit-user-select: none, so no text on the page can be
     * selected, and the body is fixed at Arial 16px.
     */
    public static String ready_html_content_container() {
        // The [margin_right] token sits inside a CSS margin value, so its replacement needs a unit
        // such as 20px unless it is zero.
        final String html_body_container = "<html>\n" +
                "<head><title>[title]</title>\n" +
                "    <meta name='viewport' content='width=device-width, initial-scale=1, user-scalable=yes'>\n" +
                "    <link href=\"[css_url]\" type=\"text/css\">\n" +
                "</head>\n" +
                "<style> * {\n " +
                "   -webkit-user-select: none;\n" +
                "\n" +
                "}\n" +
                "</style>\n" +
                "<body style='font-family:Arial; font-size:16px;'>\n" +
                "<div id='main' style='margin-right:[margin_right]'> [body]</div>\n" +
                "</body>\n" +
                "</html>";
        return html_body_container;
    }

    /**
     * Returns the script for non-question content. It flattens the first table when that table is
     * wider than its parent or its first cell holds only an image, then stretches oversized images
     * and finally calls window.ContentSystemJavascriptInterface.hidePreloader(). The hosting
     * WebView must expose an object under that name, or the last step throws. Unlike
     * jsForQuestionContent, it flattens whatever the row count is and treats a cell as image-only
     * only when its single child is an IMG. Its table-fitting pass also skips index 0 and widens
     * only tables wider than the body.
     */
    public static String js_for_none_question_content() {

        // Trace with three images, two already complete: loadedImageCount is 2 and the third gets
        // didLoadImages as onload. When that fires, the count is redone from zero to 3, and
        // checkImageCount runs purifyTable because shouldCallHidePreLoader is still false.
        // purifyTable sets the flag and rechecks, which now goes to removeLoading. Flattening
        // turns a first row of A, an image-only cell and C into one cell holding <div>A</div>, a
        // centred div with the image and <div>C</div>. Later rows are dropped, and cells whose
        // nearest table ancestor is a nested table are skipped because only id t_0 matches.
        final String js_div_code = "var imageCount = 0; var loadedImageCount = 0; var images; var shouldCallHidePreLoader = false;  function purifyTable() {     let tables = document.getElementsByTagName('table');     if (tables.length > 0) {         let tableHtml = '';         let dTable = tables[0];         let firstImageTd = dTable.getElementsByTagName('td')[0];         if (dTable.offsetWidth > dTable.parentNode.offsetWidth || checkIfTdIsContainsOnlyImage(firstImageTd)) {             dTable.id = 't_0';             let tds = dTable.getElementsByTagName(\"tr\")[0].getElementsByTagName('td');             for (let i = 0; i < tds.length; i++) {                 let td = tds[i];                 let parent = getParentNodeIfTable(td);                 if (parent != null && parent.id == dTable.id) {                     if (checkIfTdIsContainsOnlyImage(td)) {                         tableHtml += '<div style=\"text-align: center\">' + td.innerHTML + '</div>';                     } else {                         tableHtml += '<div>' + td.innerHTML + '</div>';                     }                 }             }             dTable.innerHTML = '<tr><td>' + tableHtml + '</td></tr>';         }     }     shouldCallHidePreLoader = true;     if (imageCount == 0) {         removeLoading();     } else {         checkAllImagesAreLoaded();     } }  function checkIfTdIsContainsOnlyImage(cTd) {     return cTd.childNodes.length == 1 && cTd.childNodes[0].tagName == 'IMG'; }  function checkImagesNeedsToBeFitted() {     let images1 = document.getElementsByTagName('img');     for (let i = 0; i < images1.length; i++) {         let img = images1[i];         if (img.offsetWidth > img.parentNode.offsetWidth) {             img.style.width = '100%';             img.style.height = 'auto';         }     }     checkTablesNeedsToBeFitted(); }  function checkTablesNeedsToBeFitted() {     let tbls = document.getElementsByTagName('table');     let b = document.body.offsetWidth;     for (let i = 1; i < tbls.length; i++) {         let tb = tbls[i];         if (tb.offsetWidth > b) {             tb.style.width = \"100%\";             let trs = tb.getElementsByTagName(\"tr\");             for (j = 0; j < trs.length; j++) {                 trs[j].style.width = \"100%\";             }             console.log(\"fitted\");         }     } }  function getParentNodeIfTable(item) {     if (item.parentNode == null) {         return null;     }     if (item.parentNode.tagName.toLocaleLowerCase() == 'table') {         return item.parentNode;     }     return getParentNodeIfTable(item.parentNode); }  function checkAllImagesAreLoaded() {     images = document.getElementsByTagName('img');     imageCount = images.length;     loadedImageCount = 0;     if (imageCount == 0) {         purifyTable();     } else {         for (i = 0; i < imageCount; i++) {             if (images[i].complete) {                 loadedImageCount++;             } else {                 images[i].onload = didLoadImages;             }         }         checkImageCount()     } }  var didLoadImages = function () {     loadedImageCount = 0;     for (i = 0; i < imageCount; i++) {         if (images[i].complete) {             loadedImageCount++;         }     }     checkImageCount() };  function checkImageCount() {     if (loadedImageCount == imageCount) {         if (shouldCallHidePreLoader) {             removeLoading();         } else {             purifyTable();         }     } }  function removeLoading() {      checkImagesNeedsToBeFitted();     window.ContentSystemJavascriptInterface.hidePreloader(); }  checkAllImagesAreLoaded();";

        return js_div_code;
    }

    /**
     * Returns the question-page script, which follows the same load, flatten, recheck and fit
     * sequence but never calls a host interface; removeLoading here only runs the image and table
     * sizing. Each step pushes a marker into logData, and logData is reset on every
     * checkAllImagesAreLoaded call, so it holds the trace since the most recent such call;
     * checkLoadImageCount counts those calls.
     */
    public static String jsForQuestionContent() {
        // purifyTable picks the first table when it is wider than its parent or the body, or its
        // first cell is image-only. shrinkTable then rewrites it only when exactly one row has
        // that table as its nearest table ancestor; otherwise the table just gets id t_0. A cell
        // is image-only when its single child is an IMG. With several children, it is image-only
        // when at least one is an IMG and every other child is a BR or text that is empty after
        // removing literal &nbsp; sequences and spaces and trimming. An image, a space and a BR
        // pass; an image followed by a word fails.
        final String js_div_code = "var imageCount = 0;\n" +
                "var loadedImageCount = 0;\n" +
                "var images;\n" +
                "var shouldCallHidePreLoader = false;\n" +
                "var checkLoadImageCount = 0;\n" +
                "var scBodyLastHeight = 0;\n" +
                "var logData = Array();\n" +
                "var marginRightOfMain = 20;\n" +
                "\n" +
                "function checkAllImagesAreLoaded() {\n" +
                "logData = Array();    logData.push(\"checkAllImagesAreLoaded\");\n" +
                "    checkLoadImageCount++;\n" +
                "    images = document.getElementsByTagName('img');\n" +
                "    imageCount = images.length;\n" +
                "    loadedImageCount = 0;\n" +
                "    if (imageCount == 0) {\n" +
                "        purifyTable();\n" +
                "    } else {\n" +
                "        for (let i = 0; i < imageCount; i++) {\n" +
                "            if (images[i].complete) {\n" +
                "                loadedImageCount++;\n" +
                "            } else {\n" +
                "                images[i].onload = didLoadImages;\n" +
                "            }\n" +
                "        }\n" +
                "        checkImageCount();\n" +
                "    }\n" +
                "}\n" +
                "\n" +
                "function checkImageCount() {\n" +
                "    logData.push(\"checkImageCount\");\n" +
                "    if (loadedImageCount == imageCount) {\n" +
                "        if (shouldCallHidePreLoader) {\n" +
                "            removeLoading();\n" +
                "        } else {\n" +
                "            purifyTable();\n" +
                "        }\n" +
                "    }\n" +
                "}\n" +
                "\n" +
                "function purifyTable() {\n" +
                "    logData.push(\"purifyTable\");\n" +
                "    let tables = document.getElementsByTagName('table');\n" +
                "    if (tables.length > 0) {\n" +
                "      \n" +
                "        let dTable = tables[0];\n" +
                "        let firstImageTd = dTable.getElementsByTagName('td')[0];\n" +
                "        if ((dTable.parentNode != null && dTable.clientWidth > dTable.parentNode.clientWidth  ) || (dTable.clientWidth > document.body.clientWidth) || checkIfTdIsContainsOnlyImage(firstImageTd)) {\n" +
                "            shrinkTable(dTable);\n" +
                "        }\n" +
                "    }\n" +
                "    shouldCallHidePreLoader = true;\n" +
                "    if (imageCount == 0) {\n" +
                "        removeLoading();\n" +
                "    } else {\n" +
                "        checkAllImagesAreLoaded();\n" +
                "    }\n" +
                "}\n" +
                "function shrinkTable(dTable)\n" +
                "{\n" +
                "    let tableHtml = '';\n" +
                "    logData.push(\"TABLE KUCULTULMELI\");\n" +
                "    dTable.id = 't_0';\n" +
                "    let tds = dTable.getElementsByTagName(\"tr\")[0].getElementsByTagName('td');\n" +
                "    if (checkTrCountOFTable(dTable) == 1) {\n" +
                "        logData.push(\"TABLE DA SADECE ! TR VAR\");\n" +
                "        for (let i = 0; i < tds.length; i++) {\n" +
                "            let td = tds[i];\n" +
                "            let parent = getParentNodeIfTable(td);\n" +
                "            if (parent != null && parent.id == dTable.id) {\n" +
                "                if (checkIfTdIsContainsOnlyImage(td)) {\n" +
                "                    tableHtml += '<div style=\"text-align: center\">' + td.innerHTML + '</div>';\n" +
                "                } else {\n" +
                "                    tableHtml += '<div>' + td.innerHTML + '</div>';\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        dTable.innerHTML = '<tr><td>' + tableHtml + '</td></tr>';\n" +
                "    }\n" +
                "}\n" +
                "function checkTrCountOFTable(table) {\n" +
                "    logData.push(\"checkTrCountOFTable\");\n" +
                "    let trItems = table.getElementsByTagName(\"tr\");\n" +
                "    var trCount = 0;\n" +
                "    for (let i = 0; i < trItems.length; i++) {\n" +
                "        let p = getParentNodeIfTable(trItems[i]);\n" +
                "        if (p != null && p.id == table.id) {\n" +
                "            trCount++;\n" +
                "        }\n" +
                "    }\n" +
                "    return trCount;\n" +
                "}\n" +
                "\n" +
                "function checkIfTdIsContainsOnlyImage(cTd) {\n" +
                "    logData.push(\"checkIfTdIsContainsOnlyImage\");\n" +
                "    var isThereImage = false;\n" +
                "    if (cTd.childNodes.length == 1 && cTd.childNodes[0].tagName == 'IMG') {\n" +
                "        logData.push(\"TD DE SADCE 1 IMG VAR\");\n" +
                "        return true;\n" +
                "    } else if (cTd.childNodes.length > 1) {\n" +
                "        for (let k = 0; k < cTd.childNodes.length; k++) {\n" +
                "            let c1 = cTd.childNodes[k];\n" +
                "            logData.push(\"TAG IS = \" + c1.tagName);\n" +
                "            if (c1.tagName != \"IMG\" && c1.tagName != \"BR\") {\n" +
                "                if (c1.tagName == null && c1.wholeText != null) {\n" +
                "                    var ct = c1.wholeText;\n" +
                "                    logData.push(\"TEXT IS = \" + ct);\n" +
                "                    while (ct.includes(\"&nbsp;\")) {\n" +
                "                        ct = ct.replace(\"&nbsp;\", \"\");\n" +
                "                    }\n" +
                "                    while (ct.includes(\" \")) {\n" +
                "                        ct = ct.replace(\" \", \"\");\n" +
                "                    }\n" +
                "                    ct = ct.trim();\n" +
                "                    logData.push(\"P TEXT IS = \" + ct);\n" +
                "                    if (ct.length != 0) {\n" +
                "                        logData.push(\"LENGTH TEXTS = \" + ct.length);\n" +
                "                        return false\n" +
                "                    }\n" +
                "                } else {\n" +
                "                    logData.push(\"someThingDifferent\");\n" +
                "                    return false;\n" +
                "                }\n" +
                "            } else if (c1.tagName == \"IMG\" && isThereImage == false) {\n" +
                "                logData.push(\"isThereImage\");\n" +
                "                isThereImage = true;\n" +
                "            } else {\n" +
                "                logData.push(\"TAG NO NEEDED\");\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "    logData.push(\"isThereImage = \" + isThereImage);\n" +
                "    return isThereImage;\n" +
                "}\n" +
                "\n" +
                "function checkImagesNeedsToBeFitted() {\n" +
                "    logData.push(\"checkImagesNeedsToBeFitted\");\n" +
                "    let mDiv = document.getElementById(\"main-container\");\n" +
                "    if (mDiv != null) {\n" +
                "        marginRightOfMain = parseInt(mDiv.style.marginRight) / 2;\n" +
                "    }\n" +
                "    let images1 = document.getElementsByTagName('img');\n" +
                "    for (let i = 0; i < images1.length; i++) {\n" +
                "        let img = images1[i];\n" +
                "        console.log(img.style.width);\n" +
                "        if (img.style.width != \"100%\") {\n" +
                "            if ((img.clientWidth > (window.innerWidth) || img.clientWidth > mDiv.clientWidth) && img.clientWidth > 75) {\n" +
                "                img.style.width = '100%';\n" +
                "                img.style.height = 'auto';\n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "    checkTablesNeedsToBeFitted();\n" +
                "}\n" +
                "\n" +
                "function checkTablesNeedsToBeFitted() {\n" +
                "    logData.push(\"checkTablesNeedsToBeFitted\");\n" +
                "    let tbls = document.getElementsByTagName('table');\n" +
                "    for (let i = 0; i < tbls.length; i++) {\n" +
                "        let tb = tbls[i];\n" +
                "        tb.style.width = \"100%\";\n" +
                "        tb.style.maxWidth = \"100%!important\";\n" +
                "        let trs = tb.getElementsByTagName(\"tr\");\n" +
                "        for (let j = 0; j < trs.length; j++) {\n" +
                "            trs[j].style.width = \"100%\";\n" +
                "            trs[j].style.maxWidth = \"100%!important\";\n" +
                "        }\n" +
                "        if (tb.getElementsByTagName(\"img\").length > 1) {\n" +
                "            let mDiv = document.getElementById(\"main-container\");\n" +
                "            let imgs = tb.getElementsByTagName(\"img\");\n" +
                "            for (let j = 0; j < imgs.length; j++) {\n" +
                "                let img = imgs[j];\n" +
                "                console.log(img.parentNode.tagName);\n" +
                "                if (img.parentNode.tagName == \"TD\" && img.clientWidth > (mDiv.clientWidth / 2)) {\n" +
                "                    imgs[j].style.width = mDiv.clientWidth / 2 + \"px\";\n" +
                "                    console.log(\"Half img\");\n" +
                "                } else {\n" +
                "                    imgs[j].style.width = \"auto\";\n" +
                "                    console.log(\"auto img\");\n" +
                "                }\n" +
                "            }\n" +
                "        }\n" +
                "        console.log(\"fitted\");\n" +
                "    }\n" +
                "}\n" +
                "\n" +
                "function getParentNodeIfTable(item) {\n" +
                "    logData.push(\"getParentNodeIfTable\");\n" +
                "    if (item.parentNode == null) {\n" +
                "        return null;\n" +
                "    }\n" +
                "    if (item.parentNode.tagName == 'TABLE') {\n" +
                "        return item.parentNode;\n" +
                "    }\n" +
                "    return getParentNodeIfTable(item.parentNode);\n" +
                "}\n" +
                "\n" +
                "var didLoadImages = function () {\n" +
                "    logData.push(\"didLoadImages\");\n" +
                "    loadedImageCount = 0;\n" +
                "    for (let i = 0; i < imageCount; i++) {\n" +
                "        if (images[i].complete) {\n" +
                "            loadedImageCount++;\n" +
                "        }\n" +
                "    }\n" +
                "    checkImageCount();\n" +
                "};\n" +
                "\n" +
                "function removeLoading() {\n" +
                "    logData.push(\"removeLoading\");\n" +
                "    checkImagesNeedsToBeFitted();\n" +
                "}\n" +
                "checkAllImagesAreLoaded();";

        // The returned script sizes content last. An image not already styled at 100% is stretched
        // to 100% width with auto height only when it is wider than 75px and wider than the window
        // or the main-container element: a 300px image in a 250px container is stretched, while a
        // 60px one never is. Every table and row is then forced to 100% width. In a table with
        // more than one image, an image whose parent is a TD and which is wider than half the
        // container is pinned to that half, so 250px in a 400px container becomes 200px; every
        // other image in that table is set to auto.
        return js_div_code;
    }


    /**
     * Sets a minimum fetch interval of 3 * 60 * 60 = 10800 seconds, so within three hours of the
     * last fetch, fetchAndActivate serves cached values instead of contacting the backend. The
     * work is asynchronous: this method returns at once and values reach AppPrefManager only
     * inside the completion listener, so code running right after this call does not yet see this
     * fetch's values.
     */
    public static void fetchAndActivateData() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3 * 60 * 60)
                .build());

        // The listener runs on success and failure alike, so the body checks isSuccessful itself.
        // The Boolean result, which tells whether fetched values were activated, is ignored, so
        // every successful completion copies all values again even when nothing changed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // On a failed or null task nothing is written. Each getBoolean or getString
                    // reads the activated config; a key with neither a remote nor a default value
                    // yields false or the library's static string default rather than an error.
                    if (task != null && task.isSuccessful()) {
                        // Boolean flags passed to setBool keep the remote key as their local key,
                        // with print_enabled_v1 the one exception further down. This key keeps its
                        // spelling on both sides, so readers must use it unchanged.
                        AppPrefManager.setBool("is_tablet_avaliable", remoteConfig.getBoolean("is_tablet_avaliable"));
                        // The remote tagRefactorJavaScript value goes to the non-question WebView
                        // script setter, and tagRefactorHtml below goes to the HTML container
                        // setter. These remote strings sit alongside the built-in ones from
                        // js_for_none_question_content and ready_html_content_container, and this
                        // class never chooses between them.
                        AppPrefManager.setJSForNoneQuestionWebView(remoteConfig.getString("tagRefactorJavaScript"));
                        AppPrefManager.setBool("is_tablet_mobile_usage_enabled", remoteConfig.getBoolean("is_tablet_mobile_usage_enabled"));
                        // questionRefactorJavaScript pairs with jsForQuestionContent in the same
                        // way.
                        AppPrefManager.setQuestionRefactorJs(remoteConfig.getString("questionRefactorJavaScript"));
                        AppPrefManager.setVideoTagHtml(remoteConfig.getString("video_tag_html"));
                        AppPrefManager.setReadyHtmlContentContainer(remoteConfig.getString("tagRefactorHtml"));
                        AppPrefManager.setdashboardStatsEnable(remoteConfig.getBoolean("dashboardStatsEnable"));
                        // The remote key is spelled dashboardGuidanceEnable while the setter keeps
                        // its own spelling; only the key string decides the lookup.
                        AppPrefManager.setdashboardGuidenceEnable(remoteConfig.getBoolean("dashboardGuidanceEnable"));
                        AppPrefManager.setdashboardBannerEnable(remoteConfig.getBoolean("dashboardBannerEnable"));
                        AppPrefManager.setdashboardTargetEnable(remoteConfig.getBoolean("dashboardTargetEnable"));
                        AppPrefManager.setdashboardScheduleEnable(remoteConfig.getBoolean("dashboardScheduleEnable"));
                        AppPrefManager.setdashboardBadgeEnable(remoteConfig.getBoolean("dashboardBadgeEnable"));
                        AppPrefManager.setRecommendedPromotionalLink(remoteConfig.getString("recommendedPromotionalLink"));
                        AppPrefManager.setdashboardCourseStatusEnable(remoteConfig.getBoolean("dashboardCourseStatusEnable"));
                        AppPrefManager.setdashboardTodayLessonPlanEnable(remoteConfig.getBoolean("dashboardTodayLessonPlanEnable"));
                        // The widget order is copied as a raw string; no parsing or validation
                        // happens here.
                        AppPrefManager.setDashboardWidgetOrder(remoteConfig.getString("dashboardWidgetOrder"));
                        // The replacement and target strings are fetched and stored separately,
                        // each unchanged.
                        AppPrefManager.setQuestionPlayerUrlReplacement(remoteConfig.getString("questionPlayerUrlReplacement"));
                        AppPrefManager.setQuestionPlayerUrlTarget(remoteConfig.getString("questionPlayerUrlTarget"));
                        AppPrefManager.setTrialExamDirectiveHtmlContainer(remoteConfig.getString("trialExamDirectiveHtmlContainer"));
                        AppPrefManager.setSummerSchoolInfoToClassroom(remoteConfig.getString("summerSchoolInfoToClassroom"));
                        // Here the local key differs: the value of print_enabled_v1 is saved under
                        // printEnabled, so readers must ask for printEnabled.
                        AppPrefManager.setBool("printEnabled", remoteConfig.getBoolean("print_enabled_v1"));

                        // Each main_rapor and rapor flag that follows is copied one to one under
                        // its remote name; there is no loop, so a new report flag needs its own
                        // line here as well as its key in the remote config.
                        AppPrefManager.setBool("main_rapor_yeterlilik_seviye", remoteConfig.getBoolean("main_rapor_yeterlilik_seviye"));
                        AppPrefManager.setBool("main_rapor_ogreci_kullanim", remoteConfig.getBoolean("main_rapor_ogreci_kullanim"));
                        AppPrefManager.setBool("main_rapor_deneme_sinavi", remoteConfig.getBoolean("main_rapor_deneme_sinavi"));
                        AppPrefManager.setBool("main_rapor_ogrenci_hedef", remoteConfig.getBoolean("main_rapor_ogrenci_hedef"));
                        AppPrefManager.setBool("main_rapor_gelisim", remoteConfig.getBoolean("main_rapor_gelisim"));


                        AppPrefManager.setBool("rapor_yeterlilik_ogrenci_yeterlilik_seviyesi", remoteConfig.getBoolean("rapor_yeterlilik_ogrenci_yeterlilik_seviyesi"));
                        AppPrefManager.setBool("rapor_yeterlilik_konu_yeterlilik_seviyesi", remoteConfig.getBoolean("rapor_yeterlilik_konu_yeterlilik_seviyesi"));

                        AppPrefManager.setBool("rapor_hedef_tercih_hedefleri", remoteConfig.getBoolean("rapor_hedef_tercih_hedefleri"));
                        AppPrefManager.setBool("rapor_hedef_konu_calisma_hedefleri", remoteConfig.getBoolean("rapor_hedef_konu_calisma_hedefleri"));

                        AppPrefManager.setBool("rapor_deneme_ss_degerlendirme", remoteConfig.getBoolean("rapor_deneme_ss_degerlendirme"));
                        AppPrefManager.setBool("rapor_deneme_konu_analiz", remoteConfig.getBoolean("rapor_deneme_konu_analiz"));
                        AppPrefManager.setBool("rapor_deneme_soru_analiz", remoteConfig.getBoolean("rapor_deneme_soru_analiz"));
                        AppPrefManager.setBool("rapor_deneme_puan_bazli", remoteConfig.getBoolean("rapor_deneme_puan_bazli"));
                        AppPrefManager.setBool("rapor_deneme_ders_bazli", remoteConfig.getBoolean("rapor_deneme_ders_bazli"));
                        AppPrefManager.setBool("rapor_deneme_ss_karnesi", remoteConfig.getBoolean("rapor_deneme_ss_karnesi"));

                        AppPrefManager.setBool("rapor_gelisim_ogrenci_net_gelisimi", remoteConfig.getBoolean("rapor_gelisim_ogrenci_net_gelisimi"));
                        AppPrefManager.setBool("rapor_gelisim_sube_net_gelisimi", remoteConfig.getBoolean("rapor_gelisim_sube_net_gelisimi"));
                        AppPrefManager.setBool("rapor_gelisim_ogrenci_puan_gelisimi", remoteConfig.getBoolean("rapor_gelisim_ogrenci_puan_gelisimi"));
                        AppPrefManager.setBool("rapor_gelisim_sube_puan_gelisimi", remoteConfig.getBoolean("rapor_gelisim_sube_puan_gelisimi"));
                        AppPrefManager.setBool("rapor_gelisim_karsilastirmali_sinav_raporu", remoteConfig.getBoolean("rapor_gelisim_karsilastirmali_sinav_raporu"));
                        AppPrefManager.setBool("rapor_gelisim_karnesi", remoteConfig.getBoolean("rapor_gelisim_karnesi"));

                        // This key contains a non-ASCII letter, and that same spelling is used
                        // both for the lookup and as the stored key, so any reader must match it
                        // exactly.
                        AppPrefManager.setBool("rapor_kullanım_ogrenci_kullanim", remoteConfig.getBoolean("rapor_kullanım_ogrenci_kullanim"));
                        // aos_app_version is stored as a plain string; no comparison with the
                        // installed version happens here.
                        AppPrefManager.setFireBaseAppVersion(remoteConfig.getString("aos_app_version"));

                        AppPrefManager.setBool("isApproachToQuestionActive", remoteConfig.getBoolean("isApproachToQuestionActive"));
                        AppPrefManager.setBool("newRedirectVelmevexIsUsing", remoteConfig.getBoolean("newRedirectVelmevexIsUsing"));

                        // adaptteen popup
                        AppPrefManager.setAdaptteenPopupTitle(remoteConfig.getString("adaptteen_popup_title"));
                        // turn escaped "\n" sequences from the config into real line breaks
                        AppPrefManager.setAdaptteenPopupDescription(remoteConfig.getString("adaptteen_popup_description").replace("\\n", "\n"));
                        AppPrefManager.setAdaptteenPopupButton(remoteConfig.getString("adaptteen_popup_button"));
                        AppPrefManager.setWebinarBanner(remoteConfig.getString("webinarBanner"));

                        // Sınıf seçimi info popup
                        AppPrefManager.setTeacherClassroomSelectionInfoPopup(remoteConfig.getString("teacherClassroomSelectionInfoPopup"));


                    }
                } catch (Exception e) {
                    // An exception from any getter or setter is only printed. Because the copies
                    // run in sequence, values set before the failing line stay set, while every
                    // later one in the block is skipped for this completion.
                    e.printStackTrace();
                }
            }
        });
    }


}
