/*
 * Applies the filter picked by the static PipBlurActivity.filterType to the shared selected bitmap
 * on a background thread. Back on the UI thread it puts the result on the owner's sticker view as
 * the top bitmap, redraws it and closes the loading dialog passed in. FilterSelectionListener sets
 * the type; ids missing from the switch leave the picture unchanged.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lib.filter.ImageFilters;
import com.lib.utils.LoadingDialog;

/**
 * Process image with selected filter in separate task to improve UI response
 */
class FilterTask extends AsyncTask<String, String, Bitmap> {
    final PipBlurActivity owner;
    /**
     * Loading dialog supplied by the caller; this task only closes it, after the result is
     * applied.
     */
    private final LoadingDialog progress;
    FilterTask(PipBlurActivity owner, LoadingDialog progress) {
        this.owner = owner;
        this.progress = progress;
    }
    @Override
    protected void onPreExecute() { }
    /**
     * Ignores param; the filter is chosen only by filterType, read when the background thread
     * reaches this switch, so a change of the type before then takes effect for this run.
     */
    protected Bitmap applyFilter(String... param) {
        Bitmap bitmap = null;
        // filterType is static, so every FilterTask reads the same value whichever owner started
        // it.
        switch(PipBlurActivity.filterType){
        // Ids 0, 1 and 6 go through the owner or PipBlurActivity itself; all other ids, apart from
        // 2 and the default, call ImageFilters.
        case 0:
            bitmap = owner.toGrayscale( MainActivity.selectedBitmap);
            break;
        case 1:
            bitmap = PipBlurActivity.toSepia(MainActivity.selectedBitmap);
            break;
        case 2:
            // Id 2 hands back the selected bitmap object itself, not a copy, so the top layer
            // shows the source unchanged.
            bitmap = MainActivity.selectedBitmap;
            break;
        case 6:
            bitmap = owner.applyEdgeFilter(MainActivity.selectedBitmap);
            break;
        case 7:
            bitmap = ImageFilters.presetX(MainActivity.selectedBitmap);
            break;
        case 8:
            // Several ImageFilters methods come in overloads: ids 8 and 48 both call filterB, id 8
            // with an extra -70 argument and id 48 with the bitmap only.
            bitmap = ImageFilters.filterB(MainActivity.selectedBitmap,-70);
            break;
        case 9:
            // Ids 9 and 28 likewise share filterC, with id 9 passing 70.
            bitmap = ImageFilters.filterC(MainActivity.selectedBitmap,70);
            break;
        case 10:
            // filterA is called with the bitmap only for id 10, with one int for id 11, and with
            // three ints for ids 19, 20 and 21.
            bitmap = ImageFilters.filterA(MainActivity.selectedBitmap);
            break;
        case 11:
            bitmap = ImageFilters.filterA(MainActivity.selectedBitmap,5);
            break;
        case 12:
            // Ids 12, 13, 15, 16 and 22 pass one int to filterD, filterE, filterF, filterG and
            // filterH; ids 49 to 53 call the same methods with the bitmap only.
            bitmap = ImageFilters.filterD(MainActivity.selectedBitmap, 15);
            break;
        case 13:
            bitmap = ImageFilters.filterE(MainActivity.selectedBitmap,8);
            break;
        case 14:
            bitmap = ImageFilters.presetY(MainActivity.selectedBitmap);
            break;
        case 15:
            bitmap = ImageFilters.filterF(MainActivity.selectedBitmap, 10);
            break;
        case 16:
            bitmap = ImageFilters.filterG(MainActivity.selectedBitmap, 30);
            break;
        case 17:
            bitmap = ImageFilters.filterV(MainActivity.selectedBitmap);
            break;
        case 18:
            bitmap = ImageFilters.presetZ(MainActivity.selectedBitmap);
            break;
        case 19:
            bitmap = ImageFilters.filterA(MainActivity.selectedBitmap, 0,0,-30);
            break;
        case 20:
            bitmap = ImageFilters.filterA(MainActivity.selectedBitmap, 28,22,-16);
            break;
        case 21:
            bitmap = ImageFilters.filterA(MainActivity.selectedBitmap, -14,24,-15);
            break;
        case 22:
            bitmap = ImageFilters.filterH(MainActivity.selectedBitmap, 10);
            break;
        case 23:
            // Ids 23 to 27 call presetA to presetE in order, and ids 35 to 47 call presetF to
            // presetR.
            bitmap = ImageFilters.presetA(MainActivity.selectedBitmap);
            break;
        case 24:
            bitmap = ImageFilters.presetB(MainActivity.selectedBitmap);
            break;
        case 25:
            bitmap = ImageFilters.presetC(MainActivity.selectedBitmap);
            break;
        case 26:
            bitmap = ImageFilters.presetD(MainActivity.selectedBitmap);
            break;
        case 27:
            bitmap = ImageFilters.presetE(MainActivity.selectedBitmap);
            break;
        case 28:
            bitmap = ImageFilters.filterC(MainActivity.selectedBitmap);
            break;
        case 29:
            // Ids 29 to 32 call presetS to presetV; id 34 calls presetW.
            bitmap = ImageFilters.presetS(MainActivity.selectedBitmap);
            break;
        case 30:
            bitmap = ImageFilters.presetT(MainActivity.selectedBitmap);
            break;
        case 31:
            bitmap = ImageFilters.presetU(MainActivity.selectedBitmap);
            break;
        case 32:
            bitmap = ImageFilters.presetV(MainActivity.selectedBitmap);
            break;
        case 33:
            bitmap = ImageFilters.filterO(MainActivity.selectedBitmap);
            break;
        case 34:
            bitmap = ImageFilters.presetW(MainActivity.selectedBitmap);
            break;
        case 35:
            bitmap = ImageFilters.presetF(MainActivity.selectedBitmap);
            break;
        case 36:
            bitmap = ImageFilters.presetG(MainActivity.selectedBitmap);
            break;
        case 37:
            bitmap = ImageFilters.presetH(MainActivity.selectedBitmap);
            break;
        case 38:
            bitmap = ImageFilters.presetI(MainActivity.selectedBitmap);
            break;
        case 39:
            bitmap = ImageFilters.presetJ(MainActivity.selectedBitmap);
            break;
        case 40:
            bitmap = ImageFilters.presetK(MainActivity.selectedBitmap);
            break;
        case 41:
            bitmap = ImageFilters.presetL(MainActivity.selectedBitmap);
            break;
        case 42:
            bitmap = ImageFilters.presetM(MainActivity.selectedBitmap);
            break;
        case 43:
            bitmap = ImageFilters.presetN(MainActivity.selectedBitmap);
            break;
        case 44:
            bitmap = ImageFilters.presetO(MainActivity.selectedBitmap);
            break;
        case 45:
            bitmap = ImageFilters.presetP(MainActivity.selectedBitmap);
            break;
        case 46:
            bitmap = ImageFilters.presetQ(MainActivity.selectedBitmap);
            break;
        case 47:
            bitmap = ImageFilters.presetR(MainActivity.selectedBitmap);
            break;
        case 48:
            bitmap = ImageFilters.filterB(MainActivity.selectedBitmap);
            break;
        case 49:
            bitmap = ImageFilters.filterD(MainActivity.selectedBitmap);
            break;
        case 50:
            bitmap = ImageFilters.filterE(MainActivity.selectedBitmap);
            break;
        case 51:
            bitmap = ImageFilters.filterF(MainActivity.selectedBitmap);
            break;
        case 52:
            bitmap = ImageFilters.filterG(MainActivity.selectedBitmap);
            break;
        case 53:
            bitmap = ImageFilters.filterH(MainActivity.selectedBitmap);
            break;
        case 54:
            // Case 54 calls filterH like case 53, so ids 53 and 54 give the same result.
            bitmap = ImageFilters.filterH(MainActivity.selectedBitmap);
            break;
        case 55:
            // From id 55 on, each id calls the next single-argument filter in letter order,
            // skipping O and V, which ids 33 and 17 use.
            bitmap = ImageFilters.filterI(MainActivity.selectedBitmap);
            break;
        case 56:
            bitmap = ImageFilters.filterJ(MainActivity.selectedBitmap);
            break;
        case 57:
            bitmap = ImageFilters.filterK(MainActivity.selectedBitmap);
            break;
        case 58:
            bitmap = ImageFilters.filterL(MainActivity.selectedBitmap);
            break;
        case 59:
            bitmap = ImageFilters.filterM(MainActivity.selectedBitmap);
            break;
        case 60:
            bitmap = ImageFilters.filterN(MainActivity.selectedBitmap);
            break;
        case 61:
            bitmap = ImageFilters.filterP(MainActivity.selectedBitmap);
            break;
        case 62:
            bitmap = ImageFilters.filterQ(MainActivity.selectedBitmap);
            break;
        case 63:
            bitmap = ImageFilters.filterR(MainActivity.selectedBitmap);
            break;
        case 64:
            bitmap = ImageFilters.filterS(MainActivity.selectedBitmap);
            break;
        case 65:
            bitmap = ImageFilters.filterT(MainActivity.selectedBitmap);
            break;
        case 66:
            bitmap = ImageFilters.filterU(MainActivity.selectedBitmap);
            break;
        case 67:
            bitmap = ImageFilters.filterW(MainActivity.selectedBitmap);
            break;
        case 68:
            bitmap = ImageFilters.filterX(MainActivity.selectedBitmap);
            break;
        case 69:
            bitmap = ImageFilters.filterY(MainActivity.selectedBitmap);
            break;
        case 70:
            bitmap = ImageFilters.filterZ(MainActivity.selectedBitmap);
            break;
        case 71:
            bitmap = ImageFilters.filterAa(MainActivity.selectedBitmap);
            break;
        case 72:
            bitmap = ImageFilters.filterAb(MainActivity.selectedBitmap);
            break;
        case 73:
            bitmap = ImageFilters.filterAc(MainActivity.selectedBitmap);
            break;
        case 74:
            bitmap = ImageFilters.filterAd(MainActivity.selectedBitmap);
            break;

        // Ids 3, 4 and 5, negative ids and any id above 74 land here and, like id 2, return the
        // source bitmap itself.
        default: bitmap = MainActivity.selectedBitmap;
            break;
        }

        // A null result, for example when no bitmap is selected and id 2 or the default runs, is
        // skipped by showFilteredResult.
        return bitmap;
    }
    protected void showFilteredResult(Bitmap result) {
        if(result!=null){
            // Only the top layer is replaced; the bottom layer set by the blur path is left as it
            // is.
            owner.stickerView.setTopBitmap(result);
            owner.stickerView.invalidate();
        }
        // The dialog closes whether or not a result arrived, so a null result does not leave it
        // open.
        progress.close();
        super.onPostExecute(result);
    }
    /**
     * Runs on the AsyncTask worker thread, so nothing on this path touches views.
     */
    protected Bitmap doInBackground(String... param) {
        return applyFilter(param);
    }
    /**
     * Runs on the UI thread after doInBackground, where changing the sticker view is allowed.
     */
    protected void onPostExecute(Bitmap result) {
        showFilteredResult(result);
    }
}
