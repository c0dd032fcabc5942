// Stand-in for the ads SDK's mediation host (not served): it plays the host's part for the adapters. It creates
// an adapter by class name, hands it the local and server extras, calls it as the host does, and prints (and
// keeps) what the adapter reports through the host's listener types.
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediationHost {
    private static final List<String> LOADS = Arrays.asList("loadBanner", "loadInterstitial", "loadRewardedAd", "loadAd");

    /** What the adapters reported, in order, as "Adapter.callback(args)". */
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final Context context;
    private final PrintStream out;
    private Object adapter;

    public MediationHost(Context context, PrintStream out) {
        this.context = context;
        this.out = out;
    }

    /**
     * Runs one line of words:
     * <pre>
     *   load CLASS [KEY=VALUE ...] [| KEY=VALUE ...]   a new adapter loads an ad: local extras, then server extras
     *   token [KEY=VALUE ...]                           the adapter loads a bidder token with these extras
     *   call METHOD                                     the host calls isLoaded, show..., onInvalidate, ...
     * </pre>
     */
    public void run(String... words) throws Exception {
        switch (words[0]) {
            case "load": {
                Map<String, Object> local = new HashMap<>();
                Map<String, String> server = new HashMap<>();
                Map<String, ?> into = local;
                for (String word : Arrays.copyOfRange(words, 2, words.length)) {
                    if (word.equals("|")) into = server;
                    else if (into == local) local.put(key(word), value(word.substring(word.indexOf('=') + 1)));
                    else server.put(key(word), word.substring(word.indexOf('=') + 1));
                }
                load(words[1], local, server);
                break;
            }
            case "token": {
                Map<String, String> extras = new HashMap<>();
                for (String word : Arrays.copyOfRange(words, 1, words.length)) {
                    extras.put(key(word), word.substring(word.indexOf('=') + 1));
                }
                Method load = method(List.of("loadBidderToken"), 3);
                load.invoke(adapter, context, extras, listener(load.getParameterTypes()[2]));
                break;
            }
            case "call":
                report(words[1] + " -> " + call(words[1]));
                break;
            default:
                out.println("ads: unknown line " + String.join(" ", words));
        }
    }

    /** Creates the adapter named, as the host does (no-arg constructor), and starts its load. */
    public Object load(String className, Map<String, Object> localExtras, Map<String, String> serverExtras)
            throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        adapter = constructor.newInstance();
        report("getAdapterInfo -> " + call("getAdapterInfo"));
        Method load = method(LOADS, 4);
        try {
            load.invoke(adapter, context, listener(load.getParameterTypes()[1]), localExtras, serverExtras);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return adapter;
    }

    /** Calls a method of the adapter by name; a parameter that takes a context gets the host's. */
    public Object call(String name) throws Exception {
        Method method = method(List.of(name), -1);
        Object[] args = new Object[method.getParameterCount()];
        Arrays.fill(args, context);
        try {
            return method.invoke(adapter, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** The method of one of these names with this many parameters (-1: any that the host's context fills). */
    private Method method(List<String> names, int count) throws NoSuchMethodException {
        for (Class<?> type = adapter.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                boolean fits = count < 0 ? Arrays.stream(method.getParameterTypes()).allMatch(t -> t.isInstance(context))
                        : method.getParameterCount() == count;
                if (names.contains(method.getName()) && fits && !method.isBridge()) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(adapter.getClass().getName() + "." + names);
    }

    /** A listener of the host's type that reports for the current adapter. */
    private <T> T listener(Class<T> type) {
        String name = adapter.getClass().getSimpleName();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            report(name, method.getName() + "(" + (args == null ? "" : text(args)) + ")");
            return null;
        }));
    }

    private static String text(Object[] args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            if (text.length() > 0) text.append(", ");
            text.append(arg instanceof android.view.View ? arg.getClass().getSimpleName() : String.valueOf(arg));
        }
        return text.toString();
    }

    private void report(String line) {
        report(adapter.getClass().getSimpleName(), line);
    }

    private void report(String name, String line) {
        String report = name + "." + line;
        reports.add(report);
        out.println("ads: " + report);
    }

    private static String key(String word) {
        return word.substring(0, Math.max(word.indexOf('='), 0));
    }

    private static Object value(String text) {
        if (text.equals("true") || text.equals("false")) return Boolean.valueOf(text);
        return text.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(text) : text;
    }
}
