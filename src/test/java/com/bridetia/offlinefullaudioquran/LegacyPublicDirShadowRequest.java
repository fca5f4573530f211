package com.bridetia.offlinefullaudioquran;

import android.app.DownloadManager;
import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Robolectric's ShadowRequest.setDestinationInExternalPublicDir throws
 * "Not one of standard directories" on SDK >= 29 whatever the targetSdk / legacy flag.
 * A pre-Q app (targetSdk 28) on a legacy-storage device just mkdirs the directory:
 * this shadow does that, then lets the stock shadow record the destination.
 * Registered in robolectric.properties.
 */
@Implements(DownloadManager.Request.class)
public class LegacyPublicDirShadowRequest extends ShadowDownloadManager.ShadowRequest {
  @RealObject private DownloadManager.Request request;

  @Implementation
  @Override
  protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
    // NOT Environment.getExternalStoragePublicDirectory(dirType): ShadowEnvironment resolves it with
    // Path.resolve, so an absolute dirType like "/Quran/x/1" becomes /Quran/x/1 at the file-system root
    // (and is created there). java.io.File(parent, child) concatenates, as on a device.
    File dir = new File(Environment.getExternalStorageDirectory(), dirType);
    if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("Unable to create directory: " + dir);
    setDestinationFromBase(dir, subPath);
    return request;
  }
}
