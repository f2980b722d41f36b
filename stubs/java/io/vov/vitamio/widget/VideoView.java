// Stand-in for the Vitamio video library (io.vov.vitamio), which can't be had here:
// plays the stream with the platform android.media.MediaPlayer on this view's surface.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

/**
 * Each setVideoURI releases any earlier player and builds a new one whose callbacks go through
 * PlayerEvents, which updates the shared flags prepared, playWhenPrepared and pendingSeek and
 * passes each event on to the listeners set here, with the wrapper as source. A start or seekTo
 * that comes before preparation is only recorded in those flags and carried out in onPrepared. The
 * surface callbacks attach or detach the display whenever a player exists.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
	/** Fills the space the parent gives; other layouts keep the video's aspect ratio inside it. */
	public static final int VIDEO_LAYOUT_STRETCH = 2;

	private MediaPlayer mp;
	private boolean prepared, surfaceReady, playWhenPrepared;
	private long pendingSeek = -1;
	private int bufferPercent, bufferSize, videoLayout = VIDEO_LAYOUT_STRETCH;
	private float aspectRatio;
	private MediaPlayer.OnPreparedListener onPrepared;
	private MediaPlayer.OnInfoListener onInfo;
	private MediaPlayer.OnBufferingUpdateListener onBuffering;
	private MediaPlayer.OnCompletionListener onCompletion;
	private MediaPlayer.OnErrorListener onError;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	/** Opens the stream and prepares it in the background; playback starts once it is prepared. */
	public void setVideoURI(Uri uri) {
		stopPlayback();
		android.media.MediaPlayer player = new android.media.MediaPlayer();
		mp = new MediaPlayer(player);
		playWhenPrepared = true;
		final PlayerEvents events = new PlayerEvents(mp);
		player.setOnPreparedListener(events);
		player.setOnInfoListener(events);
		player.setOnBufferingUpdateListener(events);
		player.setOnCompletionListener(events);
		player.setOnErrorListener(events);
		try {
			player.setDataSource(getContext(), uri);
			if (surfaceReady) {
				player.setDisplay(getHolder());
			}
			player.prepareAsync();
		} catch (Exception e) {
			// The listeners are set after this call, so the failure is reported from the next loop.
			post(new Runnable() {
				@Override
				public void run() {
					if (mp == events.owner) {
						events.onError(events.owner.player, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
					}
				}
			});
		}
	}

	/** The callbacks of the platform player, passed on to the listeners set on this view. */
	private class PlayerEvents implements android.media.MediaPlayer.OnPreparedListener,
			android.media.MediaPlayer.OnInfoListener, android.media.MediaPlayer.OnBufferingUpdateListener,
			android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener {
		final MediaPlayer owner;

		PlayerEvents(MediaPlayer owner) {
			this.owner = owner;
		}

		@Override
		public void onPrepared(android.media.MediaPlayer player) {
			prepared = true;
			requestLayout();
			if (onPrepared != null) {
				onPrepared.onPrepared(owner);
			}
			if (pendingSeek >= 0) {
				seekTo(pendingSeek);
			}
			if (playWhenPrepared) {
				player.start();
			}
			// The stream can play now: a streaming player reports the end of its first buffering.
			if (onInfo != null) {
				onInfo.onInfo(owner, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
			}
		}

		@Override
		public boolean onInfo(android.media.MediaPlayer player, int what, int extra) {
			// The platform's 901 means an unsupported subtitle, not a download rate.
			if (what == MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED || onInfo == null) {
				return false;
			}
			return onInfo.onInfo(owner, what, extra);
		}

		@Override
		public void onBufferingUpdate(android.media.MediaPlayer player, int percent) {
			bufferPercent = percent;
			if (onBuffering != null) {
				onBuffering.onBufferingUpdate(owner, percent);
			}
		}

		@Override
		public void onCompletion(android.media.MediaPlayer player) {
			playWhenPrepared = false;
			if (onCompletion != null) {
				onCompletion.onCompletion(owner);
			}
		}

		@Override
		public boolean onError(android.media.MediaPlayer player, int what, int extra) {
			prepared = false;
			playWhenPrepared = false;
			if (onError != null) {
				onError.onError(owner, what, extra);
			}
			// Handled here: an error is not turned into a completion.
			return true;
		}
	}

	/** Starts the platform player unless it already plays. */
	public void start() {
		playWhenPrepared = true;
		if (prepared && !mp.player.isPlaying()) {
			mp.player.start();
		}
	}

	public void pause() {
		playWhenPrepared = false;
		if (isPlaying()) {
			mp.player.pause();
		}
	}

	public boolean isPlaying() {
		return prepared && mp.player.isPlaying();
	}

	/** Before the video is prepared the position is kept and sought to once it is. */
	public void seekTo(long ms) {
		if (prepared) {
			mp.player.seekTo((int) ms);
			pendingSeek = -1;
		} else {
			pendingSeek = ms;
		}
	}

	public long getCurrentPosition() {
		return prepared ? mp.player.getCurrentPosition() : 0;
	}

	/** -1 while the duration is not known yet. */
	public long getDuration() {
		return prepared ? mp.player.getDuration() : -1;
	}

	public int getBufferPercentage() {
		return prepared ? bufferPercent : 0;
	}

	/** The platform player sizes its own buffer; the requested size (bytes) is only kept. */
	public void setBufferSize(int bytes) {
		bufferSize = bytes;
	}

	public void setVideoLayout(int layout, float aspectRatio) {
		videoLayout = layout;
		this.aspectRatio = aspectRatio;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = getDefaultSize(0, widthSpec), h = getDefaultSize(0, heightSpec);
		float ratio = aspectRatio;
		if (ratio <= 0 && prepared && mp.player.getVideoHeight() > 0) {
			ratio = (float) mp.player.getVideoWidth() / mp.player.getVideoHeight();
		}
		if (videoLayout != VIDEO_LAYOUT_STRETCH && ratio > 0) {
			if (w > h * ratio) {
				w = (int) (h * ratio);
			} else {
				h = (int) (w / ratio);
			}
		}
		setMeasuredDimension(w, h);
	}

	public void stopPlayback() {
		if (mp != null) {
			mp.player.release();
			mp = null;
		}
		prepared = false;
		playWhenPrepared = false;
		pendingSeek = -1;
		bufferPercent = 0;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
		onInfo = l;
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
		onBuffering = l;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletion = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		onError = l;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		if (mp != null) {
			mp.player.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		if (mp != null) {
			mp.player.setDisplay(null);
		}
	}
}
