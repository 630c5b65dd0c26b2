/*
 * Activity that only shows R.layout.main3 as its content when created.
 */
package telbenia.com;

import android.app.Activity;
import android.os.Bundle;

public class Info_windows extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main3);
	}
}
