package de.gartania.share.base.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;
import androidx.lifecycle.n0;
import androidx.lifecycle.o0;

import com.journeyapps.barcodescanner.b;

import de.gartania.share.base.R;
import de.gartania.share.base.core.ShareApp;
import de.gartania.share.base.utility.ShareBarcodeResult;

import j.j0;
import j.r0.d.m_2;

import m.c.c.c;

public final class ShareScannerViewModel extends o0 implements c {

    private final d0<ScanEvent> _scanEvent = new d0<>();
    private final LiveData<ScanEvent> scanEvent = _scanEvent;

    private final d0<FlashlightState> _flashlightState = new d0<>();
    private final LiveData<FlashlightState> flashlightState = _flashlightState;

    private final d0<b> _barcodeResult = new d0<>();
    private final LiveData<b> barcodeResult = _barcodeResult;

    /**
     * Builds a bitmap from each result using the shareColorAccent colour, which is looked up again
     * for every result. A null result, as set by resetBarcodeResult, gives a null bitmap.
     */
    private final LiveData<Bitmap> barcodeResultBitmap = n0.a(barcodeResult, result -> {
        int color = androidx.core.content.a.d(ShareApp.Companion.getContext(), R.color.shareColorAccent);
        return result != null ? result.d(color) : null;
    });
    /**
     * A null result maps to null, so resetting also clears the parsed result.
     */
    private final LiveData<ShareBarcodeResult> shareBarcodeResult = n0.a(barcodeResult, result ->
            result != null ? new ShareBarcodeResult(result) : null
    );

    private final d0<Boolean> _showBarcodeResultBitmap = new d0<>();
    private final LiveData<Boolean> showBarcodeResultBitmap = _showBarcodeResultBitmap;

    private final d0<String> _scanInstruction = new d0<>();
    private final LiveData<String> scanInstruction = _scanInstruction;

    private final d0<String> _scannerTitle = new d0<>();
    private final LiveData<String> scannerTitle = _scannerTitle;

    private final d0<ScannerType> _scannerType = new d0<>();
    private final LiveData<ScannerType> scannerType = _scannerType;

    /**
     * Scanning starts enabled. setBarcodeResult unboxes this value, so it must never hold null.
     */
    private final d0<Boolean> _enableScanning = new d0<>(Boolean.TRUE);
    private final LiveData<Boolean> enableScanning = _enableScanning;

    public final LiveData<ScanEvent> getScanEvent() {
        return scanEvent;
    }

    public final LiveData<FlashlightState> getFlashlightState() {
        return flashlightState;
    }

    public final LiveData<b> getBarcodeResult() {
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
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    public final void hideBarcodeResultBitmap() {
        _showBarcodeResultBitmap.l(Boolean.FALSE);
    }

    public final void showBarcodeResultBitmap() {
        _showBarcodeResultBitmap.l(Boolean.TRUE);
    }

    public final void setScannerType(ScannerType scannerType) {
        _scannerType.l(scannerType);
    }

    public final void setScannerTitle(String title) {
        _scannerTitle.l(title);
    }

    public final void setScanInstruction(String instruction) {
        _scanInstruction.l(instruction);
    }

    public final void enableScanning(boolean enable) {
        _enableScanning.l(enable);
    }

    public final void setScanEvent(ScanEvent scanEvent) {
        _scanEvent.l(scanEvent);
    }

    private boolean hasCameraPermission;

    public final void setCameraPermission(boolean hasCameraPermission) {
        // The flag is stored before onRequestCameraPermission runs, so the check sees the new
        // value. Passing false runs the request callback if one is set.
        this.hasCameraPermission = hasCameraPermission;
        onRequestCameraPermission();
    }

    /**
     * Stays null until setRequestCameraPermission is called. Setting the callback after a denial
     * does not trigger a request by itself.
     */
    private j.r0.c.a<j0> requestCameraPermission;

    public final void setRequestCameraPermission(j.r0.c.a<j0> requestCameraPermission) {
        this.requestCameraPermission = requestCameraPermission;
    }

    private void onRequestCameraPermission() {
        if (!hasCameraPermission) {
            if (requestCameraPermission != null) {
                requestCameraPermission.invoke();
            }
        }
    }

    public final void setFlashLight(FlashlightState flashlightState) {
        // Comparing enum constants by reference is enough here. An unchanged state is not
        // published again.
        if (_flashlightState.e() != flashlightState)
            _flashlightState.l(flashlightState);
    }

    /**
     * Toggles the flashlight: ENABLED becomes DISABLED, and DISABLED or no state yet becomes
     * ENABLED.
     */
    public final void onClickFlashLight() {
        FlashlightState currentState = flashlightState.e();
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
            _flashlightState.l(nextState);
    }

    /**
     * Pausing keeps the last result; only onRescan clears it.
     */
    public final void onFinish() {
        setScanEvent(ScanEvent.PAUSE);
    }

    public final void onRescan() {
        setScanEvent(ScanEvent.RESUME);
        // Clearing the result also makes the derived bitmap and ShareBarcodeResult null.
        resetBarcodeResult();
    }

    public final void setBarcodeResult(b barcodeResult) {
        // Results are dropped while camera permission is missing or scanning is disabled.
        if (hasCameraPermission) {
            Boolean scanningEnabled = enableScanning.e();
            m_2.e(scanningEnabled);
            if (scanningEnabled) {
                _barcodeResult.l(barcodeResult);
            }
        }
    }

    public final void resetBarcodeResult() {
        _barcodeResult.l(null);
    }

    public enum ScanEvent {
        PAUSE,
        RESUME
    }

    public enum FlashlightState {
        DISABLED,
        ENABLED,
        DEACTIVATED_OR_UNSUPPORTED
    }

    public enum ScannerType {
        LOGIN,
        WIFI,
        PRODUCT,
        WORKFLOW
    }
}
