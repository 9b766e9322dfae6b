/*
 * Static entry point for sharing text with an optional image. init must run first to store the
 * activity and file provider authority that the other methods read. share looks for image_path
 * inside the cache folder and either sends the file at once or leaves fetching to
 * PrepareShareIntentTask. onActivityResult reacts only to that task's request code and clears the
 * stored share result.
 */
package es.fentavex.unity.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ShareUtils {

    private static final String TAG = "ShareUtils";
    private static final int SHARE_REQUEST = 1984;
    private static Activity mActivity;

    private static boolean mShareSuccess = false;
    private static String mActivityType = "";

    private static String fileProviderName = "";

    public static void init( Activity activity ) {
        mActivity = activity;
        fileProviderName = mActivity.getPackageName() + ".sparta.fileprovider";
    }
    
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

    public static void share( String chooserCaption, String text, String image_path ) {
        share( chooserCaption, null, text, image_path );
    }

    public static void share( String chooserCaption, String subject, String text, String image_path ) {

        // image_path is read relative to the cache folder, so "a.png" means the a.png inside that
        // folder.
        File f = new File(getDownloadDestinationFolder(), image_path);

        // The task is built in both branches. For a local file only its sendIntent is used, on the
        // calling thread, and the task is never executed.
        PrepareShareIntentTask task = new PrepareShareIntentTask( chooserCaption, subject, text, mActivity );

        // A file in the cache folder is shared as it is; any other path goes through the background
        // task, which downloads an http(s) address and otherwise shares the text only.
        if ( f.isFile( ) ) { // Local file: share directly
            task.sendIntent( FileProvider.getUriForFile( mActivity, fileProviderName, f ) );
        }
        else { // Otherwise prepare the image in the background first
            task.execute( Uri.parse( image_path ) );
        }
    }

    /**
     * Stores whether a share succeeded and the kind of target it reached; onActivityResult resets
     * both values.
     */
    public static void setShareSuccess( boolean success, String activityType ) {
        mShareSuccess = success;
        mActivityType = activityType;
    }

    public static void onActivityResult( int requestCode, int resultCode, Intent data ) {
        
        // Other request codes are ignored. For the share request both stored fields end up
        // cleared.
        if ( requestCode == SHARE_REQUEST ) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1){
            	mShareSuccess = true;
            }
        	mShareSuccess = false;
            mActivityType = "";
        }
    }
}
