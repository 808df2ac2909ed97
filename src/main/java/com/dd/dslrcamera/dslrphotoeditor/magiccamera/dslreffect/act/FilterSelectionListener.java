/*
 * Applies a pick from the owner's filter panel: it stores that item's id in the static filter type
 * that FilterTask reads, then has the owner reload frame assets.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

/**
 * Handles actions on filter popup window
 */
class FilterSelectionListener implements FilterSelectListener {
    final PipBlurActivity owner;
    FilterSelectionListener(PipBlurActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(FilterPopupWindow source, int position, int actionId) {
        // apply selected filter
        PipBlurActivity.filterType = owner.filterPanel.itemAt(position).getId();
        owner.loadFrameAssets();
    }
}
