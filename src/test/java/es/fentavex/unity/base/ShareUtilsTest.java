/*
 * Tests ShareUtils under Robolectric. Each test starts from a built Activity passed to
 * ShareUtils.init, with AsyncTask work run inline so that downloads finish inside share(). Shares
 * are checked through the chooser intent the activity started for a result. Its wrapped
 * ACTION_SEND intent carries the text, an optional subject and a content URI, and that URI is read
 * back through the content resolver. A loopback HTTP server serves web pictures and is stopped
 * after each test. The chooser's result IntentSender and onActivityResult are driven by hand, and
 * the outcome is read from ShareUtils' private statics by reflection.
 */
package es.fentavex.unity.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith( RobolectricTestRunner.class )
public class ShareUtilsTest {

    /**
     * Shared URIs start with this, followed by the provider root name (cache) and the file's path
     * under that root.
     */
    private static final String AUTHORITY = "content://es.fentavex.championsarena.sparta.fileprovider/";

    private Activity activity;
    private HttpServer server;

    @Before
    public void setUp( ) {
        activity = Robolectric.buildActivity( Activity.class ).setup( ).get( );
        // Runs AsyncTask background work synchronously on the calling thread; the tests then idle
        // the main looper to deliver anything posted back.
        ShadowPausedAsyncTask.overrideExecutor( Runnable::run );
        ShareUtils.init( activity );
    }

    @After
    public void tearDown( ) {
        // Only tests that called serve have a server; stop(0) closes it without waiting for open
        // exchanges.
        if ( server != null )
            server.stop( 0 );
    }

    @Test
    public void sharesPictureFromCacheFolder( ) throws Exception {
        byte[] picture = png( 3, 2 );
        Files.write( new File( activity.getCacheDir( ), "shot.png" ).toPath( ), picture );

        // The picture is passed by bare file name, which ShareUtils finds in the cache folder; no
        // looper idling is needed, as the chooser is already started when share returns.
        ShareUtils.share( "Share with", "Subject", "Look at this", "shot.png" );

        IntentForResult chooser = shadowOf( activity ).getNextStartedActivityForResult( );
        // 1984 is the chooser's request code, the same number shareResultClearsStoredOutcome uses
        // to clear the outcome.
        assertEquals( 1984, chooser.requestCode );
        assertEquals( Intent.ACTION_CHOOSER, chooser.intent.getAction( ) );
        Intent share = chooser.intent.getParcelableExtra( Intent.EXTRA_INTENT );
        assertEquals( Intent.ACTION_SEND, share.getAction( ) );
        assertEquals( "image/*", share.getType( ) );
        assertEquals( "Look at this", share.getStringExtra( Intent.EXTRA_TEXT ) );
        assertEquals( "Subject", share.getStringExtra( Intent.EXTRA_SUBJECT ) );
        Uri stream = share.getParcelableExtra( Intent.EXTRA_STREAM );
        // For shot.png in the cache folder this is the authority, then cache/, then shot.png, and
        // reading the URI back must give the exact bytes written.
        assertEquals( AUTHORITY + "cache/shot.png", stream.toString( ) );
        assertArrayEquals( picture, read( stream ) );
    }

    @Test
    public void downloadsWebPictureIntoCacheFolder( ) throws Exception {
        String address = serve( png( 4, 5 ) ) + "/pic.png";

        // The three-argument form leaves out the subject, so no EXTRA_SUBJECT is expected below.
        ShareUtils.share( "Share with", "Look at this", address );
        // Delivers what the download posts back to the main thread before the chooser is checked.
        shadowOf( Looper.getMainLooper( ) ).idle( );

        Intent share = shadowOf( activity ).getNextStartedActivityForResult( ).intent.getParcelableExtra( Intent.EXTRA_INTENT );
        assertEquals( "image/*", share.getType( ) );
        assertEquals( "Look at this", share.getStringExtra( Intent.EXTRA_TEXT ) );
        assertFalse( share.hasExtra( Intent.EXTRA_SUBJECT ) );
        Uri stream = share.getParcelableExtra( Intent.EXTRA_STREAM );
        // A downloaded picture is saved as share_image_ followed by digits and .png, rather than
        // under the web name pic.png.
        assertTrue( stream.toString( ), stream.toString( ).matches( AUTHORITY + "cache/share_image_\\d+\\.png" ) );
        assertTrue( new File( activity.getCacheDir( ), stream.getLastPathSegment( ) ).isFile( ) );
        byte[] copy = read( stream );
        // Decoding checks that the copy is a real 4 by 5 PNG, not just some non-empty bytes.
        Bitmap bitmap = BitmapFactory.decodeByteArray( copy, 0, copy.length );
        assertEquals( 4, bitmap.getWidth( ) );
        assertEquals( 5, bitmap.getHeight( ) );
    }

