/*
 * Names and wraps threads made by a delegate factory. Each runnable is wrapped in a TaskRunner
 * that holds this factory, and the delegate then builds the thread. The thread is renamed from the
 * prefix and a per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 该类实现了{@link ThreadFactory}接口，用于创建定制的线程，并将其命名。
 */
public final class GlideThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount; // 线程计数器
    public final ThreadFactory delegate; // 委托线程工厂
    public final ErrorReporter2 policy; // 错误报告策略
    public final boolean daemon; // 是否为守护线程
    public final String threadPrefix; // 线程名称的前缀

    public GlideThreadFactory(BaseThreadFactory delegate, String threadPrefix, boolean daemon) {
        io.sentry.hints.i reportPolicy = ErrorReporter2.DEFAULT_HINT; // 错误报告策略
        this.threadCount = new AtomicInteger(); // 初始化线程计数
        this.delegate = delegate; // 设置委托线程工厂
        this.threadPrefix = threadPrefix; // 设置线程名称前缀
        this.policy = reportPolicy; // 设置错误报告策略
        this.daemon = daemon; // 设置守护线程标志
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TaskRunner wrappedRunnable = new TaskRunner(4, this, runnable); // 包装原始的 runnable
        Thread thread = this.delegate.newThread(wrappedRunnable); // 使用委托线程工厂创建线程
        // getAndIncrement gives each thread its own number even when threads are requested
        // concurrently. With prefix "source" the names run glide-source-thread-0, then
        // glide-source-thread-1, and any name the delegate set is replaced.
        thread.setName("glide-" + this.threadPrefix + "-thread-" + this.threadCount.getAndIncrement()); // 设置线程名称
        return thread; // 返回创建的线程
    }
}
