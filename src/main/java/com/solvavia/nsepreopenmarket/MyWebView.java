package com.solvavia.nsepreopenmarket;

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

        // These are plain substring matches on the whole URL. "ad" matches any URL containing
        // those two letters, for example "download".
        String[] deny = {"google","facebook","advertisement","colombia","ad"};

        if (url.contains(deny[0]) ||url.contains(deny[1])|| url.contains(deny[2]) || url.contains(deny[3]) || url.contains(deny[4])){


            // A matched request gets an empty text/plain body instead of going to the network.
            return getTextWebResource(new ByteArrayInputStream("".getBytes()));

        }
        return super.shouldInterceptRequest(view,url);
    }

    private WebResourceResponse getTextWebResource(InputStream data) {
        return new WebResourceResponse("text/plain", "UTF-8", data);
    }


}
