/*
 * Wraps the front-end guidance endpoints: each method builds RequestParams, calls
 * APIManager.frontEndApi and, in its callback, parses the response into a model, delivering it
 * through onGetData or reporting parseError or the server's operation code through onFail. Several
 * methods also touch shared state: fetched user guidance lists and guidance parameters go into
 * CacheManager, the parameters call derives the user's default point type into AppPrefManager, and
 * saving a guidance list clears the guidance, target-stage and course-report caches so later reads
 * have to fetch again.
 */
package com.velmevex.sebit.Network.Apis;

import com.google.gson.JsonArray;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Guidance.MGuidance;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MGuidanceFilter;
import com.velmevex.sebit.Model.MListGuidanceParametersResult;
import com.velmevex.sebit.Model.MListGuidanceResult;
import com.velmevex.sebit.Model.MUniversityListResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceParametersListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnListGuidanceResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUniversityListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Guidance.OnUserWithGuidanceListResultListener;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

public class GuidanceAPI {

    /**
     * userIDs is both a request parameter and the cache key, so results for different user sets
     * are kept apart in CacheManager.
     */
    public static void getUserGuidanceList(final String userIDs, String limit, final OnUserWithGuidanceListResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("userids", userIDs);
        params.put("limit", limit);

        APIManager.frontEndApi(APIManager.POST, "guidence/getuserguidencelist", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    MUserWithGuidanceListResult userWithGuidanceListResult = MUserWithGuidanceListResult.parse(result.response);
                    if (userWithGuidanceListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // Only a result that passes isValid is cached, but the listener gets the
                        // parsed result either way, so an invalid result still reaches onGetData.
                        if (userWithGuidanceListResult.isValid()) {
                            CacheManager.getManager().putData(MUserWithGuidanceListResult.class, userIDs, userWithGuidanceListResult);
                        }

                        listener.onGetData(userWithGuidanceListResult);
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });
    }

