package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Library-internal roles that R8 merged into ResultDispatcher (the load-error dispatch of Media3's,
 * ExoPlayer 2's and AppLovin's bundled player media-source event dispatchers). Moved here unchanged
 * when ResultDispatcher was split by role; only the constructor name follows the new class name.
 * This class is not part of the build.
 */
public final class ResultDispatcherInternals implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    
    /**
     * Stores the same fields as the other constructor; only the argument order differs, with the
     * IOException fifth and the flag after it.
     */
    public ResultDispatcherInternals(Object obj1, Object obj2, Object obj3, Object obj4, IOException obj5, boolean fl, int _kind){
        this.kind = _kind;
        this.first = obj1;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.flag = fl;
    }

    @Override
    public final void run(){
        boolean fl=this.flag;
        int kind=this.kind;
        Object obj5=this.fifth;
        Object obj4=this.fourth;
        Object obj3=this.third;
        Object obj2=this.second;
        Object obj1=this.first;
        switch(kind){
            // Kinds 0 to 2 pass the five objects and the flag straight through; only the target
            // types differ.
            case 0:
                ((MediaSourceEventListener)obj2).r(((MediaSourceEventListener.EventDispatcher)obj1).a,((MediaSourceEventListener.EventDispatcher)obj1).b,(LoadEventInfo)obj3,(MediaLoadData)obj4,(IOException)obj5,fl);
                return;
            case 1:
                com.applovin.impl.ce.a.a((com.applovin.impl.ce.a)obj1,(com.applovin.impl.ce)obj2,(com.applovin.impl.nc)obj3,(com.applovin.impl.ud)obj4,(IOException)obj5,fl);
                return;
            case 2:
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.b((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher)obj1,(com.google.android.exoplayer2.source.MediaSourceEventListener)obj2,(com.google.android.exoplayer2.source.LoadEventInfo)obj3,(com.google.android.exoplayer2.source.MediaLoadData)obj4,(IOException)obj5,fl);
                return;
        }
    }
}
