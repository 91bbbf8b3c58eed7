/*
 * Forwards the activity's pause, resume and destroy to the WebView, so the page stops and resumes
 * with the screen and is released when it closes. Before loading, it turns on JavaScript and DOM
 * storage and sets a plain WebViewClient.
 */
package con.modhe.uncash.ui.comm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.BaseActivity;

import con.modhe.uncash.R;

import androidx.annotation.Nullable;

/**
 * Hosts one web page under the title bar. The subclass gives the URL through getUrl;
 * the page's title becomes the bar's title, and back goes back in the page history first.
 */
public abstract class BaseWebActivity extends BaseActivity {

    public TextView tbTvTitile;
    public WebView webView;

    /**
     * The URL to load.
     */
    public abstract String getUrl();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        tbTvTitile = findViewById(R.id.tb_tv_titile);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending the back image through onBackPressed makes it step back through the page
                // history the same way the system back key does.
                onBackPressed();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient set, the WebView opens links itself instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tbTvTitile.setText(title);
            }
        });
        String url = getUrl();
        // A null or empty URL leaves the WebView blank, because nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // When there is no page history left, this falls through to the normal back handling,
        // which closes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super, and it must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
