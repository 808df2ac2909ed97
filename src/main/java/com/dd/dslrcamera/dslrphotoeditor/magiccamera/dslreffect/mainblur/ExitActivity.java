/*
 * Shows an exit screen with two image buttons and an optional web ad. Each button gets a listener
 * that holds this activity. When the network is available, the WebView loads a page whose address
 * is a decrypted base string followed by Exit/, the package name and .html; otherwise the view is
 * hidden. Any exception during WebView setup is swallowed, so the buttons, which are wired before
 * the try block, keep working.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.lib.crypto.StringCipher;

public class ExitActivity extends Activity {
   ImageView closeButton;
   ImageView homeButton;
   private WebView exitAdWebView;

   private int screenWidth;
   @SuppressLint("SetJavaScriptEnabled") @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.x001223);
      closeButton = (ImageView) this.findViewById(R.id.editAds2);
      homeButton = (ImageView) this.findViewById(R.id.editAds3);
      closeButton.setOnClickListener(new CloseClickListener(this));
      homeButton.setOnClickListener(new HomeClickListener(this));
      try {
         exitAdWebView = (WebView)findViewById(R.id.adsWebView);
         Display display = getWindowManager().getDefaultDisplay();
         screenWidth = display.getWidth();
         if(AppGlobals.isNetworkAvailable(getApplicationContext())) {
            ViewGroup.LayoutParams layoutParams = exitAdWebView.getLayoutParams();
            exitAdWebView.setLayoutParams(layoutParams);
            // Scripts in the loaded page run only with JavaScript enabled, and overview mode with
            // a wide viewport lets the page scale to the view's width.
            exitAdWebView.getSettings().setJavaScriptEnabled(true);
            exitAdWebView.getSettings().setLoadWithOverviewMode(true);
            exitAdWebView.getSettings().setUseWideViewPort(true);
            // For a package named p, the page path ends in Exit/p.html.
            exitAdWebView.loadUrl(StringCipher.decrypt(AppGlobals.secondaryKey)+"Exit/"+getPackageName()+".html");
            exitAdWebView.setBackgroundColor(Color.TRANSPARENT);
            exitAdWebView.setVisibility(View.VISIBLE);
         } else {
            exitAdWebView.setVisibility(View.GONE);
         }
      }catch (Exception e){
         // the ad view is optional, failures are ignored
      }
   }
}
