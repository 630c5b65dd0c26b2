package telbenia.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class TelbeniaActivity extends Activity {

    /** URL of images */
    public static String[] imagesUrls = {
	    "http://sohowww.nascom.nasa.gov/data/realtime/eit_171/512/latest.jpg",
	    "http://sohowww.nascom.nasa.gov/data/realtime/eit_195/512/latest.jpg",
	    "http://sohowww.nascom.nasa.gov/data/realtime/eit_284/512/latest.jpg",
	    "http://sohowww.nascom.nasa.gov/data/realtime/eit_304/512/latest.jpg" };

    /** TextViews of activity */
    private TextView textTittle;
    private TextView textFlux;
    private TextView textK;
    private TextView textA;
    private TextView textSpots;
    private TextView textWeawer;
    private TextView textProhod;

    /** Icon of the interface */
    private ImageView image_pogoda;
    private ImageView image_off;
    private ImageView image_refresh;
    private ImageView image_info;

    /** Links to ImageViews*/
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;

    /** Array of ImageViews */
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

    /** Drawable of the selected image */
    private Drawable drawable = null;

    /** ProgressDialog of waiting loadind data */
    private ProgressDialog dialog;
    private final int IDD_EXIT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);

	// Only the toast matters here. Loading starts whether or not a network is active.
	isOnline();
	// This appends the row's children to imageViews. Progress index i addresses entries 0 to 3,
	// which are always the first children added.
	setUpViews();

	AsyncImagesLoader task = new AsyncImagesLoader();
	// The task starts before the TextViews below are looked up. Its onPostExecute runs on the UI
	// thread after onCreate returns, so those fields are set by then.
	task.execute(imagesUrls);

	// Link to Activity - interface
	textTittle = (TextView) findViewById(R.id.textView1);
	textFlux = (TextView) findViewById(R.id.textView9);
	textK = (TextView) findViewById(R.id.textView5);
	textA = (TextView) findViewById(R.id.textView7);
	textSpots = (TextView) findViewById(R.id.textView3);
	textWeawer = (TextView) findViewById(R.id.textView11);
	textProhod = (TextView) findViewById(R.id.textView10);

	// Link to ImageViews of Activity - interface
	image_pogoda = (ImageView) findViewById(R.id.imageView1);
	image_off = (ImageView) findViewById(R.id.imageView3);
	image_refresh = (ImageView) findViewById(R.id.imageView2);
	image_info = (ImageView) findViewById(R.id.imageView4);

	// Link to ImageViews images
	image1 = (ImageView) findViewById(R.id.image_1);
	image2 = (ImageView) findViewById(R.id.image_2);
	image3 = (ImageView) findViewById(R.id.image_3);
	image4 = (ImageView) findViewById(R.id.image_4);

	// This must run in onCreate: the refresh listener and onPostExecute both use the dialog it
	// creates.
	show_dialog();

	// Listener of Image off
	image_off.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		showDialog(IDD_EXIT);
	    }
	});

	// Listener of Image info+Intent
	image_info.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {
		Intent j = new Intent(TelbeniaActivity.this, Info_windows.class);
		startActivity(j);
	    }
	});

	// Listener of Image refresh
	image_refresh.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		isOnline();
		// A second call appends the same four views again. Indices 0 to 3 still map to the same
		// ImageViews.
		setUpViews();

		AsyncImagesLoader task = new AsyncImagesLoader();
		task.execute(imagesUrls);

		// This reuses the dialog from show_dialog, which onPostExecute dismisses.
		dialog.show();
	    }
	});

	// Listener of Image4
	image4.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		drawable = image4.getDrawable();
		process_intent();

	    }
	});

	// Listener of Image3
	image3.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		drawable = image3.getDrawable();
		process_intent();
	    }
	});

	// Listener of Image2
	image2.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		drawable = image2.getDrawable();
		process_intent();

	    }
	});

	// Listener of Image1
	image1.setOnClickListener(new OnClickListener() {
	    @Override
	    public void onClick(View v) {

		drawable = image1.getDrawable();
		process_intent();

	    }
	});

    }

    /** Set up ImageViews into array */
    private void setUpViews() {
	TableRow imagesRow = (TableRow) findViewById(R.id.images);
	for (int i = 0; i < imagesRow.getChildCount(); i++) {
	    imageViews.add((ImageView) imagesRow.getChildAt(i));
	}
    }

    /** Checking the Internet connection */
    private boolean isOnline() {
	boolean isOnline = false;
	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo nInfo = cm.getActiveNetworkInfo();
	if (nInfo != null && nInfo.isConnected()) {
	    Toast.makeText(getApplicationContext(), "Internet is OnLine",
		    Toast.LENGTH_LONG).show();
	    isOnline = true;
	} else {
	    Toast.makeText(getApplicationContext(), "Internet is not connect",
		    Toast.LENGTH_LONG).show();
	    isOnline = false;
	}

	return isOnline;
    }

    /** Asynchronous class for loading data from the website */
    public class AsyncImagesLoader extends
	    AsyncTask<String, Pair<Integer, Bitmap>, Void> {

	/** Constant of the reference for target site */
	final String url = "http://www.g4ilo.com/wwv/webprop.php";

	/**
	 * variables for loading information from the site They take on the
	 * values variable text on the site
	 */
	private Document doc = null;
	private Elements elements;
	private StringBuffer contents = null;
	private Node value = null;

	private String divTittle;
	private String divSS, resultat;
	private String divSV;
	private String divSW;

	// Variables for fixing data SolarFlux, A-, K- indexes, Sun Spots
	private String solar, kIndex, aIndex, Spots;

	@Override
	protected Void doInBackground(String... imagesUrls) {

	    // Get Document from site on URL
	    // Waiting to establish a connection max. 5 seconds
	    try {
		// The timeout is 5000 ms, so a slow site gives an IOException after 5 seconds.
		doc = Jsoup.connect(url).timeout(5000).get();

		// Query selector to get a line with numbers
		elements = doc.select("b + img");

		// Query selector to get the immediate text of header
		divTittle = doc.select("div#g4iloprop h4").text();

		// Query selector to get the immediate first paragraph text
		divSS = doc.select("p ").first().text();

		// Query selector to get the second
		divSV = doc.select("b + b").first().text();

		// Query selector to get the third paragraph
		// Signal propagation
		divSW = doc.select("p + p").first().text();

		// select every line number
		contents = new StringBuffer();
		for (Element e : elements) {
		    value = e.previousSibling();
		    // Each value is followed by one space. The offsets below depend on this layout.
		    contents.append(value + " ");
		}

		// doInBackground resultat = body Elements contents
		resultat = contents.toString();

		// Fixed widths: chars 0-3 give solar, 4-7 give aIndex, and the rest gives kIndex. Text
		// shorter than 8 chars throws StringIndexOutOfBoundsException, which the catch below takes.
		solar = resultat.substring(0, 4);
		kIndex = resultat.substring(8);
		aIndex = resultat.substring(4, 8);
		// Four characters at offset 36 of the first paragraph. That text must be at least 40 chars
		// long.
		Spots = divSS.substring(36, 40);

	    } catch (Exception e) {
		e.printStackTrace();
		// The images come from another server, so they are loaded all the same.
	    }
	    // sending request for loading images
	    for (int i = 0; i < imagesUrls.length; i++) {
		Bitmap image;
		try {
		    image = getImageByUrl(imagesUrls[i]);
		    Pair<Integer, Bitmap> pair = new Pair<Integer, Bitmap>(i,
			    image);
		    // This delivers the pair to onProgressUpdate on the UI thread. Index i follows the
		    // order of imagesUrls.
		    publishProgress(pair);
		} catch (IOException e) {
		}
	    }
	    return null;
	}

	/** Gets image by its url */
	private Bitmap getImageByUrl(String url) throws IOException,
		MalformedURLException {
	    URL imageUrl = new URL(url);
	    InputStream imageContent = (InputStream) imageUrl.getContent();
	    // decodeStream gives null for undecodable data, so the view is then cleared.
	    Bitmap image = BitmapFactory.decodeStream(imageContent);
	    imageContent.close();
	    return image;
	}

	/** Sets loaded image */
	@Override
	protected void onProgressUpdate(Pair<Integer, Bitmap>... pair) {
	    int position = pair[0].first;
	    Bitmap image = pair[0].second;
	    try {
		// Any exception here, such as an index outside imageViews, is ignored and leaves that view
		// unchanged.
		imageViews.get(position).setImageBitmap(image);
	    }

	    catch (Exception e) {

	    }
	}

	/**
	 * After the images are uploaded, sets answer in the TextView's and
	 * ImageView's
	 */
	@Override
	protected void onPostExecute(Void result) {

	    try {
		textTittle.setText(divTittle);
		textFlux.setText(solar);
		textK.setText(kIndex);
		// This parses kIndex, so it needs kIndex as set in doInBackground.
		pogoda_sun();
		textA.setText(aIndex);
		textSpots.setText(Spots.trim());
		textProhod.setText(divSW);

	    } catch (Exception e) {
	    }
	    // This runs after the try, so the dialog closes even when a field is null.
	    dialog.dismiss();
	}

	/**
	 * Checks the variation of the weather and sets the corresponding images
	 */
	private void pogoda_sun() {
	    try {
		// Ranges: 0-1 gives but1, 2-3 gives but2, 4 gives but3, 5-6 gives but4, and 7 or more
		// gives but5. A negative value changes nothing. A non-number shows the toast.
		int weawer = Integer.parseInt(kIndex.trim());

		if ((weawer < 2) & (weawer >= 0)) {
		    textWeawer.setText(R.string.pogoda);
		    image_pogoda.setImageResource(R.drawable.but1);

		}

		else if ((weawer < 4) & (weawer > 1)) {
		    image_pogoda.setImageResource(R.drawable.but2);
		    textWeawer.setText(R.string.pogoda2);

		}

		else if (weawer == 4) {
		    image_pogoda.setImageResource(R.drawable.but3);
		    textWeawer.setText(R.string.pogoda3);
		}

		else if ((weawer < 7) & (weawer > 4)) {
		    image_pogoda.setImageResource(R.drawable.but4);
		    textWeawer.setText(R.string.pogoda4);
		}

		else if (weawer >= 7) {
		    image_pogoda.setImageResource(R.drawable.but5);
		    textWeawer.setText(R.string.pogoda5);
		}

	    } catch (Exception e) {
		Toast.makeText(getApplicationContext(),
			"Internet is not connect", Toast.LENGTH_LONG).show();
	    }
	}

    }

    /**
     * Gets bitmap of an image from ImageViews, sends in the byte form to the
     * Intent
     */
    private void process_intent() {

	// The selected view's drawable must be a BitmapDrawable. This cast is outside the try below.
	Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

	Intent i = new Intent(TelbeniaActivity.this, imageWindows.class);
	try {

	    ByteArrayOutputStream bs = new ByteArrayOutputStream();
	    // PNG is lossless, so the quality value 50 does not change the output.
	    bitmap.compress(Bitmap.CompressFormat.PNG, 50, bs);
	    // The key "byteArray" must match the one read in imageWindows.
	    i.putExtra("byteArray", bs.toByteArray());
	    startActivity(i);
	    Toast.makeText(getApplicationContext(), "last image from NASA",
		    Toast.LENGTH_LONG).show();

	} catch (Exception e) {

	    Toast.makeText(getApplicationContext(), "no image from NASA",
		    Toast.LENGTH_LONG).show();
	}
    }

    private void show_dialog() {
	/* To wait on loading data includes: link to ProgressDialog, title and message */
	dialog = new ProgressDialog(TelbeniaActivity.this);
	dialog.setTitle("Connecting to the server");
	dialog.setMessage("Please wait.......");
	dialog.show();

    }

    /* AlertDialog to check leave */
    @Override
    protected Dialog onCreateDialog(int id) {
	Dialog dialog = null;
	switch (id) {
	// IDD_EXIT is the id passed to showDialog by the off icon.
	case IDD_EXIT:
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Are you sure you want to exit ?")
		    .setPositiveButton("Yes",
			    new DialogInterface.OnClickListener() {
				public void onClick(
					DialogInterface dialog, int id) {
				    // This ends the whole process at once, without further lifecycle callbacks.
				    android.os.Process
					    .killProcess(android.os.Process
						    .myPid());
				}
			    })
		    .setNegativeButton("No",
			    new DialogInterface.OnClickListener() {
				public void onClick(
					DialogInterface dialog, int id) {
				    dialog.cancel();
				}
			    });

	    // The dialog cannot be cancelled, so only Yes or No closes it.
	    builder.setCancelable(false);
	    dialog = builder.create();
	    break;
	}

	return dialog;
    }

}
