package com.lanvalio.data.network.services

import com.google.gson.GsonBuilder
import com.lanvalio.data.models.api.carousel_items.Content
import com.lanvalio.data.models.api.carousel_items.ContentDeserializer
import com.lanvalio.data.network.customPlayerHeaders
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one DataService: Retrofit over OkHttp, Gson bodies (carousel items parsed into their
 * Content subclass) and RxJava2 calls. Every call passes its full URL, so the base URL is only a
 * placeholder; the headers are read for each request, so signing in or out applies at once.
 */
object ServicesFactory {

    /**
     * Retrofit rejects a base URL without a trailing slash. Calls replace this URL with their
     * absolute URLs.
     */
    private const val PLACEHOLDER_BASE_URL = "http://localhost/"

    /**
     * Built once on first use; Kotlin's default lazy is synchronized, so threads share one
     * service.
     */
    private val service: DataService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any value a call set itself, so these headers win.
                customPlayerHeaders().forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
        // Without this adapter, Gson cannot instantiate the abstract Content, and parsing a
        // carousel fails.
        val gson = GsonBuilder().registerTypeAdapter(Content::class.java, ContentDeserializer).create()
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DataService::class.java)
    }

    fun getDataService(): DataService = service
}
