package com.evnovia.pdfscanner.convert.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the conversion server. The server's base URL is a setting: the
 * system property "pdfscanner.convert.url" (for example http://127.0.0.1:8765/), and when it is
 * unset the replacement server on this device's loopback at port 8765.
 */
public class RetrofitClient {

    private static final String BASE_URL_PROPERTY = "pdfscanner.convert.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    private static APIService sApiService;
    private static String sBaseUrl;

    /**
     * Returns the shared API client, building it on first use and again whenever the configured
     * base URL has changed since it was built.
     */
    public static synchronized APIService apiService() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Retrofit resolves the relative paths of APIService against a base ending in "/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            // Uploads and downloads carry whole documents, so reads and writes get more time
            // than OkHttp's 10 s default.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }
}
