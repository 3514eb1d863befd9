/*
 * Holds the UI state of a video player for its observers: playback state, position commands,
 * current position, duration, toggle-button type, loading and an enable-all flag. Each is
 * read-only LiveData over a private MutableLiveData. The action methods play, pause, resume, stop
 * and ready post a new VideoState, and each also posts a matching toggle-button type; error posts
 * only the state. onClickVideoPlayPauseButton chooses one of these actions from the last delivered
 * state. All writes use postValue, so they may come from any thread and reach observers later on
 * the main thread.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.core.Event;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class ShareVideoViewModel extends ViewModel implements KoinComponent {

    /**
     * Player states posted through setVideoState; each constant carries a lowercase string key
     * that Companion.get maps back to the constant.
     */
    public enum VideoState {
        PLAY("play"),
        RESUME("resume"),
        PAUSE("pause"),
        STOP("stop"),
        READY("ready"),
        ERROR("error");

        public static final Companion Companion = new Companion();
        private String value;

        VideoState(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Enum constants are single shared instances, so changing value here changes what
         * Companion.get matches for every caller in the process.
         */
        public final void setValue(String value) {
            this.value = value;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Linear scan comparing s with each constant's current value; s must be non-null
             * because s.equals is called on it, and a string matching no constant, such as "seek",
             * yields null.
             */
            public final VideoState get(String s) {
                for (VideoState state : VideoState.values()) {
                    if (s.equals(state.getValue())) {
                        return state;
                    }
                }
                return null;
            }
        }
    }

    /**
     * One-shot position commands, posted wrapped in an Event by setVideoPositionEvent; string
     * lookup works as in VideoState.Companion.get.
     */
    public enum VideoPositionEvent {
        REFRESH("refresh"),
        REWIND("rewind"),
        FORWARD("forward");

        public static final Companion Companion = new Companion();
        private String value;

        VideoPositionEvent(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        public static final class Companion {
            private Companion() {
            }

            public final VideoPositionEvent get(String s) {
                for (VideoPositionEvent event : VideoPositionEvent.values()) {
                    if (s.equals(event.getValue())) {
                        return event;
                    }
                }
                return null;
            }
        }
    }

    /**
     * The button the play/pause toggle should show is the action the next click offers, so play()
     * sets PAUSE_BUTTON and pause() sets RESUME_BUTTON.
     */
    public enum VideoToggleButtonType {
        PLAY_BUTTON,
        PAUSE_BUTTON,
        RESUME_BUTTON
    }

    public static final int INTERVAL_MILLI_SEC = 5000;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Plain field rather than LiveData, so setting it notifies no observer; readers must query it.
     */
    private boolean isCurrentPosListening;

    public final boolean isCurrentPosListening() {
        return isCurrentPosListening;
    }

    public final void setCurrentPosListening(boolean isCurrentPosListening) {
        this.isCurrentPosListening = isCurrentPosListening;
    }

    private final MutableLiveData<Boolean> _enableAllFunctions = new MutableLiveData<>();
    private final LiveData<Boolean> enableAllFunctions = _enableAllFunctions;

    public final LiveData<Boolean> getEnableAllFunctions() {
        return enableAllFunctions;
    }

    public final void enableAllFunctions(boolean enable) {
        // Boolean.equals(null) is false, so a missing value never counts as equal and postValue() still
        // runs.
        if (!Boolean.valueOf(enable).equals(_enableAllFunctions.getValue())) {
            _enableAllFunctions.postValue(enable);
        }
    }

    /**
     * Starts with no value; onClickVideoPlayPauseButton treats null as nothing played yet and
     * calls play().
     */
    private final MutableLiveData<VideoState> _videoState = new MutableLiveData<>();
    private final LiveData<VideoState> videoState = _videoState;

    public final LiveData<VideoState> getVideoState() {
        return videoState;
    }

    public final void setVideoState(VideoState videoState) {
        _videoState.postValue(videoState);
    }

    /**
     * Each post wraps the command in a new Event object, so posting REWIND twice still hands
     * observers a new value each time.
     */
    private final MutableLiveData<Event<VideoPositionEvent>> _videoPositionEvent = new MutableLiveData<>();
    private final LiveData<Event<VideoPositionEvent>> videoPositionEvent = _videoPositionEvent;

    public final LiveData<Event<VideoPositionEvent>> getVideoPositionEvent() {
        return videoPositionEvent;
    }

    public final void setVideoPositionEvent(VideoPositionEvent videoPositionEvent) {
        _videoPositionEvent.postValue(new Event<>(videoPositionEvent));
    }

    /**
     * Starts at 0; ready() reads it to choose between PLAY_BUTTON at 0 and RESUME_BUTTON
     * otherwise.
     */
    private final MutableLiveData<Integer> _currentPosition = new MutableLiveData<>(0);
    private final LiveData<Integer> currentPosition = _currentPosition;

    public final LiveData<Integer> getCurrentPosition() {
        return currentPosition;
    }

    public final void setVideoCurrentPos(int currentPos) {
        _currentPosition.postValue(currentPos);
    }

    /**
     * Resetting to 0 before ready() runs makes the toggle show PLAY_BUTTON rather than
     * RESUME_BUTTON.
     */
    public final void resetVideoCurrentPos() {
        setVideoCurrentPos(0);
    }

    private final MutableLiveData<Integer> _duration = new MutableLiveData<>(0);
    private final LiveData<Integer> duration = _duration;

    public final LiveData<Integer> getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        _duration.postValue(duration);
    }

    /**
     * Starts as PLAY_BUTTON to match the initial null video state, where a click calls play().
     */
    private final MutableLiveData<VideoToggleButtonType> _videoToggleButtonType = new MutableLiveData<>(VideoToggleButtonType.PLAY_BUTTON);
    private final LiveData<VideoToggleButtonType> videoToggleButtonType = _videoToggleButtonType;

    public final LiveData<VideoToggleButtonType> getVideoToggleButtonType() {
        return videoToggleButtonType;
    }

    public final void setVideoToggleButtonType(VideoToggleButtonType type) {
        _videoToggleButtonType.postValue(type);
    }

    /**
     * Starts as FALSE, so an early setIsLoading(false) posts nothing.
     */
    private final MutableLiveData<Boolean> _isLoading = new MutableLiveData<>(Boolean.FALSE);
    private final LiveData<Boolean> isLoading = _isLoading;

    public final LiveData<Boolean> isLoading() {
        return isLoading;
    }

    public final void setIsLoading(boolean isLoading) {
        // Same equality guard as enableAllFunctions: a value equal to the one already delivered is
        // dropped.
        if (!Boolean.valueOf(isLoading).equals(_isLoading.getValue())) {
            _isLoading.postValue(isLoading);
        }
    }

    /**
     * According to the current video state
     * to play/pause/resume video.
     */
    public final void onClickVideoPlayPauseButton() {
        // getValue returns the last dispatched value, not one still pending from postValue.
        VideoState state = videoState.getValue();
        if (state != null) {
            switch (state) {
                case PLAY:
                case RESUME:
                    pause();
                    return;
                case PAUSE:
                    resume();
                    return;
                // STOP, READY and ERROR fall through, as null does, to play(); for example, after
                // ready() a click posts PLAY and PAUSE_BUTTON.
                default:
                    break;
            }
        }
        play();
    }

    public final void play() {
        setVideoState(VideoState.PLAY);
        setVideoToggleButtonType(VideoToggleButtonType.PAUSE_BUTTON);
    }

    public final void pause() {
        setVideoState(VideoState.PAUSE);
        setVideoToggleButtonType(VideoToggleButtonType.RESUME_BUTTON);
    }

    public final void resume() {
        setVideoState(VideoState.RESUME);
        setVideoToggleButtonType(VideoToggleButtonType.PAUSE_BUTTON);
    }

    public final void stop() {
        setVideoState(VideoState.STOP);
        setVideoToggleButtonType(VideoToggleButtonType.PLAY_BUTTON);
    }

    public final void ready() {
        setVideoState(VideoState.READY);
        // Trace: at position 0 the toggle becomes PLAY_BUTTON; at 3000 it becomes RESUME_BUTTON,
        // although the state posted is READY and a click will still call play().
        Integer position = currentPosition.getValue();
        if (position != null && position == 0) {
            setVideoToggleButtonType(VideoToggleButtonType.PLAY_BUTTON);
        } else {
            setVideoToggleButtonType(VideoToggleButtonType.RESUME_BUTTON);
        }
    }

    /**
     * Leaves the toggle-button type as it was.
     */
    public final void error() {
        setVideoState(VideoState.ERROR);
    }

    /**
     * refresh, rewind and forward post only a position command and leave VideoState and the toggle
     * unchanged.
     */
    public final void refresh() {
        setVideoPositionEvent(VideoPositionEvent.REFRESH);
    }

    public final void rewind() {
        setVideoPositionEvent(VideoPositionEvent.REWIND);
    }

    public final void forward() {
        setVideoPositionEvent(VideoPositionEvent.FORWARD);
    }

    /**
     * Delegates to KoinComponent's default getKoin so the view model can reach the Koin container.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
