package unnamed;

/**
 * Receives an integer result.
 */
public interface IntCallback {

	/**
	 * HelpPager passes the page now shown, counted from 1.
	 */
	void onResult(int value);
}
