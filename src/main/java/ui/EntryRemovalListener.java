/*
 * Callback that BetListAdapter calls with the adapter position of a row whose delete view was
 * clicked.
 */
package ui;

/** Removes the bet at a position of the bet list. */
public interface EntryRemovalListener {
    void removeEntry(int position);
}
