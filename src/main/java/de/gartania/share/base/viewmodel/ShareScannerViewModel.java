/*
 * Holds the state of a barcode scanner screen as LiveData: scan pause and resume, flashlight,
 * title, instruction, scanner type and the latest barcode result. A result is accepted through
 * setBarcodeResult only when camera permission is recorded and scanning is enabled. Two mapped
 * streams turn that result into a bitmap with its result points drawn on it and into a
 * ShareBarcodeResult. The screen pushes permission in through setCameraPermission, which calls a
 * previously registered request callback when permission is missing. onRescan resumes scanning and
 * clears the result, so both mapped streams emit null.
 */
package de.gartania.share.base.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.journeyapps.barcodescanner.BarcodeResult;

import de.gartania.share.base.R;
import de.gartania.share.base.core.ShareApp;
import de.gartania.share.base.utility.ShareBarcodeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class ShareScannerViewModel extends ViewModel implements KoinComponent {

    private final MutableLiveData<ScanEvent> _scanEvent = new MutableLiveData<>();
    private final LiveData<ScanEvent> scanEvent = _scanEvent;

    private final MutableLiveData<FlashlightState> _flashlightState = new MutableLiveData<>();
    private final LiveData<FlashlightState> flashlightState = _flashlightState;

    private final MutableLiveData<BarcodeResult> _barcodeResult = new MutableLiveData<>();
    private final LiveData<BarcodeResult> barcodeResult = _barcodeResult;

    /**
     * The mapping runs only while this LiveData has active observers, and it fetches the accent
     * colour again for each new result. A null result, as posted by resetBarcodeResult, maps to a
     * null bitmap.
     */
    private final LiveData<Bitmap> barcodeResultBitmap = Transformations.map(barcodeResult, result -> {
        int color = ContextCompat.getColor(ShareApp.Companion.getContext(), R.color.shareColorAccent);
        return result != null ? result.getBitmapWithResultPoints(color) : null;
    });
    /**
     * A new ShareBarcodeResult wrapper is built for each emitted result, and a null result maps to
     * null.
     */
    private final LiveData<ShareBarcodeResult> shareBarcodeResult = Transformations.map(barcodeResult, result ->
            result != null ? new ShareBarcodeResult(result) : null
    );

    private final MutableLiveData<Boolean> _showBarcodeResultBitmap = new MutableLiveData<>();
    private final LiveData<Boolean> showBarcodeResultBitmap = _showBarcodeResultBitmap;

    private final MutableLiveData<String> _scanInstruction = new MutableLiveData<>();
    private final LiveData<String> scanInstruction = _scanInstruction;

    private final MutableLiveData<String> _scannerTitle = new MutableLiveData<>();
    private final LiveData<String> scannerTitle = _scannerTitle;

    private final MutableLiveData<ScannerType> _scannerType = new MutableLiveData<>();
    private final LiveData<ScannerType> scannerType = _scannerType;

    /**
     * Starts as TRUE, so the null check in setBarcodeResult holds before enableScanning is ever
     * called. enableScanning posts a primitive boolean, so this value never becomes null.
     */
    private final MutableLiveData<Boolean> _enableScanning = new MutableLiveData<>(Boolean.TRUE);
    private final LiveData<Boolean> enableScanning = _enableScanning;

    public final LiveData<ScanEvent> getScanEvent() {
        return scanEvent;
    }

    public final LiveData<FlashlightState> getFlashlightState() {
        return flashlightState;
    }

    public final LiveData<BarcodeResult> getBarcodeResult() {
        return barcodeResult;
    }

    public final LiveData<Bitmap> getBarcodeResultBitmap() {
        return barcodeResultBitmap;
    }

    public final LiveData<ShareBarcodeResult> getShareBarcodeResult() {
        return shareBarcodeResult;
    }

    public final LiveData<Boolean> getShowBarcodeResultBitmap() {
        return showBarcodeResultBitmap;
    }

    public final LiveData<String> getScanInstruction() {
        return scanInstruction;
    }

    public final LiveData<String> getScannerTitle() {
        return scannerTitle;
    }

    public final LiveData<ScannerType> getScannerType() {
        return scannerType;
    }

    public final LiveData<Boolean> getEnableScanning() {
        return enableScanning;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void hideBarcodeResultBitmap() {
        _showBarcodeResultBitmap.postValue(Boolean.FALSE);
    }

    public final void showBarcodeResultBitmap() {
        _showBarcodeResultBitmap.postValue(Boolean.TRUE);
    }

    public final void setScannerType(ScannerType scannerType) {
        _scannerType.postValue(scannerType);
    }

    public final void setScannerTitle(String title) {
        _scannerTitle.postValue(title);
    }

    public final void setScanInstruction(String instruction) {
        _scanInstruction.postValue(instruction);
    }

    public final void enableScanning(boolean enable) {
        _enableScanning.postValue(enable);
    }

    public final void setScanEvent(ScanEvent scanEvent) {
        _scanEvent.postValue(scanEvent);
    }

    /**
     * Defaults to false, so setBarcodeResult drops every result until setCameraPermission(true) is
     * called.
     */
    private boolean hasCameraPermission;

    /**
     * Passing false invokes the request callback at once, so setRequestCameraPermission has to be
     * called first or no request is made.
     */
    public final void setCameraPermission(boolean hasCameraPermission) {
        this.hasCameraPermission = hasCameraPermission;
        onRequestCameraPermission();
    }

    private Function0<Unit> requestCameraPermission;

    public final void setRequestCameraPermission(Function0<Unit> requestCameraPermission) {
        this.requestCameraPermission = requestCameraPermission;
    }

    private void onRequestCameraPermission() {
        if (!hasCameraPermission) {
            if (requestCameraPermission != null) {
                requestCameraPermission.invoke();
            }
        }
    }

    /**
     * Compares against the last applied state, not one still pending from postValue, so two quick
     * calls with the same state can both post.
     */
    public final void setFlashLight(FlashlightState flashlightState) {
        if (_flashlightState.getValue() != flashlightState)
            _flashlightState.postValue(flashlightState);
    }

    /**
     * Toggles from the current state: null or DISABLED becomes ENABLED, and ENABLED becomes
     * DISABLED.
     */
    public final void onClickFlashLight() {
        FlashlightState currentState = flashlightState.getValue();
        FlashlightState nextState;
        if (currentState != null) {
            switch (currentState) {
                case ENABLED:
                    nextState = FlashlightState.DISABLED;
                    break;
                case DEACTIVATED_OR_UNSUPPORTED:
                    // an unavailable flashlight keeps its state
                    nextState = null;
                    break;
                default:
                    nextState = FlashlightState.ENABLED;
                    break;
            }
        } else {
            nextState = FlashlightState.ENABLED;
        }

        if (nextState != null)
            _flashlightState.postValue(nextState);
    }

    public final void onFinish() {
        setScanEvent(ScanEvent.PAUSE);
    }

    /**
     * Both posts reach observers later on the main thread. Clearing sets barcodeResult to null,
     * and the two mapped streams then emit null as well.
     */
    public final void onRescan() {
        setScanEvent(ScanEvent.RESUME);
        resetBarcodeResult();
    }

    public final void setBarcodeResult(BarcodeResult barcodeResult) {
        if (hasCameraPermission) {
            // A result that arrives while scanning is disabled is dropped, not kept for later.
            Boolean scanningEnabled = enableScanning.getValue();
            Intrinsics.checkNotNull(scanningEnabled);
            if (scanningEnabled) {
                _barcodeResult.postValue(barcodeResult);
            }
        }
    }

    public final void resetBarcodeResult() {
        _barcodeResult.postValue(null);
    }

    /**
     * Posted through setScanEvent: onFinish sends PAUSE and onRescan sends RESUME.
     */
    public enum ScanEvent {
        PAUSE,
        RESUME
    }

    public enum FlashlightState {
        DISABLED,
        ENABLED,
        DEACTIVATED_OR_UNSUPPORTED
    }

    /**
     * Only stored and exposed here; nothing in this class branches on it.
     */
    public enum ScannerType {
        LOGIN,
        WIFI,
        PRODUCT,
        WORKFLOW
    }
}
