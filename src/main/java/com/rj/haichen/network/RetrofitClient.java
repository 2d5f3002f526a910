package com.rj.haichen.network;

import android.text.TextUtils;

import com.rj.haichen.R;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * app 服务器 (app/...)：每个请求都在 header "token" 里带上已登录用户的 token
 */
public class RetrofitClient {

    private static MService mService;

    /**
     * Built once, on the first call. The interceptor reads the stored user on every request, not
     * at build time, so a token saved after login is used without rebuilding the client.
     */
    public static MService getMService() {
        if (mService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        UserInfoBean user = SPManager.getUserInfo();
                        // No header is added when no user is stored or the token is null or empty,
                        // e.g. before login.
                        if (user != null && !TextUtils.isEmpty(user.getToken())) {
                            // header() replaces any token header already on the request rather
                            // than adding a second one.
                            builder.header("token", user.getToken());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            mService = create(client);
        }
        return mService;
    }

    /**
     * 三个服务器都在 server_url 这一个设置下
     */
    static MService create(OkHttpClient client) {
        // Shared by all three clients; only the OkHttpClient differs. Gson converts bodies and the
        // RxJava2 adapter lets MService methods return Observables. The base URL is read when the
        // service is first built.
        return new Retrofit.Builder()
                .baseUrl(ContextUtil.getContext().getString(R.string.server_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MService.class);
    }
}
