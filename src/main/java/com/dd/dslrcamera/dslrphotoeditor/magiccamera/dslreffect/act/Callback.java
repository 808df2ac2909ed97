/*
 * Declares a no-argument callback to run when some work finishes.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

public interface Callback {
   void onFinished();
}
