package com.umeng.update;

/**
 * Stand-in for the update service's answer: the newest version code.
 */
public class UpdateResponse {

	public final int version;

	public UpdateResponse(int version) {
		this.version = version;
	}
}
