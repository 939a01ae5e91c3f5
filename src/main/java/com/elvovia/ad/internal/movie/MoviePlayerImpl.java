package com.elvovia.ad.internal.movie;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.elvovia.ad.EnumUtil;
import com.elvovia.ad.internal.AdEventCallback;
import com.elvovia.ad.internal.ad.AdInfo;
import com.elvovia.ad.internal.ad.AdTimeout;
import com.elvovia.ad.internal.movie.partialcache.PartialCacheCallback;
import com.elvovia.ad.internal.movie.partialcache.PartialCacheChunk;
import com.elvovia.ad.internal.movie.partialcache.PartialCacheLoader;
import com.elvovia.ad.internal.movie.partialcache.BufferController;
import com.elvovia.ad.internal.movie.partialcache.PairedBuffers;
import com.elvovia.ad.internal.movie.partialcache.audio.AudioBuffer;
import com.elvovia.ad.internal.movie.partialcache.audio.AudioLoop;
import com.elvovia.ad.internal.movie.partialcache.video.VideoBuffer;
import com.elvovia.ad.internal.movie.partialcache.video.VideoLoop;
import com.elvovia.ad.internal.movie.partialcache.video.PartialCacheVideoCallback;
import com.elvovia.ad.internal.view.BufferingCompleteTask;
import com.elvovia.ad.internal.view.PlaybackStartTask;
import com.elvovia.ad.internal.view.ViewContainer;
import com.elvovia.ad.internal.context.AppContext;
import com.elvovia.ad.internal.cache.MovieCache;
import com.elvovia.ad.internal.http.movcache.MovCacheHttpClient;
import com.elvovia.ad.internal.logger.Logger;

