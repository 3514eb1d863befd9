/*
 * Plays a local video file inside an inflated layout and keeps its VideoView in step with a
 * ShareVideoViewModel. After set() binds the model and a lifecycle owner, the model's state and
 * position LiveData drive the player through the video* methods. Player callbacks, the seek bar
 * and a 100 ms position poll report back to the model. The MediaPlayer captured in onPrepared is
 * shared state: pause, play, resume and position setup do nothing until it exists. Function
 * buttons are disabled while the video prepares or seeks and are re-enabled when a seek completes.
 */
package de.gartania.share.mobile.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.core.EventObserver;
import de.gartania.share.base.fileManagement.FileEntity;
import de.gartania.share.base.viewmodel.ShareVideoViewModel;
import de.gartania.share.mobile.databinding.ShareVideoViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ShareVideoView extends RelativeLayout {
    /**
     * Inflated once in the constructor and attached to this layout; it holds the VideoView and
     * seek bar used throughout.
     */
    private final ShareVideoViewBinding shareVideoViewBinding;
    /**
     * Null until set() runs; callbacks check it for null, so events that arrive before set() do
     * not reach a model.
     */
    private ShareVideoViewModel shareVideoViewModel;
    /**
     * Captured in onPrepared and null until the video is prepared; pause, play, resume and
     * initVideoPosition all test it first.
     */
    private MediaPlayer mediaPlayer;

    public ShareVideoView(final Context context) {
        this(context, null);
    }

    public ShareVideoView(final Context context,
                          final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShareVideoView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing this as the parent with attach set to true adds the inflated layout as children
        // of this view.
        shareVideoViewBinding = ShareVideoViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Call with a non-null lifecycle owner. The owner must be set on the binding before the
     * observe methods run, because they read it back from the binding and register nothing when it
     * is null. The model field is assigned first so that setVideo and the listeners can reach it.
     */
    public final void set(final ShareVideoViewModel shareVideoViewModel,
                          final LifecycleOwner lifecycleOwner,
                          final File file) {
        this.shareVideoViewModel = shareVideoViewModel;
        shareVideoViewBinding.setLifecycleOwner(lifecycleOwner);
        shareVideoViewBinding.setShareVideoViewModel(shareVideoViewModel);

        setVideo(file);
        setVideoControllers();

        observeVideoState();
        observeVideoPositionEvent();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        printLog("onWindowFocusChanged - hasFocus (" + hasFocus + ")");
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onVisibilityChanged(final View changedView, final int visibility) {
        printLog("onVisibilityChanged - visibility (" + visibility + ")");
        // Each time the view becomes visible the model's ready() is called again; before set() the
        // model is null and nothing happens.
        if (visibility == View.VISIBLE) {
            if (shareVideoViewModel != null) {
                shareVideoViewModel.ready();
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Streams from the entity's URL with an Authorization header of the form "Token <apiKey>".
     * From Lollipop on, the header-taking setVideoURI is called directly. Below it, the same
     * overload is looked up and invoked by reflection, and any failure there is only printed,
     * leaving no source set.
     */
    private void setVideoStreaming(final FileEntity fileEntity,
                                   final String apiKey) {
        Uri uri = Uri.parse(fileEntity.getUrl());
        Map<String, String> headers = new HashMap<>(1);
        headers.put("Authorization", "Token " + apiKey);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            shareVideoViewBinding.videoView.setVideoURI(uri, headers);
        } else {
            try {
                Method method = shareVideoViewBinding.videoView.getClass().getMethod(
                        "setVideoURI",
                        Uri.class, Map.class
                );
                method.invoke(shareVideoViewBinding.videoView, uri, headers);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the absolute path so the VideoView gets a full file-system location however the File
     * was built.
     */
    private void setVideoFile(final File file) {
        shareVideoViewBinding.videoView.setVideoPath(file.getAbsolutePath());
    }

    private void setVideo(final File file) {
        printLog("setVideo");
        setVideoFile(file);
        // Tells the model the source is set; with no model yet this is skipped, and
        // onVisibilityChanged calls ready() again later.
        if (this.shareVideoViewModel != null) {
            shareVideoViewModel.ready();
        }
        // Completion and errors are only forwarded to the model here; the state observer decides
        // what the player does next.
        shareVideoViewBinding.videoView.setOnCompletionListener(mp -> {
            if (shareVideoViewModel != null) {
                shareVideoViewModel.stop();
            }
        });
        // Returning false reports the error as unhandled, so VideoView's default error handling
        // still runs after the model is notified.
        shareVideoViewBinding.videoView.setOnErrorListener((mp, what, extra) -> {
            boolean handled = false;
            if (shareVideoViewModel != null) {
                shareVideoViewModel.error();
            }
            return handled;
        });
        shareVideoViewBinding.videoView.requestFocus();
    }

    private void setVideoControllers() {
        // Only user drags act: the model is paused and the video seeks to the dragged position,
        // clamped by videoSeekTo. Progress set from code arrives with fromUser false and is
        // ignored.
        shareVideoViewBinding.shareVideoViewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                 if (fromUser) {
                     if (shareVideoViewModel != null) {
                         shareVideoViewModel.pause();
                     }
                     videoSeekTo(progress);
                 }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    /**
     * Starts the position poll only when the model says none is running, so repeated play or
     * resume calls do not stack several 100 ms chains.
     */
    private void setSeekBar() {
        if (shareVideoViewModel != null) {
            if (!shareVideoViewModel.isCurrentPosListening()) {
                addCurrentPosListener();
            }
        }
    }

    /**
     * Maps each VideoState to a player action; ERROR touches only the model, turning loading off
     * and disabling all functions. Nothing is observed when the owner or the model is null.
     */
    private void observeVideoState() {
        LifecycleOwner lifecycleOwner = shareVideoViewBinding.getLifecycleOwner();
        if (lifecycleOwner != null) {
            ShareVideoViewModel shareVideoViewModel = this.shareVideoViewModel;
            if (shareVideoViewModel != null) {
                LiveData videoState = shareVideoViewModel.getVideoState();
                if (videoState != null) {
                    videoState.observe(lifecycleOwner, new Observer<ShareVideoViewModel.VideoState>() {
                        public final void onChanged(ShareVideoViewModel.VideoState videoState) {
                            if (videoState != null) {
                                switch (videoState) {
                                    case PLAY:
                                        ShareVideoView.this.printLog("Video Event: PLAY");
                                        ShareVideoView.this.videoPlay();
                                        break;
                                    case RESUME:
                                        ShareVideoView.this.printLog("Video Event: RESUME");
                                        ShareVideoView.this.videoResume();
                                        break;
                                    case PAUSE:
                                        ShareVideoView.this.printLog("Video Event: PAUSE");
                                        ShareVideoView.this.videoPause();
                                        break;
                                    case STOP:
                                        ShareVideoView.this.printLog("Video Event: STOP");
                                        ShareVideoView.this.videoStop();
                                        break;
                                    case READY:
                                        ShareVideoView.this.printLog("Video Event: READY");
                                        ShareVideoView.this.videoReady();
                                        break;
                                    case ERROR:
                                        ShareVideoView.this.printLog("Video Event: ERROR");
                                        ShareVideoViewModel shareVideoViewModel = ShareVideoView.this.shareVideoViewModel;
                                        if (shareVideoViewModel != null) {
                                            shareVideoViewModel.setIsLoading(false);
                                        }
                                        ShareVideoViewModel shareVideoViewModel1 = ShareVideoView.this.shareVideoViewModel;
                                        if (shareVideoViewModel1 != null) {
                                            shareVideoViewModel1.enableAllFunctions(false);
                                        }
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    private void observeVideoPositionEvent() {
        final LifecycleOwner lifecycleOwner = shareVideoViewBinding.getLifecycleOwner();
        if (lifecycleOwner != null) {
            final ShareVideoViewModel shareVideoViewModel = this.shareVideoViewModel;
            if (shareVideoViewModel != null) {
                LiveData videoPositionEvent = shareVideoViewModel.getVideoPositionEvent();
                if (videoPositionEvent != null) {
                    // EventObserver takes a Kotlin function type, so the handler below is written
                    // as a Function1.
                    videoPositionEvent.observe(lifecycleOwner, new EventObserver<ShareVideoViewModel.VideoPositionEvent>(new PositionEventHandler()));
                }
            }
        }
    }

    /**
     * Function object of arity 1 handed to EventObserver; the Object overload casts and forwards
     * to the typed one, then returns Unit.
     */
    final class PositionEventHandler extends Lambda implements Function1 {
        PositionEventHandler() {
            super(1);
        }

        public Object invoke(Object event) {
            this.invoke((ShareVideoViewModel.VideoPositionEvent) event);
            return Unit.INSTANCE;
        }

        public final void invoke(ShareVideoViewModel.VideoPositionEvent it) {
            // A null event throws here. REFRESH restarts from the beginning, and REWIND or FORWARD
            // jump 5 s.
            Intrinsics.checkNotNullParameter(it, "it");
            switch (it) {
                case REFRESH:
                    ShareVideoView.this.printLog("Video Event: REFRESH");
                    ShareVideoView.this.videoRefresh();
                    break;
                case REWIND:
                    ShareVideoView.this.printLog("Video Event: REWIND");
                    ShareVideoView.this.videoRewind();
                    break;
                case FORWARD:
                    ShareVideoView.this.printLog("Video Event: FORWARD");
                    ShareVideoView.this.videoForward();
                    break;
            }

        }
    }

    /**
     * Removes every observer the binding's current owner holds on both LiveData streams. If the
     * owner is null nothing is removed, and with a different owner the observers added in set()
     * stay registered.
     */
    private void removeObservers() {
        final LifecycleOwner lifecycleOwner = shareVideoViewBinding.getLifecycleOwner();
        if (lifecycleOwner != null) {
            ShareVideoViewModel shareVideoViewModel = this.shareVideoViewModel;
            if (shareVideoViewModel != null) {
                LiveData videoState = shareVideoViewModel.getVideoState();
                if (videoState != null) {
                    videoState.removeObservers(lifecycleOwner);
                }
            }
            ShareVideoViewModel shareVideoViewModel1 = this.shareVideoViewModel;
            if (shareVideoViewModel1 != null) {
                LiveData videoPositionEvent = shareVideoViewModel1.getVideoPositionEvent();
                if (videoPositionEvent != null) {
                    videoPositionEvent.removeObservers(lifecycleOwner);
                }
            }
        }
    }

    /**
     * Does nothing before the MediaPlayer is prepared. Otherwise it disables functions, seeks the
     * VideoView, and re-enables them only when the player reports the seek complete; each call
     * replaces the previous seek-complete listener.
     */
    private void initVideoPosition(final int currentPos) {
        printLog("initVideoPosition()");
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (shareVideoViewModel != null) {
                shareVideoViewModel.enableAllFunctions(false);
            }
            shareVideoViewBinding.videoView.seekTo(currentPos);
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public final void onSeekComplete(final MediaPlayer mediaPlayer) {
                    printLog("mediaPlayer.setOnSeekCompleteListener()");
                    if (shareVideoViewModel != null) {
                        shareVideoViewModel.enableAllFunctions(true);
                    }
                }
            });
        }
    }

    // Polls the playback position every 100 ms while the video is playing
    private void addCurrentPosListener() {
        // Each run reads the position while playing and posts itself again. The first time it
        // finds playback stopped, it clears the listening flag and the chain ends, so setSeekBar
        // can start a new one.
        this.postDelayed(new Runnable() {
            public final void invoke() {
                if (shareVideoViewBinding.videoView.isPlaying()) {
                    if (shareVideoViewModel != null) {
                        shareVideoViewModel.setCurrentPosListening(true);
                    }
                    if (shareVideoViewModel != null) {
                        shareVideoViewModel.setVideoCurrentPos(shareVideoViewBinding.videoView.getCurrentPosition());
                    }
                    addCurrentPosListener();
                } else {
                    if (shareVideoViewModel != null) {
                        shareVideoViewModel.setCurrentPosListening(false);
                    }
                }
            }

            @Override
            public void run() {
                invoke();
            }
        }, 100L);
    }

    /**
     * Disables functions until the player is prepared. onPrepared then stores the duration and the
     * MediaPlayer, seeks to the model's current position, which must be non-null, and asks the
     * model to play, so a prepared video resumes where the model last recorded it.
     */
    private void videoReady() {
        printLog("videoReady()");
        if (shareVideoViewModel != null) {
            shareVideoViewModel.enableAllFunctions(false);
        }
        shareVideoViewBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(final MediaPlayer mp) {
                printLog("shareVideoViewBinding.videoView.setOnPreparedListener()");
                if (shareVideoViewModel != null) {
                    shareVideoViewModel.setDuration(mp.getDuration());
                }
                mediaPlayer = mp;
                Integer currentPos = shareVideoViewModel != null ? shareVideoViewModel.getCurrentPosition().getValue() : null;
                assert currentPos != null;
                initVideoPosition(currentPos);
                if (shareVideoViewModel != null) {
                    shareVideoViewModel.play();
                }
            }
        });
    }

    /**
     * Rewinds to 0 through videoStop, then asks the model to play, which restarts the video from
     * the beginning.
     */
    private void videoRefresh() {
        printLog("videoRefresh()");
        videoStop();
        if (shareVideoViewModel != null) {
            shareVideoViewModel.play();
        }
    }

    /**
     * Steps back 5000 ms; videoSeekTo clamps, so at 3000 ms the target of -2000 becomes 0.
     */
    private void videoRewind() {
        printLog("videoRewind()");
        Integer rewindSeconds = ShareVideoViewModel.Companion != null ? 5000 : null;
        videoSeekTo(shareVideoViewBinding.videoView.getCurrentPosition() - rewindSeconds);
    }

    /**
     * Steps ahead 5000 ms; with a 60000 ms duration, 58000 ms gives 63000, which is clamped to
     * 60000.
     */
    private void videoForward() {
        printLog("videoForward()");
        Integer forwardSeconds = ShareVideoViewModel.Companion != null ? 5000 : null;
        videoSeekTo(shareVideoViewBinding.videoView.getCurrentPosition() + forwardSeconds);
    }

    /**
     * Clamps the target to the range 0 to duration, seeks, and writes the clamped value back to
     * the model. Targets of 0 or more need the model's duration value to be non-null.
     */
    private void videoSeekTo(final int currentPos) {
        printLog("videoSeekTo(" + currentPos + ")");
        int newCurrentPos;
        if (currentPos < 0) {
            newCurrentPos = 0;
        } else {
            Integer duration = shareVideoViewModel != null ? shareVideoViewModel.getDuration().getValue() : null;
            assert duration != null;
            newCurrentPos = Intrinsics.compare(currentPos, duration) > 0 ? duration : currentPos;
        }
        shareVideoViewBinding.videoView.seekTo(newCurrentPos);
        if (shareVideoViewModel != null) {
            shareVideoViewModel.setVideoCurrentPos(newCurrentPos);
        }
    }

    /**
     * Pauses through the MediaPlayer, and only when something is playing and the player is
     * prepared.
     */
    private void videoPause() {
        if (shareVideoViewBinding.videoView.isPlaying() && mediaPlayer != null) {
            printLog("videoPause()");
            mediaPlayer.pause();
        }
    }

    /**
     * Starts only when the player is prepared and not already playing, then makes sure the
     * position poll runs.
     */
    private void videoPlay() {
        if (!shareVideoViewBinding.videoView.isPlaying() && mediaPlayer != null) {
            printLog("videoPlay()");
            shareVideoViewBinding.videoView.start();
            setSeekBar();
        }
    }

    /**
     * Uses the same checks and steps as videoPlay, so the two states behave the same here.
     */
    private void videoResume() {
        if (!shareVideoViewBinding.videoView.isPlaying() && mediaPlayer != null) {
            printLog("videoResume()");
            shareVideoViewBinding.videoView.start();
            setSeekBar();
        }
    }

    /**
     * Pauses instead of releasing the player, so it stays prepared and can be started again.
     * initVideoPosition(0) rewinds only once a MediaPlayer exists, and the model's position is
     * reset either way.
     */
    private void videoStop() {
        printLog("videoStop()");
        shareVideoViewBinding.videoView.pause();
        initVideoPosition(0);
        if (shareVideoViewModel != null) {
            shareVideoViewModel.resetVideoCurrentPos();
        }
    }

    private void printLog(final String message) {
    }
}
