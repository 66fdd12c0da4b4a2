package com.velmevex.sebit.Repository

import android.util.Log
import com.velmevex.sebit.Controller.SplashActivity
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.User.MUserInfoResult
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException
import retrofit2.Response

open class BaseRepository {

    // Wraps a network call into a flow of Outcome states
    fun <T : Any?> result(call: suspend () -> Response<T>): Flow<Outcome<T>> =
        channelFlow {
            send(Outcome.PROGRESS) // send() as emit

            try {

                val response: Response<T> = call.invoke() // Network call

                if (response.isSuccessful && response.body() != null) {

                    // check any caching here
                    checkForCache(response.body())

                    send(
                        Outcome.SUCCESS(
                            response.body()!!
                        )
                    )

                } else {
                    val errorResponse = response.errorBody()
                    // A successful response with a null body has no error body; it ends in the
                    // FAILURE below, with its status code.
                    if (errorResponse != null) {
                        // The body is closed unread, so the message comes from the status code
                        // alone.
                        errorResponse.close()
                        //if session expires we clear data and proceed to login once again

                        // 412 Precondition Failed, 401 Unauthorized, 403 Forbidden
                        // then goto splash screen

                        if (response.code() == HTTPStatusCode.preconditionFailed.value || response.code() == HTTPStatusCode.unauthorized.value || response.code() == HTTPStatusCode.forbidden.value) {

                            // clear the session only if the current screen is SplashActivity
                            if (AppDelegate.getAppDelegate().currentActivity is SplashActivity) {
                                // The session is cleared only on SplashActivity, but navigation to
                                // splash happens for every 412, 401 or 403.
                                AppDelegate.getSession().logout()
                                AppPrefManager.logout()
                            }

                            AppDelegate.getAppDelegate().currentActivity
                                .navigateToSplash()

                        }

                        send(
                            Outcome.FAILURE(
                                getErrorMessage(
                                    response.code()
                                ),
                                response.code()
                            )
                        )
                    } else {
                        send(Outcome.FAILURE(getErrorMessage(response.code()), response.code()))
                    }
                }

            } catch (e: HttpException) {
                e.printStackTrace()
                send(
                    Outcome.FAILURE(
                        e.message ?: "Something went wrong",
                        e.code()
                    )
                )

            } catch (e: IOException) {
                e.printStackTrace()
                // Code 0 marks a connection failure and 1 marks any other exception, so neither
                // can be mistaken for an HTTP status.
                send(
                    Outcome.FAILURE(
                        "Please check your network connection",
                        0
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                send(
                    Outcome.FAILURE(
                        "Something went wrong",
                        1
                    )
                )
            }
        }


    /**
     * Common network helper methods
     */

    internal fun <T : Any?> checkForCache(body: T) {
        Log.i(
            "tag_retrofit",
            "BaseRepository checkForCache Class : " + body
        )

//      check here whether a MUserInfoResult instance is coming
        if (body is MUserInfoResult) {

            // The user is prepared before it is stored in the session and preferences.
            body.user?.prepare()

            AppDelegate.getSession().user = body.user
            AppPrefManager.saveUserData(body.user)
        }
    }


    internal fun getErrorMessage(httpCode: Int): String {
        // Unlisted codes keep their number, for example 403 gives "403 - Something went wrong".
        return when (httpCode) {
            HTTPStatusCode.unauthorized.value -> "UNAUTHORIZED"
            HTTPStatusCode.notFound.value -> "NOT_FOUND"
            HTTPStatusCode.internalServerError.value -> "INTERNAL_SERVER_ERROR"
            else -> "$httpCode - Something went wrong"
        }
    }


    /**
     * Retry framework
     */

    /**
     * RetryTrigger notifies the flow about retries
     */
    class RetryTrigger {

        enum class State {
            RETRYING,
            IDLE
        }

        /**
         * Assuming that flows are running initially, so we are setting [State.RETRYING] as default value
         */
        val retryEvent: MutableStateFlow<State> = MutableStateFlow(State.RETRYING)

        fun retry() {
            retryEvent.value = State.RETRYING
        }
    }

    /**
     * This retryableFlow will wrap a [flowProvider] which you should
     * provide for which you want to have retry feature
     * <br></br><br></br>
     * Note : When calling this method you should pass [flowProvider] as a lambda
     * so it will ensure to create new instance of a cold flow
     * <br></br><br></br>
     * So that execution happened with in [flowProvider] will trigger once only
     */

    fun <T> retryableFlow(
        retryTrigger: RetryTrigger,
        flowProvider: () -> Flow<T>
    ): Flow<T> {
        // The initial RETRYING value starts the first run as soon as this flow is collected.
        return retryTrigger.retryEvent
            .filter { it == RetryTrigger.State.RETRYING } // Case 1 RetryTrigger.State.RETRYING
            .flatMapConcat {
                // A new flow is built for each RETRYING value. flatMapConcat starts it only after
                // the previous run completes.
                flowProvider.invoke() // Case 2 create a new flow from flowProvider
            }.onEach {
                // Every emitted item resets the trigger to IDLE. Because StateFlow drops repeated
                // equal values, calling retry() while still RETRYING starts no extra run. Only a
                // switch from IDLE back to RETRYING does.
                retryTrigger.retryEvent.value =
                    RetryTrigger.State.IDLE // Case 3 set  MutableStateFlow = State.IDLE
            }
    }

}
