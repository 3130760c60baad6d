package app.collect;

public class SynchronizedPool<T> extends u.c_2<T> {
    /**
     * Both a and b lock this one object, so calls from different threads never overlap.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    @Override
    public boolean a(T instance) {
        synchronized (lock) {
            return super.a(instance);
        }
    }

    @Override
    public T b() {
        synchronized (lock) {
            return super.b();
        }
    }
}
