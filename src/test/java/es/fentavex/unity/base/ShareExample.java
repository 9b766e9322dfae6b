package es.fentavex.unity.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does the Unity game's part of a share, with its input from system properties: share.caption,
 * share.subject (optional), share.text, share.picture (a PNG file or an http(s) address) and
 * share.pick (the app picked in the chooser, as package/class). Run with -Dtest=ShareExample.
 */
@RunWith( RobolectricTestRunner.class )
public class ShareExample {

    @Test
    public void run( ) throws Exception {
        String picture = System.getProperty( "share.picture" );
        Activity activity = Robolectric.buildActivity( Activity.class ).setup( ).get( );
        // AsyncTask bodies run inline on the calling thread, so a download finishes before the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor( Runnable::run );

        // 1. The game saves its picture in the cache folder (Robolectric's external storage is not
        // mounted, so the internal one), then shares it by file name; a web address goes as it is.
        String imagePath = picture;
        // share.picture must be set. Anything not starting with "http" (which covers https) is
        // read as a local file path.
        if ( !picture.startsWith( "http" ) ) {
            imagePath = Paths.get( picture ).getFileName( ).toString( );
            // Files.copy refuses to overwrite, so an existing cache file with the same name makes
            // the run throw.
            Files.copy( Paths.get( picture ), new File( activity.getCacheDir( ), imagePath ).toPath( ) );
        }
        ShareUtils.init( activity );
        ShareUtils.share( System.getProperty( "share.caption" ), System.getProperty( "share.subject" ),
                System.getProperty( "share.text" ), imagePath );
        // Runs the work ShareUtils posted to the main thread, so the chooser has been started
        // before it is read below.
        shadowOf( Looper.getMainLooper( ) ).idle( );

        // 2. The chooser that was started.
        IntentForResult chooser = shadowOf( activity ).getNextStartedActivityForResult( );
        Intent share = chooser.intent.getParcelableExtra( Intent.EXTRA_INTENT );
        Uri stream = share.getParcelableExtra( Intent.EXTRA_STREAM );
        System.out.println( "1. shared " + imagePath );
        System.out.println( "2. chooser started for request " + chooser.requestCode + ": " + share.getAction( )
                + ", type " + share.getType( ) + ", text \"" + share.getStringExtra( Intent.EXTRA_TEXT )
                + "\", subject \"" + share.getStringExtra( Intent.EXTRA_SUBJECT ) + "\", stream " + stream );
        // The stream is null when ShareUtils fell back to a text-only share.
        if ( stream != null ) {
            try ( InputStream in = activity.getContentResolver( ).openInputStream( stream ) ) {
                System.out.println( "   " + in.readAllBytes( ).length + " bytes read back from the stream" );
            }
        }

        // 3. The user picks an app: the chooser reports it through its IntentSender.
        IntentSender sender = chooser.intent.getParcelableExtra( "android.intent.extra.CHOOSER_RESULT_INTENT_SENDER" );
        // share.pick must be package/class, as in com.example.chat/.Send; a malformed value gives
        // a null component.
        Intent chosen = new Intent( ).putExtra( Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName.unflattenFromString( System.getProperty( "share.pick" ) ) );
        // The extras of this fill-in intent are merged into the sender's intent, as the system
        // does when the user picks a target.
        sender.sendIntent( activity, 0, chosen, null, null );
        shadowOf( Looper.getMainLooper( ) ).idle( );
        System.out.println( "3. after the pick: " + stored( ) );

        // 4. The game's activity forwards the share's result.
        ShareUtils.onActivityResult( 1984, Activity.RESULT_OK, null );
        System.out.println( "4. after onActivityResult(1984): " + stored( ) );
    }

    /** The outcome as the game reads ShareUtils' statics through Unity's JNI bridge. */
    private static String stored( ) throws Exception {
        // These field names must match ShareUtils' statics; if they are renamed, this throws
        // NoSuchFieldException.
        java.lang.reflect.Field success = ShareUtils.class.getDeclaredField( "mShareSuccess" );
        java.lang.reflect.Field type = ShareUtils.class.getDeclaredField( "mActivityType" );
        success.setAccessible( true );
        type.setAccessible( true );
        return "mShareSuccess=" + success.get( null ) + ", mActivityType=\"" + type.get( null ) + "\"";
    }
}
