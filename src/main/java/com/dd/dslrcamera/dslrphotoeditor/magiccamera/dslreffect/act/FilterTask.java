package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lib.effects.ImageFilters;
import com.lib.utils.LoadingDialog;

/**
 * Process image with selected filter in separate task to improve UI response
 */
class FilterTask extends AsyncTask<String, String, Bitmap> {
    final PipBlurActivity owner;
    private final LoadingDialog progress;
    FilterTask(PipBlurActivity owner, LoadingDialog progress) {
        this.owner = owner;
        this.progress = progress;
    }
    @Override
    protected void onPreExecute() { }
    protected Bitmap applyFilter(String... param) {
        Bitmap bitmap = null;
        // Each case maps a filter id to one operation on the selected bitmap, and the constants
        // are fixed per filter.
        switch(PipBlurActivity.filterType){
        case 0:
            bitmap = owner.toGrayscale( MainActivity.selectedBitmap);
            break;
        case 1:
            bitmap = PipBlurActivity.toSepia(MainActivity.selectedBitmap);
            break;
        case 2:
            // Case 2 and any unlisted id, including 3 to 5, return the selected bitmap unchanged.
            bitmap = MainActivity.selectedBitmap;
            break;
        case 6:
            bitmap = owner.applyEdgeFilter(MainActivity.selectedBitmap);
            break;
        case 7:
            bitmap = ImageFilters.filter7(MainActivity.selectedBitmap);
            break;
        case 8:
            bitmap = ImageFilters.filter8(MainActivity.selectedBitmap,-70);
            break;
        case 9:
            bitmap = ImageFilters.filter9(MainActivity.selectedBitmap,70);
            break;
        case 10:
            bitmap = ImageFilters.filter10(MainActivity.selectedBitmap);
            break;
        case 11:
            bitmap = ImageFilters.filter11(MainActivity.selectedBitmap,5);
            break;
        case 12:
            bitmap = ImageFilters.filter12(MainActivity.selectedBitmap, 15);
            break;
        case 13:
            bitmap = ImageFilters.filter13(MainActivity.selectedBitmap,8);
            break;
        case 14:
            bitmap = ImageFilters.filter14(MainActivity.selectedBitmap);
            break;
        case 15:
            bitmap = ImageFilters.filter15(MainActivity.selectedBitmap, 10);
            break;
        case 16:
            bitmap = ImageFilters.filter16(MainActivity.selectedBitmap, 30);
            break;
        case 17:
            bitmap = ImageFilters.filter17(MainActivity.selectedBitmap);
            break;
        case 18:
            bitmap = ImageFilters.filter18(MainActivity.selectedBitmap);
            break;
        case 19:
            bitmap = ImageFilters.adjustRgb(MainActivity.selectedBitmap, 0,0,-30);
            break;
        case 20:
            bitmap = ImageFilters.adjustRgb(MainActivity.selectedBitmap, 28,22,-16);
            break;
        case 21:
            bitmap = ImageFilters.adjustRgb(MainActivity.selectedBitmap, -14,24,-15);
            break;
        case 22:
            bitmap = ImageFilters.filter22(MainActivity.selectedBitmap, 10);
            break;
        case 23:
            bitmap = ImageFilters.filter23(MainActivity.selectedBitmap);
            break;
        case 24:
            bitmap = ImageFilters.filter24(MainActivity.selectedBitmap);
            break;
        case 25:
            bitmap = ImageFilters.filter25(MainActivity.selectedBitmap);
            break;
        case 26:
            bitmap = ImageFilters.filter26(MainActivity.selectedBitmap);
            break;
        case 27:
            bitmap = ImageFilters.filter27(MainActivity.selectedBitmap);
            break;
        case 28:
            bitmap = ImageFilters.filter28(MainActivity.selectedBitmap);
            break;
        case 29:
            bitmap = ImageFilters.filter29(MainActivity.selectedBitmap);
            break;
        case 30:
            bitmap = ImageFilters.filter30(MainActivity.selectedBitmap);
            break;
        case 31:
            bitmap = ImageFilters.filter31(MainActivity.selectedBitmap);
            break;
        case 32:
            bitmap = ImageFilters.filter32(MainActivity.selectedBitmap);
            break;
        case 33:
            bitmap = ImageFilters.filter33(MainActivity.selectedBitmap);
            break;
        case 34:
            bitmap = ImageFilters.filter34(MainActivity.selectedBitmap);
            break;
        case 35:
            bitmap = ImageFilters.filter35(MainActivity.selectedBitmap);
            break;
        case 36:
            bitmap = ImageFilters.filter36(MainActivity.selectedBitmap);
            break;
        case 37:
            bitmap = ImageFilters.filter37(MainActivity.selectedBitmap);
            break;
        case 38:
            bitmap = ImageFilters.filter38(MainActivity.selectedBitmap);
            break;
        case 39:
            bitmap = ImageFilters.filter39(MainActivity.selectedBitmap);
            break;
        case 40:
            bitmap = ImageFilters.filter40(MainActivity.selectedBitmap);
            break;
        case 41:
            bitmap = ImageFilters.filter41(MainActivity.selectedBitmap);
            break;
        case 42:
            bitmap = ImageFilters.filter42(MainActivity.selectedBitmap);
            break;
        case 43:
            bitmap = ImageFilters.filter43(MainActivity.selectedBitmap);
            break;
        case 44:
            bitmap = ImageFilters.filter44(MainActivity.selectedBitmap);
            break;
        case 45:
            bitmap = ImageFilters.filter45(MainActivity.selectedBitmap);
            break;
        case 46:
            bitmap = ImageFilters.filter46(MainActivity.selectedBitmap);
            break;
        case 47:
            bitmap = ImageFilters.filter47(MainActivity.selectedBitmap);
            break;
        case 48:
            bitmap = ImageFilters.filter48(MainActivity.selectedBitmap);
            break;
        case 49:
            bitmap = ImageFilters.filter49(MainActivity.selectedBitmap);
            break;
        case 50:
            bitmap = ImageFilters.filter50(MainActivity.selectedBitmap);
            break;
        case 51:
            bitmap = ImageFilters.filter51(MainActivity.selectedBitmap);
            break;
        case 52:
            bitmap = ImageFilters.filter52(MainActivity.selectedBitmap);
            break;
        case 53:
            bitmap = ImageFilters.filter53(MainActivity.selectedBitmap);
            break;
        case 54:
            // Case 54 calls filter53, so ids 53 and 54 give the same result.
            bitmap = ImageFilters.filter53(MainActivity.selectedBitmap);
            break;
        case 55:
            bitmap = ImageFilters.filter55(MainActivity.selectedBitmap);
            break;
        case 56:
            bitmap = ImageFilters.filter56(MainActivity.selectedBitmap);
            break;
        case 57:
            bitmap = ImageFilters.filter57(MainActivity.selectedBitmap);
            break;
        case 58:
            bitmap = ImageFilters.filter58(MainActivity.selectedBitmap);
            break;
        case 59:
            bitmap = ImageFilters.filter59(MainActivity.selectedBitmap);
            break;
        case 60:
            bitmap = ImageFilters.filter60(MainActivity.selectedBitmap);
            break;
        case 61:
            bitmap = ImageFilters.filter61(MainActivity.selectedBitmap);
            break;
        case 62:
            bitmap = ImageFilters.filter62(MainActivity.selectedBitmap);
            break;
        case 63:
            bitmap = ImageFilters.filter63(MainActivity.selectedBitmap);
            break;
        case 64:
            bitmap = ImageFilters.filter64(MainActivity.selectedBitmap);
            break;
        case 65:
            bitmap = ImageFilters.filter65(MainActivity.selectedBitmap);
            break;
        case 66:
            bitmap = ImageFilters.filter66(MainActivity.selectedBitmap);
            break;
        case 67:
            bitmap = ImageFilters.filter67(MainActivity.selectedBitmap);
            break;
        case 68:
            bitmap = ImageFilters.filter68(MainActivity.selectedBitmap);
            break;
        case 69:
            bitmap = ImageFilters.filter69(MainActivity.selectedBitmap);
            break;
        case 70:
            bitmap = ImageFilters.filter70(MainActivity.selectedBitmap);
            break;
        case 71:
            bitmap = ImageFilters.filter71(MainActivity.selectedBitmap);
            break;
        case 72:
            bitmap = ImageFilters.filter72(MainActivity.selectedBitmap);
            break;
        case 73:
            bitmap = ImageFilters.filter73(MainActivity.selectedBitmap);
            break;
        case 74:
            bitmap = ImageFilters.filter74(MainActivity.selectedBitmap);
            break;

        default: bitmap = MainActivity.selectedBitmap;
            break;
        }

        return bitmap;
    }
    protected void showFilteredResult(Bitmap result) {
        // A null result keeps the current top bitmap.
        if(result!=null){
            owner.stickerView.setTopBitmap(result);
            owner.stickerView.invalidate();
        }
        // The loading dialog is closed even when the result is null, so it never stays open on a
        // failed filter.
        progress.close();
        super.onPostExecute(result);
    }
    protected Bitmap doInBackground(String... param) {
        return applyFilter(param);
    }
    protected void onPostExecute(Bitmap result) {
        showFilteredResult(result);
    }
}
