// Stand-in for Play services' task listener queue (not available here).
package r1.k.b.b.l;

import java.util.ArrayDeque;

public final class w {
    private final ArrayDeque<v<?>> entries = new ArrayDeque<>();

    public synchronized void b(v<?> entry) {
        entries.add(entry);
    }

    void a(b0<?> task) {
        while (true) {
            v<?> entry;
            synchronized (this) {
                entry = entries.poll();
            }
            if (entry == null) return;
            entry.a(task);
        }
    }
}
