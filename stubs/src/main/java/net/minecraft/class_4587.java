// Stand-in for Minecraft 1.20.1's MatrixStack (class_4587).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        this.stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22904(double x, double y, double z) { // translate
        this.method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) { // translate
        this.stack.getLast().positionMatrix.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) { // scale
        class_4665 entry = this.stack.getLast();
        entry.positionMatrix.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0.0F) entry.normalMatrix.scale(-1.0F);
            return;
        }
        float ix = 1.0F / x, iy = 1.0F / y, iz = 1.0F / z;
        // This is an exact cube root; the game uses a fast approximate inverse cube root, so
        // normals can differ slightly.
        float norm = (float) (1.0 / Math.cbrt(ix * iy * iz));
        entry.normalMatrix.scale(norm * ix, norm * iy, norm * iz);
    }

    public void method_22907(Quaternionf rotation) { // multiply
        class_4665 entry = this.stack.getLast();
        entry.positionMatrix.rotate(rotation);
        entry.normalMatrix.rotate(rotation);
    }

    public void method_22903() { // push
        class_4665 top = this.stack.getLast();
        this.stack.addLast(new class_4665(new Matrix4f(top.positionMatrix), new Matrix3f(top.normalMatrix)));
    }

    public void method_22909() { // pop
        // The game's pop just removes the top entry; this stub instead refuses to remove the base
        // entry and throws.
        if (this.stack.size() <= 1) throw new IllegalStateException("MatrixStack pop without a matching push");
        this.stack.removeLast();
    }

    public class_4587.class_4665 method_23760() { // peek
        return this.stack.getLast();
    }

    public boolean isEmpty() {
        return this.stack.size() == 1;
    }

    // MatrixStack$Entry
    public static final class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        public Matrix4f method_23761() { return this.positionMatrix; } // getPositionMatrix

        public Matrix3f method_23762() { return this.normalMatrix; } // getNormalMatrix
    }
}
