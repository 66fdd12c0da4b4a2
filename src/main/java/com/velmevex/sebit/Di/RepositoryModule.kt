/*
 * Dagger module that builds one singleton per repository and hands each the Retrofit services it
 * needs, picked by the @Named qualifiers bound in NetworkModule. Those services are singletons
 * too, so repositories that take the same qualifier share one service instance, one OkHttpClient
 * and one base URL. If a qualifier string matches no binding, Dagger's graph validation fails.
 */
package com.velmevex.sebit.Di

import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionRepository
import com.velmevex.sebit.Controller.Student.ReportAssistant.ReportAssistantRepository
import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceListRepository
import com.velmevex.sebit.Network.Retrofit.AppSimilarityApi
import com.velmevex.sebit.Network.Retrofit.ExamApi
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import com.velmevex.sebit.Network.Retrofit.KapiApi
import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi
import com.velmevex.sebit.Network.Retrofit.UserApi
import com.velmevex.sebit.Repository.BringFriendsRepository
import com.velmevex.sebit.Repository.CourseSuccessRepository
import com.velmevex.sebit.Repository.DersLabRepository
import com.velmevex.sebit.Repository.ExtrasVtwoRepository
import com.velmevex.sebit.Repository.PersonalizationOnBoardRepository
import com.velmevex.sebit.Repository.PointCalculateRepository
import com.velmevex.sebit.Repository.RapidReadRepository
import com.velmevex.sebit.Repository.TestCreateRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object RepositoryModule {

    /**
     * KapiApi and VelmevexKapiApi are separate instances with separate base URLs, so they cannot be
     * swapped here.
     */
    @Singleton
    @Provides
    fun providesCourseSuccessRepository(@Named("KapiApi") kapiApi: KapiApi): CourseSuccessRepository {
        return CourseSuccessRepository(kapiApi)
    }

    /**
     * FrontendApi is the most shared service here: six of the eleven repositories take it, and all
     * of them get the same instance.
     */
    @Singleton
    @Provides
    fun providesPointCalculateRepository(@Named("FrontendApi") frontendApi: FrontendApi): PointCalculateRepository {
        return PointCalculateRepository(frontendApi)
    }

    /**
     * The three services have distinct types, so passing them in the wrong order will not compile;
     * the qualifiers alone decide which bound instance each parameter receives.
     */
    @Singleton
    @Provides
    fun providesTestCreateRepository(@Named("FrontendApi") frontendApi: FrontendApi, @Named("ExamApi") examApi: ExamApi, @Named("UserApi") userApi: UserApi): TestCreateRepository {
        return TestCreateRepository(frontendApi,examApi,userApi)
    }

    @Singleton
    @Provides
    fun providesRapidReadRepository(@Named("FrontendApi") frontendApi: FrontendApi): RapidReadRepository {
        return RapidReadRepository(frontendApi)
    }

    /**
     * Dagger binds by return type, so the method name differing from
     * GuidancePreferenceListRepository has no effect on injection.
     */
    @Singleton
    @Provides
    fun providesGuidanceListRepository(@Named("FrontendApi") frontendApi: FrontendApi): GuidancePreferenceListRepository {
        return GuidancePreferenceListRepository(frontendApi)
    }

    /**
     * DersLabRepository, BringFriendsRepository and ReportAssistantRepository all receive the same
     * VelmevexKapiApi instance.
     */
    @Singleton
    @Provides
    fun providesDersLabRepository(@Named("VelmevexKapiApi") velmevexKapiApi: VelmevexKapiApi): DersLabRepository {
        return DersLabRepository(velmevexKapiApi)
    }

    @Singleton
    @Provides
    fun providesExtrasVtwoRepository(@Named("FrontendApi") frontendApi: FrontendApi): ExtrasVtwoRepository {
        return ExtrasVtwoRepository(frontendApi)
    }

    /**
     * Gets the same three service instances as TestCreateRepository, since each of them is a
     * singleton.
     */
    @Singleton
    @Provides
    fun providesPersonalizationOnBoardRepository(@Named("FrontendApi") frontendApi: FrontendApi, @Named("ExamApi") examApi: ExamApi, @Named("UserApi") userApi: UserApi): PersonalizationOnBoardRepository {
        return PersonalizationOnBoardRepository(frontendApi, examApi, userApi)
    }

    @Singleton
    @Provides
    fun providesBringFriendsRepository(@Named("VelmevexKapiApi") velmevexKapiApi: VelmevexKapiApi): BringFriendsRepository {
        return BringFriendsRepository(velmevexKapiApi)
    }

    /**
     * The only repository here wired to AppSimilarityApi, and so the only one using the base URL
     * from getAppSimilarityUrl.
     */
    @Singleton
    @Provides
    fun providesAskQuestionRepository(@Named("AppSimilarityApi") appSimilarityApi: AppSimilarityApi): AskQuestionRepository {
        return AskQuestionRepository(appSimilarityApi)
    }

    @Singleton
    @Provides
    fun providesReportAssistantRepository(@Named("VelmevexKapiApi") velmevexKapiApi: VelmevexKapiApi): ReportAssistantRepository {
        return ReportAssistantRepository(velmevexKapiApi)
    }

}
