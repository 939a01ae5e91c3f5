/*
 * Builds the ExoPlayer for one ad movie and bundles it with the view container, timeout and
 * callback into an ExoPlayerResource. build() throws unless setCallback has run first. It then
 * applies the media source factory and a load control sized from the ad's buffer settings. Finally
 * it loads the media item paused and attaches the texture view.
 */
package com.elvovia.ad.internal.movie.exoplayer;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.elvovia.ad.internal.ad.AdInfo;
import com.elvovia.ad.internal.ad.BufferSettings;
import com.elvovia.ad.internal.view.ViewContainer;

import java.util.List;

import unnamed.tw1;

public final class ExoPlayerResourceBuilder implements PlayerResourceBuilder {

    public final Context context;
    public final MediaItem mediaItem;
    public final AdInfo adInfo;
    public final TextureView textureView;
    public final ViewContainer viewContainer;
    public final MediaSource.Factory mediaSourceFactory;
    /**
     * Stays null until setCallback runs, and build() refuses to proceed while it is.
     */
    public ExoPlayerControl callback = null;

    public ExoPlayerResourceBuilder(Context context, DefaultMediaSourceFactory mediaSourceFactory, TextureView textureView, ViewContainer viewContainer, MediaItem mediaItem, AdInfo adInfo) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.textureView = textureView;
        this.viewContainer = viewContainer;
        this.mediaItem = mediaItem;
        this.adInfo = adInfo;
    }

    public final void setCallback(ExoPlayerControl callback) {
        this.callback = callback;
    }

    public final ExoPlayerResource build() {
        if (this.callback == null) {
            throw new IllegalStateException("PlayerResourceBuilderImpl.registerCallback must be called.");
        }

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context);
        builder.setMediaSourceFactory(this.mediaSourceFactory);
        // A missing adInfo and an adInfo without settings both fall through to the fixed defaults
        // below.
        BufferSettings bufferSettings = adInfo != null ? adInfo.bufferSettings : null;
        if (bufferSettings == null) {
            bufferSettings = new BufferSettings(5000, 5000, 2000, 2000);
        }
        // The four values go to the load control in this order: minimum and maximum buffered
        // duration, then how much must be buffered to start playing and to resume after a
        // rebuffer.
        DefaultLoadControl.Builder loadControlBuilder =
                new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                                bufferSettings.minBufferMs,
                                bufferSettings.maxBufferMs,
                                bufferSettings.bufferForPlaybackMs,
                                bufferSettings.bufferForPlaybackAfterRebufferMs);

        builder.setLoadControl(loadControlBuilder.build());
        ExoPlayer exoPlayer = builder.build();

        List<MediaItem> mediaItems = tw1.v(this.mediaItem);
        exoPlayer.setMediaItems(mediaItems);
        // Prepared media stays paused until something sets play-when-ready, so building the player
        // never starts playback.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.setVideoTextureView(this.textureView);

        // Stays null when there is no adInfo, and the resource receives it unchanged.
        Long timeoutMs = adInfo != null ? adInfo.timeoutMs : null;
        ExoPlayerResource output = new ExoPlayerResource(exoPlayer, viewContainer, timeoutMs, this.callback);
        return output;
    }
}
