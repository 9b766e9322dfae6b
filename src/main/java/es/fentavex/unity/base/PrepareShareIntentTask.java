/*
 * Builds and launches a share chooser, optionally with an image fetched from the web. An instance
 * is created with caption, subject and text. Executing it with one Uri downloads the image on a
 * background thread, saves it as a PNG in the app's cache folder and turns it into a content Uri
 * from the file provider. onPostExecute then hands that Uri, or null on any failure, to sendIntent
 * on the UI thread, which shares an image plus text or text alone. The activity and provider
 * authority are static, so each new instance replaces them for all instances.
 */
package es.fentavex.unity.base;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class PrepareShareIntentTask extends AsyncTask< Uri, Void, Uri > {
    
    private static Activity mActivity;
    private static String fileProviderName = "";

    private String chooserCaption;
    private String subject;
    private String text;
    
    private static final String TAG = "ShareIntent";
    /**
     * Request code under which the chooser is started; ShareUtils.onActivityResult matches the
     * same value.
     */
    private static final int SHARE_REQUEST = 1984;
    
    PrepareShareIntentTask( String chooserCaption, String subject, String text, Activity activity )
    {
        this.chooserCaption = chooserCaption;
        this.subject = subject;
        this.text = text;
        mActivity = activity;
        fileProviderName = mActivity.getPackageName() + ".sparta.fileprovider";
    }
    
    /**
     * Uses the external cache when storage is mounted and the internal cache otherwise; it needs
     * mActivity to have been set by the constructor first.
     */
    private static File getDownloadDestinationFolder(){
    	File externalStorageFolder = null;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			externalStorageFolder = mActivity.getExternalCacheDir();
		}else{
			externalStorageFolder = mActivity.getCacheDir();
		}
		externalStorageFolder.mkdirs();
		return externalStorageFolder;
    }
    
    @Override
    protected Uri doInBackground( Uri... uris ) {
        // uris should have one element only
        Uri imageUri = uris[ 0 ];

        Uri cacheUri = null;
        String uriString = imageUri.toString();
        if ( uriString.contains( "http" ) )
        {
            String httpsUri = uriString.substring( uriString.indexOf( "http" ) );
            cacheUri = loadBitmapFromURL( httpsUri );
        }

        return cacheUri;
    }

    @Override
    protected void onPostExecute( Uri cacheUri ) {
        sendIntent( cacheUri );
    }

    void sendIntent( Uri imageUri )
    {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        
        if ( imageUri != null )
        {
            shareIntent.setType("image/*");
            shareIntent.putExtra( Intent.EXTRA_STREAM, imageUri );
        } else {
            shareIntent.setType("text/plain");
        }
        
        shareIntent.putExtra( Intent.EXTRA_TEXT, text );
        if ( subject != null )
            shareIntent.putExtra( Intent.EXTRA_SUBJECT, subject );
        
        Intent chooserIntent = null;
        // From API 22 the chooser also gets an IntentSender for ShareBroadcastReceiver, so the
        // target the user picks is sent to that receiver.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
        	Intent receiver = new Intent(mActivity, ShareBroadcastReceiver.class);
        	PendingIntent pi = PendingIntent.getBroadcast(mActivity, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT);
        	chooserIntent = Intent.createChooser(shareIntent, chooserCaption, pi.getIntentSender());
        }else{
        	chooserIntent = Intent.createChooser(shareIntent, chooserCaption);
        }
        
        mActivity.startActivityForResult( chooserIntent, SHARE_REQUEST);
    }
    
    private Uri loadBitmapFromURL( String url ) {
        Uri uriToReturn = null;

        try {
            URL imageURL = new URL( url );
            Bitmap bmp;
            try ( InputStream in = imageURL.openConnection( ).getInputStream( ) ) {
                bmp = BitmapFactory.decodeStream( in );
            }

            File cacheFolder = getDownloadDestinationFolder( );
            // The millisecond timestamp keeps file names distinct between shares.
            File cacheFile = new File( cacheFolder, "share_image_" + System.currentTimeMillis( ) + ".png" );
            try ( FileOutputStream out = new FileOutputStream( cacheFile ) ) {
                bmp.compress( Bitmap.CompressFormat.PNG, 100, out );
            } catch ( Exception e ) {
                cacheFile.delete( );
                throw e;
            }

            uriToReturn = FileProvider.getUriForFile( mActivity, fileProviderName, cacheFile );
        } catch ( Exception e ) {
            Log.e( TAG, "Could not prepare for sharing " + e.toString( ) );
        }

        return uriToReturn;
    }
}