// This class handles playing the movie.
// It works with 2 threads, the worker thread and the ui (= main) thread.
// Everything that must modify the decoders is executed through the worker
// thread's message queue ('workerHandler').
public final class MoviePlayerImpl
    implements MoviePlayer, PartialCacheCallback, MovieSurfaceListener, PartialCacheVideoCallback {

    // how far ahead of the current position the buffers must be filled; derived by getTimeoutMs.
    public final long timeoutMs;

    // a class that is responsible to load the partial caches for the movie.
    public final PartialCacheLoader partialCacheLoader;
    public final BufferController bufferController;

    // contains the buffers for both audio and video.
    public final PairedBuffers pairedBuffers;
    // this is the audio buffer.
    public final AudioBuffer audioBuffer;
    // this is the video buffer.
    public final VideoBuffer videoBuffer;
    public final AudioLoop audioLoop;
    public final VideoLoop videoLoop;

    // the main thread's handler.
    public final Handler mainHandler;
    // the worker thread's handler.
    public final Handler workerHandler;

    // the event listener to be notified when the player's status changes.
    public final MovieEventListener listener;
    // helper class to manage the TextureView's surface.
    public final SurfaceController surfaceController;

    // the top level ViewContainer object.
    public final ViewContainer viewContainer;

    // the targeted ad info.
    public final AdInfo adSettings;

    // the playback state of this class.
    public int state;

    public long positionMs;

    // this will be non-null if there is a pending task to do for buffering.
    public Object pendingToken;

    @Override
    public final int getCurrentPositionMs() {
        // Truncates to whole milliseconds, so a positionUs of 1234567 reports 1234.
        return (int)(pairedBuffers.positionUs / 1000L);
    }

    /**
     * The result is added to microsecond buffer positions in resumeIfBuffered. A null timeout
     * gives 2000000, and a value of 3000 gives 3000000.
     */
    public static long getTimeoutMs(AdTimeout adTimeout) {
        return adTimeout == null ? 2000000L : ((long)adTimeout.value) * 1000L;
    }

    public MoviePlayerImpl(MovieEventListener listener,
                           MovieCache movieCache,
                           AppContext appContext,
                           MovCacheHttpClient movCacheHttpClient, ViewContainer viewContainer,
                           TextureView textureView,
                           Looper movieLooper, Logger logger) {
        System.identityHashCode(this);
        mainHandler = new Handler(Looper.getMainLooper());

        // Construction leaves the player in state 1. The other states are reached only from tasks
        // and callbacks on the worker thread.
        this.state = 1;
        this.pendingToken = null;

        this.workerHandler = new Handler(movieLooper);
        this.listener = listener;
        this.timeoutMs = getTimeoutMs(appContext.config.movieTimeout);
        this.adSettings = appContext.config.adInfo;
        this.viewContainer = viewContainer;
        viewContainer.initialize();

        this.surfaceController = new SurfaceController(textureView, logger);
        // Surface callbacks are delivered through workerHandler, so decoder configuration in
        // onSurfaceAvailable runs on the worker thread.
        this.surfaceController.setListener(this, workerHandler);

        this.partialCacheLoader = new PartialCacheLoader(logger,
                movieCache, appContext, movCacheHttpClient, this, movieLooper);

        this.bufferController = new BufferController(this);

        this.audioBuffer = new AudioBuffer();
        this.videoBuffer = new VideoBuffer();
        this.pairedBuffers = new PairedBuffers(audioBuffer, videoBuffer);
        // Both loops share the worker looper and the same PairedBuffers, so they never run
        // concurrently with the tasks that change state.
        this.audioLoop = new AudioLoop(workerHandler.getLooper(), pairedBuffers, this);
        this.videoLoop = new VideoLoop(workerHandler.getLooper(), pairedBuffers, this);
    }

    // resumes playback once both buffers reach the current position plus timeoutMs.
    public static void resumeIfBuffered(MoviePlayerImpl player, PairedBuffers buffers) {
        // Nothing changes until both buffers reach timeoutMs past the current position. A short
        // buffer leaves the state and any pending token untouched.
        if (player.fillBuffers(buffers.positionUs + player.timeoutMs)) {
            Object token = player.pendingToken;
            if (token != null) {
                // Drops the queued buffering task, so it cannot fire after buffering has already
                // completed.
                player.workerHandler.removeCallbacksAndMessages(token);
                player.pendingToken = null;
            }
            int currentState = player.state;
            // Only states 11 and 12 change here. In any other state a successful fill just tops up
            // the buffers. State 11 also asks for a fresh surface before moving to 6.
            if (currentState == 11) {
                player.state = 6;
                player.surfaceController.requestSurface();
                ViewContainer viewContainer = player.viewContainer;
                viewContainer.handler.post(new BufferingCompleteTask(viewContainer));
                player.mainHandler.post(new PlaybackResumedTask(player));
            } else if (currentState == 12) {
                player.state = 5;
                ViewContainer viewContainer = player.viewContainer;
                viewContainer.handler.post(new BufferingCompleteTask(viewContainer));
                player.mainHandler.post(new PlaybackResumedTask(player));
            }
        }
    }

    // moves loaded chunks into the audio and video buffers until both reach 'untilUs'.
    // returns false if the loader has no more chunks for a buffer that is still short.
    public final boolean fillBuffers(long untilUs) {
        boolean audioReady;
        while (true) {
            AudioBuffer audioBuffer = this.audioBuffer;
            // Audio is skipped when the movie has no audio track or the stream has ended, so
            // video-only movies never wait on audio.
            if (audioBuffer.hasAudio && !audioBuffer.isEndOfStream && audioBuffer.bufferedUntilUs < untilUs) {
                PartialCacheChunk chunk = partialCacheLoader.nextAudioChunk();
                if (chunk != null) {
                    this.audioBuffer.append(chunk);
                    continue;
                }
                // A null chunk means the loader has nothing more yet. The video loop below still
                // runs, so one short call fills as much of both buffers as possible.
                audioReady = false;
            } else {
                audioReady = true;
            }
            break;
        }
        boolean videoReady;
        while (true) {
            VideoBuffer videoBuffer = this.videoBuffer;
            // Video has no hasAudio-style escape, so only end of stream or reaching untilUs counts
            // as ready.
            if (!videoBuffer.isEndOfStream && videoBuffer.bufferedUntilUs < untilUs) {
                PartialCacheChunk chunk = partialCacheLoader.nextVideoChunk();
                if (chunk != null) {
                    this.videoBuffer.append(chunk);
                    continue;
                }
                videoReady = false;
            } else {
                videoReady = true;
            }
            break;
        }
        // True also when both buffers were already past untilUs on entry.
        return audioReady && videoReady;
    }

    // this method is called when the surface of the 'TextureView' is available.
    // we pass it to the video decoder.
    @Override
    public final void onSurfaceAvailable(Surface surface) {
        int currentState = state;
        // Only states 3 and 6 accept a surface, and a surface offered in any other state is
        // ignored. The renderer is reset so that frames from before positionUs are not shown after
        // reconfiguring.
        if (currentState == 3) {
            pairedBuffers.videoRenderer.reset();
            pairedBuffers.videoDecoder.configure(surface, pairedBuffers.positionUs);
            state = 4;
        } else if (currentState == 6) {
            pairedBuffers.videoRenderer.reset();
            pairedBuffers.videoDecoder.configure(surface, pairedBuffers.positionUs);
            state = 7;
        }
    }

    @Override
    public final void onVideoDecoderReady() {
        // the helper turns the 1-based state into a 0-based index.
        int ordinal = EnumUtil.ordinal(state);
        // Ordinal 3 is state 4, reached from state 3 in onSurfaceAvailable, and it returns to 3
        // with only the video loop started. Ordinals 6 to 8 are states 7 to 9, which move to 6 and
        // start buffering and audio before video.
        if (ordinal != 3) {
            if (ordinal != 6 && ordinal != 7 && ordinal != 8) {
                return;
            }
            state = 6;
            bufferController.start();
            ViewContainer viewContainer = this.viewContainer;
            viewContainer.handler.post(new PlaybackStartTask(viewContainer));
            audioLoop.start(pairedBuffers);
        } else {
            state = 3;
        }
        videoLoop.start(pairedBuffers);
    }

    public final void onError(AdEventCallback adEventCallback) {
        ErrorTask action = new ErrorTask(this, adEventCallback);
        // Posted at the front of the queue, so an error is handled before any start, pause or
        // other task already waiting.
        workerHandler.postAtFrontOfQueue(new PriorityWorkerTask(this, action));
    }

    @Override
    public final void setSoundEnabled(boolean enabled) {
        SoundEnabledTask action = new SoundEnabledTask(this, enabled);
        // Every control call is queued on the worker thread and runs in posting order, never on
        // the caller's thread.
        workerHandler.post(new WorkerTask(this, action));
    }

    @Override
    public final void reset() {
        ResetTask action = new ResetTask(this);
        workerHandler.post(new WorkerTask(this, action));
    }

    @Override
    public final void start() {
        MoviePlayerImpl player = this;
        Task action = new Task(player);
        workerHandler.post(new WorkerTask(player, action));
    }

    @Override
    public final void pause() {
        MoviePlayerImpl player = this;
        PauseTask action = new PauseTask(player);
        workerHandler.post(new WorkerTask(player, action));
    }

    @Override
    public final void prepare() {
        MoviePlayerImpl player = this;
        PrepareTask action = new PrepareTask(player);
        workerHandler.post(new WorkerTask(player, action));
    }

    @Override
    public final void release() {}
}
