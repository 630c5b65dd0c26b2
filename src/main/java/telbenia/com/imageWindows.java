/*
 * Shows an image handed over by TelbeniaActivity, decoding the bytes in its "byteArray" intent
 * extra into a bitmap for the main2 layout's image view.
 */
package telbenia.com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class imageWindows extends Activity
{

	private ImageView imag;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);

		if (getIntent().hasExtra("byteArray"))
		{
			imag = (ImageView) findViewById(R.id.imageView1);
			// decodeByteArray returns null for undecodable bytes, leaving the view empty.
			Bitmap b = BitmapFactory.decodeByteArray(getIntent().getByteArrayExtra("byteArray"), 0, getIntent().getByteArrayExtra("byteArray").length);
			imag.setImageBitmap(b);
		}
	}
}
