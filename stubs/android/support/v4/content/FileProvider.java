/*
 * Stand-in for the Android support library's FileProvider, which the registries here do not
 * serve. Written from this project's callers only: getUriForFile maps a file under one of the
 * roots that the provider's android.support.FILE_PROVIDER_PATHS meta-data lists (cache-path and
 * external-cache-path) to content://<authority>/<root name>/<path>, and openFile opens such a
 * URI's file read-only when a share target reads it.
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {

    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    public static Uri getUriForFile( Context context, String authority, File file ) {
        try {
            String path = file.getCanonicalPath( );
            for ( Map.Entry< String, File > root : getRoots( context, authority ).entrySet( ) ) {
                String rootPath = root.getValue( ).getCanonicalPath( ) + File.separator;
                if ( path.startsWith( rootPath ) ) {
                    return new Uri.Builder( ).scheme( "content" ).authority( authority )
                            .path( root.getKey( ) + "/" + path.substring( rootPath.length( ) ) ).build( );
                }
            }
        } catch ( IOException e ) {
            throw new IllegalArgumentException( "Could not resolve " + file, e );
        }
        throw new IllegalArgumentException( "No configured root holds " + file );
    }

    @Override
    public ParcelFileDescriptor openFile( Uri uri, String mode ) throws FileNotFoundException {
        String path = uri.getPath( ).substring( 1 );
        int slash = path.indexOf( '/' );
        File root = getRoots( getContext( ), uri.getAuthority( ) ).get( path.substring( 0, slash ) );
        // This stub always opens the file read-only, whatever mode is asked, unlike the library's
        // FileProvider, which honours the mode.
        return ParcelFileDescriptor.open( new File( root, path.substring( slash + 1 ) ), ParcelFileDescriptor.MODE_READ_ONLY );
    }

    private static Map< String, File > getRoots( Context context, String authority ) {
        PackageManager packageManager = context.getPackageManager( );
        ProviderInfo info = packageManager.resolveContentProvider( authority, PackageManager.GET_META_DATA );
        Map< String, File > roots = new HashMap<>( );
        try ( XmlResourceParser parser = info.loadXmlMetaData( packageManager, META_DATA_FILE_PROVIDER_PATHS ) ) {
            while ( parser.next( ) != XmlPullParser.END_DOCUMENT ) {
                if ( parser.getEventType( ) != XmlPullParser.START_TAG )
                    continue;
                File base = null;
                // This stub reads only these two tags; the library's FileProvider also maps
                // files-path, external-path and other roots, which are skipped here.
                if ( "cache-path".equals( parser.getName( ) ) )
                    base = context.getCacheDir( );
                else if ( "external-cache-path".equals( parser.getName( ) ) )
                    base = context.getExternalCacheDir( );
                if ( base != null )
                    roots.put( parser.getAttributeValue( null, "name" ), new File( base, parser.getAttributeValue( null, "path" ) ) );
            }
        } catch ( Exception e ) {
            throw new IllegalArgumentException( "Could not read " + META_DATA_FILE_PROVIDER_PATHS, e );
        }
        return roots;
    }

    @Override
    public boolean onCreate( ) {
        return true;
    }

    @Override
    public Cursor query( Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder ) {
        return null;
    }

    @Override
    public String getType( Uri uri ) {
        // This stub gives null; the library's FileProvider gives the MIME type from the file's
        // extension, and its query gives name and size rather than null.
        return null;
    }

    @Override
    public Uri insert( Uri uri, ContentValues values ) {
        return null;
    }

    @Override
    public int delete( Uri uri, String selection, String[] selectionArgs ) {
        return 0;
    }

    @Override
    public int update( Uri uri, ContentValues values, String selection, String[] selectionArgs ) {
        return 0;
    }
}
