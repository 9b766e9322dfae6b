package es.fentavex.unity.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Called by the share chooser (API 22 and later) when the user picks a target; hands the chosen
 * app's package name to ShareUtils.
 */
public class ShareBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive( Context context, Intent intent ) {
        // The chooser reports the picked component here; only its package name reaches ShareUtils,
        // and the class name is dropped.
        ComponentName target = intent.getParcelableExtra( Intent.EXTRA_CHOSEN_COMPONENT );
        ShareUtils.setShareSuccess( true, target.getPackageName( ) );
    }
}
