package com.rj.haichen.network;

import com.rj.haichen.R;
import com.softgarden.baselibrary.utils.ContextUtil;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 萤石云 (api/lapp/...)：accessToken 由各接口自己作为参数传
 */
public class EZRetrofitClient {

    private static MService mService;

    public static MService getMService() {
        if (mService == null) {
            mService = new Retrofit.Builder()
                    .baseUrl(ContextUtil.getContext().getString(R.string.server_url))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MService.class);
        }
        return mService;
    }
}
