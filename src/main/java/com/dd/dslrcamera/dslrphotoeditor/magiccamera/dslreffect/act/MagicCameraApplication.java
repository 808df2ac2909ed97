package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Application;

import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

public class MagicCameraApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set up the shared image loader with its caches and default display options.
        g_2.a().a(new com.a.a.b.j(getApplicationContext()).a(5).b(4).a().a(new com.a.a.a.b.a.d()).a(new com.a.a.a.b.a.b(10485760)).a(new com.a.a.a.a.b.b()).a(new f_2().a(R.drawable.anim_1).a().b().a(com.a.a.b.a.e.EXACTLY).c()).b());
    }
}
