/*
 * Stand-in for the Umeng update service: the answer to an update check, naming the newer version.
 */
package com.umeng.update;

public final class UpdateResponse {
	public final int versionCode;
	public final String version;

	public UpdateResponse(int versionCode, String version) {
		this.versionCode = versionCode;
		this.version = version;
	}
}
