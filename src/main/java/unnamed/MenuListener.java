package unnamed;

/**
 * Receives the index of the menu item chosen.
 */
public interface MenuListener {

	/**
	 * selection is the item's index in its label array, from 0.
	 */
	void onMenuSelected(int selection);
}
