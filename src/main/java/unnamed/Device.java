package unnamed;

/**
 * A saved camera: its ID or IP address and the name shown for it.
 */
public class Device {

	public final String id;
	public final String name;

	/**
	 * id holds either the device ID or its IP address, as entered.
	 */
	public Device(String id, String name) {
		this.id = id;
		this.name = name;
	}
}
