/*
 * An Android editor screen that shows a framed photo in a sticker canvas and lets the user add
 * stickers and text, pick a colour filter, adjust blur and save the result. onCreate builds the
 * interstitial ad, reads the intent extras, lets initViews wire the bottom buttons and pick the
 * frame and mask resources, registers a layout listener on the canvas, and builds the filter
 * popup. The sticker and text screens are started for a result, and onActivityResult decodes what
 * they return and centres each bitmap on the DrawingView. Tapping a placed bitmap sticker reaches
 * onResult, which asks for confirmation. Saving hands the canvas's final bitmap to a background
 * task. The class also holds standalone pixel helpers for sepia, grayscale, lighting and an
 * inverted Sobel edge image.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.utils.LoadingDialog;
import com.lib.sticker.BitmapSticker;
import com.lib.views.Callback;
import com.lib.views.DrawingView;
import com.lib.views.SelectionResult;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class PipBlurActivity extends Activity implements Callback {
	public static Bitmap sharedBitmap = null;
	public static int defaultStrength = 5;
	static int filterType;
	int pipViewMode;
	boolean pipStyle = false;
	FilterPopupWindow filterPanel;
	SeekBar blurSeekBar;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult reads a file path in extra
	 * "textimgurl" for REQUEST_TEXT_EDIT and a list of drawable resource ids in extra
	 * "StickerpathList" for REQUEST_STICKER.
	 */
	private final int REQUEST_TEXT_EDIT = 1100;
	private final int REQUEST_STICKER = 1001;
	DrawingView stickerView;
	/**
	 * Both stay -1 until initViews looks them up in PipResourceIds using the "SelectedFrame"
	 * index.
	 */
	int frameResId = -1, maskResId = -1;
	/**
	 * Gates onBlurScale: while false, the blur button does not toggle the seek bar.
	 */
	private boolean blurEnabled = true;
	InterstitialAd interstitialAd;
	private LinearLayout effectButtonLayout;
	private LinearLayout blurButtonLayout;
	private LinearLayout textButtonLayout;
	private LinearLayout stickerButtonLayout;
	private LinearLayout saveButtonLayout;

	/**
	 * Pins a value into the 0..255 channel range, e.g. 300 becomes 255 and -5 becomes 0;
	 * applyEdgeFilter relies on it to keep Sobel sums that can reach 1020 inside the 256-entry
	 * paint table.
	 */
	private int clampChannel(int value) {
		if (value < 0) {
			value = 0;
		} else if (value > 255) {
			value = 255;
		}
		return value;
	}

	/**
	 * Weighted sum of the three channels, truncated to int; e.g. (200, 100, 50) gives 59.8 + 58 +
	 * 5.5 = 123.3, so 123. The weights add up to 0.989, so three channels of 255 give 252 at most
	 * and the result stays a valid 0..255 index.
	 */
	private int luminance(int red, int green, int blue) {
		return (int) ((0.299 * red) + (0.58 * green) + (0.11 * blue));
	}

	/**
	 * Builds a new RGB_565 bitmap, so any alpha in the source is dropped and every output pixel is
	 * opaque.
	 */
	public static Bitmap toSepia(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		Bitmap sepiaBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);

		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int color = pixels[y * width + x];
				int red = Color.red(color);
				int green = Color.green(color);
				int blue = Color.blue(color);

				// All coefficients are positive, so only the upper bound needs capping; white
				// (255,255,255) gives raw values 344, 306 and 238, which become (255, 255, 238).
				int newRed = (int) ((0.393 * red) + (0.769 * green) + (.189 * blue));
				int newGreen = (int) ((0.349 * red) + (0.686 * green) + (0.168 * blue));
				int newBlue = (int) ((0.534 * green) + (0.272 * red) + (0.131 * blue));
				newRed = newRed > 255 ? 255 : newRed;
				newGreen = newGreen > 255 ? 255 : newGreen;
				newBlue = newBlue > 255 ? 255 : newBlue;

				pixels[y * width + x] = Color.argb(255, newRed, newGreen,
						newBlue);
			}
		}

		sepiaBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return sepiaBitmap;
	}

	/**
	 * The result is cropped one pixel short in each dimension. The LightingColorFilter scales each
	 * channel by the matching channel of light divided by 255 and then adds the colour int 1,
	 * which adds 1 to the blue channel only.
	 */
	Bitmap applyLighting(Bitmap originalBitmap, int light) {
		Bitmap modifiedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
				originalBitmap.getWidth() - 1, originalBitmap.getHeight() - 1);

		Paint paint = new Paint();
		LightingColorFilter filter = new LightingColorFilter(light, 1);
		paint.setColorFilter(filter);

		Canvas canvas = new Canvas(modifiedBitmap);

		canvas.drawBitmap(modifiedBitmap, 0, 0, paint);

		return modifiedBitmap;
	}

	/**
	 * Shows the interstitial only once it has finished loading; otherwise it starts another load
	 * so a later call can show it.
	 */
	final void showAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			requestAd();
		}
	}

	/**
	 * decodeFile returns null for a missing or undecodable file, in which case nothing is added.
	 * The offsets centre the bitmap using the canvas's current size, e.g. a 1080-wide view and a
	 * 200-wide bitmap give x = 540 - 100 = 440.
	 */
	private void loadStickerFromPath(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap != null) {
			BitmapSticker stickerItem = new BitmapSticker(
					bitmap, getResources());
			stickerView.addSticker(stickerItem);
			int x = stickerView.getWidth() / 2 - bitmap.getWidth() / 2;
			int y = stickerView.getHeight() / 2 - bitmap.getHeight() / 2;
			int[] pos = { x, y };
			stickerView.placeSticker(this, true, pos);
			stickerView.invalidate();
		}
	}

	/**
	 * Dereferences interstitialAd, so it must run after onCreate has created it. Each request is
	 * tagged for child-directed treatment.
	 */
	final void requestAd() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK only sets RESULT_CANCELED on this activity; nothing is
		// added to the canvas.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_STICKER:
				// The list holds drawable resource ids rather than file paths, so each entry is
				// decoded with decodeResource.
				ArrayList<Integer> pathList = data
						.getIntegerArrayListExtra("StickerpathList");
				if (pathList != null) {
					for (int i = 0; i < pathList.size(); i++) {
						Bitmap bitmap = BitmapFactory.decodeResource(getResources() , pathList.get(i)) ;
						// Each decoded sticker is centred on the canvas the same way as in
						// loadStickerFromPath. The canvas is redrawn once after the loop rather
						// than once per sticker.
						if (bitmap != null) {
							BitmapSticker stickerItem = new BitmapSticker(bitmap , getResources()) ;
							stickerView.addSticker(stickerItem);
							int x = stickerView.getWidth() / 2
									- bitmap.getWidth() / 2;
							int y = stickerView.getHeight()
									/ 2 - bitmap.getHeight() / 2;
							int[] pos = { x, y };
							stickerView.placeSticker(this, true, pos);
						}
					}
					stickerView.invalidate();
				}
				break;
			// Both the text screen and the sticker screen are started with this code, so both
			// results arrive here as a file path that loadStickerFromPath decodes from disk.
			case REQUEST_TEXT_EDIT:
				if (resultCode == RESULT_OK && data != null) {
					try {
						String path = data.getStringExtra("textimgurl") ;
						if (path != null) {
							loadStickerFromPath(path) ;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes an open blur seek bar and restores its button icon;
		// only a later press leaves the screen.
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.pipblurImgBlur);
			imageView.setImageResource(R.drawable.button_blur2);
		} else {
			super.onBackPressed();
		}
	}

	public void onBlurScale(View view) {
		if (blurEnabled) {
			// Toggles the seek bar. button_blur1 is shown while the bar is visible and
			// button_blur2 while it is hidden, matching what the other handlers restore when they
			// close it.
			if (blurSeekBar.getVisibility() == View.VISIBLE) {
				blurSeekBar.setVisibility(View.GONE);
				ImageView imageView = (ImageView) findViewById(R.id.pipblurImgBlur);
				imageView.setImageResource(R.drawable.button_blur2);
			} else {
				blurSeekBar.setVisibility(View.VISIBLE);
				ImageView imageView = (ImageView) findViewById(R.id.pipblurImgBlur);
				imageView.setImageResource(R.drawable.button_blur1);
			}
		}
	}

	public void onClickAddSticker(View view) {
		// Closes the blur seek bar before opening another screen so it is not left open
		// underneath.
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.pipblurImgBlur);
			imageView.setImageResource(R.drawable.button_blur2);
		}
		Intent intent_sticker = new Intent(this, StickerActivity.class);
		intent_sticker.putExtra("IS_LIST_ITEM_SELECTED", false);
		// The result comes back under REQUEST_TEXT_EDIT, so onActivityResult treats it as a file
		// path rather than as a resource id list.
		startActivityForResult(intent_sticker, REQUEST_TEXT_EDIT);
	}

	public void onClickAddText(View view) {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.pipblurImgBlur);
			imageView.setImageResource(R.drawable.button_blur2);
		}
		Intent intent_text = new Intent(this, TextArtActivity.class);
		intent_text.putExtra("IS_LIST_ITEM_SELECTED", false);
		startActivityForResult(intent_text, REQUEST_TEXT_EDIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The steps below depend on their order. The ad object must exist before requestAd. The
		// intent extras must be read before initViews, because initViews uses pipStyle and
		// pipViewMode. initViews must run before the layout listener is added, because it assigns
		// stickerView.
		setContentView(R.layout.x001284);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		interstitialAd.setAdListener(new AdClosedListener(this));
		requestAd();
		// The current field value (false) is the fallback when the extra is absent.
		pipStyle = getIntent().getBooleanExtra("isPIPStyle", pipStyle);
		pipViewMode = getIntent().getIntExtra("pipView", 0);
		initViews();
		stickerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutInitializer(this));
		setupFilterPanel();
	}

	public void onSave(View view) {
		try {
			// A null final bitmap means there is nothing to save, and a toast is shown instead.
			// Any other exception thrown here is caught and ignored.
			if (stickerView.getFinalBitmap() != null) {
				try {
					saveCollage(stickerView.getFinalBitmap());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "Please Add photo and create collage !!!",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
		}
	}

	public void onStyle(View view) {
		if (blurSeekBar.getVisibility() == View.VISIBLE) {
			blurSeekBar.setVisibility(View.GONE);
			ImageView imageView = (ImageView) findViewById(R.id.pipblurImgBlur);
			imageView.setImageResource(R.drawable.button_blur2);
		}
		// Closes the blur bar first so only one control panel is open, then shows the filter list
		// anchored to the tapped button.
		filterPanel.showAtAnchor(view);
	}

	@SuppressLint("InflateParams")
	private void showConfirmDialog(final Object obj, final SelectionResult res) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.x001264,
				null, false);
		alertDialogBuilder.setView(dialogView);
		Button yesButton = (Button) dialogView
				.findViewById(R.id.btnYesDialog);
		Button noButton = (Button) dialogView.findViewById(R.id.btnNoDialog);
		final AlertDialog dialog = alertDialogBuilder.create();
		dialog.show();
		yesButton.setOnClickListener(new ConfirmClickListener(this, obj, dialog));
		noButton.setOnClickListener(new CancelRemoveClickListener(this, dialog));
	}

	private void setupFilterPanel() {
		// Each ListItem pairs a numeric id with a label and a thumbnail. The ids do not follow
		// creation order; Pencil Sketch has id 6 and Original has id 2. Two items are labelled
		// "Gray" (ids 0 and 33), so labels are not unique and only the id tells entries apart.
		ListItem item1 = new ListItem(0, "Gray",
				getResources().getDrawable(R.drawable.fil_2));
		ListItem item2 = new ListItem(1, "Old Photo",
				getResources().getDrawable(R.drawable.fil_3));
		ListItem item3 = new ListItem(6,
				"Pencil Sketch", getResources().getDrawable(R.drawable.fil_4));
		ListItem item4 = new ListItem(2, "Original",
				getResources().getDrawable(R.drawable.fil_1));
		ListItem item5 = new ListItem(7, "Sepia",
				getResources().getDrawable(R.drawable.fil_5));
		ListItem item6 = new ListItem(8, "Saturate",
				getResources().getDrawable(R.drawable.fil_6));
		ListItem item7 = new ListItem(9, "Contrast",
				getResources().getDrawable(R.drawable.fil_7));
		ListItem item8 = new ListItem(10, "Sharpen",
				getResources().getDrawable(R.drawable.fil_8));
		ListItem item9 = new ListItem(11, "Blur",
				getResources().getDrawable(R.drawable.fil_9));
		ListItem item10 = new ListItem(12, "Gama",
				getResources().getDrawable(R.drawable.fil_10));
		ListItem item11 = new ListItem(13,
				"Posterize", getResources().getDrawable(R.drawable.fil_11));
		ListItem item12 = new ListItem(14, "Invert",
				getResources().getDrawable(R.drawable.fil_12));
		ListItem item13 = new ListItem(15, "Alpha",
				getResources().getDrawable(R.drawable.fil_13));
		ListItem item14 = new ListItem(16,
				"Brighten", getResources().getDrawable(R.drawable.fil_14));
		ListItem item15 = new ListItem(17,
				"BoostRed", getResources().getDrawable(R.drawable.fil_15));
		ListItem item16 = new ListItem(18, "Adjust",
				getResources().getDrawable(R.drawable.fil_16));
		ListItem item17 = new ListItem(19, "Slumber",
				getResources().getDrawable(R.drawable.fil_17));
		ListItem item18 = new ListItem(20, "Perpeta",
				getResources().getDrawable(R.drawable.fil_18));
		ListItem item19 = new ListItem(21, "Greenish",
				getResources().getDrawable(R.drawable.fil_19));
		ListItem item20 = new ListItem(22, "Expose",
				getResources().getDrawable(R.drawable.fil_20));
		ListItem item21 = new ListItem(23, "Lomo",
				getResources().getDrawable(R.drawable.fil_21));
		ListItem item22 = new ListItem(24,
				"EarlyBird", getResources().getDrawable(R.drawable.fil_22));
		ListItem item23 = new ListItem(25,
				"EarlyBird2", getResources().getDrawable(R.drawable.fil_23));
		ListItem item24 = new ListItem(26, "Anna1",
				getResources().getDrawable(R.drawable.fil_24));
		ListItem item25 = new ListItem(27, "Anna2",
				getResources().getDrawable(R.drawable.fil_25));
		ListItem item26 = new ListItem(28, "Sepia2",
				getResources().getDrawable(R.drawable.fil_26));
		ListItem item27 = new ListItem(29,
				"Bluegreen", getResources().getDrawable(R.drawable.fil_27));
		ListItem item28 = new ListItem(30, "Pop1",
				getResources().getDrawable(R.drawable.fil_28));
		ListItem item29 = new ListItem(31, "Pop2",
				getResources().getDrawable(R.drawable.fil_29));
		ListItem item30 = new ListItem(32, "RedScale",
				getResources().getDrawable(R.drawable.fil_30));
		ListItem item31 = new ListItem(33, "Gray",
				getResources().getDrawable(R.drawable.fil_31));
		ListItem item32 = new ListItem(34, "Toster",
				getResources().getDrawable(R.drawable.fil_32));
		ListItem item33 = new ListItem(35, "FDeffect1",
				getResources().getDrawable(R.drawable.fil_33));
		ListItem item34 = new ListItem(36, "FDeffect2",
				getResources().getDrawable(R.drawable.fil_34));
		ListItem item35 = new ListItem(37, "FDeffect3",
				getResources().getDrawable(R.drawable.fil_35));
		ListItem item36 = new ListItem(38, "FDeffect4",
				getResources().getDrawable(R.drawable.fil_36));
		ListItem item37 = new ListItem(39, "FDeffect5",
				getResources().getDrawable(R.drawable.fil_37));
		ListItem item38 = new ListItem(40, "FDeffect6",
				getResources().getDrawable(R.drawable.fil_38));
		ListItem item39 = new ListItem(41, "FDeffect7",
				getResources().getDrawable(R.drawable.fil_39));
		ListItem item40 = new ListItem(42, "FDeffect8",
				getResources().getDrawable(R.drawable.fil_40));
		ListItem item41 = new ListItem(43, "FDeffect9",
				getResources().getDrawable(R.drawable.fil_41));
		ListItem item42 = new ListItem(44, "FDeffect10",
				getResources().getDrawable(R.drawable.fil_42));
		ListItem item43 = new ListItem(45, "FDeffect11",
				getResources().getDrawable(R.drawable.fil_43));
		ListItem item44 = new ListItem(46, "FDeffect12",
				getResources().getDrawable(R.drawable.fil_44));
		ListItem item45 = new ListItem(47, "FDeffect13",
				getResources().getDrawable(R.drawable.fil_45));
		ListItem item46 = new ListItem(48, "FDeffect14",
				getResources().getDrawable(R.drawable.fil_46));
		ListItem item47 = new ListItem(49, "FDeffect15",
				getResources().getDrawable(R.drawable.fil_47));
		ListItem item48 = new ListItem(50, "FDeffect16",
				getResources().getDrawable(R.drawable.fil_48));
		ListItem item49 = new ListItem(51, "FDeffect17",
				getResources().getDrawable(R.drawable.fil_49));
		ListItem item50 = new ListItem(52, "FDeffect18",
				getResources().getDrawable(R.drawable.fil_50));
		ListItem item51 = new ListItem(53, "FDeffect19",
				getResources().getDrawable(R.drawable.fil_51));
		ListItem item52 = new ListItem(54, "FDeffect20",
				getResources().getDrawable(R.drawable.fil_52));
		ListItem item53 = new ListItem(55, "FDeffect21",
				getResources().getDrawable(R.drawable.fil_53));
		ListItem item54 = new ListItem(56, "FDeffect22",
				getResources().getDrawable(R.drawable.fil_54));
		ListItem item55 = new ListItem(57, "FDeffect23",
				getResources().getDrawable(R.drawable.fil_55));
		ListItem item56 = new ListItem(58, "FDeffect24",
				getResources().getDrawable(R.drawable.fil_56));
		ListItem item57 = new ListItem(59, "FDeffect25",
				getResources().getDrawable(R.drawable.fil_57));
		ListItem item58 = new ListItem(60, "FDeffect26",
				getResources().getDrawable(R.drawable.fil_58));
		ListItem item59 = new ListItem(61, "FDeffect27",
				getResources().getDrawable(R.drawable.fil_59));
		ListItem item60 = new ListItem(62, "FDeffect28",
				getResources().getDrawable(R.drawable.fil_60));
		ListItem item61 = new ListItem(63, "FDeffect29",
				getResources().getDrawable(R.drawable.fil_61));
		ListItem item62 = new ListItem(64, "FDeffect30",
				getResources().getDrawable(R.drawable.fil_62));
		ListItem item63 = new ListItem(65, "FDeffect31",
				getResources().getDrawable(R.drawable.fil_63));
		ListItem item64 = new ListItem(66, "FDeffect32",
				getResources().getDrawable(R.drawable.fil_64));
		ListItem item65 = new ListItem(67, "FDeffect33",
				getResources().getDrawable(R.drawable.fil_65));
		ListItem item66 = new ListItem(68, "FDeffect34",
				getResources().getDrawable(R.drawable.fil_66));
		ListItem item67 = new ListItem(69, "FDeffect35",
				getResources().getDrawable(R.drawable.fil_67));
		ListItem item68 = new ListItem(70, "FDeffect36",
				getResources().getDrawable(R.drawable.fil_68));
		ListItem item69 = new ListItem(71, "FDeffect37",
				getResources().getDrawable(R.drawable.fil_69));
		ListItem item70 = new ListItem(72, "FDeffect38",
				getResources().getDrawable(R.drawable.fil_70));
		ListItem item71 = new ListItem(73, "FDeffect39",
				getResources().getDrawable(R.drawable.fil_71));
		ListItem item72 = new ListItem(74, "FDeffect40",
				getResources().getDrawable(R.drawable.fil_72));
		// The panel shows items in addItem order, which puts Original (item4) first, ahead of the
		// items created before it. All 72 items are added.
		filterPanel = new FilterPopupWindow(this, 1);
		filterPanel.addItem(item4);
		filterPanel.addItem(item1);
		filterPanel.addItem(item2);
		filterPanel.addItem(item3);
		filterPanel.addItem(item5);
		filterPanel.addItem(item6);
		filterPanel.addItem(item7);
		filterPanel.addItem(item8);
		filterPanel.addItem(item9);
		filterPanel.addItem(item10);
		filterPanel.addItem(item11);
		filterPanel.addItem(item12);
		filterPanel.addItem(item13);
		filterPanel.addItem(item14);
		filterPanel.addItem(item15);
		filterPanel.addItem(item16);
		filterPanel.addItem(item17);
		filterPanel.addItem(item18);
		filterPanel.addItem(item19);
		filterPanel.addItem(item20);
		filterPanel.addItem(item21);
		filterPanel.addItem(item22);
		filterPanel.addItem(item23);
		filterPanel.addItem(item24);
		filterPanel.addItem(item25);
		filterPanel.addItem(item26);
		filterPanel.addItem(item27);
		filterPanel.addItem(item28);
		filterPanel.addItem(item29);
		filterPanel.addItem(item30);
		filterPanel.addItem(item31);
		filterPanel.addItem(item32);
		filterPanel.addItem(item33);
		filterPanel.addItem(item34);
		filterPanel.addItem(item35);
		filterPanel.addItem(item36);
		filterPanel.addItem(item37);
		filterPanel.addItem(item38);
		filterPanel.addItem(item39);
		filterPanel.addItem(item40);
		filterPanel.addItem(item41);
		filterPanel.addItem(item42);
		filterPanel.addItem(item43);
		filterPanel.addItem(item44);
		filterPanel.addItem(item45);
		filterPanel.addItem(item46);
		filterPanel.addItem(item47);
		filterPanel.addItem(item48);
		filterPanel.addItem(item49);
		filterPanel.addItem(item50);
		filterPanel.addItem(item51);
		filterPanel.addItem(item52);
		filterPanel.addItem(item53);
		filterPanel.addItem(item54);
		filterPanel.addItem(item55);
		filterPanel.addItem(item56);
		filterPanel.addItem(item57);
		filterPanel.addItem(item58);
		filterPanel.addItem(item59);
		filterPanel.addItem(item60);
		filterPanel.addItem(item61);
		filterPanel.addItem(item62);
		filterPanel.addItem(item63);
		filterPanel.addItem(item64);
		filterPanel.addItem(item65);
		filterPanel.addItem(item66);
		filterPanel.addItem(item67);
		filterPanel.addItem(item68);
		filterPanel.addItem(item69);
		filterPanel.addItem(item70);
		filterPanel.addItem(item71);
		filterPanel.addItem(item72);
		filterPanel.setSelectionListener(new FilterSelectionListener(this));
	}

	/**
	 * Starts the save on a background task and returns at once, so the save finishes after this
	 * method has returned.
	 */
	private void saveCollage(Bitmap bitmap) throws FileNotFoundException {
		SaveImageTask saveImageTask = new SaveImageTask(this, this,
				bitmap);
		saveImageTask.execute();
	}

	// Sobel gradient magnitude of a 3x3 neighbourhood indexed [column][row]
	private static int edge(int[][] p) {
		// Compares the last row with the first row for one sum and the first column with the last
		// column for the other, using weights 1, 2 and 1. For example, a left column of 255 with
		// the other two columns at 0 gives 0 and 255 + 510 + 255 = 1020, so 1020 in total.
		int vertical = -p[0][0] + p[0][2] - p[1][0] * 2 + p[1][2] * 2
				- p[2][0] + p[2][2];
		int horizontal = p[0][0] + p[0][1] * 2 + p[0][2] - p[2][0]
				- p[2][1] * 2 - p[2][2];
		return Math.abs(vertical) + Math.abs(horizontal);
	}

	public Bitmap applyEdgeFilter(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		// The output has the same size and config as the source. Its border pixels are never
		// written, so they keep the new bitmap's initial contents.
		Bitmap dest = Bitmap.createBitmap(width, height, src.getConfig());
		int A, R, G, B;
		int sumR, sumG, sumB;
		int[][] pixels = new int[3][3];
		int[] pix = new int[width * height];
		// Holds one luminance value per pixel, indexed [x][y], so that the 3x3 window can be read
		// by column and then by row as edge expects.
		int[][] gray = new int[width][height];
		src.getPixels(pix, 0, width, 0, 0, width, height);

		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				// Rebuilds each pixel with alpha forced to 0xFF while keeping its red, green and
				// blue bytes.
				A = 0xff << 24;
				R = pix[y * width + x] >> 16 & 0xFF;
				R <<= 16;
				G = pix[y * width + x] >> 8 & 0xFF;
				G <<= 8;
				B = pix[y * width + x] & 0xFF;
				pix[y * width + x] = A | R | G | B;
			}
		}
		for (int i = 0; i < 4; i++) {
			A = 0xff << 24;
			R = pix[i] >> 16 & 0xFF;
			G = pix[i] >> 8 & 0xFF;
			B = pix[i] & 0xFF;
		}
		final float scale = 1.f;
		final float bias = 0.0F;

		// A lookup table that maps each level i to a paint of colour rgb(i, i, i); with scale 1
		// and bias 0, level i stays i.
		Paint[] grayPaints = new Paint[256];

		for (int i = 0; i <= 255; i++) {
			int ii = (int) (scale * i + bias);
			Paint grayPaint = new Paint();
			grayPaint.setColor(Color.rgb(ii, ii, ii));
			grayPaints[i] = grayPaint;
		}
		for (int y = 0; y < height; ++y) {
			for (int x = 0; x < width; ++x) {
				sumR = (pix[y * width + x] & 0x00FF0000) >>> 16;
				sumG = (pix[y * width + x] & 0x0000FF00) >>> 8;
				sumB = (pix[y * width + x] & 0x000000FF);
				// Gray levels are computed for every pixel, including the borders, because the 3x3
				// windows of the inner pixels read their border neighbours.
				gray[x][y] = luminance(sumR, sumG, sumB);
				if (y == 0 && x < 4) {
					A = 0xff << 24;
					R = gray[x][y] >> 16 & 0xFF;
					G = gray[x][y] >> 8 & 0xFF;
					B = gray[x][y] & 0xFF;
				}
			}
		}
		// Only inner pixels are visited, so an image less than 3 pixels wide or tall produces no
		// edge output at all.
		for (int y = 1; y < height - 1; ++y) {
			for (int x = 1; x < width - 1; ++x) {

				pixels[0][0] = gray[x - 1][y - 1];
				pixels[0][1] = gray[x - 1][y];
				pixels[0][2] = gray[x - 1][y + 1];

				pixels[1][0] = gray[x][y - 1];
				pixels[1][1] = gray[x][y];
				pixels[1][2] = gray[x][y + 1];

				pixels[2][0] = gray[x + 1][y - 1];
				pixels[2][1] = gray[x + 1][y];
				pixels[2][2] = gray[x + 1][y + 1];

				int edge = edge(pixels);
				edge = clampChannel(edge);
				// Inverting makes strong edges dark and flat areas white. A flat window sums to 0
				// and becomes 255, while the 1020 case is clamped to 255 and becomes 0.
				edge = 255 - edge;

				Paint paint = grayPaints[edge];

				int color = paint.getColor();
				pix[width * y + x] = color;
				dest.setPixel(x, y, color);
			}
		}
		dest.getPixels(pix, 0, width, 0, 0, width, height);
		for (int i = 0; i < 4; i++) {
			A = 0xff << 24;
			R = pix[i] >> 16 & 0xFF;
			G = pix[i] >> 8 & 0xFF;
			B = pix[i] & 0xFF;
		}
		return dest;
	}

	private void initViews() {
		// "SelectedFrame" is an index into the PipResourceIds arrays and must be within their
		// bounds.
		int pos = getIntent().getExtras().getInt("SelectedFrame", 0);
		stickerView = (DrawingView) findViewById(R.id.pipblurSticker);
		// The canvas reports taps back to onResult through the Callback interface.
		stickerView.setOnTapListener(this);
		effectButtonLayout = (LinearLayout) findViewById(R.id.pipblurLinearEffect);
		blurButtonLayout = (LinearLayout) findViewById(R.id.pipblurLinearBlur);
		textButtonLayout = (LinearLayout) findViewById(R.id.pipblurLinearText);
		stickerButtonLayout = (LinearLayout) findViewById(R.id.pipblurLinearSticker);
		saveButtonLayout = (LinearLayout) findViewById(R.id.pipblurLinearSave);
		effectButtonLayout.setOnClickListener(new StyleClickListener(this));
		blurButtonLayout.setOnClickListener(new BlurScaleClickListener(this));
		textButtonLayout.setOnClickListener(new AddTextClickListener(this));
		stickerButtonLayout
				.setOnClickListener(new AddStickerClickListener(this));
		saveButtonLayout.setOnClickListener(new SaveClickListener(this));
		// In PIP style the blur button is hidden, so blur can only be toggled in the other modes.
		if (pipStyle) {
			blurButtonLayout.setVisibility(View.GONE);
		} else {
			blurButtonLayout.setVisibility(View.VISIBLE);
		}
		blurSeekBar = (SeekBar) findViewById(R.id.pipblurSeekBar);
		// The seek bar always starts at 25, whatever the defaultStrength field holds.
		blurSeekBar.setProgress(25);
		blurSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		// PIP style, and any pipViewMode other than 1, use the border and sticker arrays; only
		// pipViewMode 1 outside PIP style uses the text and layout arrays.
		if (pipStyle) {
			frameResId = PipResourceIds.pipBorderIds[pos];
			maskResId = PipResourceIds.pipStickerIds[pos];
		} else {
			if (pipViewMode == 1 && !pipStyle) {
				frameResId = PipResourceIds.pipTextIds[pos];
				maskResId = PipResourceIds.pipLayoutIds[pos];
			} else {
				frameResId = PipResourceIds.pipBorderIds[pos];
				maskResId = PipResourceIds.pipStickerIds[pos];
			}
		}
	}

	final void loadFrameAssets() {
		// The task shows the given loading dialog while it runs.
		new FilterTask(this, new LoadingDialog(this)).execute();
	}

	@Override
	public void onResult(Object obj, SelectionResult res) {
		// Only taps on bitmap stickers open the confirmation dialog; the instanceof test also
		// rejects null.
		if (obj != null && obj instanceof BitmapSticker) {
			showConfirmDialog(obj, res);
		}
	}

	/**
	 * A zero-saturation colour matrix turns every pixel gray. The output is ARGB_8888, so unlike
	 * toSepia it keeps the source alpha, and it has the same size as the source.
	 */
	final Bitmap toGrayscale(Bitmap bmpOriginal) {
		int width, height;
		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();
		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmpGrayscale);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return bmpGrayscale;
	}
}
