package com.dortanex.ljw;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows one level's walkthrough page: the "title" extra as the screen's title and the page named
 * by the "web_url" key from the assets.
 */
public class WebActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));

        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("web_url") + ".html");
    }
}
