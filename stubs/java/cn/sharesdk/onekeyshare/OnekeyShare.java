// Stand-in for the ShareSDK one-key share UI (cn.sharesdk.onekeyshare), which can't be had here:
// shares as plain text through the system's share chooser.
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
	private String title, titleUrl, text, url, imageUrl, site, siteUrl;
	private boolean ssoDisabled;
	private PlatformActionListener callback;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** Kept only: a plain-text share carries no image. */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	/** The system chooser never signs in to a platform, so there is no SSO to use anyway. */
	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** Sends title and text (with the link, unless the text holds it) to the chooser, named after the site. */
	public void show(Context context) {
		String link = url != null ? url : titleUrl;
		String body = text == null ? link : (link == null || text.contains(link) ? text : text + " " + link);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		Platform platform = new Platform("SystemShare");
		try {
			context.startActivity(Intent.createChooser(send, site));
		} catch (ActivityNotFoundException e) {
			if (callback != null) {
				callback.onError(platform, Platform.ACTION_SHARE, e);
			}
			return;
		}
		// onComplete fires as soon as the chooser starts, before any target is picked, unlike
		// OnekeyShare, which reports it after the platform finishes the share.
		if (callback != null) {
			callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
		}
	}
}
