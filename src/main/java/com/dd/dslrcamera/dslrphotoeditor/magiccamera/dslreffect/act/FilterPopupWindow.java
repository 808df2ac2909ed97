/*
 * A popup list of icon-and-label items that opens beside an anchor view, with an arrow pointing at
 * the anchor. addItem inflates a row for each item into the layout chosen by style, adds
 * separators between rows in style 0, and ties each row's click to the item's position and id for
 * the selection listener. showAtAnchor measures the content, fits it to the screen horizontally,
 * opens above or below the anchor (whichever side has more room) and limits the scroller height
 * when space runs short.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends BasePopupWindow implements
		PopupWindow.OnDismissListener {
	/**
	 * Raw list of ListItem entries, in the same order as the positions given to
	 * OptionClickListener, so itemAt(position) finds the clicked item.
	 */
	private List items = new ArrayList();
	private ScrollView scroller;
	FilterSelectListener selectionListener;
	private ImageView arrowUp;
	private ImageView arrowDown;
	private ViewGroup itemContainer;
	private LayoutInflater inflater;
	/**
	 * Child index in itemContainer where the next view goes; it counts both items and separators,
	 * while itemCount counts items only.
	 */
	private int insertIndex;
	private int margin;
	private int itemCount;
	private int style;
	private View rootView;
	/**
	 * Content width measured on the first show and reused by every later show for horizontal
	 * placement.
	 */
	private int cachedWidth = 0;
	private Callback dismissCallback;
	/**
	 * When true, onDismiss skips the callback; each showAtAnchor clears it.
	 */
	boolean ignoreDismiss;

	public FilterPopupWindow(Context context, int style) {
		super(context);
		this.style = style;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// style 0 uses the grid layouts, anything else the list layouts
		if (this.style == 0)
			setContentLayout(R.layout.x001226);
		else
			setContentLayout(R.layout.x001326);
		margin = 5;
		itemCount = 0;
	}

	public ListItem itemAt(int index) {
		return (ListItem) items.get(index);
	}

	private void positionArrow(int arrowId, int xOff) {
		View showArrow = (arrowId == R.id.popimg) ? arrowUp : arrowDown;
		View hideArrow = (arrowId == R.id.popimg) ? arrowDown : arrowUp;
		final int arrowWidth = arrowUp.getMeasuredWidth();
		showArrow.setVisibility(View.VISIBLE);
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
				.getLayoutParams();
		// Centres the arrow on xOff: with xOff 150 and a 40 wide arrow, the left margin is 130.
		param.leftMargin = xOff - arrowWidth / 2;
		hideArrow.setVisibility(View.INVISIBLE);
	}

	@SuppressLint("InflateParams")
	public void addItem(ListItem item) {
		items.add(item);
		String text = item.getText();
		Drawable image = item.getDrawable();
		View container = null;
		if (style == 0)
			container = inflater.inflate(R.layout.x001233, null);
		else
			container = inflater.inflate(R.layout.x001423, null);
		ImageView img = (ImageView) container.findViewById(R.id.imageViewIcon);
		TextView label = (TextView) container.findViewById(R.id.textViewIcon);
		if (image != null) {
			img.setImageDrawable(image);
		} else {
			img.setVisibility(View.GONE);
		}
		if (text != null) {
			label.setText(text);
		} else {
			label.setVisibility(View.GONE);
		}
		container.setOnClickListener(new OptionClickListener(this, itemCount,
				item.getId()));
		container.setFocusable(true);
		container.setClickable(true);
		if (style == 0) {
			// In style 0 every item but the first is preceded by a separator, so three items give
			// five child views.
			if (itemCount != 0) {
				View separator = inflater.inflate(R.layout.x001244, null);
				separator.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				separator.setPadding(margin, 0, margin, 0);
				itemContainer.addView(separator, insertIndex);
				insertIndex++;
			}
		}
		itemContainer.addView(container, insertIndex);
		itemCount++;
		insertIndex++;
	}

	public void setSelectionListener(FilterSelectListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public void setContentLayout(int layout) {
		rootView = inflater.inflate(layout, null);
		// Replaces every view reference, so it must run before addItem; the constructor calls it.
		itemContainer = (ViewGroup) rootView
				.findViewById(R.id.poplinear);
		arrowDown = (ImageView) rootView
				.findViewById(R.id.popimgdown);
		arrowUp = (ImageView) rootView.findViewById(R.id.popimg);
		scroller = (ScrollView) rootView.findViewById(R.id.popscroller);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(rootView);
	}

	@SuppressWarnings("deprecation")
	public void showAtAnchor(View anchor) {
		this.show();
		ignoreDismiss = false;

		int[] anchorLocation = new int[2];
		anchor.getLocationOnScreen(anchorLocation);
		final Rect anchorRect = new Rect(anchorLocation[0], anchorLocation[1],
				anchorLocation[0] + anchor.getWidth(), anchorLocation[1]
						+ anchor.getHeight());
		// A height shrunk on an earlier show is undone before measuring.
		scroller.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		final int realHeight = rootView.getMeasuredHeight();
		if (cachedWidth == 0) {
			cachedWidth = rootView.getMeasuredWidth();
		}
		int arrowPos;
		int keepLeft;
		int keepTop;
		int maxWidth = windowManager.getDefaultDisplay().getWidth();
		int maxHeight = windowManager.getDefaultDisplay().getHeight();
		// Example: on a 1080 wide screen, with the anchor at left 900 and 100 wide and the content
		// 300 wide, 1200 exceeds 1080, so keepLeft = 900 - 200 = 700 and the arrow sits at 950 -
		// 700 = 250.
		if (anchorRect.left + cachedWidth > maxWidth) {
			// put it to the right
			keepLeft = anchorRect.left - (cachedWidth - anchor.getWidth());
			if (keepLeft < 0)
				keepLeft = 0;
			arrowPos = anchorRect.centerX() - keepLeft;
		} else {
			// put left
			int px = anchor.getWidth() > cachedWidth ? anchorRect.centerX()
					- cachedWidth / 2 : anchorRect.left;
			// An anchor wider than the content centres the popup on it: anchor left 100, width 400
			// and content 300 give px = 300 - 150 = 150; otherwise the popup starts at the
			// anchor's left.
			keepLeft = px;
			arrowPos = anchorRect.centerX() - px;
		}

		int dy = anchorRect.top;
		int maxAvailH = maxHeight - anchorRect.bottom;
		int arrowId;
		// The popup goes above when more screen lies above the anchor's top than below its bottom.
		final boolean isOnTop = dy > maxAvailH;
		// pop up

		if (isOnTop) {
			arrowId = R.id.popimgdown;
			// If the content is taller than the space above, the popup is pinned 15 px from the
			// top and the scroller shrinks to the anchor's top minus its height; with top 1500 and
			// content 600, keepTop is 900 instead.
			if (realHeight > anchorRect.top) {
				keepTop = 15;
				scroller.getLayoutParams().height = anchorRect.top
						- anchor.getHeight();
			} else {
				keepTop = anchorRect.top - realHeight;
			}
		}

		// unroll downward

		else {
			arrowId = R.id.popimg;
			keepTop = anchorRect.bottom;
			if (realHeight > maxAvailH) {
				// The scroller is limited to the space below the anchor for this show.
				scroller.getLayoutParams().height = maxAvailH;
			}
		}

		positionArrow(arrowId, arrowPos);

		// actually show it

		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, keepLeft,
				keepTop);
	}

	@Override
	public void onDismiss() {
		if (!ignoreDismiss && dismissCallback != null) {
			dismissCallback.onFinished();
		}
	}
}
