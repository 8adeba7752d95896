/*
 * Builds one Retrofit service for the whole app, with fixed timeouts, a Gson converter and a
 * callback executor that posts every callback to the main thread. Callers can therefore touch
 * views inside onResponse and onFailure. The instance is created on the first getInstance call.
 */
package com.renvotor.armourgangdriver.api;

import android.os.Handler;
import android.os.Looper;

import com.renvotor.armourgangdriver.AGApplication;
import com.renvotor.armourgangdriver.R;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口客户端；服务器地址取自资源 R.string.api_base_url。
 */
public class APIClient {
    private static APIClient instance;
    private final APIService apiService;

    private APIClient() {
        // Callbacks passed to enqueue are posted through this handler, so they run on the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AGApplication.application.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        apiService = retrofit.create(APIService.class);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot each build a client.
     */
    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public APIService getAPIService() {
        return apiService;
    }
}
