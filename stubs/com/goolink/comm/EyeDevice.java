package com.goolink.comm;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera SDK and its cameras. The cameras that exist are read from the system
 * property eye.devices as ID:channels,ID:channels. No video is decoded; a connection keeps what
 * it was last told.
 */
public class EyeDevice {

	public final String id;
	public final int channel;
	/** The PTZ command in progress, null once stopped. */
	public EyeRemoteCommand command;
	public int preset = -1;
	public boolean audio, talk, mainStream = true, closed;
	public File recording;
	private OutputStream recordingOut;

	private EyeDevice(String id, int channel) {
		this.id = id;
		this.channel = channel;
	}

	private static String[] cameras() {
		String setting = System.getProperty("eye.devices", "");
		return setting.isEmpty() ? new String[0] : setting.split(",");
	}

	/** The ids that answer a LAN search. */
	public static List<String> search() {
		List<String> ids = new ArrayList<>();
		for (String camera : cameras()) {
			ids.add(camera.split(":")[0]);
		}
		return ids;
	}

	/** The channel count of a camera, -1 when there is no such camera. */
	public static int channelCount(String id) {
		for (String camera : cameras()) {
			String[] parts = camera.split(":");
			if (parts[0].equals(id)) {
				return Integer.parseInt(parts[1]);
			}
		}
		return -1;
	}

	/** Connects to a channel of a camera; null when it is offline or has no such channel. */
	public static EyeDevice connect(String id, int channel) {
		return channel >= 0 && channel < channelCount(id) ? new EyeDevice(id, channel) : null;
	}

	public boolean hasSubStream() {
		return true;
	}

	public void send(EyeRemoteCommand command) {
		this.command = command;
	}

	public void stopPtz() {
		this.command = null;
	}

	public void gotoPreset(int preset) {
		this.preset = preset;
	}

	public void setAudio(boolean on) {
		this.audio = on;
	}

	public void setTalk(boolean on) {
		this.talk = on;
	}

	public void setMainStream(boolean main) {
		this.mainStream = main;
	}

	/** Writes a blank frame, since no video is decoded here. */
	public void snapshot(File file) {
		try (OutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void startRecording(File file) {
		try {
			this.recordingOut = new FileOutputStream(file);
			this.recording = file;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stopRecording() {
		try {
			this.recordingOut.close();
			this.recording = null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void close() {
		if (this.recording != null) {
			stopRecording();
		}
		this.closed = true;
	}
}
