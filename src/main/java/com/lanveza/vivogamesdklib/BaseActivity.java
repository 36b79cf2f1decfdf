/*
 * Abstract activity base: onCreate stores the activity as its context and then calls doInit, so
 * subclasses put their startup work there. It also offers helpers that start another activity by
 * class or show a short toast.
 */
package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
	private Context ctx;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx= this;
		doInit();
	}

	protected abstract void doInit();

	protected void startActivity(Class<? extends Activity> activityClass){
		startActivity(new Intent(ctx,activityClass));
	}
	protected void showTip(String msg){
	}
	protected void showTip2(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
