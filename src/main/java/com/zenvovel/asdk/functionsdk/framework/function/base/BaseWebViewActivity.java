package com.zenvovel.asdk.functionsdk.framework.function.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A full-screen web page with JavaScript on: the subclass adds its bridge, then its url loads.
 */
public abstract class BaseWebViewActivity extends Activity {

    protected WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        setContentView(mWebView);
        setJsInterface();
        mWebView.loadUrl(url());
    }

    public abstract void setJsInterface();

    public abstract String url();
}
