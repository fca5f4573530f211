/*
 * Application subclass that, when the process starts, registers Crashlytics through Fabric and
 * then loads four typefaces from the app's assets into static fields, so any screen can read them
 * once onCreate has run.
 */
package com.bridetia.offlinefullaudioquran;

import android.app.Application;
import android.graphics.Typeface;

import com.bridetia.offlinefullaudioquran.ui.constant.Constant;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class ApplicationSingleton extends Application {

    /**
     * These are static and stay null until setTypeFace runs from onCreate, so code that reads them
     * before the Application is created gets null.
     */
    public static Typeface tyRobotoB,tyRobotoL,tyRobotoR,tyMeQuran;

    private void setTypeFace() {
        tyRobotoB = Typeface.createFromAsset(getAssets(),  Constant.tyRobotoBold);
        tyRobotoL = Typeface.createFromAsset(getAssets(),  Constant.tyRobotoLight);
        tyRobotoR = Typeface.createFromAsset(getAssets(),  Constant.tyRobotoRegular);
        tyMeQuran = Typeface.createFromAsset(getAssets(),  Constant.tyMeQuranN);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        setTypeFace();
    }
}
