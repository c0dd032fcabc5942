package cotw;

import com.garbevel.nsengine.NSEActivity;
import com.garbevel.nsengine.NSEngine;

import java.io.IOException;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Stand-in for the game's native engine (libCoTW.so, main function NsEngine_AppStartup), which is not
 * rebuilt here, and holds no game logic. On the SDL thread it does what the engine does to the Java side:
 * jniReady(), the engine's Java objects (NSEngine first), then the calls of the calls file named by the
 * system property "cotw.calls", one a line:
 * <pre>
 *   new NAME CLASS [ARGS]        create an object with the constructor that takes ARGS, named NAME
 *   call TARGET METHOD [ARGS]    call a method of a named object, or a static method of a class
 *   call ... -> NAME             the same, keeping the result (a handle) as a named object
 *   ui TARGET METHOD [ARGS]      the same on the UI thread, through runOnUiThread(pointer)
 *   sleep MS                     wait
 *   anything else                handed to the host program (a person's action on the device)
 * </pre>
 * ARGS are words or "quoted strings", converted to the parameter types: numbers, true/false, null,
 * [a,b,c] for arrays, @NAME for a named object (as text where the parameter is a String). Of the overloads
 * with as many parameters, the one whose types the words fit is called, as JNI names each by its signature.
 * TARGET and @NAME may go on to an object's properties, as the engine does through JNI:
 * engine.soundManager.player. The named objects "activity" and "engine" are given. The
 * calls that Java makes into native code come to {@link #nativeCall} (see NativeShadows) and are printed.
 * A plain word for a byte[] parameter gives its UTF-8 bytes. On quit (nativeSendQuit) it calls jniStopped() and returns.
 */
public final class Engine {
    /** Every call that Java made into the engine, as "Class.method(args)". */
    public static final List<String> nativeCalls = Collections.synchronizedList(new ArrayList<>());
    /** Runs the lines that are no engine call; set by the host program. */
    public static volatile Consumer<String[]> host = line -> print("engine: no host for " + String.join(" ", line));
    /** Set once the calls file has run, until the engine quits. */
    public static volatile boolean callsDone;

    private static final Map<String, Object> objects = new ConcurrentHashMap<>();
    private static final Map<Long, Runnable> uiCalls = new ConcurrentHashMap<>();
    private static final AtomicLong pointers = new AtomicLong(1);
    private static final CountDownLatch quit = new CountDownLatch(1);
    private static volatile CountDownLatch quitting = new CountDownLatch(1);

    private Engine() {}

    static void print(String line) {
        System.out.println(line);
    }

    static void nativeCall(String name, Object... args) {
        String call = name + "(" + format(args) + ")";
        nativeCalls.add(call);
        print("native> " + call);
    }

    static int main(String library, String function) {
        quitting = new CountDownLatch(1);
        callsDone = false;
        objects.clear();
        print("engine: " + function + " started from " + library);
        NSEActivity activity = NSEActivity.getActivity();
        activity.jniReady();
        objects.put("activity", activity);
        objects.put("engine", new NSEngine());
        String calls = System.getProperty("cotw.calls");
        if (calls != null && !calls.isEmpty()) {
            try {
                for (String line : Files.readAllLines(Paths.get(calls))) run(line.trim());
            } catch (IOException e) {
                print("engine: cannot read " + calls + ": " + e);
            }
        }
        callsDone = true;
        try {
            quitting.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        print("engine: quit");
        callsDone = false;
        activity.jniStopped();
        return 0;
    }

    static void sendQuit() {
        quitting.countDown();
    }

    /** The UI-thread half of a "ui" line: runs the call stored under the pointer. */
    static void dispatchUiThreadCall(long pointer) {
        Runnable call = uiCalls.remove(pointer);
        if (call != null) call.run();
    }

    /** Runs one line of a calls file. */
    public static void run(String line) {
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] words = split(line);
        try {
            switch (words[0]) {
                case "new": {
                    Class<?> type = Class.forName(words[2]);
                    String[] args = Arrays.copyOfRange(words, 3, words.length);
                    Constructor<?> constructor = (Constructor<?>) find(type.getDeclaredConstructors(), args);
                    constructor.setAccessible(true);
                    objects.put(words[1], constructor.newInstance(convert(constructor, args)));
                    print("engine: " + words[1] + " = new " + type.getSimpleName() + "(" + String.join(", ", args) + ")");
                    break;
                }
                case "call":
                    invoke(words);
                    break;
                case "ui": {
                    long pointer = pointers.getAndIncrement();
                    CountDownLatch done = new CountDownLatch(1);
                    uiCalls.put(pointer, () -> {
                        invoke(words);
                        done.countDown();
                    });
                    ((NSEActivity) objects.get("activity")).runOnUiThread(pointer);
                    done.await();
                    break;
                }
                case "sleep":
                    Thread.sleep(Long.parseLong(words[1]));
                    break;
                default:
                    host.accept(words);
            }
        } catch (Throwable e) {
            print("engine: " + line + " failed: " + e);
        }
    }

    /** A named object, or the property path from one (engine.soundManager.player); null if none. */
    public static Object resolve(String path) throws ReflectiveOperationException {
        String[] names = path.split("\\.");
        Object value = objects.get(names[0]);
        for (int i = 1; value != null && i < names.length; i++)
            value = value.getClass().getMethod("get" + Character.toUpperCase(names[i].charAt(0)) + names[i].substring(1)).invoke(value);
        return value;
    }

    private static void invoke(String[] words) {
        Object target;
        Class<?> type;
        try {
            target = resolve(words[1]);
            type = target != null ? target.getClass() : Class.forName(words[1]);
        } catch (ReflectiveOperationException e) {
            print("engine: no object or class " + words[1]);
            return;
        }
        String name = words.length > 4 && words[words.length - 2].equals("->") ? words[words.length - 1] : null;
        String[] args = Arrays.copyOfRange(words, 3, words.length - (name != null ? 2 : 0));
        List<Method> candidates = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(words[2]) && (target != null || Modifier.isStatic(m.getModifiers()))) candidates.add(m);
        Method method = (Method) find(candidates.toArray(new Method[0]), args);
        String call = words[1] + "." + words[2] + "(" + String.join(", ", args) + ")";
        if (method == null) {
            print("engine: no method " + call);
            return;
        }
        try {
            method.setAccessible(true);
            Object result = method.invoke(target, convert(method, args));
            if (name != null && result != null) objects.put(name, result);
            print("engine: " + call + (method.getReturnType() == void.class ? "" : " -> " + format(result)));
        } catch (ReflectiveOperationException e) {
            print("engine: " + call + " threw " + (e.getCause() != null ? e.getCause() : e));
        }
    }

    /** The one with as many parameters as ARGS whose types the words convert to, else the first with as many. */
    private static Executable find(Executable[] candidates, String[] args) {
        Executable first = null;
        for (Executable e : candidates) {
            if (e.getParameterCount() != args.length) continue;
            if (fits(e, args)) return e;
            if (first == null) first = e;
        }
        return first;
    }

    private static boolean fits(Executable target, String[] args) {
        Class<?>[] types = target.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i].isArray() && types[i] != byte[].class && !args[i].startsWith("[")) return false;
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            try {
                Object value = args[i].startsWith("@") ? resolve(args[i].substring(1)) : convert(args[i], types[i]);
                if (value != null ? !type.isInstance(value) : types[i].isPrimitive()) return false;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return false;
            }
        }
        return true;
    }

    private static Object[] convert(Executable target, String[] args) throws ReflectiveOperationException {
        Class<?>[] types = target.getParameterTypes();
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = convert(args[i], types[i]);
        return values;
    }

    private static Object convert(String word, Class<?> type) throws ReflectiveOperationException {
        if (word.equals("null")) return null;
        if (word.startsWith("@")) {
            Object value = resolve(word.substring(1));
            return type == String.class && value != null ? value.toString() : value;
        }
        if (type == byte[].class && !word.startsWith("[")) return word.getBytes(StandardCharsets.UTF_8);
        if (type.isArray()) {
            String body = word.substring(1, word.length() - 1);
            String[] items = body.isEmpty() ? new String[0] : body.split(",", -1);
            Object array = Array.newInstance(type.getComponentType(), items.length);
            for (int i = 0; i < items.length; i++) Array.set(array, i, convert(items[i].trim(), type.getComponentType()));
            return array;
        }
        if (type == int.class || type == Integer.class) return Integer.decode(word);
        if (type == long.class || type == Long.class) return Long.decode(word);
        if (type == float.class || type == Float.class) return Float.parseFloat(word);
        if (type == double.class || type == Double.class) return Double.parseDouble(word);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(word);
        return word;
    }

    static String format(Object... values) {
        StringBuilder out = new StringBuilder();
        for (Object value : values) {
            if (out.length() > 0) out.append(", ");
            if (value != null && value.getClass().isArray()) {
                Object[] boxed = new Object[Array.getLength(value)];
                for (int i = 0; i < boxed.length; i++) boxed[i] = Array.get(value, i);
                out.append('[').append(format(boxed)).append(']');
            } else if (nameOf(value) != null) {
                out.append('@').append(nameOf(value));
            } else if (value instanceof String) {
                out.append('"').append(value).append('"');
            } else {
                out.append(value);
            }
        }
        return out.toString();
    }

    private static String nameOf(Object value) {
        for (Map.Entry<String, Object> named : objects.entrySet()) if (named.getValue() == value) return named.getKey();
        return null;
    }

    /** Words of a line: blanks separate them, "double quotes" keep blanks, \ escapes the next character. */
    static String[] split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\\' && i + 1 < line.length()) {
                if (word == null) word = new StringBuilder();
                word.append(line.charAt(++i));
            } else if (c == '"') {
                if (word == null) word = new StringBuilder();
                quoted = !quoted;
            } else if (Character.isWhitespace(c) && !quoted) {
                if (word != null) words.add(word.toString());
                word = null;
            } else {
                if (word == null) word = new StringBuilder();
                word.append(c);
            }
        }
        if (word != null) words.add(word.toString());
        return words.toArray(new String[0]);
    }
}
