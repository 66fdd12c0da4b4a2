/*
 * Keeps shared values in one place: a file path for a cached logo image under the app's private
 * files directory, and a set of relative endpoint path strings. Each path string is a compile-time
 * constant with no leading slash. The logo path is the only value computed at run time, when the
 * companion object is first initialized.
 */
package com.velmevex.sebit.Utils

/**
 * Instances carry no state. Every member lives in the companion object and is reached as
 * Constants.NAME.
 */
class Constants {
    companion object {
        /**
         * Built from AppDelegate.getAppDelegate().filesDir when the companion is initialized, so
         * the app delegate must already be available at that moment. Reading only const members
         * does not trigger this, because const values are inlined at compile time. Being a var, it
         * can be reassigned, and later readers see the new value.
         */
        var CORPORATION_LOGO_PATH = "${AppDelegate.getAppDelegate().filesDir.absolutePath}/svgCache/corporationLogo.png"


        /**
         * Each constant's name is only a compile-time handle, while the string value is what
         * callers use. Names can be renamed freely, but values must be changed with care.
         */
        const val ADAPTTEEN_GETINFO = "adaptteen/getinfo"
        const val COMMON_CORPORATION_LOGO = "common/corporation/logo"
        const val COMMONEXAMREPORTS_RAUNTREPORT_CUMULATIVEREPORT = "commonexamreports/rauntreport/cumulativereport"
        const val COURSE_GETCOURSE = "course/getcourse"
        const val EXTERNAL_COURSE_GETSECTIONCOURSE = "external/course/getsectioncourse"
        const val EXTERNAL_POINTCALCULATION_CALCULATESDS = "external/pointcalculation/calculatesds"
        const val EXTERNAL_POINTCALCULATION_CALCULATETYTYKS = "external/pointcalculation/calculatetytyks"
        const val GETAUTHINFO = "getauthinfo"
        /**
         * These constants spell GUIDANCE in their names, but their values use the segments
         * guidencetarget and guidence. The values, not the names, decide the path.
         */
        const val GUIDANCETARGET_GETUSERTARGETSTAGE = "guidencetarget/getusertargetstage"
        const val GUIDANCETARGET_SAVEUSERTARGETSTAGE = "guidencetarget/saveusertargetstage"
        const val GUIDANCE_CHOICEWIZARD = "guidence/choicewizard"
        const val GUIDANCE_GETSUGGESTIONGUIDENCELIST = "guidence/getsuggestionguidencelist"
        const val GUIDANCE_GETUSERGRADUATIONINFO = "guidence/getusergraduationinfo"
        const val GUIDANCE_GETUSERGUIDANCELIST = "guidence/getuserguidencelist"
        const val GUIDANCE_LISTGUIDANCE = "guidence/listguidence"
        const val GUIDANCE_LISTGUIDANCEPARAMETERS = "guidence/listguidenceparameters"
        const val GUIDANCE_LISTUNIVERSITIES = "guidence/listuniversities"
        const val GUIDANCE_SAVEUSERGUIDANCELIST = "guidence/saveuserguidencelist"
        const val GUIDANCE_SETUSERCASE = "guidence/setusercase"
        const val GUIDANCE_SETUSERGRADUATIONINFO = "guidence/setusergraduationinfo"
        const val GUIDANCE_SETUSERSTEP = "guidence/setuserstep"
        const val HOME_EXAM_CHANGEQUESTION = "home/exam/changequestion"
        const val HOME_EXAM_GENERATEQUESTIONCOUNT = "home/exam/generatequestioncount"
        const val HOME_EXAM_GENERATEXAMFORTEACHER = "home/exam/generateexamforteacher"
        const val HOME_EXAM_SAVENEWEXAM = "home/exam/savenewexam"
        const val HOME_EXAM_SEARCH_GETCOMMONEXAMS = "home/exam/search/getcommonexams"
        const val HOME_EXAM_SEARCH_GETNODELISTWITHPERFORMANCE = "home/exam/search/getnodelistwithperformance"
        const val HOME_NODE_GETCHILDS = "home/node/getchilds"
        const val HOME_NODE_SUBSUBJECT_GETCHILDS = "home/node/subsubject/getchilds"
        const val HOME_USER_GETUSERINFO = "home/user/getuserinfo"
        const val POINTCALCULATION_GETIDENTIFYUSERPOINT = "pointcalculation/getidentifyuserpoint"
        const val POINTCALCULATION_GETUSEROSYMEXAMRESULT = "pointcalculation/getuserosymexamresult"
        const val POINTCALCULATION_SAVEUSERTARGETNET = "pointcalculation/saveusertargetnet"
        const val POINTCALCULATION_TARGETNETCALCULATION = "pointcalculation/targetnetcalculation"
        const val POKUSCLIENT_GETUSERPROMOTIONCODESSTATUS = "pokusclient/getuserpromotioncodesstatus"
        const val POKUSCLIENT_GIFTCODESMSTEXT = "pokusclient/giftcodesmstext"
        const val POKUSCLIENT_ISUSERHASVERIFICATEDPOKUSACCOUNT = "pokusclient/isuserhasverificatedpokusaccount"
        const val POKUSCLIENT_SAVEPOKUSUSER = "pokusclient/savepokususer"
        const val POKUSCLIENT_SENDPROMOTIONCODE = "pokusclient/sendpromotioncode"
        const val POKUSCLIENT_VERIFYVERIFICATIONCODE = "pokusclient/verifyverificationcode"
        const val POKUSCLIENT_GETTEXTS = "pokusclient/gettexts"
        const val POKUSCLIENT_SENDPOKUSVERIFICATIONCODE = "pokusclient/sendpokusverificationcode"
        const val RAPIDREAD_GETREADDATA = "rapidread/getreaddata"
        /**
         * The value's first segment, rauntassistant, does not repeat the constant's name.
         */
        const val VELMEVEX_ASSITANT_GET = "rauntassistant/get"
        const val STATISTICS_STUDENT_EXAMSTATS = "statistics/student/examstats"
        const val STUDYPLAN_UPDATESTUDYPLAN = "studyplan/updatestudyplan"
        const val STUDY_STRATEGY_STUDENT_GETCOURSESTRATEGIES = "study/strategy/student/getcoursestrategies"
        /**
         * The name ends in the plural, but the value ends in the singular savecoursestrategy.
         */
        const val STUDY_STRATEGY_STUDENT_SAVECOURSESTRATEGIES = "study/strategy/student/savecoursestrategy"
        const val WEBINAR_GET = "webinar/get"
        const val WEBINAR_GETALL = "webinar/getall"
        const val WEBINAR_GETRESOURCE = "webinar/getresource"
        const val WEBINAR_JAM_REGISTER = "webinar/jam/register"
        const val WEBINAR_UPLOAD = "webinar/upload"
        /**
         * These app/v1 paths carry a version segment, unlike the entries above. QUESTIONS and
         * QUESTIONS_DETAIL differ only by the trailing detail segment.
         */
        const val APP_V1_STUDENT_QUESTION = "app/v1/student/question"
        const val APP_V1_STUDENT_SCALE = "app/v1/student/scale"
        const val APP_V1_STUDENT_QUESTIONS = "app/v1/student/questions"
        const val APP_V1_STUDENT_QUESTIONS_DETAIL = "app/v1/student/questions/detail"
        const val APP_V1_SIMILARITY_COURSE = "app/v1/similarity/course"
        const val APP_V1_SIMILARITY_FIND_SIMILAR_QUESTION = "app/v1/similarity/find_similar_question"
    }
}
