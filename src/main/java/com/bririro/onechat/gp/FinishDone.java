/*
 * Callback with a single method that receives a page name.
 */
package com.bririro.onechat.gp;

public interface FinishDone {
    void finishDone(String pageName);
}
