// Stand-in for Minecraft 1.20.1's GoalSelector (class_1355).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs goals by priority (lower number first). Each control (move, look, jump, target) is held by
 * at most one running goal; a goal starts only when each of its controls is free or held by a
 * running goal of a higher number that can stop, which is then stopped.
 */
public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    public class_1355() {
    }

    public void method_6277(int priority, class_1352 goal) { // add
        this.goals.add(new class_4135(priority, goal));
    }

    public Set<class_4135> method_35115() { // getGoals
        return this.goals;
    }

    /** The full update: stop goals that should not continue, start the ones that may, tick all. */
    public void tick() {
        List<class_4135> snapshot = new ArrayList<>(this.goals);
        for (class_4135 goal : snapshot) {
            if (goal.isRunning() && !goal.method_6266()) {
                goal.method_6270();
            }
        }
        this.goalsByControl.values().removeIf(goal -> !goal.isRunning());

        snapshot.sort(Comparator.comparingInt(class_4135::getPriority));
        for (class_4135 goal : snapshot) {
            if (goal.isRunning() || !this.goals.contains(goal)) continue;
            boolean free = true;
            for (class_1352.class_4134 control : goal.getControls()) {
                class_4135 holder = this.goalsByControl.get(control);
                if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(goal)) {
                    free = false;
                    break;
                }
            }
            if (!free || !goal.method_6264()) continue;
            for (class_1352.class_4134 control : goal.getControls()) {
                class_4135 holder = this.goalsByControl.get(control);
                if (holder != null) holder.method_6270();
                this.goalsByControl.put(control, goal);
            }
            goal.method_6269();
        }
        this.goalsByControl.values().removeIf(goal -> !goal.isRunning());

        this.tickGoals(true);
    }

    /** Ticks the running goals; between full updates only those that run every tick. */
    public void tickGoals(boolean all) {
        for (class_4135 goal : new ArrayList<>(this.goals)) {
            if (goal.isRunning() && (all || goal.method_38846())) {
                goal.method_6268();
            }
        }
    }
}
