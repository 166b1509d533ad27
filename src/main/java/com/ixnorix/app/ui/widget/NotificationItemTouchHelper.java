package com.ixnorix.app.ui.widget;

/**
 * Swipe-to-delete for the notification rows; works as RecyclerItemTouchHelper does, and its
 * RecyclerItemTouchHelperListener is the same interface.
 */
public class NotificationItemTouchHelper extends RecyclerItemTouchHelper {

    public NotificationItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
