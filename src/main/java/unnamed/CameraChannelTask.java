/*
 * Runs one of three static operations on a camera video channel, picked by the index fixed at
 * construction.
 */
package unnamed;

import io.agora.capture.video.camera.CameraVideoChannel;

public final class CameraChannelTask implements Runnable {
    public final int index;

    public final CameraVideoChannel mCameraVideoChannel;

    public CameraChannelTask(final CameraVideoChannel mCameraVideoChannel, final int index) {
        this.index = index;
        this.mCameraVideoChannel = mCameraVideoChannel;
    }

    @Override
    public void run() {
        final int index = this.index;
        // Index 0 calls f, index 1 calls e, and any other value, including negatives, falls
        // through to d.
        if (index != 0) {
            if (index != 1) {
                CameraVideoChannel.d(this.mCameraVideoChannel);
            }
            else {
                CameraVideoChannel.e(this.mCameraVideoChannel);
            }
        }
        else {
            CameraVideoChannel.f(this.mCameraVideoChannel);
        }
    }
}
