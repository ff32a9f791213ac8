/*
 * Checks the server for a newer app version and offers it in a dialog that starts a download.
 * checkVersion starts VersionCheckTask with the configured base URL. The task calls
 * showUpdateDialog back on the UI thread, which picks an optional or a forced dialog from the
 * model's type. Accepting either dialog passes the model's URL and version, plus the package name,
 * to an UpdateService that reports progress through the current downloadView.
 */
package com.lanbevo.waplink.updata;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.updata.model.AppVersionModel;
import com.lanbevo.waplink.updata.presenter.DownloadView;
import com.lanbevo.waplink.updata.service.UpdateService;
import com.lanbevo.waplink.updata.widget.DefaultDownloadDialog;

/**
 * updata manager
 */
public class UpdataManager {

	private Activity activity;
	private DownloadView downloadView;
	
	/**
	 * Returns a new manager bound to the given activity on every call; no instance is cached.
	 */
	public static synchronized UpdataManager getInstance( Activity activity ) {
		return new UpdataManager(activity);
	}
	
	private UpdataManager(Activity activity) {
		this.activity = activity;
		// This starts as the built-in dialog view and setDownloadView can replace it. The click
		// listeners read the field when clicked, so they use whichever view is set at that moment.
		downloadView = new DefaultDownloadDialog( this.activity );
	}
	
	public void checkVersion(){
		// The check runs only when the configured header background resource is non-zero.
		if( AppWapLinkConfig.getInstance().getHeaderBackgroundRes() != 0 ){
			new VersionCheckTask( activity, this ).execute( new String[]{ AppWapLinkConfig.getInstance().getBaseUrl() } );
		}
	}
	
	public void testDownload() {
		Log.v( "UpdataUtils", "testForDownLoadApk" );
		UpdateService updateService = new UpdateService( activity, new DefaultDownloadDialog(activity) );
		updateService.setParams( "http://downloads.example/app1.0.0.apk", "1.0.0", "app" );
		updateService.start2();
	}
	
	public void setDownloadView( DownloadView downloadiew) {
		this.downloadView = downloadiew;
	}
	
	public void showUpdateDialog( final AppVersionModel model ) {
		int updateType;
		
		try { 
			// A null, empty or non-numeric type falls back to 0, the optional update. For example,
			// "1" picks the forced dialog and "2" shows nothing.
			updateType = Integer.valueOf( model.type );
		} catch (Exception e) {
			e.printStackTrace();
			updateType = 0;
		}
		
		
		
		switch (updateType) {
		case 0:
			if( activity != null ) {
				try {
					// Any exception from building or showing the dialog is printed, so the caller
					// does not crash.
					createUpdateDialog( model ).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 1:
			if( activity != null ) {
				try {
					createForceUpdateDialog( model ).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	
	private Dialog createUpdateDialog( final AppVersionModel model ) {
		String title = activity.getString( R.string.interhos_updata_title );
		String ok = activity.getString( R.string.interhos_updata_ok );
		String cancel = activity.getString( R.string.interhos_updata_cancel );
		final String appName = activity.getPackageName();
		String version = activity.getString( R.string.interhos_updata_version, model.version );
		String msg = activity.getString( R.string.interhos_updata_content , model.content );
		
		final DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which) {
				// A missing or empty URL means OK starts no download.
				if( model.url != null && ! model.url.isEmpty() ){
					UpdateService updateService = new UpdateService( activity, downloadView );
					updateService.setParams( model.url, model.version, appName );
					updateService.start2();
				}
			}
		};
		
		Dialog dialog = buildDialog( activity, title, version + "\n\n" + msg, ok, okClickListener, cancel, null );
		dialog.setCanceledOnTouchOutside( true );
		
		return dialog;
	}
	
	
	private Dialog createForceUpdateDialog( final AppVersionModel model ) {
		String title = activity.getString( R.string.interhos_updata_title );
		String ok = activity.getString( R.string.interhos_updata_ok );
		String cancel = activity.getString( R.string.interhos_updata_out );
		final String appName = activity.getPackageName();
		String version = activity.getString( R.string.interhos_updata_version, model.version );
		String msg = activity.getString( R.string.interhos_updata_content , model.content );
		
		final DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which) {
				if( model.url != null && ! model.url.isEmpty() ){
					UpdateService updateService = new UpdateService( activity, downloadView );
					updateService.setParams( model.url, model.version, appName );
					updateService.start2();
				}
			}
		};
		
		final DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which) {
				// Leaving a forced update finishes the calling activity.
				activity.finish();
			}
		};
		
		Dialog dialog = buildDialog( activity, title, version + "\n\n" + msg, ok, okClickListener, cancel, cancelClickListener );
		// Neither the back key nor an outside touch can dismiss the forced dialog, so the user
		// must press one of the two buttons.
		dialog.setCanceledOnTouchOutside( false );
		dialog.setCancelable(false);
		
		return dialog;
	}
	
	
	private Dialog buildDialog( Context context, String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText, DialogInterface.OnClickListener cancelListener ) {
		AlertDialog.Builder builder = new AlertDialog.Builder( context );
		builder.setTitle( title );
		builder.setMessage( message );
		// A null label leaves that button out. A null listener, as with the optional dialog's
		// cancel, leaves a button that only dismisses the dialog.
		if( okText != null ) {
			builder.setPositiveButton( okText, okListener );
		}
		
		if( cancelText != null ) {
			builder.setNegativeButton( cancelText, cancelListener );
		}
		
		AlertDialog dialog = builder.create();
		return dialog;
	}
	
	private void openUrl( String url ) {
		try {
			Uri uri = Uri.parse( url );
			Intent intent = new Intent( Intent.ACTION_VIEW, uri );
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The activity is finished even when the view intent fails to start.
		activity.finish();
	}
	
}
