/*
 * Screen where the user styles a line of text and saves it as an image file. onCreate binds the
 * views, reads the launching extras, loads the font list, builds the overlay-category tabs, the
 * color grid and the preview, and hands this activity to listener classes for the text field, tabs
 * and grids. The context and preview TextView are static, so they refer to the most recently
 * created instance. saveArt renders that preview into a bitmap, cropToContent trims its empty
 * margins, saveImage writes the file, and the file's path is returned as the activity result.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.lib.common.TextPreferences;
import com.lib.common.TextureCanvasView;
import com.lib.views.FontUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import yuku.ambilwarna.AmbilWarnaDialog;

public class TextArtActivity extends Activity {
    /**
     * Assigned in onCreate and read by saveImage, loadFonts, setupFontList and loadPreview.
     */
    static Context context;
    /**
     * From the selectedTextureResId extra; a positive value makes loadPreview tile that resource,
     * otherwise the url extra is loaded instead.
     */
    int textureResId;
    /**
     * Rebuilt from scratch by every call to updateShadeUI.
     */
    ArrayList<Integer> overlayIds;
    private View rowView;
    GridView colorGrid;
    /**
     * Color that refreshPreview applies; onCreate starts it from the stored text color.
     */
    int selectedColor = 0;
    private int color;
    /**
     * Stays null until the text field holds text; refreshPreview shows it as-is.
     */
    String previewString;
    /**
     * Fixed palette for the color grid.
     */
    String[] colorValues = new String[]{"#000000", "#e91d62", "#9b27b0", "#3e50b4", "#2095f2", "#019587", "#4baf4f", "#fdc006"};
    EditText textInput;
    TextView textureTab, blurTab, loveTab;
    private View overlayView;
    private GridView overlayGrid;
    Button shaderButton;
    Button colorButton;
    Button fontButton;
    ListView fontListView;
    private ArrayList fontNames;
    /**
     * Static so that code outside this instance can reach the preview.
     */
    public static TextView previewText;
    TextureCanvasView previewView;
    HashMap<String, String> fontMap;
    InputMethodManager inputMethodManager;
    /**
     * One flag per entry of fontNames; sized in loadFonts, and setupFontList marks the stored font
     * index.
     */
    boolean[] fontChecked;
    LinearLayout subTabLayout;
    /**
     * Matches setupTabs, which highlights the love tab and loads category 1 first.
     */
    boolean loveTabSelected = true;
    private String imageUrl;
    private ThumbnailAdapter overlayAdapter;
    boolean listItemSelected;
    boolean blurTabSelected = false;
    boolean textureTabSelected = false;
    private String savedPath;
    private String[] onlyFontNames;
    private String[] fontNamesWithPostfix;

    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(Display d) {
        Point p = new Point();
        try {
            d.getSize(p);
        } catch (NoSuchMethodError ignore) {
            p.x = d.getWidth();
            p.y = d.getHeight();
        }
        return p;
    }

    /**
     * Crops to content, makes sure the TextStickArt folder exists under external storage, and
     * writes the image to a new file.
     */
    private void saveImage(Bitmap tempBitmap) {
        tempBitmap = cropToContent(tempBitmap);
        File direct = new File(Environment.getExternalStorageDirectory() + "/TextStickArt/");

        if (!direct.exists()) {
            direct.mkdirs();
        }
        // The current time in milliseconds in the name gives each save its own file; the delete
        // covers a name that already exists.
        File file = new File(direct, "MyArt" + "_" + System.currentTimeMillis() + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps the transparent background; the quality argument has no effect on this
            // lossless format.
            tempBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            // savedPath is set only after a successful write; on failure it is null, and saveArt
            // then stays on this screen.
            savedPath = file.getPath();
        } catch (Exception e) {
            savedPath = null;
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadImage(String url) {
        // Hands the url and this activity to ImageLoadTask.
        new ImageLoadTask(this).execute(url);
    }

    /**
     * Returns a sub-bitmap spanning the opaque pixels, or the input unchanged when no pixel is
     * opaque.
     */
    private static android.graphics.Bitmap cropToContent(android.graphics.Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;

        // Minimum bounds start at the far edges and maximum bounds at 0, so the first content
        // pixel sets all four.
        smallX = imgWidth;
        smallY = imgHeight;

        // find the bounds of the non-transparent pixels
        for (int i = 0; i < bmp.getWidth(); i++) {
            for (int j = 0; j < bmp.getHeight(); j++) {
                // Any pixel whose ARGB value is not exactly 0 counts as content; every pixel is
                // read once, column by column.
                if (bmp.getPixel(i, j) != android.graphics.Color.TRANSPARENT) {
                    if (smallY > j) {
                        smallY = j;
                    }
                    if (largeY < j) {
                        largeY = j;
                    }
                    if (smallX > i) {
                        smallX = i;
                    }
                    if (largeX < i) {
                        largeX = i;
                    }
                }
            }
        }
        // turn the bounds into the crop width and height
        largeX = largeX - smallX + 1;
        // Example: content from x = 3 to x = 7 gives width 7 - 3 + 1 = 5; with no content on a
        // 100-wide image, 0 - 100 + 1 = -99, so the check below fails.
        largeY = largeY - smallY + 1;
        if (largeX > 0 && largeY > 0) {
            return android.graphics.Bitmap.createBitmap(bmp, smallX, smallY, largeX, largeY);
        }
        return bmp;
    }

    /**
     * Decodes the file at a power-of-two reduction that keeps both sides at least as large as the
     * shorter display side, then applies the EXIF rotation; throws FileNotFoundException when the
     * file cannot be opened.
     */
    Bitmap decodeScaledBitmap(String imgPath)
            throws FileNotFoundException {
        Display currentDisplay = getWindowManager().getDefaultDisplay();

        int dw = currentDisplay.getWidth();
        int dh = currentDisplay.getHeight();

        File imgFile = new File(imgPath);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The bounds pass only fills outWidth and outHeight, without allocating pixels.
        BitmapFactory.decodeStream(new FileInputStream(imgFile), null, opts);

        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            int o = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three rotation tags are mapped; any other value, including flips, leaves
            // the image unrotated.
            if (o == ExifInterface.ORIENTATION_ROTATE_90)
                orientation = 90;
            else if (o == ExifInterface.ORIENTATION_ROTATE_180)
                orientation = 180;
            else if (o == ExifInterface.ORIENTATION_ROTATE_270)
                orientation = 270;

        } catch (IOException e) {
            // keep the image unrotated
        }

        // Find the correct scale value. It should be the power of 2.
        // dw--display width, dh--display height
        int minDS = dw;
        // minDS becomes the shorter display side.
        if (dw >= dh) {
            minDS = dh;
        }

        int scale = 1;
        int orig_width = opts.outWidth;
        int orig_height = opts.outHeight;
        // Halves while both halves stay at least minDS; example: 4000x3000 on a 1080x1920 display,
        // minDS 1080, one halving to 2000x1500 (scale 2), then 1000 < 1080 stops.
        while (true) {
            if (orig_width / 2 < minDS || orig_height / 2 < minDS) {
                break;
            }
            orig_width /= 2;
            orig_height /= 2;
            scale *= 2;
        }

        // Decode with inSampleSize
        BitmapFactory.Options opts2 = new BitmapFactory.Options();
        opts2.inSampleSize = scale;

        Bitmap b = null;

        b = BitmapFactory.decodeStream(new FileInputStream(imgFile), null,
                opts2);

        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            // The rotated copy is made with filtering, and the original is recycled to release its
            // pixel memory.
            Bitmap rotatedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
                    b.getHeight(), matrix, true);

            b.recycle();
            b = rotatedBitmap;
        }
        return b;
    }

    /**
     * Loads the overlay resource ids for a category: 1 love, 2 blur, 3 texture, any other value
     * falls back to love.
     */
    void updateShadeUI(int cat) {
        overlayIds = new ArrayList();
        TypedArray overlaysArray = null;
        switch (cat) {
            case 1:
                overlaysArray = getResources().obtainTypedArray(R.array.over_love);
                break;
            case 2:
                overlaysArray = getResources().obtainTypedArray(R.array.over_blur);
                break;
            case 3:
                overlaysArray = getResources().obtainTypedArray(R.array.over_texture);
                break;

            default:
                overlaysArray = getResources().obtainTypedArray(R.array.over_love);
                break;
        }

        for (int i = 0; i < overlaysArray.length(); i++) {
            // An entry that is not a resource falls back to R.drawable.love1.
            int id = overlaysArray.getResourceId(i, R.drawable.love1);
            overlayIds.add(id);
        }
        // Sorting orders the ids by numeric resource value, not by their order in the array.
        Collections.sort(overlayIds);
        // The TypedArray is recycled once every id has been copied out.
        overlaysArray.recycle();
    }

    private void setupTextWatcher() {
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher(this);
        textInput.addTextChangedListener(textChangeWatcher);
    }

    private void setupColorGrid() {
        ColorAdapter adapter = new ColorAdapter(this, this);
        colorGrid.setAdapter(adapter);
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
    }

    /**
     * When a texture id is set, tiles it into a display-sized bitmap for a new TextureCanvasView;
     * any static TextureCanvasView.resultBitmap is then shown in imgTextPhoto.
     */
    private void loadPreview() {
        if (textureResId > 0) {
            Bitmap background = createTiledBackground(textureResId);

            previewView = new TextureCanvasView(TextArtActivity.context);
            previewView.setTexture(background);
            previewView.invalidate();
        }
        if (TextureCanvasView.resultBitmap != null) {
            ImageView iv = ((ImageView) findViewById(R.id.imgTextPhoto));
            iv.setImageBitmap(TextureCanvasView.resultBitmap);
        }
    }

    private void setupButtons() {
        colorButton.setOnClickListener(new ColorTabClickListener(this));
        fontButton.setOnClickListener(new FontTabClickListener(this));
        shaderButton.setOnClickListener(new ShaderTabClickListener(this));
    }

    /**
     * Starts from FontUtils' map; in an English locale, pairs from two parallel string arrays are
     * added by index, so the postfix array must be at least as long as the name array.
     */
    private void loadFonts() {
        fontNames = new ArrayList();
        fontMap = FontUtils.getFontMap();
        if (Locale.getDefault().getLanguage().equals("en")) {
            onlyFontNames = context.getResources().getStringArray(R.array.onlyfontname);
            fontNamesWithPostfix = context.getResources().getStringArray(R.array.fontnamewithpostfix);
            for (int i = 0; i < onlyFontNames.length; i++) {
                fontMap.put(onlyFontNames[i], fontNamesWithPostfix[i]);
            }
        }
        Set fontNameSet = fontMap.keySet();
        Iterator iterator = fontNameSet.iterator();
        while (iterator.hasNext()) {
            String fontName = (String) iterator.next();
            String fontNameWithPostfix = (String) fontMap.get(fontName);
            // Five named fonts are excluded case-insensitively, as is any name whose mapped file
            // name is empty.
            if (!fontName.equalsIgnoreCase("3Dumb") && !fontName.equalsIgnoreCase("AndroidClock-Large Regular") && !fontName.equalsIgnoreCase("MIUI EX Bold") && !fontName.equalsIgnoreCase("MIUI EX Light")
                    && !fontName.equalsIgnoreCase("MIUI EX Normal") && !TextUtils.isEmpty(fontNameWithPostfix)) {
                fontNames.add(fontName);
            }
        }

        // Fonts are listed alphabetically, and fontChecked gets one slot per remaining font.
        Collections.sort(fontNames);
        fontChecked = new boolean[fontNames.size()];
    }

    private void setupFontList() {
        // Needs loadFonts to have run, and the stored font index must be below the font count or
        // this index is out of bounds.
        fontChecked[TextPreferences.getFontIndex(context)] = true;
        FontListAdapter fontAdapter = new FontListAdapter(this, TextArtActivity.context,
                R.layout.x001327, fontNames, true, fontMap);
        fontListView.setAdapter(fontAdapter);
        fontListView.setSelection(TextPreferences.getFontIndex(context));
    }

    final void refreshPreview() {
        // Pushes the current string and color into the static preview view.
        previewText.setText(previewString);
        previewText.setTextColor(selectedColor);
        previewText.invalidate();
    }

    @SuppressLint("InflateParams")
    private void setupTabs() {
        loveTab = (TextView) findViewById(R.id.textLove);
        blurTab = (TextView) findViewById(R.id.txetBlur);
        textureTab = (TextView) findViewById(R.id.textTexture);
        if (overlayView == null) {
            LayoutInflater layoutInflator = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            overlayView = layoutInflator.inflate(R.layout.x001125, null);
            overlayGrid = (GridView) overlayView.findViewById(R.id.gvPager);
            loveTab.setBackgroundResource(R.drawable.sub_text_seleted);
            loveTab.setTextColor(getResources().getColor(R.color.addTextTabtextColor));
            updateShadeUI(1);
            setupOverlayGrid();

            rowView = findViewById(R.id.row_rel);
            ((ViewGroup) rowView).addView(overlayView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loveTab.setOnClickListener(new LoveTabClickListener(this));
        blurTab.setOnClickListener(new BlurTabClickListener(this));
        textureTab.setOnClickListener(new TextureTabClickListener(this));
    }

    /**
     * Builds a fresh adapter over the current overlayIds, so it has to follow updateShadeUI for
     * the grid to show the new category.
     */
    final void setupOverlayGrid() {
        overlayAdapter = new ThumbnailAdapter(TextArtActivity.this, TextArtActivity.this, overlayIds);
        overlayGrid.setAdapter(overlayAdapter);
        overlayGrid.setOnItemClickListener(new TextureItemClickListener(this));
    }

    /**
     * Returns a display-sized ARGB bitmap filled by repeating the drawable in both directions; the
     * resource must decode to a BitmapDrawable for the cast.
     */
    protected Bitmap createTiledBackground(int id) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point p = getDisplaySize(display);
        Rect bounds = new Rect(0, 0, p.x, p.y);
        BitmapDrawable tiledBg = (BitmapDrawable) getResources().getDrawable(id);

        tiledBg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tiledBg.setBounds(bounds);
        tiledBg.draw(canvas);
        return bitmap;
    }

    public void openColorPicker() {

        // Opens at the stored text color with alpha editing off; ColorPickerListener receives the
        // choice.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, TextPreferences.getTextColor(context), false, new ColorPickerListener(this));
        dialog.show();
    }

    /**
     * With the list flag set, returns RESULT_CANCELED with that flag as an extra; otherwise
     * finishes with no data, which the caller also sees as RESULT_CANCELED.
     */
    public void backClick(View view) {
        if (listItemSelected) {
            Intent dataIntent = new Intent();

            dataIntent.putExtra("IS_LIST_ITEM_SELECTED", listItemSelected);
            setResult(RESULT_CANCELED, dataIntent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backClick(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.x001823);
        // Set before loadFonts and setupFontList, which read it.
        context = this;

        textInput = (EditText) findViewById(R.id.mainEditText);
        setupTextWatcher();
        // Picks up any text the layout already gives the field.
        String currentText = textInput.getText().toString();
        if (null != currentText && currentText.length() > 0) {
            previewString = currentText;
        }
        // getExtras must not be null here: the launching intent is expected to carry these extras.
        Bundle extras = getIntent().getExtras();
        textureResId = extras.getInt("selectedTextureResId");
        imageUrl = extras.getString("url");
        // The url is loaded only when no texture id was passed.
        if ((textureResId <= 0) && (null != imageUrl)) {
            loadImage(imageUrl);
        }
        listItemSelected = extras.getBoolean("IS_LIST_ITEM_SELECTED");
        inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        fontButton = (Button) findViewById(R.id.buttonFont);
        shaderButton = (Button) findViewById(R.id.buttonShader);
        colorButton = (Button) findViewById(R.id.buttonColor);
        fontListView = (ListView) findViewById(R.id.listViewFont);
        subTabLayout = (LinearLayout) findViewById(R.id.linearSubTab);
        previewText = (TextView) findViewById(R.id.textViewPreview);
        colorGrid = (GridView) findViewById(R.id.gvColor);
        previewText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/typeface_font_1.ttf"));
        // The stored color becomes both the field value and the preview's starting color.
        color = TextPreferences.getTextColor(context);
        selectedColor = color;
        previewText.setTextColor(color);
        setupButtons();
        // loadFonts must precede setupFontList, which indexes fontChecked.
        loadFonts();
        setupFontList();
        // The font tab starts styled as selected and the shader and color tabs as normal.
        fontButton.setTextColor(Color.WHITE);
        shaderButton.setTextColor(getResources().getColor(R.color.addTextTabtextColor));
        colorButton.setTextColor(getResources().getColor(R.color.addTextTabtextColor));
        fontButton.setBackgroundResource(R.drawable.font_selected);
        shaderButton.setBackgroundResource(R.drawable.listview_normal);
        colorButton.setBackgroundResource(R.drawable.listview_normal);
        setupTabs();
        loadPreview();
        setupColorGrid();
        // Runs last so the preview shows the current string and color once every view is set up.
        refreshPreview();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from a key goes through backClick, which returns the list-selection flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refuses blank text; otherwise draws the preview view at its current size into a bitmap,
     * saves it, and returns the path as textimgurl with RESULT_OK. A failed write leaves the screen
     * open with no result.
     */
    public void saveArt(View v) {

        if (previewText.getText() == null || previewText.getText().toString().trim().length() <= 0) {
            Toast.makeText(this, "Enter some text!!!", Toast.LENGTH_SHORT).show();
            return;
        }

        // previewText must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(previewText.getWidth(), previewText.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        previewText.draw(c);
        saveImage(b);
        if (savedPath == null) {
            return;
        }
        Intent dataIntent = new Intent();
        dataIntent.putExtra("textimgurl", savedPath);
        setResult(RESULT_OK, dataIntent);
        finish();
    }

}
