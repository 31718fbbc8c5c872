// Stand-in for Minecraft 1.20.1's DefaultedList (class_2371).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list that is either growable (of()) or of fixed size filled with a default (ofSize()); clearing
 * a fixed-size list puts the default back in every place.
 */
public class class_2371<E> extends java.util.AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    public static <E> class_2371<E> method_10211() { // of
        return new class_2371<>(new ArrayList<>(), null);
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) { // ofSize
        Object[] elements = new Object[size];
        Arrays.fill(elements, defaultValue);
        return new class_2371<>((List<E>) Arrays.asList(elements), defaultValue);
    }

    @Override
    public E get(int index) { return this.delegate.get(index); }

    @Override
    public E set(int index, E element) { return this.delegate.set(index, java.util.Objects.requireNonNull(element)); }

    @Override
    public void add(int index, E element) { this.delegate.add(index, java.util.Objects.requireNonNull(element)); }

    @Override
    public E remove(int index) { return this.delegate.remove(index); }

    @Override
    public int size() { return this.delegate.size(); }

    @Override
    public void clear() {
        if (this.initialElement == null) {
            this.delegate.clear();
        } else {
            for (int i = 0; i < this.size(); i++) {
                this.set(i, this.initialElement);
            }
        }
    }
}