    @Test
    public void sharesTextOnlyWithoutUsablePicture( ) throws Exception {
        // serve(null) answers 404 to every path, so the download of gone.png fails.
        String failingDownload = serve( null ) + "/gone.png";
        // A cache file that does not exist, an ftp address and a failed download must each fall
        // back to a text/plain share with no stream.
        for ( String imagePath : new String[] { "missing.png", "ftp://example.invalid/pic.png", failingDownload } ) {
            ShareUtils.share( "Share with", "Subject", "Only text", imagePath );
            shadowOf( Looper.getMainLooper( ) ).idle( );

            Intent share = shadowOf( activity ).getNextStartedActivityForResult( ).intent.getParcelableExtra( Intent.EXTRA_INTENT );
            // imagePath as the assertion message names the case that failed.
            assertEquals( imagePath, "text/plain", share.getType( ) );
            assertNull( imagePath, share.getParcelableExtra( Intent.EXTRA_STREAM ) );
            assertEquals( "Only text", share.getStringExtra( Intent.EXTRA_TEXT ) );
            assertEquals( "Subject", share.getStringExtra( Intent.EXTRA_SUBJECT ) );
        }
    }

    @Test
    public void chosenTargetReachesShareUtils( ) throws Exception {
        ShareUtils.share( "Share with", "Only text", "missing.png" );
        shadowOf( Looper.getMainLooper( ) ).idle( );
        Intent chooser = shadowOf( activity ).getNextStartedActivityForResult( ).intent;
        // Sending this IntentSender an intent with EXTRA_CHOSEN_COMPONENT imitates the system
        // reporting the user's pick.
        IntentSender sender = chooser.getParcelableExtra( "android.intent.extra.CHOOSER_RESULT_INTENT_SENDER" );

        Intent chosen = new Intent( ).putExtra( Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName( "com.example.chat", "com.example.chat.Send" ) );
        sender.sendIntent( activity, 0, chosen, null, null );
        shadowOf( Looper.getMainLooper( ) ).idle( );
        // The receiver stores the package name of the picked component, com.example.chat, not its
        // class name.
        assertEquals( true, stored( "mShareSuccess" ) );
        assertEquals( "com.example.chat", stored( "mActivityType" ) );
    }

    @Test
    public void shareResultClearsStoredOutcome( ) throws Exception {
        ShareUtils.setShareSuccess( true, "com.example.chat" );
        // A result for another request code, here 7, leaves the stored outcome unchanged.
        ShareUtils.onActivityResult( 7, Activity.RESULT_OK, null );
        assertEquals( true, stored( "mShareSuccess" ) );
        assertEquals( "com.example.chat", stored( "mActivityType" ) );

        // The chooser's request code 1984 resets it to false and an empty string, even with
        // RESULT_OK.
        ShareUtils.onActivityResult( 1984, Activity.RESULT_OK, null );
        assertEquals( false, stored( "mShareSuccess" ) );
        assertEquals( "", stored( "mActivityType" ) );
    }

    /** Reads a ShareUtils static field as the game does through Unity's JNI bridge. */
    private static Object stored( String field ) throws Exception {
        // setAccessible reaches the private field, and get(null) works because the fields are
        // static.
        java.lang.reflect.Field f = ShareUtils.class.getDeclaredField( field );
        f.setAccessible( true );
        return f.get( null );
    }

    private static byte[] png( int width, int height ) {
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        // A fresh ARGB bitmap is fully transparent; compressing it to PNG gives a small valid
        // picture of the asked size.
        Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 ).compress( Bitmap.CompressFormat.PNG, 100, out );
        return out.toByteArray( );
    }

    private byte[] read( Uri uri ) throws Exception {
        try ( InputStream in = activity.getContentResolver( ).openInputStream( uri ) ) {
            return in.readAllBytes( );
        }
    }

    /** Serves the picture at /pic.png on the loopback address (404 elsewhere); null serves nothing. */
    private String serve( byte[] picture ) throws Exception {
        // Port 0 lets the system pick a free port, read back below for the address; backlog 0
        // takes the default.
        server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress( ), 0 ), 0 );
        server.createContext( "/", exchange -> {
            boolean found = picture != null && exchange.getRequestURI( ).getPath( ).equals( "/pic.png" );
            // A length of -1 sends the 404 with no body; for 200 the exact byte count is declared
            // before writing.
            exchange.sendResponseHeaders( found ? 200 : 404, found ? picture.length : -1 );
            try ( OutputStream out = exchange.getResponseBody( ) ) {
                if ( found )
                    out.write( picture );
            }
        } );
        server.start( );
        return "http://" + server.getAddress( ).getHostString( ) + ":" + server.getAddress( ).getPort( );
    }
}
