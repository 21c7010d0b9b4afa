/*
 * Loads the native MyGame library, then hands this activity to AdMobController before initialising
 * it.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("MyGame");
        AdMobController.setActivity(this);
        AdMobController.init();
    }
}
