/*
 * List adapter that shows each image item as a square thumbnail with its date text. Thumbnails
 * load asynchronously from local file paths through the shared ImageLoader singleton. getCount and
 * getView read the adapter's own items field, so updateItems swaps that list and refreshes the
 * view. shutdownLoader clears the memory and disk caches and stops the loader; this acts on the
 * shared singleton, not only on this adapter.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act.MainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GalleryAdapter extends ArrayAdapter {
    Context context;
    private int layoutId;
    /**
     * Holds the caller's list, not a copy. After updateItems, only this field reflects the current
     * data, and getCount and getView both read it.
     */
    private ArrayList items;
    private Context appContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public GalleryAdapter(Context context, int layoutResourceId,
                          ArrayList items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = new ArrayList();
        layoutId = layoutResourceId;
        appContext = context;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
        // Shows a drawable while an image loads, and the platform gallery icon when loading fails
        // or the URI is empty.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.anim_1)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .build()
                ;
    }

    // ImageLoader clear cache
    public void shutdownLoader() {
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        imageLoader.stop();
    }

    // Update items
    public void updateItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, as the lint
        // suppression above acknowledges.
        convertView = LayoutInflater.from(context).inflate(R.layout.x001726,parent, false);

        ImageView picture = convertView.findViewById(R.id.gv_img);
        TextView name = convertView.findViewById(R.id.gv_text);

        // Thumbnails are square, sized to 40% of MainActivity's screen width; for example, 1080 px
        // gives 432 px.
        picture.getLayoutParams().width = (int) (MainActivity.screenWidth / 2.5);
        picture.getLayoutParams().height = (int) (MainActivity.screenWidth / 2.5);

        ImageItem item = (ImageItem) items.get(position);

        name.setText(item.getDate());
        imageLoader.displayImage("file://" + item.getPath(), picture,
                displayOptions);

        return convertView;
    }

}
