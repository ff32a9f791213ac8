/*
 * Runs the version request off the main thread and passes any parsed model back to UpdataManager.
 * doInBackground posts a form to the first URL and returns the body or null. onPostExecute then
 * parses it on the UI thread and calls showUpdateDialog only when return_params.model is present.
 */
package com.lanbevo.waplink.updata;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.http.HttpRequest;
import com.lanbevo.waplink.updata.model.AppVersionModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * doing the version check,witch is a async task.
 */
public class VersionCheckTask extends AsyncTask {
	private Context context;
	private UpdataManager manager;
	
	public VersionCheckTask( Context context, UpdataManager manager ) {
		this.context = context;
		this.manager = manager;
	}
	
	@Override
	protected Object doInBackground( Object[] params) {
		// The String[] passed to execute becomes the varargs array itself, so this cast succeeds;
		// only urls[0] is used.
		return requestVersion( (String[]) params );
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult( (String) result );
	}

	protected String requestVersion( String... urls ) {
		String result = null;
		try {
			HttpRequest request = HttpRequest.post( (CharSequence) urls[0] );
			request.contentType( "application/x-www-form-urlencoded;charset=utf-8" );
			// The request data is one form field named requestData, built from the context.
			request.form( "requestData", UpdataConstant.buildRequestData( context ) );
			
			if( AppWapLinkConfig.verboseLog ) {
				Log.v( "UpdataUtils", "VersionCheckTask request : " + UpdataConstant.buildRequestData( context ).toString() );
			}	
			
			// A non-OK response or any exception leaves the result null, which handleResult treats
			// as a failed check.
			if ( request.ok() ) {
				result = request.uncompress(true).body();
			}
		} catch ( HttpRequest.HttpRequestException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	protected void handleResult( String result ) {
		if( result != null ) {
			if ( AppWapLinkConfig.verboseLog ) {
				Log.d( "UpdataUtils", "VersionCheckTask result succ : " + result );
			}
			try {
				JSONObject jsonObject = new JSONObject( result );
				JSONObject paramsObject = jsonObject.optJSONObject( "return_params" );
				// If any level is missing, for example a response without return_params, no model
				// is built and no dialog is shown.
				JSONObject modelObject = paramsObject == null ? null : paramsObject.optJSONObject( "model" );
				if( modelObject != null ) {
					AppVersionModel model = new AppVersionModel( modelObject );
					if ( AppWapLinkConfig.verboseLog ) {
						Log.v( "UpdataUtils", "VersionCheckTask modle : " + model.content + " , " + model.version + " , " + model.url + " , " + model.type );
					}
					
	
					
					manager.showUpdateDialog( model );
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			if ( AppWapLinkConfig.verboseLog ) {
				Log.d( "UpdataUtils", "VersionCheckTask result failed" );	
			}
		}
	}
}
