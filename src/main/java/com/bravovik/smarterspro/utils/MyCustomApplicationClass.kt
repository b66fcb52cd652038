/*
 * Sets up the app process when it starts. onCreate stores two database handlers in Common, builds
 * an AWS AppSync client and sends one network-only GetTvProBravovikQuery. That query's callback
 * copies its non-empty values into the AppConst panel username, password, base URL and salt.
 * onCreate then calls Api.fetchDataAndDownloadImages without waiting for the query, so AppConst
 * may still hold its earlier values when that work starts.
 */
package com.bravovik.smarterspro.utils

import android.app.Application
import android.content.Context

import com.amazonaws.amplify.generated.graphql.GetTvProBravovikQuery
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import androidx.multidex.MultiDex
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bravovik.smarterspro.activity.Api
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.database.MultiUserDBHandler

import rtx.app.RTXRebrand

import strings.protection.runtime.text.decoding.core.StringDecoder

class MyCustomApplicationClass : Application() {
    /**
     * Cached client. It stays null until a build succeeds, and onCreate sets it back to null if
     * its own build fails.
     */
    private var awsAppSyncClientBuilder: AWSAppSyncClient? = null
    private fun setarlayout() {
        val apiSvc = Api(this)
        apiSvc.fetchDataAndDownloadImages()
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // be loaded on devices without native multidex support.
        MultiDex.install(this)
    }

    /**
     * Returns the cached client, or tries a new build when none is cached. A failed build gives
     * null, so callers must null-check the result.
     */
    fun getAWSAppSyncClient(context: Context): AWSAppSyncClient? {
        if (awsAppSyncClientBuilder == null) {
            return initializeAWSAppSyncClient(context)
        }
        return awsAppSyncClientBuilder;
    }

    /**
     * Builds a client from the AWSConfiguration read for this context and caches it. Any exception
     * is swallowed and null is returned, leaving the cache unchanged.
     */
    fun initializeAWSAppSyncClient(context: Context): AWSAppSyncClient? {
        return try {
            val mAppSyncClient =
                AWSAppSyncClient.builder().context(context).awsConfiguration(AWSConfiguration(context)).build()
            awsAppSyncClientBuilder = mAppSyncClient
            mAppSyncClient
        } catch (e: Exception) {

            null
        }
    }
    private val todosCallback: GraphQLCall.Callback<GetTvProBravovikQuery.Data> = object : GraphQLCall.Callback<GetTvProBravovikQuery.Data>() {
        override fun onResponse(response: Response<GetTvProBravovikQuery.Data>) {
            // Copies each non-empty panel setting from the query result into AppConst
            try {    if (response.data() != null) {
                if (!response.data()!!.equals("")) {
                    // Each value is copied only when it is non-null and non-empty. For example, a
                    // null or empty value1 leaves SBP_PANEL_API_USERNAME as it was.
                    if ((response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value1() !=null && (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value1()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_API_USERNAME= (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value1()?:""
                    }
                    if ((response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value2() !=null && (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value2()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_API_PASSWORD= (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value2()?:""
                    }
                    if ((response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value3() !=null && (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value3()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_BASE_URL= (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value3()?:""
                    }
                    if ((response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value4() !=null && (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value4()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_SALT= (response.data() as GetTvProBravovikQuery.Data?)?.getTvProBravovik()?.value4()?:""
                    }
                }
            }}catch (e:Exception){
                // Values assigned before the exception keep their new values, and the remaining
                // ones are skipped.
                BravovikLog.e(
                    StringDecoder.decode(
                        "ScKit-213c1605c633a55f8b65130b0e1f957f",
                        "ScKit-5f6cb29271504311"
                    ),
                    e.message.toString()
                )
            }



        }

        // On failure nothing in AppConst changes. The error is only logged, and only in debug
        // mode.
        override fun onFailure(e: ApolloException) {
            BravovikLog.e(
                StringDecoder.decode(
                    "ScKit-51244b18a71bfb7f0300e093d95499f7",
                    "ScKit-1bd745220ca76cbd"
                ),
                e.message.toString()
            )
        }
    }

    override fun onCreate() {
        Common.liveStreamDBHandler = LiveStreamDBHandler(this.applicationContext)
        Common.multiUserDBHandler = MultiUserDBHandler(this.applicationContext)
        awsAppSyncClientBuilder = initializeAWSAppSyncClient(this@MyCustomApplicationClass.applicationContext)
        try {
            val mAWSAppSyncClient =
                getAWSAppSyncClient(this@MyCustomApplicationClass.applicationContext)
            if (mAWSAppSyncClient != null) {
                val todoQuery = mAWSAppSyncClient.query(GetTvProBravovikQuery.builder().setQueryId(StringDecoder.decode(
                    "ScKit-ad8415b12c3e2b93cae1b1fd598f5e994b8fd440c4eaa5b09996b6251e66d459712939fa489d76457ad43648d6ee34fa", "ScKit-580e3f02c137a9cb")).build())
                if (todoQuery != null) {
                    todoQuery.responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)?.enqueue(todosCallback)
                }
            }
        } catch (e: Exception) {
        }

        super.onCreate()
        setarlayout()

    }

    companion object {
        /**
         * Runs once during the class's static initialization, before any instance of this
         * Application is created.
         */
        init { RTXRebrand.initDcc() }
    }
}
