/*
 * Single-method callback that receives one String tag per call.
 */
package com.obrevio.x5web_assistant;

public interface WebViewJavaScriptFunction { 

  void onJsFunctionCalled(String tag); 

}
