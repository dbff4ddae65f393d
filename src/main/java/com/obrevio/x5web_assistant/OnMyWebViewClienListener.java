package com.obrevio.x5web_assistant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * Interface definition for a callback to be invoked to handle web view events.
 */
public interface OnMyWebViewClienListener {
    
    /**
    * Notify the host application that a page has started loading.
    * @param view          The webview initiating the callback.
    * @param url           The url of the page.
    * @param favicon       The favicon of the page if it exists
    */
    void onPageStarted(WebView view, String url, Bitmap favicon);
    
    /**
    * Notify the host application that a page has finished loading.
    * @param view          The webview initiating the callback.
    * @param url           The url of the page.
    */
    void onPageFinished(WebView view, String url);
    
    /**
    * Notify the host application that a page will visible. 
    * @param view          The webview initiating the callback.
    * @param url           The url of the page.
    */
    void onPageCommitVisible(WebView view, String url);     
    
    /**
    * Notify the host application that there have been an excessive number of
    * HTTP redirects.
    * @param view          The WebView that is initiating the callback.
    * @param cancelMsg     msg to send if the client want to stop loading the
    *                      resource.
    * @param continueMsg   msg to send if the client want to continue loading
    *                      the resource.
    */
    void onTooManyRedirects(WebView view, Message cancelMsg,
        Message continueMsg);

    /**
    * Notify the host application that should interceptRequest. 
    * @param view          The webview initiating the callback.
    * @param url           The url of the page.
    */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);
    
    /**
    * Notify the host application that should interceptRequest. 
    * @param view          The webview initiating the callback.
    * @param request       The request to be intercepted.
    */    
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    /**
    * Notify the host application that should interceptRequest. 
    * @param webView       The webview initiating the callback.
    * @param webResourceRequest       Resource request object.
    * @param bundle         Optional bundle object provided for this request.
    */    
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle);    

    /**
    * Give the host application a chance to take over the control when a new
    * url is about to be loaded in the current WebView.
    * @param view         The WebView that is initiating the callback.
    * @param url          The url to be loaded.
    * @return             True if the host application handles the url itself,
    *                     otherwise false.
    */
    boolean shouldOverrideUrlLoading(WebView view, String url);
    
    /**
    * Give the host application a chance to take over the control when a new
    * request is about to be loaded in the current WebView.
    * @param view          The webview initiating the callback.
    * @param request       The request to be loaded.
    */    
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    /**
    * Notify the host application that a login request should be
    * processed.
    */
    void onReceivedLoginRequest(WebView view, String realm,
        String account, String args);
    
    /**
    * Notify the host application to handle an SSL client certificate
    * request.
    * @param webView            The WebView that is initiating the callback.
    * @param clientCertRequest  ClientCertRequest object.
    */    
    void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest);


    /**
     * Notify the host application that the scale applied to the WebView has
     * changed.
     *
     * @param view     The WebView that is initiating the callback.
     * @param oldScale The old scale factor
     * @param newScale The new scale factor
     */
    void onScaleChanged(WebView view, float oldScale, float newScale);

    /**
    * Tell the client to update visited link history.
    * @param view               The WebView that is initiating the callback.
    * @param url                URL to be updated.
    * @param isReload           True if this url is being reloaded.
    */
    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);     

    /**
     * 通知客户黑屏或空白错误指示信息
     *
     * @param url 页面的URL
     * @param type 错误类型
     */
    void onDetectedBlankScreen(String url, int type);     

    /**
     * 接收HTTP资源时的通知
     * @param view 通知的WebView
     * @param url 接收的资源url
     */
    void onLoadResource(WebView view, String url);

    /**
     * Notify the host application that there have been an HTTP auth.
     * @param webView            The WebView that is initiating the callback.
     * @param httpAuthHandler    The handler used to respond to the request.
     * @param host               The host requiring authentication.
     * @param realm              The realm for which authentication is required.
    */    
    void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm);

    /**
    * Notify the host application that there have been an SSL error.
    * @param view          The WebView that is initiating the callback.
    * @param handler       The SslErrorHandler object.
    * @param sslError      The SSL Error
    */
    void onReceivedSslError(WebView view, SslErrorHandler handler,
        SslError sslError);
        
    /**
    * Notify the client that receive resource error.
    * @param webView            The WebView that is initiating the callback.
    * @param webResourceRequest The request that failed.
    * @param webResourceError   The error information.
    */
    void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);
    
    /**
     * Notify the client that receive resource error.
     * @param webView            The WebView that is initiating the callback.
     * @param errorCode          Error code.
     * @param description        Error description.
     * @param failingUrl         The url that failed to load.
     */
     void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);  
     
    /**
    * Notify the host application that an HTTP error has been received from the server while
    * loading a resource.
    * @param webView             The WebView that is initiating the callback.
    * @param webResourceRequest  The request that received the error.
    * @param webResourceResponse The response containing the HTTP error.
    */
    void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse);

    /**
    * Give the host application a chance to handle the key event synchronously.
    * @param webView            The WebView that is initiating the callback.
    * @param keyEvent           The key event.
    */
    boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent);
    
    /**
     * Notify the host application that a key was not handled by the WebView.
     *
     * @param webView The WebView that is initiating the callback.
     * @param keyEvent The KeyEvent
     */    
    void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent);
    
    
    /**
     * Asks the host application whether to send form data again when a page is reloaded. Send
     * resendMsg to resubmit the data, or forwardMsg to go on without resending it.
     */
    void onFormResubmission(WebView webView, Message forwardMsg, Message resendMsg);
}
