// Stand-in for Minecraft 1.20.1's Path (class_11).
package net.minecraft;

import java.util.List;

/** A list of nodes toward a target, with the index of the node being walked to. */
public class class_11 {
    private final List<class_9> nodes;
    private final class_2338 target;
    private final boolean reachesTarget;
    private int currentNodeIndex;

    public class_11(List<class_9> nodes, class_2338 target, boolean reachesTarget) {
        this.nodes = nodes;
        this.target = target;
        this.reachesTarget = reachesTarget;
    }

    public void next() { this.currentNodeIndex++; }

    public boolean isFinished() { return this.currentNodeIndex >= this.nodes.size(); }

    public class_9 getCurrentNode() { return this.isFinished() ? null : this.nodes.get(this.currentNodeIndex); }

    /** Whether the last node lies within the requested distance of the target. */
    public boolean reachesTarget() { return this.reachesTarget; }

    /** Same nodes in the same order. */
    public boolean equalsPath(class_11 other) {
        return other != null && other.target.equals(this.target) && other.nodes.equals(this.nodes);
    }

    @Override
    public String toString() { return "Path(length=" + this.nodes.size() + ", target=" + this.target + ")"; }
}
