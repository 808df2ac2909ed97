/*
 * Ad listener that calls the owning preview activity's loadInterstitial each time an ad is closed.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import com.google.android.gms.ads.AdListener;

class  AdCloseListener extends AdListener
{
    final ImagePreviewActivity owner;


    AdCloseListener(ImagePreviewActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadInterstitial();

    }
}
