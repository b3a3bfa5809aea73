/*
 * Delays work by server ticks through one shared instance. addTask stamps each task with a due
 * tick counted from currentTick, and onTickWork, called once per tick, runs whatever is due and
 * advances the count.
 */
package GarlaTo;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks once their delay in server ticks is over. EventHandlerCommon calls onTickWork at the end of each server
 * tick.
 */
public final class ScheduleManager {
    private static final ScheduleManager instance = new ScheduleManager();

    private record Task(long dueTick, Runnable work) {}

    private final List<Task> tasks = new ArrayList<>();
    /**
     * Counts the calls to onTickWork and is never reset, so due ticks are always compared against
     * the same running count.
     */
    private long currentTick;

    public static ScheduleManager getInstance() {
        return instance;
    }

    /**
     * A delay of 0 runs the task at the end of this tick, 10 at the end of the tenth tick after it.
     */
    public void addTask(int delayTicks, Runnable work) {
        tasks.add(new Task(currentTick + delayTicks, work));
    }

    public void onTickWork() {
        // Due tasks are taken out and the tick advanced before any of them runs. A task that adds
        // another with delay 0 therefore schedules it for the next call instead of changing this
        // list mid-loop.
        final List<Task> due = tasks.stream().filter(task -> task.dueTick <= currentTick).toList();
        tasks.removeAll(due);
        currentTick++;

        for (final Task task : due) {
            try {
                task.work.run();
            } catch (Exception e) {
                GarlaToMod.logger.error("GarlaTo scheduled task:", e);
            }
        }
    }
}
