// Stand-in for Minecraft 1.20.1's Identifier (class_2960).
package net.minecraft;

public class class_2960 implements java.lang.Comparable<class_2960> {
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        // Bad characters throw IllegalArgumentException here, which tryParse catches; the real
        // Identifier throws InvalidIdentifierException.
        if (!isNamespaceValid(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!isPathValid(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path", or "path" for the minecraft namespace. */
    public class_2960(String id) {
        this(namespaceOf(id), pathOf(id));
    }

    private static String namespaceOf(String id) {
        int i = id.indexOf(':');
        return i > 0 ? id.substring(0, i) : "minecraft";
    }

    private static String pathOf(String id) {
        int i = id.indexOf(':');
        return i >= 0 ? id.substring(i + 1) : id;
    }

    public static class_2960 method_43902(String namespace, String path) { return new class_2960(namespace, path); } // of

    public static class_2960 method_12829(String id) { // tryParse
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isNamespaceValid(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        }
        return true;
    }

    private static boolean isPathValid(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        }
        return true;
    }

    public String method_12836() { return this.namespace; } // getNamespace
    public String method_12832() { return this.path; } // getPath

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2960 id && this.namespace.equals(id.namespace) && this.path.equals(id.path);
    }

    @Override
    public int hashCode() { return 31 * this.namespace.hashCode() + this.path.hashCode(); }

    @Override
    public int compareTo(class_2960 other) {
        int c = this.path.compareTo(other.path);
        return c != 0 ? c : this.namespace.compareTo(other.namespace);
    }

    @Override
    public String toString() { return this.namespace + ":" + this.path; }
}
