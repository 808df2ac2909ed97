/*
 * Shows the most recently saved image with WhatsApp, share, rate and more-apps buttons, above a
 * native ad and a web ad page. onCreate loads the native ad and the web page only when the network
 * is available. It picks the image file by AppGlobals.saveState, shows it through the Universal
 * Image Loader and also decodes it into shareBitmap. The pause, resume and destroy callbacks
 * forward to the native ad view, so the ad follows the activity lifecycle.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.lib.crypto.StringCipher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ShareActivity extends Activity {
   NativeExpressAdView adView;
   private ImageLoader imageLoader;
   private DisplayImageOptions displayOptions;
   private WebView adWebView;
   private ImageView mainImage;
   private ImageView whatsappButton;
   private ImageView shareAllButton;
   private ImageView rateUsButton;
   private ImageView moreAppsButton;
   private File imageFile;
   private Bitmap shareBitmap;
   private String blankText = " ";

   @SuppressLint("SetJavaScriptEnabled")
@Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.x001227);
      mainImage = (ImageView) this.findViewById(R.id.share_image_bitmaps);
      if(AppGlobals.isNetworkAvailable(getApplicationContext())) {
         adView = (NativeExpressAdView)this.findViewById(R.id.native_medium);
         // Each ad request is tagged for child-directed treatment.
         adView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
      } else {
         adView = (NativeExpressAdView)this.findViewById(R.id.native_medium);
         // Offline, the ad view is kept but collapsed to zero height, so adView is non-null in
         // both branches and the lifecycle methods still reach it.
         adView.getLayoutParams().height = 0;
         DisplayMetrics metrics = new DisplayMetrics();
         this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      }

      try {
         adWebView = (WebView)findViewById(R.id.adsWebView);
         if(AppGlobals.isNetworkAvailable(getApplicationContext())) {
            adWebView.getSettings().setJavaScriptEnabled(true);
            adWebView.getSettings().setLoadWithOverviewMode(true);
            adWebView.getSettings().setUseWideViewPort(true);
            // For a package named p, the page path ends in Share/p.html.
            adWebView.loadUrl(StringCipher.decrypt(AppGlobals.tertiaryKey)+"Share/"+getPackageName()+".html");
            // A transparent background lets the layout show behind the page.
            adWebView.setBackgroundColor(Color.TRANSPARENT);
            adWebView.setVisibility(View.VISIBLE);
         } else {
            adWebView.setVisibility(View.GONE);
         }
      }catch (Exception e){
         // the ad view is optional, failures are ignored
      }
      imageLoader = ImageLoader.getInstance();
      // The loader shows anim_1 while loading, and the stock gallery icon when the load fails or
      // the URI is empty.
      displayOptions = new DisplayImageOptions.Builder()
              .showImageOnLoading(R.drawable.anim_1)
              .showImageOnFail(android.R.drawable.ic_menu_gallery)
              .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
              .build();
      whatsappButton = (ImageView) findViewById(R.id.share_image_whatsapp);
      shareAllButton = (ImageView) findViewById(R.id.share_image_shareall);
      rateUsButton = (ImageView) findViewById(R.id.share_image_rateus);
      moreAppsButton = (ImageView) findViewById(R.id.share_image_moreapps);
      // Save state 1 takes the image from the preview screen's path; any other value rebuilds the
      // saved PNG path under DCIM.
      if (AppGlobals.saveState == 1) {
         imageFile = new File(ImagePreviewActivity.imagePath);
         imageLoader.displayImage("file://" + imageFile,
                 mainImage, displayOptions);
         // The bitmap for sharing is decoded separately and synchronously; decodeFile returns null
         // if the file cannot be decoded.
         shareBitmap = BitmapFactory.decodeFile(ImagePreviewActivity.imagePath);

      } else {
         // Example: a lastSavedPath of A and a creationName of B give the path <external
         // storage>/DCIM/A/B.png.
         imageFile = new File(Environment.getExternalStorageDirectory()+"/DCIM/"+ AppGlobals.lastSavedPath+"/"+ AppGlobals.creationName +".png");
         imageLoader.displayImage("file://" + imageFile,
                 mainImage, displayOptions);
         shareBitmap = BitmapFactory.decodeFile(imageFile.getPath());
      }
      whatsappButton.setOnClickListener(new WhatsappShareListener(this));
      shareAllButton.setOnClickListener(new ShareClickListener(this));
      rateUsButton.setOnClickListener(new RateAppClickListener(this));
      moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));

   }
   @Override
   protected void onDestroy() {
      // The ad is destroyed before super.onDestroy(), just as pausing comes before
      // super.onPause().
      if (adView != null) {
         adView.destroy();
      }
      super.onDestroy();
   }
   @Override
   public void onPause() {
      if (adView != null) {
         adView.pause();
      }
      super.onPause();
   }
   @Override
   public void onResume() {
      super.onResume();
      // Resuming runs after super.onResume(), the reverse of pausing, which runs before
      // super.onPause().
      if (adView != null) {
         adView.resume();
      }
   }
}
