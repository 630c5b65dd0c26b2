package telbenia.com;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.WebServers;

/**
 * Starts the app under Robolectric, its host, against the stand-in of stubs/ and prints what the
 * main screen shows once loading is done: mvn -q test -Dtest=Launcher [-Dvalues=FILE -Dimages=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	@Test
	public void start() throws Exception
	{
		// Both paths come from -D system properties, defaulting to the sample files relative to
		// the working directory.
		HttpServer server = serve(System.getProperty("values", "stubs/sample.properties"), System.getProperty("images", "stubs/images"));
		try
		{
			TelbeniaActivity activity = Robolectric.setupActivity(TelbeniaActivity.class);
			waitLoaded();
			System.out.println("title:       " + text(activity, R.id.textView1));
			System.out.println("solar flux:  " + text(activity, R.id.textView9));
			System.out.println("A index:     " + text(activity, R.id.textView7));
			System.out.println("K index:     " + text(activity, R.id.textView5));
			System.out.println("sunspots:    " + text(activity, R.id.textView3));
			System.out.println("weather:     " + text(activity, R.id.textView11) + " (icon " + icon(activity) + ")");
			System.out.println("propagation: " + text(activity, R.id.textView10));
			int[] images = { R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4 };
			for (int i = 0; i < images.length; i++)
			{
				Drawable d = ((ImageView) activity.findViewById(images[i])).getDrawable();
				Bitmap b = ((BitmapDrawable) d).getBitmap();
				// A null bitmap prints as cleared; a drawable still made from a resource id means
				// no downloaded bitmap replaced it; otherwise the download's size is printed.
				System.out.println("image_" + (i + 1) + ":     " + (b == null ? "cleared"
						: shadowOf(d).getCreatedFromResId() != -1 ? "not arrived" : "arrived, " + b.getWidth() + "x" + b.getHeight()));
			}
			System.out.println("toast:       " + ShadowToast.getTextOfLatestToast());
			System.out.println("dialog:      " + (ShadowDialog.getLatestDialog().isShowing() ? "open" : "closed"));
		}
		finally
		{
			server.stop(0);
		}
	}

	/** Starts the stand-in and makes it the JVM's HTTP proxy. */
	static HttpServer serve(String values, String images) throws IOException
	{
		HttpServer server = WebServers.start(values, images, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Port 0 picks a free port, so the real one is read back; plain http requests in this JVM
		// then go through it as a proxy.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	/** Idles the main looper, where onProgressUpdate and onPostExecute run, until the latter closes the dialog. */
	static void waitLoaded() throws InterruptedException
	{
		// At most 400 rounds of 25 ms, about ten seconds; the loop returns quietly if the dialog
		// is still open then.
		for (int i = 0; i < 400 && ShadowDialog.getLatestDialog().isShowing(); i++)
		{
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String text(TelbeniaActivity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String icon(TelbeniaActivity activity)
	{
		Drawable d = ((ImageView) activity.findViewById(R.id.imageView1)).getDrawable();
		// The shadow records the resource the drawable was made from, so its entry name, such as
		// but2, names the icon.
		return d == null ? "none" : activity.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
	}
}
