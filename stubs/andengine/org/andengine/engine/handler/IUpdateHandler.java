// Stand-in for AndEngine's IUpdateHandler: something advanced once per engine update.
// The project's decompiled code names AndEngine's reset() "restart()", so that is the name here.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);

    void restart();
}
