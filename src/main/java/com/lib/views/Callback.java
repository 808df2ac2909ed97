/*
 * Declares the listener that receives a SelectionResult along with the object that produced it.
 */
package com.lib.views;

public interface Callback{
    void onResult(Object source,SelectionResult result);
}
