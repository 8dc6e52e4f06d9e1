package com.evvoria.hSQ1;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, its Android host here: run with {@code mvn -q test -Dtest=StartApp}.
 * It starts MainActivity as the launcher does and prints what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        System.out.println("Loaded URL: " + shadowOf(webView).getLastLoadedUrl());
        for (File file : activity.getFilesDir().listFiles())
        {
            System.out.println("File: " + file.getName() + " (" + file.length() + " bytes)");
        }
    }
}
