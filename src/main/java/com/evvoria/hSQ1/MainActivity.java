/*
 * Sets up a fullscreen Cordova activity, copies each file under the www/assets_av asset folder
 * into the app's private files directory, and then loads the configured start page. All the work
 * happens in onCreate, one step after another. The copy loop finishes, or is cut short by an
 * exception, before loadUrl runs, so the page starts only after the copying has ended.
 */
package com.evvoria.hSQ1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.LOG;

public class MainActivity extends CordovaActivity
{
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// Allow remote debugging of the WebView in debuggable builds on KitKat and later
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    			&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    	{
    		// This is called before super.onCreate, so it takes effect before the Cordova WebView
    		// is created.
    		WebView.setWebContentsDebuggingEnabled(true);
    	}
    	
        super.onCreate(savedInstanceState);
        super.init();
        
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;

        // Setting only SYSTEM_UI_FLAG_FULLSCREEN replaces the whole system UI flag value, so any
        // flags set earlier on the decor view are cleared.
        decorView.setSystemUiVisibility(uiOptions);
        
        int   bufferSize  = 10000;
        // One buffer is shared by every copy; a 25000-byte asset is read as 10000, 10000 and 5000
        // bytes, and then -1 ends the loop.
        byte  buffer[] = new byte[bufferSize];
        
        String assetFileNames[] = null;
        //make a dynamic list of filenames on the fly
        ArrayList<String> fileNamesList = new ArrayList<String>();
        
        try
        {
        	// The list returns bare names relative to the folder, which is why the copy loop adds
        	// the "www/assets_av/" prefix again.
        	assetFileNames = getAssets().list("www/assets_av");
		}
        catch (IOException e1)
		{
			LOG.d(TAG,"io.exception trying to get list of files in www/assets_av dir");
			e1.printStackTrace();
		}
                
        //copy directory contents to fileNamesList         	
        for (String f : assetFileNames)
        {
        	fileNamesList.add(f);
        }
        
        if ((fileNamesList != null) && (fileNamesList.size() > 0))
        {
        	for (int ii=0; ii < fileNamesList.size() ; ii++)
        	{
        		Log.d(TAG,"FileName:" + fileNamesList.get(ii));
        	}
        }
        else
        {
        	Log.d(TAG,"No files found in www/assets_av");
        }
        
        // This only prints a listing to stdout; Arrays.toString prints "null" when listFiles finds
        // no directory.
        File f = new File("./data/app");
        File[] list = f.listFiles();
        System.out.println( Arrays.toString(list) );
        InputStream inputFile;
        
        String      inputFileName;
        
        int numberOfFilesCopied = 0;
        
        try
        {
        for (int ii=0; ii < fileNamesList.size() ; ii++)
        {
            String dirName  = "www/assets_av/";
            inputFileName = dirName + fileNamesList.get(ii); 
            LOG.d(TAG, "Attempting to copy:" + fileNamesList.get(ii)); 
        
            inputFile = getAssets().open(inputFileName);  		
        	BufferedInputStream bis = new BufferedInputStream(inputFile, bufferSize);
        	{
            	// The destination file has the same name as the asset, so each launch overwrites
            	// the copy from the last one.
            	FileOutputStream  destinationFile = openFileOutput(fileNamesList.get(ii),Context.MODE_WORLD_READABLE);        	
            	int bytesRead = 0;
            	while (( bytesRead = bis.read(buffer)) >= 0)
            	{
            		destinationFile.write(buffer, 0, bytesRead);
            	}
            	destinationFile.close(); 
            	bis.close();
            	inputFile.close(); 
            	numberOfFilesCopied++;
            	LOG.d(TAG,"copied " + inputFile + " " +(ii+1) + " of " + fileNamesList.size() + " total");
        	}	
        }
        }
        catch (Exception e2) 
        {
			// The try wraps the whole loop, so the first failure skips all the remaining files;
			// the count shows how many were finished.
			LOG.d(TAG,"vt.exception trying to copy a file over to /data/data/.../files/ dir  (copied " + numberOfFilesCopied + " of " + fileNamesList.size() + " total)" );
			e2.printStackTrace();
		}
        finally
        {
        	LOG.d(TAG,"VideoTest.java copied " + numberOfFilesCopied + " to /data/data/com.../files");
        }
        
        // This runs after the copying, on the same thread.
        super.loadUrl(Config.getStartUrl());
    }	
}
