// Stand-in for Bukkit's scheduler: tasks run on the main thread when their tick comes.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public void runTask(Plugin plugin, Runnable task) {
        runTaskLater(plugin, task, 1);
    }

    public synchronized void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new SimpleEntry<>(tick + Math.max(1, delay), task));
    }

    /** One tick of the main thread: runs the tasks that fall due, in the order they were scheduled. */
    public void tick() {
        List<Runnable> due = new ArrayList<>();
        synchronized (this) {
            tick++;
            for (Iterator<Map.Entry<Long, Runnable>> it = tasks.iterator(); it.hasNext(); ) {
                Map.Entry<Long, Runnable> task = it.next();
                if (task.getKey() <= tick) {
                    due.add(task.getValue());
                    it.remove();
                }
            }
        }
        due.forEach(Runnable::run);
    }
}
