package unnamed;

import android.content.Context;

import com.goolink.comm.EyeDevice;
import com.goolink.comm.EyeRemoteCommand;

import java.io.File;

/**
 * Plays one camera channel at a time and keeps its snapshots and recordings in one folder.
 */
public class Player {

	final Context context;
	EyeDevice connection;

	public Player(Context context) {
		this.context = context;
	}

	/** The folder of the snapshot and recording files. */
	public static File getFolder(Context context) {
		// Inside app-private storage; FileManagerActivity lists the same folder.
		return new File(context.getFilesDir(), "media");
	}

	public void applyTarget(String id, int channel) {
		// Any earlier connection is closed first, so only one channel plays at a time.
		close();
		this.connection = EyeDevice.connect(id, channel);
		// When connect returns null nothing plays, and AppState.playing stays null from close.
		if (this.connection != null) {
			AppState.playing = new String[] {id};
			AppState.supportsStreamSwitch = this.connection.hasSubStream();
		}
	}

	public void clearTarget(String id, int channel) {
		// Closes only when this exact id and channel is playing; any other target is left alone.
		if (isConnected() && this.connection.id.equals(id) && this.connection.channel == channel) {
			close();
		}
	}

	/** Stops recording and playing. */
	public void close() {
		if (this.connection != null) {
			this.connection.close();
		}
		this.connection = null;
		AppState.playing = null;
	}

	public boolean isConnected() {
		return this.connection != null;
	}

	public void sendPtzCommand(EyeRemoteCommand command) {
		// Callers must check isConnected first. The same holds for gotoPreset, isMainStream and
		// setMainStream.
		this.connection.send(command);
	}

	public void stopPtz() {
		if (isConnected()) {
			this.connection.stopPtz();
		}
	}

	public void gotoPreset(int preset) {
		this.connection.gotoPreset(preset);
	}

	private File newFile(String extension) {
		File folder = getFolder(this.context);
		// Creates the folder on first use.
		folder.mkdirs();
		// Name is the device id, an underscore, the current epoch millis and the extension, e.g.
		// id_<millis>.png.
		return new File(folder, this.connection.id + "_" + System.currentTimeMillis() + extension);
	}

	public void takeSnapshot() {
		if (isConnected()) {
			this.connection.snapshot(newFile(".png"));
		}
	}

	/** Starts or stops a recording; returns whether one is running after the call. */
	public boolean toggleRecording() {
		if (!isConnected()) {
			return false;
		}
		if (this.connection.recording == null) {
			this.connection.startRecording(newFile(".rec"));
		} else {
			this.connection.stopRecording();
		}
		// Reports the connection's state rather than assuming the toggle took effect.
		return this.connection.recording != null;
	}

	public boolean isAudioEnabled() {
		return isConnected() && this.connection.audio;
	}

	/** Returns whether audio is on after the call. */
	public boolean setAudioEnabled(boolean enabled) {
		if (isConnected()) {
			this.connection.setAudio(enabled);
		}
		// Reads the state back, so false when not connected whatever was asked.
		return isAudioEnabled();
	}

	public boolean isTalkEnabled() {
		return isConnected() && this.connection.talk;
	}

	/** Returns whether talk is on after the call. */
	public boolean setTalkEnabled(boolean enabled) {
		if (isConnected()) {
			this.connection.setTalk(enabled);
		}
		return isTalkEnabled();
	}

	public boolean isMainStream() {
		return this.connection.mainStream;
	}

	public void setMainStream(boolean main) {
		this.connection.setMainStream(main);
	}
}
