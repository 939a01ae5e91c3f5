package app.draritra.vlive.classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.protocol.ClientProxyListener;

/**
 * A RecyclerView of the module that hears the rooms server's replies while it is attached to a
 * window: it registers itself with the ClientProxy on attach and removes itself on detach.
 */
public class CrRecyclerView extends RecyclerView implements ClientProxyListener {
    public CrRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CrRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DraritraManager.getInstance().proxy().registerProxyListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DraritraManager.getInstance().proxy().removeProxyListener(this);
        super.onDetachedFromWindow();
    }
}
