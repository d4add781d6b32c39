/*
 * Hilt module that builds the networking stack for three remote APIs. Each API is a chain: a
 * qualified OkHttpClient, then a Retrofit using that client with a Gson converter and its own base
 * URL, then the service interface Retrofit generates from it. All three clients share one
 * BASIC-level HttpLoggingInterceptor. Only the resource client is limited to a custom TLS
 * connection spec, while the news and app-settings clients keep OkHttp's default specs. The
 * qualifiers are the only thing that keeps the same-typed clients and Retrofits apart, so a
 * mismatched qualifier would send a service to another host.
 */
package de.meldalio.herzrasen.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import de.meldalio.herzrasen.data.di.qualifiers.AppSettingsApi
import de.meldalio.herzrasen.data.di.qualifiers.NewsApi
import de.meldalio.herzrasen.data.di.qualifiers.ResourceApi
import de.meldalio.herzrasen.data.di.qualifiers.RetrofitAppSettingsApi
import de.meldalio.herzrasen.data.di.qualifiers.RetrofitNewsApi
import de.meldalio.herzrasen.data.di.qualifiers.RetrofitResourceApi
import de.meldalio.herzrasen.data.remote.api.AppSettingsApiService
import de.meldalio.herzrasen.data.remote.api.NewsApiService
import de.meldalio.herzrasen.data.remote.api.ResourceApiService
import java.util.Collections
import javax.inject.Singleton
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {

    /**
     * Passing a single TLS spec replaces OkHttp's default list, which also drops cleartext, so
     * this client cannot make plain http calls. A server that offers none of the spec's suites
     * fails the handshake.
     */
    @Singleton
    @Provides
    @ResourceApi
    fun provideOkHttpClientResource(loggingInterceptor: HttpLoggingInterceptor, connectionSpec: ConnectionSpec): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectionSpecs(
                Collections.singletonList(
                    connectionSpec
                )
            )
            .build()

    /**
     * No connectionSpecs call, so this client uses OkHttp's default TLS and cleartext specs.
     */
    @Singleton
    @Provides
    @NewsApi
    fun provideOkHttpClientNews(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

    @Singleton
    @Provides
    @AppSettingsApi
    fun provideOkHttpClientAppSettings(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

    /**
     * Starts from MODERN_TLS but narrows it to TLS 1.2 and three AES-128-GCM suites; the
     * connection is negotiated only if the server accepts one of them.
     */
    @Singleton
    @Provides
    fun provideConnectionSpec(): ConnectionSpec =
        ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .cipherSuites(
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
            )
            .build()

    /**
     * A singleton instance, so all three clients log through the same interceptor and level.
     */
    @Singleton
    @Provides
    fun provideLoggingInterceptor(logLevel: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = logLevel
        return loggingInterceptor
    }

    /**
     * BASIC logs only the request and response lines, without headers or bodies; changing this one
     * value changes logging for every client.
     */
    @Singleton
    @Provides
    fun provideLogLevel(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC

    /**
     * The qualifier picks the Retrofit built for the news host, which fixes the base URL its
     * relative endpoint paths resolve against.
     */
    @Singleton
    @Provides
    fun provideNewsApiService(@RetrofitNewsApi retrofit: Retrofit): NewsApiService = retrofit.create(NewsApiService::class.java)

    @Singleton
    @Provides
    fun provideResourceApiService(@RetrofitResourceApi retrofit: Retrofit): ResourceApiService = retrofit.create(ResourceApiService::class.java)

    @Singleton
    @Provides
    fun provideAppSettingsApiService(@RetrofitAppSettingsApi retrofit: Retrofit): AppSettingsApiService = retrofit.create(AppSettingsApiService::class.java)

    /**
     * Retrofit requires a base URL that ends in a slash, and relative endpoint paths resolve
     * beneath this versioned path.
     */
    @Singleton
    @Provides
    @RetrofitResourceApi
    fun provideRetrofitResourceApi(@ResourceApi okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://resources.example/api/v1/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    @RetrofitNewsApi
    fun provideRetrofitNewsApi(@NewsApi okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://news.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    @RetrofitAppSettingsApi
    fun provideRetrofitAppSettingsApi(@AppSettingsApi okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://settings.example/api/v3/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
