package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {
    // 0：ImageViewState 模式；1：SplitSessionManager 模式
    public final int mode;
    // 綁定的物件（ImageViewState 或 SplitSessionManager）
    public final Object target;
    // 輔助物件（OverScroller 或 SplitSessionState）
    public final Object helper;
    // 記錄上一次的 X 軸位置
    public int lastX;
    // 記錄上一次的 Y 軸位置
    public int lastY;

    // 透過 ImageViewState 建立，以 OverScroller 處理滑動
    public FlingRunnable(ImageViewState imageState, Context context) {
        this.mode = 0;
        this.target = imageState;  // 設置 ImageViewState 為目標
        this.helper = new OverScroller(context);  // 建立 OverScroller 來處理滾動效果
    }

    // 透過 SplitSessionManager 和 SplitSessionState 建立
    public FlingRunnable(SplitSessionManager sessionManager,
                         SplitSessionState sessionState,
                         int lastX, int lastY) {
        this.mode = 1;
        this.target = sessionManager;  // 設置 SplitSessionManager 為目標
        this.helper = sessionState;  // 設置 SplitSessionState 為輔助物件
        this.lastX = lastX;  // 初始化上一次的 X 軸位置
        this.lastY = lastY;  // 初始化上一次的 Y 軸位置
    }

    @Override
    public final void run() {
        if (mode == 0) {
            OverScroller overScroller = (OverScroller) helper;  // 獲取 OverScroller
            ImageViewState self = (ImageViewState) target;  // 獲取 ImageViewState

            // 判斷 OverScroller 還沒結束，進行動畫
            if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
                int newX = overScroller.getCurrX();  // 獲取當前 X 軸位置
                int newY = overScroller.getCurrY();  // 獲取當前 Y 軸位置

                // 平移圖片
                self.translateMatrix.postTranslate((float) (lastX - newX), (float) (lastY - newY));
                // 更新圖片矩陣
                Matrix matrix = self.getDrawMatrix();
                ImageView imageView = self.imageView;
                imageView.setImageMatrix(matrix);  // 設置新的矩陣

                // 更新上次的 X 和 Y 軸位置
                lastX = newX;
                lastY = newY;

                // 在下一個動畫影格再次執行
                imageView.postOnAnimation(this);
            }
        } else {
            // 目標為 SplitSessionManager 時
            SplitSessionManager sessionManager = (SplitSessionManager) target;
            SplitSessionState sessionState = (SplitSessionState) helper;

            int sessionId = sessionState.sessionId;  // 讀取 SplitSessionState 的 ID
            sessionManager.notifyUpdate();  // 通知管理器
        }
    }
}
