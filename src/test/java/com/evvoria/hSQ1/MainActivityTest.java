/*
 * Robolectric tests start MainActivity through its lifecycle and check the visible results: the
 * full-screen flag on the decor view, a Cordova SystemWebView as the first content child, the
 * loaded start URL, and byte-identical copies of every www/assets_av asset in the files directory.
 */
package com.evvoria.hSQ1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.cordova.engine.SystemWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static MainActivity start()
    {
        // setup() drives create, start and resume, so each test sees the activity as fully shown.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static WebView webView(MainActivity activity)
    {
        // Assumes the web view is child zero of the content frame; any other layout fails with
        // ClassCastException.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startHidesStatusBarAndShowsCordovaWebView()
    {
        MainActivity activity = start();
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertTrue(webView(activity) instanceof SystemWebView);
    }

    @Test
    public void copiesEveryAssetByteForByteReplacingOlderFiles() throws Exception
    {
        try (FileOutputStream old = RuntimeEnvironment.getApplication().openFileOutput("tone_short.wav", Context.MODE_PRIVATE))
        {
            // Plants a stale 50000-byte file, so an existing tone_short.wav that is kept or
            // appended to fails the byte comparison.
            old.write(new byte[50000]);
        }
        MainActivity activity = start();
        String[] names = activity.getAssets().list("www/assets_av");
        // Adding or removing an asset requires changing this count.
        assertEquals(2, names.length);
        boolean largerThanBuffer = false;
        for (String name : names)
        {
            byte[] asset;
            try (InputStream in = activity.getAssets().open("www/assets_av/" + name))
            {
                asset = in.readAllBytes();
            }
            largerThanBuffer |= asset.length > 10000;
            assertArrayEquals(name, asset, Files.readAllBytes(new File(activity.getFilesDir(), name).toPath()));
        }
        assertTrue(largerThanBuffer);
    }

    @Test
    public void loadsStartPageFromConfigXml()
    {
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView(start())).getLastLoadedUrl());
    }
}
