package com.solvavia.nsepreopenmarket;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class MyWebView extends WebViewClient {

    String urls;

    public MyWebView(String url) {
        this.urls = url;
    }



    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,String url){

        // The words are matched against the host alone, so a path such as "/download" or "/trade"
        // still loads. A URL without a host (about:, data:) gives "null" and is let through.
        String[] deny = {"google","facebook","advertisement","colombia","ad"};
        String host = String.valueOf(Uri.parse(url).getHost());

        if (host.contains(deny[0]) ||host.contains(deny[1])|| host.contains(deny[2]) || host.contains(deny[3]) || host.contains(deny[4])){


            // A matched request gets an empty text/plain body instead of going to the network.
            return getTextWebResource(new ByteArrayInputStream("".getBytes()));

        }
        return super.shouldInterceptRequest(view,url);
    }

    private WebResourceResponse getTextWebResource(InputStream data) {
        return new WebResourceResponse("text/plain", "UTF-8", data);
    }


}
