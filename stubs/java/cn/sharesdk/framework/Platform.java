// Stand-in for the ShareSDK social share service (cn.sharesdk), which can't be had here.
package cn.sharesdk.framework;

/** The target a share went to. */
public class Platform {
	public static final int ACTION_SHARE = 1;

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
