/*
 * Shows one of several remote pages in a WebView, chosen by an int handed to start. start stores
 * the type in the intent extra "type". initialize reads it back into mType, sets the toolbar
 * title, configures the WebView and then asks the presenter for the page data. The result comes
 * back through getPage(WebViewBean), which picks the URL field matching mType, passes it through
 * ImageUtil.handlePath and loads it. Because initialize sets mType before calling the presenter,
 * getPage always sees the type. Back presses step through the WebView's history before leaving the
 * activity.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.WebViewBean;
import com.rj.haichen.ui.contract.WebViewContract;
import com.rj.haichen.ui.presenter.WebViewPresenter;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.utils.ContextUtil;

public class WebViewActivity extends ToolbarActivity<WebViewPresenter> implements WebViewContract.Display {


    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Values passed to start and kept in mType. TYPE_ABOUT_US to TYPE_COURSE each get a title and
     * a URL field here; TYPE_4 gets neither.
     */
    public static final int TYPE_ABOUT_US = 1;
    public static final int TYPE_AGREEMENT = 2;
    public static final int TYPE_COURSE = 3;
    public static final int TYPE_4 = 4;

    /**
     * Read from the intent in initialize, or 0 when the extra is absent; 0 matches no type, so no
     * title is set and getPage loads an empty URL.
     */
    int mType;

    /**
     * The extra key "type" must match the key read in initialize, or every launch falls back to 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        mType = getIntent().getIntExtra("type", 0);

        // Any value other than 1 to 3, such as TYPE_4 or 0, leaves the toolbar title unchanged.
        if (mType == TYPE_ABOUT_US) {
            getToolbar().setTitle("关于我们");
        } else if (mType == TYPE_AGREEMENT) {
            getToolbar().setTitle("服务协议");
        } else if (mType == TYPE_COURSE) {
            getToolbar().setTitle("重新连接");
        }
        // The settings and clients are applied before the page request, so they are in place
        // whenever a URL is loaded.
        initWebView();
        // Requests the page data; the activity then receives it in getPage(WebViewBean).
        getPresenter().getPage();
    }

    private void initWebView() {
//        设置webview 属性
        WebSettings webSettings = mWebView.getSettings();
//        支持js
        webSettings.setJavaScriptEnabled(true);
//        启用 DOM 储存
        webSettings.setDomStorageEnabled(true);
        // 不使用缓存:
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //播放插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

//        WebViewClient 使访问的网站自动跳转到web页面中，并不调用浏览器
        mWebView.setWebViewClient(new WebViewClient());
//        WebChromeClient 可以打开js的alert  confirm  prompt
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onBackPressed() {
        // While the WebView has earlier pages, back goes to the previous one; only on the first
        // page does the default back handling close the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void getPage(WebViewBean bean) {
        // Starts empty, so a type outside the three cases loads "" rather than passing null to
        // loadUrl.
        String url = "";
        switch (mType) {
            case TYPE_ABOUT_US:
                // The three branches read different fields of one bean, so the same getPage
                // request serves every type.
                url = ImageUtil.handlePath(bean.getAbout_us_url());
                break;
            case TYPE_AGREEMENT:
                url = ImageUtil.handlePath(bean.getService_agreement_url());
                break;
            case TYPE_COURSE:
                url = ImageUtil.handlePath(bean.getCourse_url());
                break;
        }
        mWebView.loadUrl(url);
    }
}
