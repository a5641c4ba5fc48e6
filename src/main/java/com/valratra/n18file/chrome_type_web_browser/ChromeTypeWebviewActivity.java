/*
 * Activity that fills the screen with a WebView and loads the URL from the "extra.url" extra, with
 * JavaScript enabled. Without that extra the page stays blank.
 */
package com.valratra.n18file.chrome_type_web_browser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class ChromeTypeWebviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("extra.url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
