/*
 * Receives item moves and swipe dismissals as adapter positions.
 */
package widget.drag;

public interface ItemMoveListener {
    void onItemMove(int source, int target);

    void onItemDismiss(int position);

}
