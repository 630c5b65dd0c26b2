package telbenia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, run from its own start against the stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class TelbeniaActivityTest
{
	private static File values;
	private static HttpServer server;

	@BeforeClass
	public static void serve() throws IOException
	{
		values = File.createTempFile("values", ".properties");
		server = Launcher.serve(values.getPath(), "stubs/images");
	}

	@AfterClass
	public static void stop()
	{
		server.stop(0);
		values.delete();
	}

	private static void write(String k) throws IOException
	{
		// Only the K index varies; the other values stay fixed so tests can compare them, e.g.
		// spots=85 comes back as 085 on the screen.
		Files.writeString(values.toPath(), "title=Test report\nflux=150\na=12\nk=" + k + "\nspots=85\npropagation=Bands open\n");
	}

	private static TelbeniaActivity open(String k) throws Exception
	{
		write(k);
		TelbeniaActivity activity = Robolectric.setupActivity(TelbeniaActivity.class);
		Launcher.waitLoaded();
		return activity;
	}

	/** Opens the main screen with the HTTP proxy at another port, then points it back at the stand-in. */
	private static TelbeniaActivity openThrough(int port) throws Exception
	{
		System.setProperty("http.proxyPort", String.valueOf(port));
		try
		{
			return open("3");
		}
		finally
		{
			// Restored in finally so a failing load does not leave later tests pointed at the
			// wrong port.
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}

	private static void refresh(TelbeniaActivity activity, String k) throws Exception
	{
		write(k);
		// imageView2 starts the refresh; the dialog must be showing right after the click, before
		// any looper idling.
		activity.findViewById(R.id.imageView2).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Launcher.waitLoaded();
	}

	private static int width(TelbeniaActivity activity, int id)
	{
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void mainScreenOpensWithToastAndProgressDialog() throws Exception
	{
		open("3");
		// The latest dialog is still the loading ProgressDialog after it closed, so its title and
		// message can be checked here.
		assertEquals("Internet is OnLine", ShadowToast.getTextOfLatestToast());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Connecting to the server", shadowOf(dialog).getTitle());
		assertEquals("Please wait.......", shadowOf(dialog).getMessage());
	}

	@Test
	public void readoutFillsTheFieldsAndClosesTheDialog() throws Exception
	{
		TelbeniaActivity activity = open("3");
		assertEquals("Test report", Launcher.text(activity, R.id.textView1));
		// Flux, A and K arrive padded with spaces by the page layout, hence the trim; the sunspot
		// text is compared exactly as shown.
		assertEquals("150", Launcher.text(activity, R.id.textView9).trim());
		assertEquals("12", Launcher.text(activity, R.id.textView7).trim());
		assertEquals("3", Launcher.text(activity, R.id.textView5).trim());
		assertEquals("085", Launcher.text(activity, R.id.textView3));
		assertEquals("Bands open", Launcher.text(activity, R.id.textView10));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void weatherRatingCoversTheFiveBands() throws Exception
	{
		// Pairs each K index by position with the icon and string the screen should show for it;
		// every pass opens a new activity.
		String[] k = { "1", "3", "4", "6", "8" };
		String[] icon = { "but1", "but2", "but3", "but4", "but5" };
		int[] text = { R.string.pogoda, R.string.pogoda2, R.string.pogoda3, R.string.pogoda4, R.string.pogoda5 };
		for (int i = 0; i < k.length; i++)
		{
			TelbeniaActivity activity = open(k[i]);
			assertEquals(icon[i], Launcher.icon(activity));
			assertEquals(activity.getString(text[i]), Launcher.text(activity, R.id.textView11));
		}
	}

	@Test
	public void sunImagesLandInOrder() throws Exception
	{
		TelbeniaActivity activity = open("3");
		// The expected widths 40, 48, 56 and 64 tell the four images apart, so a swapped order
		// fails here.
		assertEquals(40, width(activity, R.id.image_1));
		assertEquals(48, width(activity, R.id.image_2));
		assertEquals(56, width(activity, R.id.image_3));
		assertEquals(64, width(activity, R.id.image_4));
	}

	@Test
	public void refreshLoadsAgain() throws Exception
	{
		TelbeniaActivity activity = open("3");
		refresh(activity, "5");
		// The new K index 5 shows after the second load, and image_4 still holds a 64-pixel-wide
		// bitmap.
		assertEquals("5", Launcher.text(activity, R.id.textView5).trim());
		assertEquals(64, width(activity, R.id.image_4));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Taps a view of the loaded main screen and returns the intent of the screen it starts. */
	private static Intent tap(int id, Class<?> screen) throws Exception
	{
		TelbeniaActivity activity = open("3");
		activity.findViewById(id).performClick();
		// Returns null if no activity was started, so the next line would fail with a
		// NullPointerException rather than an assertion.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void tappedImageOpensFullSize() throws Exception
	{
		// The screen built from the captured intent must show a 56-pixel-wide bitmap, the same
		// width as image_3.
		Intent intent = tap(R.id.image_3, imageWindows.class);
		assertEquals("last image from NASA", ShadowToast.getTextOfLatestToast());
		imageWindows window = Robolectric.buildActivity(imageWindows.class, intent).setup().get();
		assertEquals(56, ((BitmapDrawable) ((ImageView) window.findViewById(R.id.imageView1)).getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void infoIconOpensInfoScreen() throws Exception
	{
		Intent intent = tap(R.id.imageView4, Info_windows.class);
		Info_windows info = Robolectric.buildActivity(Info_windows.class, intent).setup().get();
		// The root view of R.layout.main3 is taken to be a TextView; the test only checks that it
		// holds some text.
		TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().length() > 0);
	}

	@Test
	public void exitDialogNoKeepsTheAppYesEndsIt() throws Exception
	{
		TelbeniaActivity activity = open("3");
		activity.findViewById(R.id.imageView3).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit ?", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// ShadowProcess records kills instead of ending the JVM, so the effect of the Yes button
		// can be asserted.
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		activity.findViewById(R.id.imageView3).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void loadingBranches() throws Exception
	{
		// A K index that is no number: the toast, and the weather fields keep what they showed.
		TelbeniaActivity activity = open("3");
		refresh(activity, "x");
		assertEquals("Internet is not connect", ShadowToast.getTextOfLatestToast());
		// but2 and pogoda2 are what the earlier load with K=3 showed.
		assertEquals("but2", Launcher.icon(activity));
		assertEquals(activity.getString(R.string.pogoda2), Launcher.text(activity, R.id.textView11));

		// The page unreachable: nothing listens at the proxy's port, and the dialog still closes.
		int port;
		// Binding to port 0 and closing at once leaves a free port with nothing listening, so
		// connecting there is refused.
		try (ServerSocket closed = new ServerSocket(0))
		{
			port = closed.getLocalPort();
		}
		openThrough(port);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A page without the expected layout: loading still ends and the dialog closes.
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same 200 page, which lacks the g4iloprop div the app reads.
		other.createContext("/", exchange -> {
			byte[] page = "<html><body><p>Service unavailable</p></body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		other.start();
		try
		{
			openThrough(other.getAddress().getPort());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		finally
		{
			other.stop(0);
		}

		// No active network.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.setupActivity(TelbeniaActivity.class);
		assertEquals("Internet is not connect", ShadowToast.getTextOfLatestToast());
		// Idles the looper until the latest dialog is closed, or about ten seconds pass, before
		// the test ends.
		Launcher.waitLoaded();
	}
}
