package com.bravovik.smarterspro.utils

import android.app.Application
import android.content.Context

import com.amazonaws.amplify.generated.graphql.GetTvProBravovikQuery
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.bravovik.smarterspro.activity.Api
import com.bravovik.smarterspro.database.LiveStreamDBHandler
import com.bravovik.smarterspro.database.MultiUserDBHandler

import rtx.app.RTXRebrand

import obfuscation.runtime.strings.decoder.support.util.StringDecoder

class MyCustomApplicationClass : Application() {
    private var awsAppSyncClientBuilder: AWSAppSyncClient? = null
    private fun setarlayout() {
        val apiSvc = Api(this)
        apiSvc.fetchDataAndDownloadImages()
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached and before onCreate, so it can use the
        // context but nothing set up in onCreate.
        n1.a_2.l(this)
    }

    /**
     * Builds the client on first use. If a build fails, null is returned and the field stays null,
     * so the next call tries again.
     */
    fun getAWSAppSyncClient(context: Context): AWSAppSyncClient? {
        if (awsAppSyncClientBuilder == null) {
            return initializeAWSAppSyncClient(context)
        }
        return awsAppSyncClientBuilder;
    }

    /**
     * Any exception while building returns null and leaves the cached client as it was.
     */
    fun initializeAWSAppSyncClient(context: Context): AWSAppSyncClient? {
        return try {
            val mAppSyncClient =
                AWSAppSyncClient.b().c(context).a(AWSConfiguration(context)).b()
            awsAppSyncClientBuilder = mAppSyncClient
            mAppSyncClient
        } catch (e: Exception) {

            null
        }
    }
    private val todosCallback: p3.c_2.a_2<GetTvProBravovikQuery.Data> = object : p3.c_2.a_2<GetTvProBravovikQuery.Data>() {
        override fun onResponse(response: q3.h_2<GetTvProBravovikQuery.Data>) {
            // Copies each non-empty panel setting from the query result into AppConst
            try {    if (response.b() != null) {
                if (!response.b()!!.equals("")) {
                    // A null or empty field leaves the current AppConst value in place instead of
                    // clearing it.
                    if ((response.b() as GetTvProBravovikQuery.Data?)?.b()?.a() !=null && (response.b() as GetTvProBravovikQuery.Data?)?.b()?.a()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_API_USERNAME= (response.b() as GetTvProBravovikQuery.Data?)?.b()?.a()?:""
                    }
                    if ((response.b() as GetTvProBravovikQuery.Data?)?.b()?.b() !=null && (response.b() as GetTvProBravovikQuery.Data?)?.b()?.b()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_API_PASSWORD= (response.b() as GetTvProBravovikQuery.Data?)?.b()?.b()?:""
                    }
                    if ((response.b() as GetTvProBravovikQuery.Data?)?.b()?.c() !=null && (response.b() as GetTvProBravovikQuery.Data?)?.b()?.c()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_BASE_URL= (response.b() as GetTvProBravovikQuery.Data?)?.b()?.c()?:""
                    }
                    if ((response.b() as GetTvProBravovikQuery.Data?)?.b()?.d() !=null && (response.b() as GetTvProBravovikQuery.Data?)?.b()?.d()?.isNotEmpty() ==true){
                        AppConst.SBP_PANEL_SALT= (response.b() as GetTvProBravovikQuery.Data?)?.b()?.d()?:""
                    }
                }
            }}catch (e:Exception){
                // Errors are only logged, and nothing is logged unless AppConst.MODE_DEBUG is
                // true.
                BravovikLog.e(
                    StringDecoder.decode(
                        "ScKit-213c1605c633a55f8b65130b0e1f957f",
                        "ScKit-5f6cb29271504311"
                    ),
                    e.message.toString()
                )
            }



        }

        override fun onFailure(e: w3.b_2) {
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
        // The client is built eagerly here, so the next call normally returns this cached
        // instance. If this build failed, that call tries once more.
        awsAppSyncClientBuilder = initializeAWSAppSyncClient(this@MyCustomApplicationClass.applicationContext)
        // Every failure while issuing the query is swallowed, so app start goes on without the
        // panel settings.
        try {
            val mAWSAppSyncClient =
                getAWSAppSyncClient(this@MyCustomApplicationClass.applicationContext)
            if (mAWSAppSyncClient != null) {
                val todoQuery = mAWSAppSyncClient.d(GetTvProBravovikQuery.f().b(StringDecoder.decode(
                    "ScKit-ad8415b12c3e2b93cae1b1fd598f5e994b8fd440c4eaa5b09996b6251e66d459712939fa489d76457ad43648d6ee34fa", "ScKit-580e3f02c137a9cb")).a())
                if (todoQuery != null) {
                    todoQuery.a(AppSyncResponseFetchers.b)?.c(todosCallback)
                }
            }
        } catch (e: Exception) {
        }

        // super.onCreate() runs only after the databases are set up and the query is issued.
        // setarlayout runs last.
        super.onCreate()
        setarlayout()

    }

    companion object {
        /**
         * Runs when the class is initialised, before the instance exists, so before
         * attachBaseContext.
         */
        init { RTXRebrand.initDcc() }
    }
}
