/*
 * Dagger module that assembles the app's HTTP stack. One logging interceptor and one header-adding
 * interceptor feed a single singleton OkHttpClient. Six Retrofit services share that client, each
 * with its own base URL and Gson conversion. Each service is bound under an @Named qualifier, and
 * consumers must request it by the same string. Every provider is a singleton, so each base URL is
 * read from preferences or globals once, when its service is first created, and later changes to
 * the stored URL do not reach a service already built.
 */
package com.velmevex.sebit.Di

import android.os.Build
import android.util.Log

import com.velmevex.sebit.Network.Retrofit.AppSimilarityApi
import com.velmevex.sebit.Network.Retrofit.ExamApi
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import com.velmevex.sebit.Network.Retrofit.KapiApi
import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi
import com.velmevex.sebit.Network.Retrofit.UserApi
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.GlobalVariables
import com.velmevex.sebit.Utils.Utils

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor{
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Log.d("tag_retrofit_intercept", "log: http log: $message")
        }
        // BODY level logs request and response lines, headers and full bodies to the debug log
        // under the tag above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return loggingInterceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, authInterceptor: Interceptor): OkHttpClient {
        // Connect, write and read each time out after 60 seconds. Interceptors run in the order
        // they are added, so the logging interceptor sees each request before the auth interceptor
        // adds its headers and does not print them.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authInterceptor)
            .build()
    }

    /**
     * RepositoryModule requests this qualifier string; if the two do not match, Dagger has no
     * binding for that name.
     */
    @Named("KapiApi")
    @Provides
    @Singleton
    fun provideKapiApi(okHttpClient: OkHttpClient): KapiApi{
        return Retrofit.Builder()
            .baseUrl(AppPrefManager.getKapiServiceUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(KapiApi::class.java)
    }

    @Named("VelmevexKapiApi")
    @Provides
    @Singleton
    fun provideVelmevexKapiApi(okHttpClient: OkHttpClient): VelmevexKapiApi{
        return Retrofit.Builder()
            .baseUrl(AppPrefManager.getVelmevexKapiServiceUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(VelmevexKapiApi::class.java)
    }

    @Named("FrontendApi")
    @Provides
    @Singleton
    fun provideFrontentApi(okHttpClient: OkHttpClient): FrontendApi{
        return Retrofit.Builder()
            .baseUrl(AppPrefManager.getFrontendUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(FrontendApi::class.java)
    }

    @Named("ExamApi")
    @Provides
    @Singleton
    fun provideExamApi(okHttpClient: OkHttpClient): ExamApi{
        return Retrofit.Builder()
            .baseUrl(AppPrefManager.getExamSystemUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(ExamApi::class.java)
    }

    @Named("UserApi")
    @Provides
    @Singleton
    fun provideUserApi(okHttpClient: OkHttpClient): UserApi{
        // Unlike the other services, this base URL comes from GlobalVariables, the same value the
        // header interceptor sends as Referer and Origin.
        return Retrofit.Builder()
            .baseUrl(GlobalVariables.getVelmevexUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(UserApi::class.java)
    }

    @Named("AppSimilarityApi")
    @Provides
    @Singleton
    fun provideAppSimilarityApi(okHttpClient: OkHttpClient): AppSimilarityApi{
        return Retrofit.Builder()
            .baseUrl(AppPrefManager.getAppSimilarityUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(AppSimilarityApi::class.java)
    }


    @Provides
    @Singleton
    fun provideAuthorizationInterceptor(): Interceptor {
        // The lambda runs on every request, so the session id, server time and version data are
        // read fresh on each call rather than captured once. addHeader appends, so a header of the
        // same name already on the request is kept alongside the new one.
        return Interceptor {chain->
            val newRequest: Request = chain.request().newBuilder()
                .addHeader("Cookie",  "sid=" + AppPrefManager.getSID())
                .addHeader("Referer", GlobalVariables.getVelmevexUrl())
                .addHeader("Origin", GlobalVariables.getVelmevexUrl())
                .addHeader("User-Agent", "Android-" + Build.VERSION.SDK_INT + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getVersionName() + "(" + Utils.getAppVersionCode() + ")")
                .addHeader("_", AppPrefManager.getServerTime().toString())
                .build()
            // Sends the rebuilt request on down the chain and returns its response unchanged.
            chain.proceed(newRequest)
        }
    }
}
