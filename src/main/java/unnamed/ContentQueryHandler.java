/*
 * Stores an arbitrary token object alongside the ContentResolver that it passes to
 * AsyncQueryHandler. Nothing else in the class reads it.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {
    public final Object token;  // 建構時傳入的物件

    public ContentQueryHandler(Object token, ContentResolver contentResolver) {
        super(contentResolver);  // 調用父類別的建構函式，設置內容解析器
        this.token = token;  // 儲存傳入的物件
    }
}
