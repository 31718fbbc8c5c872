// Stand-in for Minecraft 1.20.1's MutableText (class_5250).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.UnaryOperator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * A literal or a translatable text with a style and appended siblings. Translations come from every
 * assets/<ns>/lang/en_us.json on the classpath; a missing key stands for itself.
 */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String text) { return new class_5250(Objects.requireNonNull(text), null, null); }

    static class_5250 translatable(String key, Object[] args) { return new class_5250(null, Objects.requireNonNull(key), args.clone()); }

    public class_5250 method_10852(class_2561 text) { this.siblings.add(text); return this; } // append
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; } // setStyle
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { return this.method_10862(styleUpdater.apply(this.style)); } // styled
    public class_5250 method_27692(class_124 formatting) { return this.method_10862(this.style.withFormatting(formatting)); } // formatted

    public class_5250 method_27695(class_124... formattings) { // formatted
        class_2583 s = this.style;
        for (class_124 f : formattings) s = s.withFormatting(f);
        return this.method_10862(s);
    }

    /** This text's own content, without its siblings. */
    public String contentString() {
        return this.literal != null ? this.literal : format(Lang.get(this.key), this.args);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(this.contentString());
        for (class_2561 sibling : this.siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    /** Fills %s and %1$s with the arguments (texts by their string) and %% with %; a bad pattern leaves the translation as it is. */
    private static String format(String pattern, Object[] args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c != '%') {
                out.append(c);
                i++;
                continue;
            }
            if (i + 1 >= pattern.length()) return pattern;
            char d = pattern.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i += 2;
            } else if (d == 's') {
                if (next >= args.length) return pattern;
                out.append(argString(args[next++]));
                i += 2;
            } else {
                int j = i + 1;
                while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
                if (j == i + 1 || j + 1 >= pattern.length() || pattern.charAt(j) != '$' || pattern.charAt(j + 1) != 's') return pattern;
                int index = Integer.parseInt(pattern.substring(i + 1, j)) - 1;
                if (index < 0 || index >= args.length) return pattern;
                out.append(argString(args[index]));
                i = j + 2;
            }
        }
        return out.toString();
    }

    private static String argString(Object arg) {
        // Text arguments are flattened to their plain string here, while Minecraft keeps them as
        // styled parts. The string from getString comes out the same either way.
        if (arg instanceof class_2561 text) return text.getString();
        return String.valueOf(arg);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof class_5250 t)) return false;
        return Objects.equals(this.literal, t.literal) && Objects.equals(this.key, t.key)
                && java.util.Arrays.deepEquals(this.args, t.args) && this.style.equals(t.style) && this.siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() { return Objects.hash(this.literal, this.key, java.util.Arrays.deepHashCode(this.args), this.style, this.siblings); }

    @Override
    public String toString() {
        String content = this.literal != null ? "literal{" + this.literal + "}"
                : "translation{key='" + this.key + "', args=" + java.util.Arrays.toString(this.args) + "}";
        return content + "[style=" + this.style + ", siblings=" + this.siblings + "]";
    }

    /** en_us.json of every namespace found on the classpath, read once. */
    private static final class Lang {
        private static final Map<String, String> TRANSLATIONS = load();

        static String get(String key) { return TRANSLATIONS.getOrDefault(key, key); }

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = class_5250.class.getClassLoader();
            // Namespaces: the assets folders that can be listed, plus every namespace with registered entries.
            java.util.Set<String> namespaces = new java.util.TreeSet<>();
            namespaces.add("minecraft");
            for (class_2378<?> registry : class_7923.all()) {
                for (class_2960 id : registry.method_10235()) namespaces.add(id.method_12836());
            }
            try {
                Enumeration<URL> roots = loader.getResources("assets/");
                while (roots.hasMoreElements()) namespaces.addAll(namespacesUnder(roots.nextElement()));
                for (String ns : namespaces) {
                    Enumeration<URL> files = loader.getResources("assets/" + ns + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            for (Map.Entry<String, JsonElement> e : json.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
            return map;
        }

        private static List<String> namespacesUnder(URL assets) throws IOException {
            List<String> out = new ArrayList<>();
            if ("file".equals(assets.getProtocol())) {
                try (Stream<Path> dirs = Files.list(Path.of(java.net.URI.create(assets.toString())))) {
                    dirs.filter(Files::isDirectory).forEach(p -> out.add(p.getFileName().toString()));
                } catch (IllegalArgumentException e) {
                    return out;
                }
            } else if ("jar".equals(assets.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) assets.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith("assets/") && name.endsWith("/lang/en_us.json")) {
                            String rest = name.substring("assets/".length());
                            out.add(rest.substring(0, rest.indexOf('/')));
                        }
                    }
                }
            }
            return out;
        }
    }
}
