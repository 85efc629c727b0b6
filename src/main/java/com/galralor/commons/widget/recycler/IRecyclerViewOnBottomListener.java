package com.galralor.commons.widget.recycler;

/**
 * Told when the list can go no further down, e.g. the D-pad moved past its last row; listeners
 * load the next page.
 */
public interface IRecyclerViewOnBottomListener {

    void onBottom();
}
