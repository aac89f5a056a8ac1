package com.goolink.comm;

/**
 * Stand-in for the camera SDK's PTZ commands.
 */
public enum EyeRemoteCommand {
	DirectUp, DirectDown, DirectLeft, DirectRight, ZoomIn, ZoomOut, FocusInc, FocusDec, ApertureInc, ApertureDec
}