    public static void getSuggestionGuidanceList(final OnUserWithGuidanceListResultListener listener) {

        // An empty parameter set is sent, and the parsed result is delivered without validation or
        // caching.
        RequestParams params = new RequestParams();

        APIManager.frontEndApi(APIManager.POST, "guidence/getsuggestionguidencelist", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    MUserWithGuidanceListResult userWithGuidanceListResult = MUserWithGuidanceListResult.parse(result.response);
                    if (userWithGuidanceListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {

                        listener.onGetData(userWithGuidanceListResult);
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });
    }

    public static void getListGuidanceParameters(final OnListGuidanceParametersListener listener) {
        APIManager.frontEndApi(APIManager.POST, "guidence/listguidenceparameters", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    MListGuidanceParametersResult filterResult = MListGuidanceParametersResult.parse(result.response);
                    if (filterResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // The parameters are cached before the default point type is worked out,
                        // so the cache holds them even if that lookup finds nothing.
                        CacheManager.getManager().putData(MListGuidanceParametersResult.class, filterResult);

                        // The lookup needs a session user with a pointTypeID; without one, the
                        // stored default point type is left untouched.
                        if (!(AppDelegate.getSession().user == null) && !(AppDelegate.getSession().user.pointTypeID == null)) {
                            String defaultPointType = AppDelegate.getSession().user.pointTypeID;
                            // Picks the first point type whose parentID equals the user's
                            // pointTypeID and stores that entry's id; for example, a user with
                            // pointTypeID "3" and point types {id "31", parent "3"} then {id "32",
                            // parent "3"} gets "31" stored. If no entry matches, nothing is
                            // stored.
                            for (MListGuidanceParametersResult.MPointType pointType : filterResult.pointTypes) {
                                if (pointType.parentID.equals(defaultPointType)) {
                                    AppPrefManager.setUserDefaultPointTypeID(pointType.id);
                                    break;
                                }
                            }
                        }

                        // The listener runs after the preference is written, so it can read the
                        // new default right away.
                        listener.onGetData(filterResult);
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });
    }


    public static void getUniversityList(final OnUniversityListResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "guidence/listuniversities", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                if (result.success) {
                    MUniversityListResult mUniversityListResult = MUniversityListResult.parse(result.response);
                    if (mUniversityListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // Unlike the user guidance list, a result that fails isValid is reported
                        // as parseError instead of being delivered.
                        if (mUniversityListResult.isValid()) {
                            listener.onGetData(mUniversityListResult);
                        } else {
                            listener.onFail(HTTPStatusCode.parseError);
                        }
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });

    }

    public static void getUniversityPrograms(String universityId, final OnUniversityListResultListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("", universityId);
        APIManager.frontEndApi(APIManager.POST, "guidence/listuniversities", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                // The response is handled the same way as in getUniversityList: a null or invalid
                // parse fails with parseError, a failed call passes on the operation code.
                if (result.success) {
                    MUniversityListResult mUniversityListResult = MUniversityListResult.parse(result.response);
                    if (mUniversityListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mUniversityListResult.isValid()) {
                            listener.onGetData(mUniversityListResult);
                        } else {
                            listener.onFail(HTTPStatusCode.parseError);
                        }
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });

    }

    /**
     * Holds the class lock while building and dispatching the request, so it never overlaps
     * another synchronized method of this class; the caller's listener receives the raw
     * MBaseResult with no parsing here.
     */
    public synchronized static void saveUserGuidanceList(ArrayList<MGuidance> guidanceList, OnGetMBaseResultListener listener) {
        JsonArray array = new JsonArray();

        // Each guidance becomes one element of a JSON array, in list order, and the whole array is
        // sent as a single "jsondata" string; an empty list sends "[]".
        for (MGuidance guidance : guidanceList) {
            array.add(guidance.getJsonData());
        }

        String data = array.toString();

        RequestParams params = new RequestParams();

        params.put("jsondata", data);

        //Remove from cache
        CacheManager.getManager().removeData(MUserWithGuidanceListResult.class);
        CacheManager.getManager().removeData(MUserTargetStageResult.class);
        CacheManager.getManager().clearCacheForCourseReports();

        // The request goes out only after the three cache clears above, so the dropped entries
        // stay dropped even if this save fails and the next read fetches from the server.
        APIManager.frontEndApi(APIManager.POST, "guidence/saveuserguidencelist", params, listener);
    }

    public static void getListGuidance(MGuidanceFilter guidanceFilter, final OnListGuidanceResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("pointTypes", guidanceFilter.pointTypes);
        params.put("cities", guidanceFilter.cities);
        params.put("universities", guidanceFilter.universities);
        params.put("programs", guidanceFilter.programs);
        params.put("universityTypes", guidanceFilter.universityTypes);
        params.put("scholarships", guidanceFilter.scholarships);
        // A point range of exactly 0 to 560, or both bounds at -1, is sent as two empty strings;
        // any other pair is sent as numbers. For example, 0 to 560 sends "" and "", while 0 to 400
        // sends 0 and 400, since only the exact pairs match.
        if(guidanceFilter.highestPoint == 560 && guidanceFilter.lowestPoint == 0) {
            params.put("lowerPoint", "");
            params.put("highestPoint", "");
        } else if(guidanceFilter.highestPoint == -1 && guidanceFilter.lowestPoint == -1){
            params.put("lowerPoint", "");
            params.put("highestPoint", "");
        } else {
            params.put("lowerPoint", guidanceFilter.lowestPoint);
            params.put("highestPoint", guidanceFilter.highestPoint);
        }
        params.put("studyPeriods", guidanceFilter.studyPeriods);
        params.put("educationStyles", guidanceFilter.educationStyles);
        params.put("isParentPointType", guidanceFilter.isParentPointType);
        params.put("page", guidanceFilter.page);
        params.put("programgroupname", guidanceFilter.programGroupName);

        APIManager.frontEndApi(APIManager.POST, "guidence/listguidence", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                // The parsed page of guidance is delivered without validation or caching; only a
                // null parse fails with parseError.
                if (result.success) {
                    MListGuidanceResult listGuidanceResult = MListGuidanceResult.parse(result.response);
                    if (listGuidanceResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        listener.onGetData(listGuidanceResult);
                    }
                } else {
                    listener.onFail(result.operationCode);
                }
            }
        });


    }


}
